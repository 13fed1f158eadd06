/*
 * CLASS retention keeps this annotation out of runtime reflection, so only annotation processing
 * reads a field's column name and key role.
 */
package abs.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列，不加注解的字段按 NORMAL 列、字段名处理。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Column {

    /**
     * 列名，默认（"fieldName" 或空）为字段名。
     */
    String value() default "fieldName";

    Type type() default Type.NORMAL;

    enum Type {
        /** 普通列 */
        NORMAL,
        /** 主键，int/long 类型时自增 */
        PRIMARY,
        /** 唯一键 */
        UNIQUE
    }
}

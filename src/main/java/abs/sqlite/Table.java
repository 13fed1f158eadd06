package abs.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个实体类，SqliteProcessor 为它生成表类（AbsBrand -> Brand）。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Table {

    /**
     * 表名，默认（"className" 或空）为生成类名。
     */
    String value() default "className";

    /**
     * 公共表为 true；false 时每行带 sid（KitSystem.uid()），只读写当前用户的行。
     */
    boolean common() default true;
}

package abs.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 申请的权限都已授予时回调，方法参数可为 () 或 (int)。
 * PermissionProcessor 据此生成 &lt;类名&gt;$$Handler，由 KitPermission 调用。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Invoke {

    /**
     * 请求码；-1 表示其它所有请求码。
     */
    int value();
}

package abs.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用户拒绝了部分权限时回调。方法参数可为 ()、(int)、(List&lt;String&gt;)、(int, List&lt;String&gt;)、(List&lt;String&gt;, int)。
 * PermissionProcessor 据此生成 &lt;类名&gt;$$Handler，由 KitPermission 调用。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Denied {

    /**
     * 请求码；-1 表示其它所有请求码。
     */
    int value();
}

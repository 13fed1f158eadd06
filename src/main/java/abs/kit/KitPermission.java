/*
 * request first filters out permissions already granted. If none remain, invoke runs at once;
 * otherwise the system asks the user and result later splits the answers into granted and denied
 * lists. Generated handlers are found by class-name reflection and cached in a static map keyed by
 * the target's runtime class.
 */
package abs.kit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限。目标类（Activity 或 support Fragment）用 @Granted/@Denied/@Invoke 标注回调方法，
 * PermissionProcessor 生成 &lt;目标类&gt;$$Handler；这里申请权限并把结果交给该 Handler：
 * <ul>
 * <li>申请的权限都已授予（无需询问，或用户全部同意）：invoke(target, code)</li>
 * <li>用户作答后，同意的部分：granted(target, code, 同意的权限)</li>
 * <li>用户作答后，拒绝的部分：denied(target, code, 拒绝的权限)</li>
 * </ul>
 * 目标类须在 onRequestPermissionsResult 中调用 {@link #result}。
 */
public class KitPermission {

    /**
     * 生成的 Handler 实现这个接口。
     */
    public interface Handler<T> {

        void denied(T target, int code, List<String> permissions);

        void granted(T target, int code, List<String> permissions);

        void invoke(T target, int code);
    }

    /**
     * Keyed by the target's runtime class, and read and written only inside the synchronized
     * handler().
     */
    private static final Map<Class<?>, Handler<Object>> HANDLERS = new HashMap<>();

    private KitPermission() {
    }

    public static void request(Activity activity, int code, String... permissions) {
        List<String> need = need(activity, permissions);
        if (need.isEmpty()) {
            // With nothing to ask, invoke runs synchronously, before request returns.
            handler(activity).invoke(activity, code);
        } else {
            // Only the permissions not yet granted are requested, so result later sees just those
            // and not the ones granted before.
            ActivityCompat.requestPermissions(activity, need.toArray(new String[need.size()]), code);
        }
    }

    public static void request(Fragment fragment, int code, String... permissions) {
        // The fragment must be attached so that getContext() is not null.
        List<String> need = need(fragment.getContext(), permissions);
        if (need.isEmpty()) {
            handler(fragment).invoke(fragment, code);
        } else {
            fragment.requestPermissions(need.toArray(new String[need.size()]), code);
        }
    }

    /**
     * 在目标类的 onRequestPermissionsResult 中调用。
     */
    public static void result(Object target, int code, String[] permissions, int[] grantResults) {
        // 结果为空：系统取消了这次申请，用户没有作答，不回调
        if (permissions.length == 0) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A grant result absent at an index counts as denied. For example, permissions [A, B]
            // with grantResults [GRANTED] gives granted [A] and denied [B].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        Handler<Object> handler = handler(target);
        if (!granted.isEmpty()) {
            // Both callbacks can fire for one answer, granted first and then denied; invoke runs
            // only when nothing was denied.
            handler.granted(target, code, granted);
        }
        if (!denied.isEmpty()) {
            handler.denied(target, code, denied);
        } else {
            handler.invoke(target, code);
        }
    }

    private static List<String> need(Context context, String... permissions) {
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        return need;
    }

    /**
     * 目标类或其父类的 $$Handler。
     */
    @SuppressWarnings("unchecked")
    private static synchronized Handler<Object> handler(Object target) {
        Class<?> clazz = target.getClass();
        Handler<Object> handler = HANDLERS.get(clazz);
        if (handler != null) {
            return handler;
        }
        // Starts at the runtime class and moves up to superclasses, so a subclass with no
        // annotations uses its parent's generated Handler; whichever is found is cached under the
        // runtime class.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                // Class.forName initializes the class, and newInstance needs an accessible no-arg
                // constructor in the generated Handler.
                handler = (Handler<Object>) Class.forName(c.getName() + "$$Handler", true, c.getClassLoader()).newInstance();
                HANDLERS.put(clazz, handler);
                return handler;
            } catch (ClassNotFoundException e) {
                // 再找父类
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no $$Handler for " + clazz.getName() + ": annotate methods with @Granted, @Denied or @Invoke");
    }
}

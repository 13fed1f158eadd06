package android.databinding;

/**
 * Helpers that binding expressions call on boxed values.
 */
public class DynamicUtil {
    /**
     * A null Boolean reads as false.
     */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}

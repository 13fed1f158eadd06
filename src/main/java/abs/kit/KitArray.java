/*
 * Formats a String array as its length plus bracketed text. For example, {"a", null} gives (2,
 * "[a, null]"), and an empty array gives (0, "[]").
 */
package abs.kit;

import android.support.v4.util.Pair;

/**
 * 数组工具。
 */
public class KitArray {

    private KitArray() {
    }

    /**
     * first 为长度，second 为 "[a, b, c]" 形式的文本（null 数组为 "null"）。
     */
    public static Pair<Integer, String> arrayToString(String[] array) {
        if (array == null) {
            return new Pair<>(0, "null");
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(array[i]);
        }
        return new Pair<>(array.length, builder.append("]").toString());
    }
}

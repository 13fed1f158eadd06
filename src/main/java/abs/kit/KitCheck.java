/*
 * Static null-safe emptiness checks for text, collections and arrays, and regex-plus-checksum
 * validators for phone and ID numbers.
 */
package abs.kit;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 判空与格式校验，null 都算空。
 */
public class KitCheck {

    /**
     * The whole string must match, so spaces, dashes or a +86 prefix fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dX]$");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECKS = "10X98765432";

    private KitCheck() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 大陆手机号：1 开头的 11 位数字。
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 18 位居民身份证号（末位校验码 X 须大写），按 GB 11643 校验码规则检查。
     */
    public static boolean isIdCard(String idCard) {
        // The regex guarantees 17 digits and a final digit or X before the loop reads the first 17
        // characters as digits.
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // sum % 11 lies in 0..10, one index for each character of ID_CARD_CHECKS, and that
        // character is compared with the 18th; a lowercase x already fails the regex.
        return ID_CARD_CHECKS.charAt(sum % 11) == idCard.charAt(17);
    }
}

/*
 * Name-derivation helpers for annotation processors that run inside javac, plus a way to report
 * compile errors; every method is static and only error has a side effect.
 */
package abs;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * 注解处理器（SqliteProcessor、PermissionProcessor）共用的工具，只在 javac 中运行。
 */
public class KitCompiler {

    private static final String PREFIX = "Abs";
    private static final String SUFFIX = "Table";

    private KitCompiler() {
    }

    /**
     * 由 @Table 类名得到生成类名：去掉前缀 Abs（AbsBrand -> Brand）。没有这个前缀时加后缀 Table，
     * 生成类绝不能与被注解的类同名。
     */
    public static String getClassName(String className) {
        // A capital letter must follow the prefix: "Absolute" gives "AbsoluteTable", a bare "Abs"
        // gives "AbsTable", and "Brand" gives "BrandTable".
        if (className.length() > PREFIX.length() && className.startsWith(PREFIX)
                && Character.isUpperCase(className.charAt(PREFIX.length()))) {
            return className.substring(PREFIX.length());
        }
        return className + SUFFIX;
    }

    /**
     * 类名首字母小写作参数名：OrderGoods -> orderGoods。
     */
    public static String getParamName(String className) {
        if (className == null || className.isEmpty()) {
            return className;
        }
        return Character.toLowerCase(className.charAt(0)) + className.substring(1);
    }

    /**
     * 驼峰转大写下划线常量名：qrCodeUrl -> QR_CODE_URL。
     */
    public static String humpToLine(String fieldName) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fieldName.length(); i++) {
            char c = fieldName.charAt(i);
            // Every capital after the first character gets its own underscore, so "userID" becomes
            // "USER_I_D", while "Name" becomes "NAME".
            if (Character.isUpperCase(c) && i > 0) {
                builder.append('_');
            }
            builder.append(Character.toUpperCase(c));
        }
        return builder.toString();
    }

    /**
     * 首字母大写：int -> Int，int[] -> Int[]。
     */
    public static String upperFirst(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static void error(Messager messager, String format, Object... args) {
        // An ERROR diagnostic makes javac fail the build once processing ends, and the message is
        // formatted with String.format.
        messager.printMessage(Diagnostic.Kind.ERROR, String.format(format, args));
    }
}

/*
 * Immutable description of one column: field name, source type text, column name and key role. Its
 * predicates compare fieldMirror by exact string against fixed lists. The results decide the SQL
 * column type, whether the key auto-increments, and which listed type category the field falls
 * into.
 */
package abs.sqlite;

import java.util.Arrays;
import java.util.List;

/**
 * 一列的描述，注解处理器和运行时共用（不能引用 android 类）。
 * fieldMirror 是字段类型的源码写法，例如 "java.lang.String"、"int"、"java.util.List&lt;a.B&gt;"、"int[]"。
 */
public class ColumnField {

    /**
     * Primitive and boxed forms are both listed because fieldMirror keeps the exact source
     * spelling.
     */
    private static final List<String> INTEGERS = Arrays.asList(
            "int", "java.lang.Integer", "long", "java.lang.Long", "short", "java.lang.Short", "byte", "java.lang.Byte");
    private static final List<String> REALS = Arrays.asList(
            "float", "java.lang.Float", "double", "java.lang.Double");
    /** TableClass 逐一处理的类型，其余类型按 Gson/JSON 存取 */
    private static final List<String> MIRRORS = Arrays.asList(
            "java.lang.String", "int", "java.lang.Integer", "float", "java.lang.Float", "long", "java.lang.Long",
            "double", "java.lang.Double", "short", "java.lang.Short", "boolean", "java.lang.Boolean",
            "char", "java.lang.Character", "byte", "java.lang.Byte");
    /** Parcel 有 writeXArray/createXArray 的基本类型数组 */
    private static final List<String> PRIMITIVE_ARRAYS = Arrays.asList(
            "boolean[]", "byte[]", "char[]", "int[]", "long[]", "float[]", "double[]");
    /** 走 writeArray/readArray 的数组 */
    private static final List<String> PRIMITIVE_BOX_ARRAYS = Arrays.asList(
            "java.lang.String[]", "java.lang.Integer[]", "java.lang.Long[]", "java.lang.Short[]", "java.lang.Byte[]",
            "java.lang.Float[]", "java.lang.Double[]", "java.lang.Boolean[]", "java.lang.Character[]");

    private final String fieldName;
    private final String fieldMirror;
    private final String columnName;
    private final Column.Type columnType;

    public ColumnField(String fieldName, String fieldMirror, String columnName, Column.Type columnType) {
        this.fieldName = fieldName;
        this.fieldMirror = fieldMirror;
        this.columnName = columnName;
        this.columnType = columnType;
    }

    public String fieldName() {
        return fieldName;
    }

    public String fieldMirror() {
        return fieldMirror;
    }

    public String columnName() {
        return columnName;
    }

    public Column.Type columnType() {
        return columnType;
    }

    /**
     * SQL 列类型：整数族 INTEGER，浮点 REAL，其余（字符串、布尔、字符、对象的 JSON）TEXT。
     */
    public String columnMirror() {
        // Only exact matches count: "long" gives INTEGER, "double" gives REAL, and
        // "java.lang.Boolean" or "int[]" gives TEXT.
        if (INTEGERS.contains(fieldMirror)) {
            return "INTEGER";
        }
        if (REALS.contains(fieldMirror)) {
            return "REAL";
        }
        return "TEXT";
    }

    /**
     * int/long 主键由 SQLite 自增，insert 时不写。
     */
    public boolean isAutoIncrement() {
        // Both the key role and the type must match. For example, PRIMARY with "java.lang.String"
        // gives false, and UNIQUE with "int" gives false.
        return columnType == Column.Type.PRIMARY
                && ("int".equals(fieldMirror) || "java.lang.Integer".equals(fieldMirror)
                || "long".equals(fieldMirror) || "java.lang.Long".equals(fieldMirror));
    }

    /**
     * True for String and the eight primitives with their wrappers; arrays and every other type
     * give false.
     */
    public boolean hasFieldMirror() {
        return MIRRORS.contains(fieldMirror);
    }

    public boolean equalsFieldMirror(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            // Class.getName() gives "int" for int.class and "java.lang.String" for String.class,
            // which is the same spelling fieldMirror uses for these types.
            if (clazz.getName().equals(fieldMirror)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 参数化类型（List&lt;X&gt; 等）需要 TypeToken 才能从 JSON 读回。
     */
    public boolean fieldMirrorIsCollection() {
        // Any type text with type arguments counts, so "java.util.Map<a.B, a.C>" is true as well
        // as a List.
        return fieldMirror.contains("<");
    }

    public boolean isPrimitiveArray() {
        return PRIMITIVE_ARRAYS.contains(fieldMirror);
    }

    public boolean isPrimitiveBoxArray() {
        return PRIMITIVE_BOX_ARRAYS.contains(fieldMirror);
    }

    /**
     * 只凭类型文本无法判断 List 的元素是否 Parcelable，按否处理：writeList/readList 对 Parcelable 也适用。
     */
    public boolean parcelable() {
        return false;
    }

    /**
     * 列名，供拼接 SQL：Brand.RECOMMEND + "=?"。
     */
    @Override
    public String toString() {
        return columnName;
    }
}

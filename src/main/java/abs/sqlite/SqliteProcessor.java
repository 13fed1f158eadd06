/*
 * A javac annotation processor, registered through AutoService, that handles only @Table. init
 * caches the processing utilities. In each round, process turns every @Table type into a
 * TableClass, asks it for a generated file and writes that file through the Filer. A failure on
 * one class is reported as a compile error, and the loop moves on to the next. The ClassName
 * constants and KEYWORD are public so code that builds the generated source can share them.
 */
package abs.sqlite;

import abs.KitCompiler;

import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * 为每个 @Table 类生成表类（见 TableClass）。
 */
@AutoService(Processor.class)
public class SqliteProcessor extends AbstractProcessor {

    /**
     * JavaPoet references built from package and simple names, so the processor needs no Android
     * or Gson classes on its classpath; only the names end up in the generated code.
     */
    public static final ClassName ARRAYS = ClassName.get("java.util", "Arrays");
    /**
     * The three-part name yields the nested type android.os.Parcelable.Creator.
     */
    public static final ClassName CREATOR = ClassName.get("android.os", "Parcelable", "Creator");
    public static final ClassName CURSOR = ClassName.get("android.database", "Cursor");
    public static final ClassName EXCEPTION = ClassName.get("java.lang", "Exception");
    public static final ClassName FROM = ClassName.get("abs.sqlite.query", "From");
    public static final ClassName GSON = ClassName.get("com.google.gson", "Gson");
    public static final ClassName GSON_TYPE = ClassName.get("com.google.gson.reflect", "TypeToken");
    public static final ClassName KIT_CHECK = ClassName.get("abs.kit", "KitCheck");
    public static final ClassName KIT_SYSTEM = ClassName.get("abs.kit", "KitSystem");
    public static final ClassName LIST = ClassName.get("java.util", "List");
    public static final ClassName LIST_ARRAY = ClassName.get("java.util", "ArrayList");
    public static final ClassName PARCEL = ClassName.get("android.os", "Parcel");
    public static final ClassName PARCELABLE = ClassName.get("android.os", "Parcelable");
    public static final ClassName SQLITE = ClassName.get("abs.sqlite", "Sqlite");

    /**
     * SQL 保留字（大写）。列名和表名（都转大写后）在其中时加后缀 _，例如 no -> no_。
     */
    public static final Set<String> KEYWORD = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "ABSOLUTE", "ACTION", "ADD", "ALL", "ALLOCATE", "ALTER", "AND", "ANY", "ARE", "AS", "ASC", "ASSERTION",
            "AT", "AUTHORIZATION", "AVG", "BEGIN", "BETWEEN", "BIT", "BIT_LENGTH", "BOTH", "BY", "CASCADE",
            "CASCADED", "CASE", "CAST", "CATALOG", "CHAR", "CHARACTER", "CHAR_LENGTH", "CHARACTER_LENGTH", "CHECK",
            "CLOSE", "COALESCE", "COLLATE", "COLLATION", "COLUMN", "COMMIT", "CONNECT", "CONNECTION", "CONSTRAINT",
            "CONSTRAINTS", "CONTINUE", "CONVERT", "CORRESPONDING", "COUNT", "CREATE", "CROSS", "CURRENT",
            "CURRENT_DATE", "CURRENT_TIME", "CURRENT_TIMESTAMP", "CURRENT_USER", "CURSOR", "DATE", "DAY",
            "DEALLOCATE", "DEC", "DECIMAL", "DECLARE", "DEFAULT", "DEFERRABLE", "DEFERRED", "DELETE", "DESC",
            "DESCRIBE", "DESCRIPTOR", "DIAGNOSTICS", "DISCONNECT", "DISTINCT", "DOMAIN", "DOUBLE", "DROP", "ELSE",
            "END", "END-EXEC", "ESCAPE", "EXCEPT", "EXCEPTION", "EXEC", "EXECUTE", "EXISTS", "EXTERNAL", "EXTRACT",
            "FALSE", "FETCH", "FIRST", "FLOAT", "FOR", "FOREIGN", "FOUND", "FROM", "FULL", "GET", "GLOBAL", "GO",
            "GOTO", "GRANT", "GROUP", "HAVING", "HOUR", "IDENTITY", "IMMEDIATE", "IN", "INDEX", "INDICATOR",
            "INITIALLY", "INNER", "INPUT", "INSENSITIVE", "INSERT", "INT", "INTEGER", "INTERSECT", "INTERVAL",
            "INTO", "IS", "ISOLATION", "JOIN", "KEY", "LANGUAGE", "LAST", "LEADING", "LEFT", "LEVEL", "LIKE",
            "LIMIT", "LOCAL", "LOWER", "MATCH", "MAX", "MIN", "MINUTE", "MODULE", "MONTH", "NAMES", "NATIONAL",
            "NATURAL", "NCHAR", "NEXT", "NO", "NOT", "NULL", "NULLIF", "NUMERIC", "OCTET_LENGTH", "OF", "OFFSET",
            "ON", "ONLY", "OPEN", "OPTION", "OR", "ORDER", "OUTER", "OUTPUT", "OVERLAPS", "PAD", "PARTIAL",
            "POSITION", "PRECISION", "PREPARE", "PRESERVE", "PRIMARY", "PRIOR", "PRIVILEGES", "PROCEDURE", "PUBLIC",
            "READ", "REAL", "REFERENCES", "RELATIVE", "RESTRICT", "REVOKE", "RIGHT", "ROLLBACK", "ROWS", "SCHEMA",
            "SCROLL", "SECOND", "SECTION", "SELECT", "SESSION", "SESSION_USER", "SET", "SIZE", "SMALLINT", "SOME",
            "SPACE", "SQL", "SQLCODE", "SQLERROR", "SQLSTATE", "SUBSTRING", "SUM", "SYSTEM_USER", "TABLE",
            "TEMPORARY", "THEN", "TIME", "TIMESTAMP", "TIMEZONE_HOUR", "TIMEZONE_MINUTE", "TO", "TRAILING",
            "TRANSACTION", "TRANSLATE", "TRANSLATION", "TRIM", "TRUE", "UNION", "UNIQUE", "UNKNOWN", "UPDATE",
            "UPPER", "USAGE", "USER", "USING", "VALUE", "VALUES", "VARCHAR", "VARYING", "VIEW", "WHEN", "WHENEVER",
            "WHERE", "WITH", "WORK", "WRITE", "YEAR", "ZONE")));

    /**
     * Set once in init and used in later rounds: elements and types go to each TableClass, while
     * filer and messager are used here.
     */
    private Elements elements;
    private Types types;
    private Filer filer;
    private Messager messager;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        // super.init must run first, because AbstractProcessor records the environment and rejects
        // a second init.
        super.init(processingEnvironment);
        this.elements = processingEnvironment.getElementUtils();
        this.types = processingEnvironment.getTypeUtils();
        this.filer = processingEnvironment.getFiler();
        this.messager = processingEnvironment.getMessager();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotations = new LinkedHashSet<>();
        annotations.add(Table.class.getCanonicalName());
        return annotations;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Declaring the latest supported version stops javac from warning when the project
        // compiles at a newer source level.
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        for (Element element : roundEnvironment.getElementsAnnotatedWith(Table.class)) {
            // @Table on anything that is not a type is skipped without an error.
            if (!(element instanceof TypeElement)) {
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            try {
                // Generation and writing happen in one step, so a Filer error, such as creating
                // the same file twice, surfaces here as an IOException.
                new TableClass(typeElement, elements, types).generateFinder().writeTo(filer);
            } catch (IOException | RuntimeException e) {
                // Catching RuntimeException too keeps one bad class from stopping the others. If
                // e.getMessage() is null, it prints as "null".
                KitCompiler.error(messager, "Generate file failed for %s, reason: %s", typeElement.getQualifiedName(), e.getMessage());
            }
        }
        // Returning true claims @Table, so no later processor is asked to handle it.
        return true;
    }
}

/*
 * Generates, at annotation-processing time, a subclass of a table-annotated class that exposes
 * static SQLite helpers for it, and an Android Parcelable implementation when the source class
 * declares one. The constructor reads the Table annotation and scans the instance fields into
 * ColumnField descriptors. generateFinder then drives the generate* methods in a fixed order, each
 * adding members to one TypeSpec builder. The SQL strings built by generateField are shared
 * through fields and used by the insert and query generators, so generateField must run first.
 * Tables with common set to false get an extra sid column plus a sid condition and argument on
 * most generated operations.
 */
package abs.sqlite;

import com.squareup.javapoet.ArrayTypeName;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

import static abs.KitCompiler.getClassName;
import static abs.KitCompiler.getParamName;
import static abs.KitCompiler.humpToLine;
import static abs.KitCompiler.upperFirst;
import static abs.sqlite.SqliteProcessor.ARRAYS;
import static abs.sqlite.SqliteProcessor.CREATOR;
import static abs.sqlite.SqliteProcessor.CURSOR;
import static abs.sqlite.SqliteProcessor.EXCEPTION;
import static abs.sqlite.SqliteProcessor.FROM;
import static abs.sqlite.SqliteProcessor.GSON;
import static abs.sqlite.SqliteProcessor.GSON_TYPE;
import static abs.sqlite.SqliteProcessor.KEYWORD;
import static abs.sqlite.SqliteProcessor.KIT_CHECK;
import static abs.sqlite.SqliteProcessor.KIT_SYSTEM;
import static abs.sqlite.SqliteProcessor.LIST;
import static abs.sqlite.SqliteProcessor.LIST_ARRAY;
import static abs.sqlite.SqliteProcessor.PARCEL;
import static abs.sqlite.SqliteProcessor.PARCELABLE;
import static abs.sqlite.SqliteProcessor.SQLITE;

/**
 * Holds the scanned model of one annotated class; one instance produces one generated JavaFile,
 * and generateFinder can be called once the constructor has returned.
 */
@SuppressWarnings("all")
public class TableClass {

    private TypeElement typeElement;
    private Elements elements;
    private Types types;
    /**
     * Filled in the declaration order of the source class's instance fields. That order fixes the
     * column order of the CREATE, INSERT and SELECT statements and of every argument array.
     */
    private List<ColumnField> columnFields;
    //生成类包名、类名、表名
    private String clazzPackage;
    private String clazzName;
    /**
     * Defaults to the generated class name; the Table annotation can override it, and a keyword
     * match gets a trailing underscore.
     */
    private String tableName;
    //insert、create、query执行语句
    private String sqlInsert;
    private String sqlCreate;
    private String sqlQuery;
    /**
     * When false, the CREATE statement gets a sid TEXT column, every row written carries
     * KIT_SYSTEM.uid() as its last value, and delete, update, list, get and count add a "sid = ?"
     * condition.
     */
    private boolean tableCommon = true;//表是否公共
    /**
     * Stays null when no field is PRIMARY or UNIQUE, and then the delete(obj) and update(obj)
     * overloads are not generated.
     */
    private ColumnField columnWhere;//默认的Where条件

    //ParameterSpec
    private ParameterSpec pObj;
    /**
     * Named after the single-object parameter plus "s", and typed as a list of the generated
     * class.
     */
    private ParameterSpec pList;
    private ParameterSpec pWhere;
    private ParameterSpec pArgs;
    private ParameterSpec pSet;
    private ParameterSpec pFrom;
    private ParameterSpec pCursor;
    private ParameterSpec pParcel;

    /**
     * Only resolves names and scans fields; no Java code is emitted until generateFinder is
     * called.
     */
    public TableClass(TypeElement typeElement, Elements elements, Types types) {
        this.typeElement = typeElement;
        this.elements = elements;
        this.types = types;
        this.columnFields = new ArrayList<>();

        clazzPackage = elements.getPackageOf(typeElement).getQualifiedName().toString();
        clazzName = getClassName(typeElement.getSimpleName().toString());

        //获取Table注解
        Table table = typeElement.getAnnotation(Table.class);
        // Falls back to the class name when there is no Table annotation or when its value is
        // empty or the literal "className".
        tableName = clazzName;
        if (null != table) {
            tableCommon = table.common();
            // "className" works as a marker for "use the class name", just as "fieldName" does for
            // columns.
            if (null != table.value() && table.value().length() > 0 && !"className".equals(table.value())) {
                tableName = table.value();
            }
        }
        // A table name found in KEYWORD gets a trailing underscore; like column names, it is
        // uppercased first.
        if (KEYWORD.contains(tableName.toUpperCase()))
            tableName += "_";

        //初始化方法参数
        String paramName = getParamName(clazzName);
        // These ParameterSpecs are reused as parameters and as $N names inside the generated
        // bodies, so the generated methods always use the same parameter names.
        ClassName className = ClassName.get(clazzPackage, clazzName);
        pObj = ParameterSpec.builder(className, paramName).build();
        pList = ParameterSpec.builder(ParameterizedTypeName.get(LIST, className), paramName + "s").build();
        pWhere = ParameterSpec.builder(String.class, "where").build();
        pArgs = ParameterSpec.builder(String[].class, "args").build();
        pSet = ParameterSpec.builder(String.class, "set").build();
        pFrom = ParameterSpec.builder(FROM, "from").build();
        pCursor = ParameterSpec.builder(CURSOR, "cursor").build();
        pParcel = ParameterSpec.builder(PARCEL, "parcel").build();

        // Runs last so that columnFields and columnWhere are complete before any generate method
        // reads them.
        columnProcess();
    }

    /**
     * 处理java类字段
     */
    private void columnProcess() {
        VariableElement element;
        ColumnField columnField;
        Column.Type type;
        String columnName;
        // Static fields are skipped. Every remaining field becomes a column, with or without a
        // Column annotation.
        for (Element enclosedElement : typeElement.getEnclosedElements()) {
            //在TableClass将不处理静态成员
            if (enclosedElement instanceof VariableElement && !enclosedElement.getModifiers().contains(Modifier.STATIC)) {
                element = (VariableElement) enclosedElement;
                Column column = element.getAnnotation(Column.class);
                //获取注解解析表数据
                type = Column.Type.NORMAL;
                columnName = "";
                if (null != column) {
                    columnName = column.value();
                    type = column.type();
                }
                // An empty value or the literal "fieldName" means the Java field name is used as
                // the column name.
                if (null == columnName || "".equals(columnName) || "fieldName".equals(columnName)) {
                    columnName = element.getSimpleName().toString();
                }
                // The check is done on the uppercased name, but the stored name keeps its case; a
                // field named order would become column order_ when ORDER is listed.
                if (KEYWORD.contains(columnName.toUpperCase())) {
                    columnName += "_";
                }
                //构造Column字段
                columnField = new ColumnField(
                        element.getSimpleName().toString(),
                        element.asType().toString(),
                        columnName,
                        type);
                //获取默认where
                if (!columnField.columnType().equals(Column.Type.NORMAL)) {
                    // The first PRIMARY or UNIQUE column becomes the default key, and a later
                    // PRIMARY replaces an earlier UNIQUE. Example: fields code (UNIQUE), then id
                    // (PRIMARY) gives id; two UNIQUE fields keep the first. A second PRIMARY
                    // throws and stops processing.
                    if (null != columnWhere) {
                        //主键优先级大于唯一键
                        if (columnField.columnType().equals(Column.Type.PRIMARY)) {
                            if (columnWhere.columnType().equals(Column.Type.PRIMARY)) {
                                throw new RuntimeException("Column 只能有一个Column.Type.PRIMARY类型");
                            } else {
                                columnWhere = columnField;
                            }
                        }
                    } else {
                        columnWhere = columnField;
                    }
                }
                // Added whatever its type, so key columns are part of the SQL strings as well.
                columnFields.add(columnField);
            }
        }
    }

    /**
     * 生成Finder
     */
    public JavaFile generateFinder() {

        // The generated class keeps the computed name, extends the annotated class so it inherits
        // its fields, and lives in the same package.
        TypeSpec.Builder builder = TypeSpec.classBuilder(clazzName)
                .superclass(ClassName.get(typeElement))
                .addModifiers(Modifier.PUBLIC);
        // generateField must come first: it sets sqlInsert, sqlQuery and sqlCreate, which
        // generateInsert and generateQuery put into the generated code.
        generateField(builder);
        generateInsert(builder);
        generateDelete(builder);
        generateUpdate(builder);
        generateQuery(builder);
        generateConvert(builder);
        generateParcelable(builder);

        // Needed because the generated ColumnField initializers write the enum constant bare, as
        // PRIMARY, UNIQUE or NORMAL.
        return JavaFile.builder(clazzPackage, builder.build())
                .addStaticImport(Column.class, "Type.*")
                .build();
    }

    /**
     * 生成字段
     */
    private void generateField(TypeSpec.Builder builder) {
        //TABLE
        builder.addField(FieldSpec.builder(String.class, "TABLE", Modifier.PUBLIC, Modifier.STATIC, Modifier.FINAL)
                .initializer(" $S", tableName)
                .build());
        //CREATE、INSERT
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        // Each column adds "name type [PRIMARY KEY [AUTOINCREMENT] | UNIQUE] ," and the trailing
        // comma is removed after the loop, or is followed by the sid column.
        create.append(tableName).append("(");
        StringBuilder insertSb = new StringBuilder();
        StringBuilder placeholder = new StringBuilder();
        StringBuilder checks = new StringBuilder("$T.check($S,$S,");//$T:SqLiteKit ,$S:tableName,$S:sqlCreate
        StringBuilder where = new StringBuilder();
        String cn;
        // The loop appends to five parallel builders, so their column orders always match.
        for (ColumnField cf : columnFields) {
            cn = humpToLine(cf.fieldName());
            create.append(cf.columnName()).append(" ").append(cf.columnMirror());
            // Only PRIMARY columns can carry AUTOINCREMENT, and UNIQUE is the only other
            // constraint emitted.
            if (cf.columnType().equals(Column.Type.PRIMARY)) {
                create.append(" ").append("PRIMARY KEY");
                if (cf.isAutoIncrement()) {
                    create.append(" ").append("AUTOINCREMENT");
                }
            } else if (cf.columnType().equals(Column.Type.UNIQUE)) {
                create.append(" ").append("UNIQUE");
            }
            create.append(" ,");

            // An auto-increment primary key is left out of the INSERT column list and placeholders
            // so that SQLite assigns it. Any other key column is inserted.
            if (!cf.columnType().equals(Column.Type.PRIMARY) || !cf.isAutoIncrement()) {
                insertSb.append(cf.columnName()).append(",");
                placeholder.append("?").append(",");
            }
            where.append(cf.columnName()).append(",");
            // Each column also becomes a public static ColumnField constant named by humpToLine of
            // the field name. The static check block refers to these constants.
            builder.addField(FieldSpec.builder(ColumnField.class, cn, Modifier.PUBLIC, Modifier.STATIC, Modifier.FINAL)
                    .initializer(" new $T($S,$S,$S,$L)", ColumnField.class, cf.fieldName(), cf.fieldMirror(), cf.columnName(), cf.columnType())
                    .build());
            checks.append(cn).append(",");
        }
        //添加公共参数
        if (!tableCommon) {
            // Not trimmed in this branch: the trailing commas left by the loop now separate the
            // last column from sid, which is always placed last and matches the uid value that
            // iterator appends last.
            create.append("sid TEXT");
            where.append("sid");
            insertSb.append("sid");
            placeholder.append("?");
            checks.append("new ColumnField(\"sid\",\"String.class\",\"sid\",NORMAL)");
        } else {
            // For common tables, the last comma of each list is removed, leaving "col1,col2" and
            // "?,?".
            create.deleteCharAt(create.length() - 1);
            where.deleteCharAt(where.length() - 1);
            insertSb.deleteCharAt(insertSb.length() - 1);
            placeholder.deleteCharAt(placeholder.length() - 1);
            checks.deleteCharAt(checks.length() - 1);
        }

        //构造sql语句
        sqlInsert = "INSERT INTO " + tableName + " (" + insertSb.toString() + ") VALUES (" + placeholder.toString() + ")";
        // Example: columns id (auto-increment primary) and name in table User give INSERT INTO
        // User (name) VALUES (?) and SELECT id,name FROM User , whose trailing space lets a FROM
        // clause be appended directly.
        sqlQuery = new StringBuffer("SELECT ").append(where.toString()).append(" ").append("FROM").append(" ").append(tableName).append(" ").toString();
        sqlCreate = create.append(")").toString();

        //构建静态块
        CodeBlock block = CodeBlock.of(checks.append(");").toString(), SQLITE, tableName, sqlCreate);
        // The static block calls SQLITE.check with the table name, the CREATE statement and every
        // ColumnField constant (plus an inline sid descriptor for non-common tables) when the
        // generated class is initialised.
        builder.addStaticBlock(block);
    }

    /**
     * 生成插入方法
     */
    private void generateInsert(TypeSpec.Builder builder) {
        //动态where条件最多3个参数，实体、where、args
        MethodSpec.Builder insert;

        // Single-object inserts delegate step by step: insert(obj) → insert(obj,null) →
        // insert(obj,where,null) → insert(list,where,args).
        insert = generateMethodBody("insert", pObj);
        insert.addStatement("$L($N,null)", "insert", pObj);
        builder.addMethod(insert.build());

        insert = generateMethodBody("insert", pObj, pWhere);
        insert.addStatement("$L($N,$N,null)", "insert", pObj, pWhere);
        builder.addMethod(insert.build());

        // Wraps the object in a new list, so a null object reaches the list insert as an empty
        // list rather than a list holding null.
        insert = generateMethodBody("insert", pObj, pWhere, pArgs);
        insert.addStatement("$T $N = new $T<>()", pList.type, pList.name, LIST_ARRAY)
                .beginControlFlow("if(null!=$N)", pObj)
                .addStatement("$N.add($N)", pList, pObj)
                .endControlFlow()
                .addStatement("$L($N,$N,$N)", "insert", pList, pWhere, pArgs);
        builder.addMethod(insert.build());

        //插入多个
        insert = generateMethodBody("insert", pList);
        insert.addStatement("$L($N,null)", "insert", pList);
        builder.addMethod(insert.build());

        insert = generateMethodBody("insert", pList, pWhere);
        insert.addStatement("$L($N,$N,null)", "insert", pList, pWhere);
        builder.addMethod(insert.build());

        // Only this overload does the work. deal 1 selects the guarded sid variant, and convert
        // turns each entity into one String[] row for sqlInsert's placeholders.
        insert = generateMethodBody("insert", 1, pList, pWhere, pArgs);
        insert.addStatement("$T.insert($S,$S,convert($N),$N,$N)", SQLITE, tableName, sqlInsert, pList, pWhere, pArgs);
        builder.addMethod(insert.build());
    }

    /**
     * 生成删除方法
     */
    private void generateDelete(TypeSpec.Builder builder) {
        MethodSpec.Builder delete;

        // Calls the two-argument overload directly with null where and null args, so for
        // non-common tables it still gets the sid condition.
        delete = generateMethodBody("delete");
        delete.addStatement("$L(null,null)", "delete");
        builder.addMethod(delete.build());

        // Deletes by the default key. Example: key column id, obj.id 5 gives delete("id = ?",
        // {"5"}). The object must not be null, since its field is read.
        if (null != columnWhere) {
            delete = generateMethodBody("delete", pObj);
            delete.addStatement("$L(\"$L = ?\",new $T{$N.$N+\"\"})", "delete", columnWhere.columnName(), pArgs.type, pObj.name, columnWhere.fieldName());
            builder.addMethod(delete.build());
        }

        // deal -1 adds no sid handling here, because the forwarded call to delete(where,null) adds
        // it.
        delete = generateMethodBody("delete", -1, pWhere);
        delete.addStatement("$L($N,null)", "delete", pWhere);
        builder.addMethod(delete.build());

        // deal 0: for non-common tables the where and args are extended with sid before the call
        // to SQLITE.delete.
        delete = generateMethodBody("delete", 0, pWhere, pArgs);
        delete.addStatement("$T.delete($S,$N,$N)", SQLITE, tableName, pWhere, pArgs);
        builder.addMethod(delete.build());
    }

    /**
     * 生成更新方法
     */
    private void generateUpdate(TypeSpec.Builder builder) {
        MethodSpec.Builder update;

        // The cast is needed because update(String,String) and update(String,String[]) both exist,
        // and a bare null would be ambiguous. The cast picks the args overload.
        update = generateMethodBody("update", pSet);
        update.addStatement("$L($N,($T)null)", "update", pSet, pArgs.type);
        builder.addMethod(update.build());

        // Passes a null where, so every row is updated for common tables, or only the sid rows
        // otherwise.
        update = generateMethodBody("update", pSet, pArgs);
        update.addStatement("$L($N,null,$N)", "update", pSet, pArgs);
        builder.addMethod(update.build());

        // The set clause lists every column, the key included, and the args hold each field as
        // text (null strings as "", arrays and objects as Json) followed by the key value once more
        // for the trailing "key = ?". Example with key id and a name column: set
        // "id = ? ,name = ? ", args {u.id+"", (u.name==null ? "" : u.name), u.id+""}.
        if (null != columnWhere) {
            StringBuilder sqlSetArgsSql = new StringBuilder();
            StringBuilder sqlSetArgsArgs = new StringBuilder();
            for (ColumnField cf : columnFields) {
                sqlSetArgsSql.append(cf.columnName() + " = ? ,");
                if (!cf.hasFieldMirror())
                    sqlSetArgsArgs.append("new " + GSON + "().toJson(" + pObj.name + "." + cf.fieldName() + ") ,");
                else if (cf.equalsFieldMirror(String.class))
                    sqlSetArgsArgs.append("(" + pObj.name + "." + cf.fieldName() + "==null ? \"\" : " + pObj.name + "." + cf.fieldName() + ") ,");
                else
                    sqlSetArgsArgs.append(pObj.name + "." + cf.fieldName() + "+\"\" ,");
            }
            // Removes only the final comma, so the set clause ends in "= ? " with a space.
            sqlSetArgsSql.deleteCharAt(sqlSetArgsSql.length() - 1);
            // The key value goes last to fill the "key = ?" placeholder. The comma added with it
            // is then removed by the next line.
            sqlSetArgsArgs.append(pObj.name + "." + columnWhere.fieldName() + "+\"\" ,");
            sqlSetArgsArgs.deleteCharAt(sqlSetArgsArgs.length() - 1);

            update = generateMethodBody("update", pObj);
            update.addStatement("$L($S,\"$L = ?\",new $T{$L})", "update", sqlSetArgsSql.toString(), columnWhere.columnName(), pArgs.type, sqlSetArgsArgs.toString());
            builder.addMethod(update.build());
        }

        // Passes null args; the full overload adds sid handling before SQLITE.update.
        update = generateMethodBody("update", pSet, pWhere);
        update.addStatement("$L($N,$N,null)", "update", pSet, pWhere);
        builder.addMethod(update.build());

        // The only update overload that reaches SQLITE; it is also the only one with deal 0.
        update = generateMethodBody("update", 0, pSet, pWhere, pArgs);
        update.addStatement("$T.update($S,$N,$N,$N)", SQLITE, tableName, pSet, pWhere, pArgs);
        builder.addMethod(update.build());
    }

    /**
     * 生成查询方法
     */
    private void generateQuery(TypeSpec.Builder builder) {
        MethodSpec.Builder query;

        // list() passes a null From, which the next overload treats as "no clause".
        query = generateMethodBody("list").returns(pList.type).addStatement("return $L(null)", "list");
        builder.addMethod(query.build());
        // Opens the cursor inside try so that the finally block always calls queryClose, even when
        // query or convert throws.
        query = generateMethodBody("list", pFrom).returns(pList.type)
                .addStatement("$T $N=null", pCursor.type, pCursor)
                .beginControlFlow("try");
        // A null From runs the bare SELECT. Otherwise the clause from buildFrom is appended to
        // sqlQuery and bound with buildArgs.
        if (tableCommon) {
            query.beginControlFlow("if($N==null)", pFrom)
                    .addStatement("$N = $T.query($S)", pCursor, SQLITE, sqlQuery)
                    .endControlFlow()
                    .beginControlFlow("else")
                    .addStatement("$N = $T.query($S+$N.buildFrom(),$N.buildArgs())", pCursor, SQLITE, sqlQuery, pFrom, pFrom)
                    .endControlFlow();
        } else {
            // Non-common tables always go through whereAddBelong with false and argsAddBelong,
            // which take the From, so the query is scoped by sid.
            query.addStatement("$N = $T.query($S+$T.whereAddBelong($N,false),$T.argsAddBelong($N))", pCursor, SQLITE, sqlQuery, SQLITE, pFrom, SQLITE, pFrom);
        }
        // The return inside try is the normal path. The empty list after finally is reached only
        // when an exception was caught and printed, so list never returns null.
        query.addStatement("return $N($N)", "convert", pCursor)
                .endControlFlow()
                .beginControlFlow("catch($T e)", EXCEPTION)
                .addStatement("e.printStackTrace()")
                .endControlFlow()
                .beginControlFlow("finally")
                .addStatement("$T.queryClose($N,true)", SQLITE, pCursor)
                .endControlFlow()
                .addStatement("$T $N = new $T()", ParameterizedTypeName.get(LIST, pObj.type), pObj, ParameterizedTypeName.get(LIST_ARRAY, pObj.type))
                .addStatement("return $N", pObj);
        builder.addMethod(query.build());


        // get() passes a null From, which the next overload handles with a default one-row clause.
        query = generateMethodBody("get").returns(pObj.type).addStatement("return $L(null)", "get");
        builder.addMethod(query.build());
        query = generateMethodBody("get", pFrom).returns(pObj.type)
                .addStatement("$T $N=null", pCursor.type, pCursor)
                .beginControlFlow("try");
        if (tableCommon) {
            // A null From still limits the query to one row through FROM.limit(1). A given From is
            // narrowed with single() before building.
            query.beginControlFlow("if($N==null)", pFrom)
                    .addStatement("$N = $T.query($S+$T.limit(1).buildFrom())", pCursor, SQLITE, sqlQuery, FROM)
                    .endControlFlow()
                    .beginControlFlow("else")
                    .addStatement("$N = $T.query($S+$N.single().buildFrom(),$N.buildArgs())", pCursor, SQLITE, sqlQuery, pFrom, pFrom)
                    .endControlFlow();
        } else {
            // The true flag passed to whereAddBelong is the single-row variant, matching single()
            // in the common branch.
            query.addStatement("$N = $T.query($S+$T.whereAddBelong($N,true),$T.argsAddBelong($N))", pCursor, SQLITE, sqlQuery, SQLITE, pFrom, SQLITE, pFrom);
        }
        // Returns the first row mapped by iterator, or null when the query is empty. There is no
        // catch here, so exceptions reach the caller after the cursor is closed.
        query.beginControlFlow("if($N.moveToFirst())", pCursor)
                .addStatement("return $N($N)", "iterator", pCursor)
                .endControlFlow()
                .beginControlFlow("else")
                .addStatement("return null")
                .endControlFlow()
                .endControlFlow()
                .beginControlFlow("finally")
                .addStatement("$T.queryClose($N,true)", SQLITE, pCursor)
                .endControlFlow();
        builder.addMethod(query.build());


        // count() with a null From counts the whole table, or only the sid rows for non-common
        // tables.
        query = generateMethodBody("count").returns(int.class).addStatement("return $L(null)", "count");
        builder.addMethod(query.build());
        query = generateMethodBody("count", pFrom).returns(int.class);
        if (tableCommon) {
            // Common tables use the library's own count for the table and From.
            query.addStatement("return $T.count($S,$N)", SQLITE, tableName, pFrom);
        } else {
            // As list: only the rows of the current user (sid) are counted.
            query.addStatement("$T $N = $T.query($S+$T.whereAddBelong($N,false),$T.argsAddBelong($N))", pCursor.type, pCursor, SQLITE, "SELECT count(*) from " + tableName + " ", SQLITE, pFrom, SQLITE, pFrom)
                    .beginControlFlow("try")
                    .addStatement("return $N.moveToFirst() ? $N.getInt(0) : 0", pCursor, pCursor)
                    .endControlFlow()
                    .beginControlFlow("finally")
                    .addStatement("$T.queryClose($N,true)", SQLITE, pCursor)
                    .endControlFlow();
        }
        builder.addMethod(query.build());
    }

    /**
     * 生成对象与参数转换方法
     */
    private void generateConvert(TypeSpec.Builder builder) {
        // convert(list) returns one String[] per entity in list order. A list that KIT_CHECK
        // reports empty gives an empty result instead of being iterated.
        ParameterizedTypeName pl = ParameterizedTypeName.get(LIST, TypeName.get(String[].class));
        MethodSpec.Builder convertList;

        //实体集合转数组集合
        convertList = generateMethodBody("convert", pList).returns(pl)
                .addStatement("$T argses = new $T<>()", pl, LIST_ARRAY)
                .beginControlFlow("if(!$T.isEmpty($N))", KIT_CHECK, pList)
                .beginControlFlow("for($T $N : $N)", pObj.type, pObj, pList)
                .addStatement("argses.add($N($N))", "iterator", pObj)
                .endControlFlow()
                .endControlFlow()
                .addStatement("return argses");
        builder.addMethod(convertList.build());


        // Walks every row from the first one, so the cursor position on entry does not matter. A
        // null cursor gives an empty list.
        convertList = generateMethodBody("convert", ParameterSpec.builder(CURSOR, "cursor").build())
                .returns(pList.type)
                .addStatement("$T $N = new $T<>()", pList.type, pList, LIST_ARRAY)
                .beginControlFlow("if(cursor!=null)")
                .beginControlFlow("for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())")
                .addStatement("$N.add($N($N))", pList, "iterator", pCursor)
                .endControlFlow()
                .endControlFlow()
                .addStatement("return $N", pList);
        builder.addMethod(convertList.build());

        //实体对象转数组对象
        MethodSpec.Builder obj2args = generateMethodBody("iterator", pObj).returns(TypeName.get(String[].class))
                .addStatement("$T args = new $T<>()", ParameterizedTypeName.get(LIST, TypeName.get(String.class)), LIST_ARRAY);
        // Two iterator overloads are built in one loop: entity to String[] for inserts, and cursor
        // row to a new entity for queries. A field type that matches none of the branches adds
        // nothing to either.
        MethodSpec.Builder cursor2obj = generateMethodBody("iterator", pCursor).returns(pObj.type)
                .addStatement("$T $N = new $T()", pObj.type, pObj, pObj.type);
        // The args are added in columnFields order, and SQLITE.insert binds them against
        // sqlInsert's placeholders in that order.
        for (ColumnField cf : columnFields) {
            // Fields with a plain mirror are stored as text or numbers. All other fields (arrays
            // and objects) fall to the Json branch.
            if (cf.hasFieldMirror()) {
                if (cf.equalsFieldMirror(String.class)) {
                    // A null String is stored as "", so a row read back returns "" rather than
                    // null.
                    obj2args.addStatement("args.add($N.$L==null ? \"\" : $N.$L)", pObj, cf.fieldName(), pObj, cf.fieldName());
                    cursor2obj.addStatement("$N.$N = cursor.getString(cursor.getColumnIndex($S))", pObj.name, cf.fieldName(), cf.columnName());
                } else if (cf.equalsFieldMirror(int.class, Integer.class)) {//主键不作为参数
                    // For int and long fields, PRIMARY columns are not added to the args. They are
                    // still read back from the cursor.
                    if (!cf.columnType().equals(Column.Type.PRIMARY))
                        obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    cursor2obj.addStatement("$N.$N = cursor.getInt(cursor.getColumnIndex($S))", pObj.name, cf.fieldName(), cf.columnName());
                } else if (cf.equalsFieldMirror(float.class, Float.class)) {
                    obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    cursor2obj.addStatement("$N.$N = cursor.getFloat(cursor.getColumnIndex($S))", pObj.name, cf.fieldName(), cf.columnName());
                } else if (cf.equalsFieldMirror(long.class, Long.class)) {//主键不作为参数
                    if (!cf.columnType().equals(Column.Type.PRIMARY))
                        obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    cursor2obj.addStatement("$N.$N = cursor.getLong(cursor.getColumnIndex($S))", pObj.name, cf.fieldName(), cf.columnName());
                } else if (cf.equalsFieldMirror(double.class, Double.class)) {
                    obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    cursor2obj.addStatement("$N.$N = cursor.getDouble(cursor.getColumnIndex($S))", pObj.name, cf.fieldName(), cf.columnName());
                } else if (cf.equalsFieldMirror(short.class, Short.class)) {
                    obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    cursor2obj.addStatement("$N.$N = cursor.getShort(cursor.getColumnIndex($S))", pObj.name, cf.fieldName(), cf.columnName());
                } else if (cf.equalsFieldMirror(boolean.class, Boolean.class)) {//sqlite中没有boolean类型
                    obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    // Booleans are stored as String.valueOf text ("true"/"false") and rebuilt with
                    // new Boolean(text).
                    cursor2obj.addStatement("$N.$N = new $T(cursor.getString(cursor.getColumnIndex($S)))", pObj.name, cf.fieldName(), Boolean.class, cf.columnName());
                } else if (cf.equalsFieldMirror(char.class, Character.class)) {//sqlite中没有char类型
                    obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    // A local String named after the field holds the stored text. Only its first
                    // character is assigned, and an empty value leaves the field at its default.
                    cursor2obj.addStatement("$T $N = cursor.getString(cursor.getColumnIndex($S))", String.class, cf.fieldName(), cf.columnName())
                            .beginControlFlow("if(!$T.isEmpty($N))", KIT_CHECK, cf.fieldName())
                            .addStatement("$N.$N = new $T($N.charAt(0))", pObj.name, cf.fieldName(), Character.class, cf.fieldName())
                            .endControlFlow();
                } else if (cf.equalsFieldMirror(byte.class, Byte.class)) {//sqlite中没有byte类型
                    obj2args.addStatement("args.add($T.valueOf($N.$L))", String.class, pObj, cf.fieldName());
                    // Bytes are stored as decimal text and parsed back with new Byte(text).
                    cursor2obj.addStatement("$N.$N = new $T(cursor.getString(cursor.getColumnIndex($S)))", pObj.name, cf.fieldName(), Byte.class, cf.columnName());
                }
            } else {//数组和对象使用Json来保存
                // Arrays and objects are written as Gson Json. On read, a Json error is printed
                // and the field keeps its default value.
                obj2args.addStatement("args.add(new $T().toJson($N.$L))", GSON, pObj, cf.fieldName());
                if (cf.fieldMirrorIsCollection()) {
                    // Collections are read through an anonymous subclass of GSON_TYPE carrying the
                    // full generic type, such as List<Item>, so the element type is kept. Other
                    // types use their class literal.
                    cursor2obj.beginControlFlow("try")
                            .addStatement("$N.$N =new $T().fromJson(cursor.getString(cursor.getColumnIndex($S)),new $T<$L>() {}.getType())", pObj.name, cf.fieldName(), GSON, cf.columnName(), GSON_TYPE, cf.fieldMirror())
                            .endControlFlow()
                            .beginControlFlow("catch ($T e)", EXCEPTION)
                            .addStatement("e.printStackTrace()")
                            .endControlFlow();
                } else {
                    cursor2obj.beginControlFlow("try")
                            .addStatement("$N.$N =new $T().fromJson(cursor.getString(cursor.getColumnIndex($S)),$L.class)", pObj.name, cf.fieldName(), GSON, cf.columnName(), cf.fieldMirror())
                            .endControlFlow()
                            .beginControlFlow("catch ($T e)", EXCEPTION)
                            .addStatement("e.printStackTrace()")
                            .endControlFlow();
                }
            }
        }

        // sid always comes last, after all columns, matching the position of sid in sqlInsert.
        if (!tableCommon) {//追加sid
            obj2args.addStatement("args.add($T.uid())", KIT_SYSTEM);
        }
        obj2args.addStatement("return ($T)args.toArray(new String[args.size()])", TypeName.get(String[].class));
        builder.addMethod(obj2args.build());

        cursor2obj.addStatement("return $N", pObj);
        builder.addMethod(cursor2obj.build());
    }

    /**
     * 若实现了Parcelable，进行实现
     * 添加字段和实现方法
     */
    private void generateParcelable(TypeSpec.Builder builder) {
        //判断是否实现了Parcelable接口
        List<? extends TypeMirror> interfaces = typeElement.getInterfaces();
        // Runs only for classes whose directly declared interfaces include Parcelable; interfaces
        // inherited from superclasses are not examined.
        boolean isParcelable = false;
        if (null != interfaces && interfaces.size() > 0) {
            for (TypeMirror tm : interfaces) {
                // Compared as strings because the TypeMirror is checked against a JavaPoet
                // ClassName.
                if (tm.toString().equals(PARCELABLE.toString())) {
                    isParcelable = true;
                    break;
                }
            }
        }
        if (!isParcelable) return;

        // The interface is declared again on the generated class, which then gets CREATOR,
        // describeContents and writeToParcel.
        builder.addSuperinterface(PARCELABLE);

        // writeToParcel and createFromParcel are filled in the same loop. Parcel is read back in
        // write order, so each field's write and read must stay paired.
        MethodSpec.Builder wtp = MethodSpec.methodBuilder("writeToParcel").addModifiers(Modifier.PUBLIC)
                .addParameter(pParcel)
                .addParameter(ParameterSpec.builder(TypeName.INT, "flags").build());

        MethodSpec.Builder cp = MethodSpec.methodBuilder("createFromParcel").addModifiers(Modifier.PUBLIC)
                .addParameter(pParcel)
                .returns(pObj.type)
                .addStatement("$T $N = new $T()", pObj.type, pObj, pObj.type);

        for (ColumnField cf : columnFields) {
            // Builds the Parcel method suffix: "int[]" gives "Int", used as
            // writeIntArray/createIntArray, and "double" gives "Double", used as
            // writeDouble/readDouble.
            String parcelFt = upperFirst(cf.fieldMirror()).replace("[]", "");
            // Generic arrays (a mirror with "<") are excluded and handled by the later branches.
            if (cf.fieldMirror().contains("[]") && !cf.fieldMirror().contains("<")) {//StringArray、IntArray...ParcelArray
                //数组方法：createByteArray、writeCharArray、createParcelArray、createTypedArray、readArray(String[].class.getClassLoader())
                if (cf.isPrimitiveArray()) {
                    // Primitive arrays map directly onto Parcel's typed array pairs such as
                    // writeIntArray and createIntArray.
                    wtp.addStatement("$N.write$LArray($N)", pParcel, parcelFt, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.create$LArray()", pObj, cf.fieldName(), pParcel, parcelFt);
                } else if (cf.isPrimitiveBoxArray()) {
                    String type = cf.fieldMirror().replace("[]", "");
                    wtp.addStatement("$N.writeArray($N)", pParcel, cf.fieldName());
                    // Boxed arrays go through writeArray and readArray, which return Object[].
                    // They are copied into a typed array only when the result is non-empty, so
                    // otherwise the field stays null.
                    cp.addStatement("Object[] $N = $N.readArray($L.class.getClassLoader())", cf.fieldName(), pParcel, type)
                            .beginControlFlow("if(!$T.isEmpty($N))", KIT_CHECK, cf.fieldName())
                            .addStatement("$N.$N =  $T.asList($N).toArray(new $L[0])", pObj, cf.fieldName(), ARRAYS, cf.fieldName(), type)
                            .endControlFlow();
                } else {//Parcel
                    // Other object arrays are treated as Parcelable and rebuilt with the element
                    // class's CREATOR.
                    wtp.addStatement("$N.writeTypedArray($N,flags)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.createTypedArray($L.CREATOR)", pObj, cf.fieldName(), pParcel, cf.fieldMirror().replace("[]", ""));
                }
            } else if (cf.fieldMirror().startsWith(List.class.getName()) || cf.fieldMirror().startsWith(ArrayList.class.getName())) {//List...
                // Takes the text between the first "<" and the closing ">":
                // "java.util.List<com.x.Item>" gives "com.x.Item".
                String type = cf.fieldMirror().substring(cf.fieldMirror().indexOf("<") + 1, cf.fieldMirror().length() - 1);
                if (type.equals(String.class.getName())) {
                    wtp.addStatement("$N.writeStringList($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.createStringArrayList()", pObj, cf.fieldName(), pParcel);
                } else if (cf.parcelable()) {
                    wtp.addStatement("$N.writeTypedList($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.createTypedArrayList($N.CREATOR)", pObj, cf.fieldName(), pParcel, type);
                } else {
                    wtp.addStatement("$N.writeList($N)", pParcel, cf.fieldName());
                    //ArrayList字段已是具体类型，无需替换
                    String listType = cf.fieldMirror().startsWith(ArrayList.class.getName())
                            ? cf.fieldMirror() : cf.fieldMirror().replace("List", "ArrayList");
                    // readList fills an existing list, so a new ArrayList is created first. For a
                    // List field, "java.util.List<X>" becomes "java.util.ArrayList<X>".
                    cp.addStatement("$N.$N =  new $L()", pObj, cf.fieldName(), listType);
                    cp.addStatement("$N.readList($N.$N,$L.class.getClassLoader())", pParcel, pObj, cf.fieldName(), type);
                }
            } else if (cf.fieldMirror().startsWith(Map.class.getName())) {
                // Map fields stop code generation with an exception rather than producing a
                // partial implementation.
                throw new RuntimeException("不支持Map类型进行Parcelable");
            } else {//基本数据类型
                // String is matched first, so the general primitive branch below never handles it.
                if (cf.equalsFieldMirror(String.class)) {
                    wtp.addStatement("$N.writeString($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.readString()", pObj, cf.fieldName(), pParcel);
                } else if (cf.equalsFieldMirror(String.class, int.class, float.class, long.class, double.class, byte.class)) {
                    //方法:writeByte、writeInt、writeFloat、writeLong、writeDouble、readInt、readByte
                    wtp.addStatement("$N.write$L($N)", pParcel, parcelFt, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.read$L()", pObj, cf.fieldName(), pParcel, parcelFt);
                } else if (cf.equalsFieldMirror(short.class)) {
                    // Parcel has no short pair, so the value goes through an int and is cast back.
                    wtp.addStatement("$N.writeInt($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N = ($L) $N.readInt()", pObj, cf.fieldName(), cf.fieldMirror(), pParcel);//short到int不会丢失精度，只进行了语法转换
                } else if (cf.equalsFieldMirror(boolean.class)) {
                    // Written as one byte, 1 or 0. On read, any non-zero byte counts as true.
                    wtp.addStatement("$N.writeByte( $N ? (byte) 1 : (byte) 0)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N =  $N.readByte()!= 0", pObj, cf.fieldName(), pParcel);//byte(-128~127),非0即true
                } else if (cf.equalsFieldMirror(char.class)) {
                    // A char goes through writeInt/readInt and is cast back, just as short does.
                    wtp.addStatement("$N.writeInt($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N = ($L) $N.readInt()", pObj, cf.fieldName(), cf.fieldMirror(), pParcel);
                } else if (cf.equalsFieldMirror(Integer.class, Float.class, Long.class, Double.class, Short.class, Boolean.class, Byte.class)) {
                    // Boxed values use writeValue/readValue, which keep a null value, and the
                    // result is cast to the field type.
                    wtp.addStatement("$N.writeValue($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N = ($L) $N.readValue($N.class.getClassLoader())", pObj, cf.fieldName(), cf.fieldMirror(), pParcel, cf.fieldMirror());
                } else if (cf.equalsFieldMirror(Character.class)) {
                    // Character goes through writeSerializable and is cast back.
                    wtp.addStatement("$N.writeSerializable($N)", pParcel, cf.fieldName());
                    cp.addStatement("$N.$N = ($L) $N.readSerializable()", pObj, cf.fieldName(), cf.fieldMirror(), pParcel);
                } else {
                    //Parcelable,readParcelable
                    wtp.addStatement("$N.writeParcelable($N,flags)", pParcel, cf.fieldName());
                    // Any remaining type is assumed to be Parcelable and is read with its own
                    // class loader.
                    cp.addStatement("$N.$N =  $N.readParcelable($L.class.getClassLoader())", pObj, cf.fieldName(), pParcel, cf.fieldMirror());
                }
            }
        }

        //return 对象
        cp.addStatement("return $N", pObj);

        //添加CREATOR
        builder.addField(FieldSpec.builder(ParameterizedTypeName.get(CREATOR, pObj.type), "CREATOR",
                Modifier.PUBLIC, Modifier.STATIC, Modifier.FINAL)
                .initializer("$L", TypeSpec.anonymousClassBuilder("")
                        .addSuperinterface(ParameterizedTypeName.get(CREATOR, pObj.type))
                        .addMethod(cp.build())
                        .addMethod(MethodSpec.methodBuilder("newArray")
                                .addParameter(int.class, "size").addModifiers(Modifier.PUBLIC)
                                .returns(ArrayTypeName.of(ClassName.get(clazzPackage, clazzName)))
                                .addStatement("return new $T[size]", pObj.type)
                                .build())
                        .build())
                .build());

        //添加describeContents
        builder.addMethod(MethodSpec.methodBuilder("describeContents").addModifiers(Modifier.PUBLIC).returns(int.class).addStatement("return 0").build());

        //添加writeToParcel方法
        builder.addMethod(wtp.build());

    }

    /**
     * 定义方法
     */
    private MethodSpec.Builder generateMethodBody(String name, ParameterSpec... parameterSpecs) {
        // Without a deal argument the method gets no sid handling (deal -1).
        return generateMethodBody(name, -1, parameterSpecs);
    }

    /**
     * deal selects the sid rewrite for non-common tables. -1: none. 0: add the sid condition and
     * argument. 1: the same, but only when where passes an extra guard. Common tables ignore deal.
     */
    private MethodSpec.Builder generateMethodBody(String name, int deal, ParameterSpec... parameterSpecs) {
        // Every generated method is public static final, so the overloads call each other by
        // simple name without an instance.
        MethodSpec.Builder insert = MethodSpec.methodBuilder(name)
                .addModifiers(Modifier.PUBLIC)
                .addModifiers(Modifier.STATIC)
                .addModifiers(Modifier.FINAL);
        // The parameters are declared in the order given. The sid code below refers to where and
        // args by name, so deal 0 or 1 requires both among them.
        if (parameterSpecs != null) {
            for (ParameterSpec ps : parameterSpecs) {
                insert.addParameter(ps);
            }
        }
        //非公共表追加 sid 条件与参数
        if (deal > -1 && !tableCommon) {
            // For deal 1 the whole sid rewrite sits inside a guard that passes when where is
            // non-empty per KIT_CHECK or is exactly "". Where values that the check calls empty
            // other than "" leave where and args unchanged.
            if (deal == 1) {
                insert.beginControlFlow("if(!$T.isEmpty($N) || \"\".equals($N))", KIT_CHECK, pWhere, pWhere)
                        .beginControlFlow("if(!\"\".equals($N))", pWhere);
            } else {
                insert.beginControlFlow("if(!$T.isEmpty($N))", KIT_CHECK, pWhere);
            }
            // Example: where "age > ?" with args {"3"} becomes "age > ? AND  sid = ?" with args
            // {"3", uid}. An empty where becomes " sid = ?" and null args become {uid}.
            insert.addStatement("$N +=$S", pWhere, " AND ")
                    .endControlFlow()
                    .beginControlFlow("else")
                    .addStatement("$N =\"\"", pWhere)
                    .endControlFlow()
                    .addStatement("$N +=$S", pWhere, " sid = ?")
                    .beginControlFlow("if($N!=null)", pArgs)
                    .addStatement("$N = $T.copyOf($N,$N.length+1)", pArgs, ARRAYS, pArgs, pArgs)
                    .addStatement("$N[$N.length-1]=$T.uid()", pArgs, pArgs, KIT_SYSTEM)
                    .endControlFlow()
                    .beginControlFlow("else")
                    .addStatement("$N=new $T{$T.uid()}", pArgs, pArgs.type, KIT_SYSTEM)
                    .endControlFlow();
            // Closes the extra guard opened for deal 1.
            if (deal == 1)
                insert.endControlFlow();
        }
        // Returned open, so callers can add the statements that make up the method body before
        // building it.
        return insert;
    }

}

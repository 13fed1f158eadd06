/*
 * Builds, for one class that declares permission callbacks, the source of a generated class named
 * after it with a $$Handler suffix. PermissionProcessor fills deniedMap, grantedMap and invokeMap
 * with request code to callback method, then calls generateFinder. That emits a public generic
 * class implementing abs.kit.KitPermission.Handler<T>, with T bounded by the annotated class. Each
 * map becomes one method whose switch on code calls the matching callback on target, passing code
 * and permissions in the order the callback declares them.
 */
package abs.permission;

import abs.sqlite.SqliteProcessor;

import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;
import com.squareup.javapoet.TypeVariableName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class HandlerClass {
    private TypeElement typeElement;
    private Elements elements;
    private Types types;
    /**
     * Request code to callback method; the key -1 becomes the switch default. These maps must be
     * filled before generateFinder runs, since the methods are generated from their contents at
     * that moment.
     */
    public Map<Integer, ExecutableElement> deniedMap;
    public Map<Integer, ExecutableElement> grantedMap;
    public Map<Integer, ExecutableElement> invokeMap;

    private String clazzPackage;
    private String clazzName;

    private TypeVariableName typeT;

    private ParameterSpec pTarget;
    private ParameterSpec pCode;
    private ParameterSpec pPermissions;

    public HandlerClass(TypeElement typeElement, Elements elements, Types types) {
        this.typeElement = typeElement;
        this.elements = elements;
        this.types = types;
        this.deniedMap = new HashMap<>();
        this.grantedMap = new HashMap<>();
        this.invokeMap = new HashMap<>();
        clazzPackage = elements.getPackageOf(typeElement).getQualifiedName().toString();
        // For class com.app.Main.Inner in package com.app this gives Main$Inner$$Handler: the
        // package and its trailing dot are cut, and nested-class dots become $.
        clazzName = typeElement.getQualifiedName().toString().substring(clazzPackage.length() + 1).replace('.', '$') + "$$Handler";
        // T is bounded by the annotated class, so generated calls on target can reach that class's
        // callback methods.
        typeT = TypeVariableName.get("T", TypeName.get(typeElement.asType()));
        // 创建方法参数
        pTarget = ParameterSpec.builder(typeT, "target").build();
        pCode = ParameterSpec.builder(TypeName.INT, "code").build();
        // Built like PermissionProcessor.LIST_STRING, so generateCode's equality checks recognise
        // callbacks that take this parameter.
        pPermissions = ParameterSpec.builder(ParameterizedTypeName.get(SqliteProcessor.LIST, TypeName.get(String.class)), "permissions").build();
    }

    public JavaFile generateFinder() {
        // 开始创建类
        TypeSpec.Builder result = TypeSpec.classBuilder(clazzName)
                .addSuperinterface(ParameterizedTypeName.get(PermissionProcessor.HANDLER, typeT))
                .addTypeVariable(typeT)
                .addModifiers(Modifier.PUBLIC);
        // denied and granted take target, code and permissions; invoke takes only target and code,
        // matching the () and (int) forms that checkParams allows for Invoke.
        result.addMethod(generate(deniedMap, "denied", pTarget, pCode, pPermissions));
        result.addMethod(generate(grantedMap, "granted", pTarget, pCode, pPermissions));
        result.addMethod(generate(invokeMap, "invoke", pTarget, pCode));
        // 创建完成
        return JavaFile.builder(clazzPackage, result.build()).build();
    }

    /**
     * Emits one public final method with the given parameters, whose body is switch (code) with
     * one case per map entry. Every case ends in break, so cases never fall through. An empty map
     * gives an empty switch, and the generated method then does nothing.
     */
    public MethodSpec generate(Map<Integer, ExecutableElement> map, String methodName, ParameterSpec... parameterSpecs) {
        // 接口方法
        MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(methodName)
                .addModifiers(Modifier.PUBLIC)
                .addModifiers(Modifier.FINAL);
        for (ParameterSpec pSpec : parameterSpecs) {
            methodBuilder.addParameter(pSpec);
        }

        // 接口方法内页代码块
        methodBuilder.beginControlFlow("switch (code) ");
        for (Map.Entry<Integer, ExecutableElement> entry : map.entrySet()) {
            // HashMap order decides the case order. A default placed between cases is still valid,
            // because each block ends with break.
            if (entry.getKey() == -1) {
                methodBuilder.addCode("default:\n");
            } else {
                methodBuilder.addCode("case $L:\n", entry.getKey());
            }
            generateCode(methodBuilder, entry.getValue());
            methodBuilder.addStatement("break");
        }
        return methodBuilder.endControlFlow().build();
    }

    /**
     * Appends one statement target.name(...) for the callback, choosing arguments by declared
     * parameter types. For two parameters only the first type is checked and the other argument
     * fills the second slot, e.g. (List<String>, int) gives target.m(permissions, code).
     */
    public void generateCode(MethodSpec.Builder methodBuilder, ExecutableElement executableElement) {

        List<? extends VariableElement> parameters = executableElement.getParameters();

        if (parameters.size() == 0) {
            methodBuilder.addStatement("$N." + executableElement.getSimpleName() + "()", pTarget);
        } else if (parameters.size() == 1) {
            TypeName tn = TypeName.get(parameters.get(0).asType());
            if (tn.equals(TypeName.INT)) {
                methodBuilder.addStatement("$N." + executableElement.getSimpleName() + "($N)", pTarget, pCode);
            } else if (tn.equals(PermissionProcessor.LIST_STRING)) {
                methodBuilder.addStatement("$N." + executableElement.getSimpleName() + "($N)", pTarget, pPermissions);
            }
        } else {
            TypeName tn = TypeName.get(parameters.get(0).asType());
            if (tn.equals(TypeName.INT)) {
                methodBuilder.addStatement("$N." + executableElement.getSimpleName() + "($N,$N)", pTarget, pCode, pPermissions);
            } else if (tn.equals(PermissionProcessor.LIST_STRING)) {
                methodBuilder.addStatement("$N." + executableElement.getSimpleName() + "($N,$N)", pTarget, pPermissions, pCode);
            }
        }
    }
}

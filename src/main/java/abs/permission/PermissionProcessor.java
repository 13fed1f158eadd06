/*
 * Annotation processor that turns @Denied, @Granted and @Invoke methods into one generated handler
 * per declaring class. In each round, process groups annotated methods by enclosing class into a
 * HandlerClass. It files each method under its annotation's request code after checking for
 * duplicate codes and allowed parameter lists. It then has every HandlerClass write its source
 * through the Filer. init must run first to supply the Elements, Filer, Messager and Types used
 * there, and AutoService registers the processor.
 */
package abs.permission;

import abs.KitCompiler;
import abs.sqlite.SqliteProcessor;

import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

@AutoService(Processor.class)
public class PermissionProcessor extends AbstractProcessor {

    /**
     * Generated handlers implement this nested Handler type of abs.kit.KitPermission,
     * parameterised with their own T.
     */
    public static ClassName HANDLER = ClassName.get("abs.kit.KitPermission", "Handler");
    /**
     * Compared by equality with callback parameter types to recognise the permissions list
     * argument.
     */
    public static TypeName LIST_STRING = ParameterizedTypeName.get(SqliteProcessor.LIST, TypeName.get(String.class));

    private Elements elements;
    private Filer filer;
    private Messager messager;
    private Types types;

    /**
     * 初始化， Context等价物
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        // Keeps the environment's utilities for process and for the HandlerClass instances it
        // creates.
        super.init(processingEnvironment);
        this.filer = processingEnvironment.getFiler();
        this.elements = processingEnvironment.getElementUtils();
        this.messager = processingEnvironment.getMessager();
        this.types = processingEnvironment.getTypeUtils();
    }

    /**
     * 添加支持的注解
     *
     * @return 注解类的全名
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Only elements carrying these three annotations are handed to process. A LinkedHashSet
        // keeps the order in which they are added.
        Set<String> annotations = new LinkedHashSet<String>();
        annotations.add(Denied.class.getCanonicalName());
        annotations.add(Granted.class.getCanonicalName());
        annotations.add(Invoke.class.getCanonicalName());
        return annotations;
    }

    /**
     * 添加支持的java版本
     *
     * @return sourceVersion
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    /**
     * 核心处理 生成 业务数据 与 存储的map
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {

        /** key是 指定注解的类，value 为 类信息 **/
        Map<TypeElement, HandlerClass> mAnnotatedClassMap = new HashMap<>();
        // Merges the three lookups into one ordered set, so a method carrying more than one of the
        // annotations is visited once.
        Set<Element> annotatedElements = new LinkedHashSet<Element>(roundEnvironment.getElementsAnnotatedWith(Denied.class));
        annotatedElements.addAll(roundEnvironment.getElementsAnnotatedWith(Granted.class));
        annotatedElements.addAll(roundEnvironment.getElementsAnnotatedWith(Invoke.class));
        for (Element element : annotatedElements) {
            // These casts, and the ExecutableElement casts below, rely on each annotated element
            // being a method declared directly in a class or interface.
            TypeElement clazzElement = (TypeElement) element.getEnclosingElement();
            HandlerClass handlerClass = mAnnotatedClassMap.get(clazzElement);
            /** 如果 是第一次查看是否有使用指定注解 则创建这个类 **/
            if (handlerClass == null) {
                handlerClass = new HandlerClass(clazzElement, elements, types);
                mAnnotatedClassMap.put(clazzElement, handlerClass);
            }
            // Denied is checked first, then Granted, then Invoke, so a method carrying several of
            // them is filed only under the first one found.
            Denied denied = element.getAnnotation(Denied.class);
            if (denied != null) {
                int code = denied.value();
                // A second callback with the same code in one class is an error. process returns
                // false at once, so no handler for any class is written in this round.
                if (handlerClass.deniedMap.containsKey(code)) {
                    KitCompiler.error(messager, "Generate file failed, reason: %s", clazzElement.getSimpleName() + "有2个一样code:" + code + "的Denied回调方法");
                    return false;
                }
                ExecutableElement ee = (ExecutableElement) element;
                // A wrong parameter list is reported, but the method is still put in the map and
                // processing continues.
                if (!checkParams(ee, false)) {
                    KitCompiler.error(messager, "Generate file failed, reason: %s", clazzElement.getSimpleName() + ":" + element.getSimpleName() + "参数不正确，参数格式:()/(int)/(List<String>)/(int,List<String>)/(List<String>,int)5种情况");
                }
                handlerClass.deniedMap.put(code, ee);
            } else {
                Granted granted = element.getAnnotation(Granted.class);
                if (granted != null) {
                    int code = granted.value();
                    if (handlerClass.grantedMap.containsKey(code)) {
                        KitCompiler.error(messager, "Generate file failed, reason: %s", clazzElement.getSimpleName() + "有2个一样code:" + code + "的Granted回调方法");
                        return false;
                    }
                    ExecutableElement ee = (ExecutableElement) element;
                    if (!checkParams(ee, false)) {
                        KitCompiler.error(messager, "Generate file failed, reason: %s", clazzElement.getSimpleName() + ":" + element.getSimpleName() + "参数不正确，参数格式:()/(int)/(List<String>)/(int,List<String>)/(List<String>,int)5种情况");
                    }
                    handlerClass.grantedMap.put(code, ee);
                } else {
                    Invoke invoke = element.getAnnotation(Invoke.class);
                    if (invoke != null) {
                        int code = invoke.value();
                        if (handlerClass.invokeMap.containsKey(code)) {
                            KitCompiler.error(messager, "Generate file failed, reason: %s", clazzElement.getSimpleName() + "有2个一样code:" + code + "的Invoke回调方法");
                            return false;
                        }
                        ExecutableElement ee = (ExecutableElement) element;
                        // true limits Invoke callbacks to () or (int), because the generated
                        // invoke method declares only target and code.
                        if (!checkParams(ee, true)) {
                            KitCompiler.error(messager, "Generate file failed, reason: %s", clazzElement.getSimpleName() + ":" + element.getSimpleName() + "参数不正确，参数格式:()/(int)2种情况");
                        }
                        handlerClass.invokeMap.put(code, ee);
                    }
                }
            }
        }

        /**
         * 结束后 根据mAnnotatedClassMap 生成相应的代码内容
         **/
        for (Map.Entry<TypeElement, HandlerClass> entry : mAnnotatedClassMap.entrySet()) {
            // The maps are complete only after every annotated element has been visited, which is
            // why generation runs in a separate loop.
            HandlerClass handlerClass = entry.getValue();
            try {
                // A write failure is reported for that class only; the loop goes on writing the
                // other handlers.
                handlerClass.generateFinder().writeTo(filer);
            } catch (IOException e) {
                KitCompiler.error(messager, "Generate file failed, reason: %s", e.getMessage());
            }
        }
        // In a later round with no annotated elements, the map stays empty and nothing is written.
        return true;
    }

    /**
     * With invoke true, accepts only () or (int); otherwise accepts (), (int), (List<String>),
     * (int, List<String>) or (List<String>, int). Types are compared as JavaPoet TypeNames, so a
     * parameter of type Integer does not equal TypeName.INT, and a raw List does not equal
     * LIST_STRING.
     */
    public boolean checkParams(ExecutableElement executableElement, boolean invoke) {

        List<? extends VariableElement> parameters = executableElement.getParameters();
        if (invoke) {// (),(int)
            if (parameters.size() > 1) {
                return false;
            }
            if (parameters.size() == 1) {
                return TypeName.get(parameters.get(0).asType()).equals(TypeName.INT);
            }
        } else {// (),(int),(List<String>),(int,List<String>),(List<String>,int)
            if (parameters.size() > 2) {
                return false;
            }
            if (parameters.size() == 2) {
                TypeName type0 = TypeName.get(parameters.get(0).asType());
                TypeName type1 = TypeName.get(parameters.get(1).asType());
                // (List<String>, int) fails this first test and passes the second; (int, int)
                // fails both and returns false.
                if (type0.equals(TypeName.INT) && type1.equals(LIST_STRING)) {
                    return true;
                } else if (type1.equals(TypeName.INT) && type0.equals(LIST_STRING)) {
                    return true;
                }
                return false;
            }
            if (parameters.size() == 1) {
                TypeName type = TypeName.get(parameters.get(0).asType());
                if (type.equals(TypeName.INT) || type.equals(LIST_STRING)) {
                    return true;
                }
                return false;
            }
        }
        // Zero parameters reach this line and pass in both modes.
        return true;
    }
}

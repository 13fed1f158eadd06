/*
 * Runs javac in-process on one small annotated source with one annotation processor, then loads
 * and exercises the classes it produces. compile writes the source into a temporary folder and
 * compiles it with only the given processor. It loads the output through a class loader whose
 * parent is the test's own loader. The SQLite test calls a static run method of the compiled class
 * by reflection and compares the log string it builds. The permission tests build the compiled
 * Activity with Robolectric and drive KitPermission's request and result calls against it.
 */
package abs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.permission.PermissionProcessor;
import abs.sqlite.SqliteProcessor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.annotation.processing.Processor;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/** The two annotation processors, run by javac on a small annotated class; the output compiled and used. */
@RunWith(RobolectricTestRunner.class)
public class AbsProcessorsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** javac with the processor on one source file; the classes (generated ones too) loaded from the output. */
    private ClassLoader compile(Processor processor, String className, String source) throws Exception {
        // The folder names are fixed, so compile can run once per test: TemporaryFolder.newFolder
        // throws when the folder already exists.
        File src = tmp.newFolder("src");
        File out = tmp.newFolder("out");
        // The path follows the package, so "p.AbsNote" is written to src/p/AbsNote.java.
        File file = new File(src, className.replace('.', '/') + ".java");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
        // This is null when the running Java has no compiler, and the next call then fails.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        StandardJavaFileManager files = javac.getStandardFileManager(diagnostics, null, StandardCharsets.UTF_8);
        // The classpath is the test's own, so the annotations, abs.kit and the Android classes the
        // source imports all resolve; --release 8 compiles against the Java 8 API.
        JavaCompiler.CompilationTask task = javac.getTask(null, files, diagnostics,
                Arrays.asList("--release", "8", "-d", out.getPath(), "-cp", System.getProperty("java.class.path")),
                null, files.getJavaFileObjects(file));
        // Setting the processor here replaces service-file discovery, so only this processor runs.
        task.setProcessors(Collections.singletonList(processor));
        // call returns false on any error; the collected diagnostics become the failure message,
        // so errors in generated code are shown.
        assertTrue(diagnostics.getDiagnostics().toString(), task.call());
        // Only classes missing from the parent loader come from the output folder; abs.* and
        // android.* resolve to the same classes the test uses.
        return new URLClassLoader(new URL[]{out.toURI().toURL()}, getClass().getClassLoader());
    }

    /**
     * run is package-private and static in the compiled sources, hence setAccessible and invoke
     * with a null receiver.
     */
    private static Object run(ClassLoader loader, String className) throws Exception {
        Method run = loader.loadClass(className).getDeclaredMethod("run");
        run.setAccessible(true);
        return run.invoke(null);
    }

    /** @Table(common = false) gives a table class whose rows belong to the user (sid) who wrote them: list, count. */
    @Test
    public void tableClassStoresRowsPerUser() throws Exception {
        // Note is referenced but not declared in the source, so compiling succeeds only if the
        // processor generates it. Trace: a and b are inserted for user u1, the update sets mark 5
        // where text is "a", get returns a, giving "a[x, y]2". Under u2, list and count are both
        // 0, giving " u2:00", and that delete leaves u1's rows. Back under u1, deleting a leaves
        // b, giving " u1:1b".
        ClassLoader loader = compile(new SqliteProcessor(), "p.AbsNote", "package p;\n"
                + "import abs.kit.KitSystem; import abs.sqlite.*; import abs.sqlite.query.From; import java.util.*;\n"
                + "@Table(common = false)\n"
                + "abstract class AbsNote implements android.os.Parcelable {\n"
                + "  @Column(type = Column.Type.PRIMARY) public int key;\n"
                + "  public String text; public int mark; public List<String> tags;\n"
                + "  static String run() {\n"
                + "    KitSystem.putString(KitSystem.KEY_UID, \"u1\");\n"
                + "    Note a = new Note(); a.text = \"a\"; a.tags = Arrays.asList(\"x\", \"y\");\n"
                + "    Note b = new Note(); b.text = \"b\"; b.mark = 1;\n"
                + "    Note.insert(Arrays.asList(a, b), \"\");\n"
                + "    Note.update(Note.MARK + \"=?\", Note.TEXT + \"=?\", new String[]{\"5\", \"a\"});\n"
                + "    Note got = Note.get(From.where(Note.MARK + \"=?\", From.args(\"5\")));\n"
                + "    String log = got.text + got.tags + Note.list().size();\n"
                + "    KitSystem.putString(KitSystem.KEY_UID, \"u2\");\n"
                + "    log += \" u2:\" + Note.list().size() + Note.count();\n"
                + "    Note.delete();\n"
                + "    KitSystem.putString(KitSystem.KEY_UID, \"u1\");\n"
                + "    Note.delete(got);\n"
                + "    return log + \" u1:\" + Note.list().size() + Note.get().text;\n"
                + "  }\n"
                + "}\n");
        assertEquals("a[x, y]2 u2:00 u1:1b", run(loader, "p.AbsNote"));
    }

    /** The generated $$Handler is what KitPermission calls back with the user's answer. */
    @Test
    public void permissionHandlerGetsTheAnswer() throws Exception {
        // Handlers take the granted list, the code plus the denied list, or the code alone, so the
        // generated handler must match each signature.
        ClassLoader loader = compile(new PermissionProcessor(), "p.AskUI", "package p;\n"
                + "import abs.kit.KitPermission; import abs.permission.*; import java.util.List;\n"
                + "public class AskUI extends android.app.Activity {\n"
                + "  public String log = \"\";\n"
                + "  @Granted(7) void granted(List<String> p) { log += \"granted\" + p; }\n"
                + "  @Denied(7) void denied(int code, List<String> p) { log += \" denied\" + code + p; }\n"
                + "  @Invoke(-1) void invoke(int code) { log += \" invoke\" + code; }\n"
                + "  @Override public void onRequestPermissionsResult(int code, String[] p, int[] r) {\n"
                + "    KitPermission.result(this, code, p, r);\n"
                + "  }\n"
                + "}\n");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) loader.loadClass("p.AskUI");
        // setup moves the activity through create, start and resume before any request.
        Activity ui = Robolectric.buildActivity(type).setup().get();
        // Neither permission is granted yet, so the request reaches the system; the shadow records
        // it.
        abs.kit.KitPermission.request(ui, 7, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS),
                Arrays.asList(shadowOf(ui).getLastRequestedPermission().requestedPermissions));
        // Camera granted and contacts denied on code 7 go to the @Granted(7) and @Denied(7)
        // handlers, each with only its own permissions.
        ui.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // With camera already granted, request code 9 calls the @Invoke(-1) handler directly with
        // 9; the expected log shows -1 matching a code no handler names.
        shadowOf(ui.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        abs.kit.KitPermission.request(ui, 9, Manifest.permission.CAMERA);
        assertEquals("granted[android.permission.CAMERA] denied7[android.permission.READ_CONTACTS] invoke9",
                type.getField("log").get(ui));
    }

    /** A request that the system cancelled (empty result) is no answer: no callback runs. */
    @Test
    public void aCancelledPermissionRequestCallsNothingBack() throws Exception {
        // These handlers take no parameters, and no onRequestPermissionsResult override exists, so
        // result is called directly.
        ClassLoader loader = compile(new PermissionProcessor(), "p.AskUI", "package p;\n"
                + "import abs.permission.*;\n"
                + "public class AskUI extends android.app.Activity {\n"
                + "  public String log = \"\";\n"
                + "  @Denied(7) void denied() { log += \"denied\"; }\n"
                + "  @Invoke(7) void invoke() { log += \"invoke\"; }\n"
                + "}\n");
        Activity ui = Robolectric.buildActivity(loader.loadClass("p.AskUI").asSubclass(Activity.class)).setup().get();
        // Empty permission and result arrays stand for the cancelled request.
        abs.kit.KitPermission.result(ui, 7, new String[0], new int[0]);
        assertEquals("", ui.getClass().getField("log").get(ui));
    }
}

/*
 * Runs the app outside a device: main hands this class to JUnit so the Robolectric runner can
 * build the Android environment, and the single test does the work. launch starts the stub server
 * before any Activity exists, so network calls made during start-up reach it, then resolves the
 * Activity, lets the main looper run, prints the view tree through dump and can render it to a
 * PNG. firstLauncher is consulted only when no class name is given.
 */
package es.mellania.widget.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.mellania.widget.stubserver.StubServer;

import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric, its Android host here (not a test): starts the stub server of stubs/,
 * launches an Activity by class name (-Dlaunch.activity, default: the manifest's first launcher), prints the visible
 * views with their ids and texts, and with -Dlaunch.png=FILE saves a screenshot of the window.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        // Going through JUnitCore rather than calling launch directly lets the
        // RobolectricTestRunner set up the Android classes; failures are printed as full traces
        // and turned into exit code 1.
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        // With no property the intent carries MAIN and LAUNCHER, as a home screen would send it; a
        // named Activity gets a bare explicit intent.
        if (name.isEmpty()) {
            name = firstLauncher(context);
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, name);
        } else {
            intent = new Intent().setClassName(context, name);
        }
        System.out.println("launching " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup drives the Activity through create, start and resume, and visible attaches its
        // window so the decor view gets measured and laid out before it is dumped.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Twenty rounds of idling the main looper with 100 ms pauses give background work about
        // two seconds to post its results before the tree is read.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        dump(root, 0);
        String png = System.getProperty("launch.png");
        if (png != null && !png.isEmpty()) {
            int w = root.getWidth(), h = root.getHeight();
            // createBitmap rejects a zero width or height, so a window that was never laid out
            // still yields a 1x1 image; the printed size is the real one.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + w + "x" + h + " -> " + png);
        }
    }

    /** The first activity of the manifest, in its order, that has MAIN/LAUNCHER. */
    static String firstLauncher(Context context) throws Exception {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // queryIntentActivities promises no order, so its results only fill a set; the order comes
        // from walking the package's activity list below.
        Set<String> launchers = new HashSet<>();
        for (ResolveInfo r : pm.queryIntentActivities(main, 0)) launchers.add(r.activityInfo.name);
        for (ActivityInfo a : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (launchers.contains(a.name)) return a.name;
        }
        // Reached when no activity of the package answers MAIN with LAUNCHER.
        throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    }

    private static void dump(View v, int depth) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Ids assigned at runtime have no resource entry and make the lookup throw; such views
            // are printed without an id.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) { }
        // Each depth level indents by two spaces, so the printed lines mirror the view hierarchy.
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}

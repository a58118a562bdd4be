/*
 * Tests ActivityHijackGuard on Robolectric's fake package manager and activity manager. The first
 * test shows that for the configured product the check shows no toast. The second installs a
 * system app and a normal app, builds the allowed list, then calls the private isTopAppAllowed by
 * reflection while each package in turn holds the top process: this app and the system app pass,
 * the normal app fails and is reported as the foreground process.
 */
package app.common.format;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.config.AppConfig;
import app.frame.model.ProductId;
import app.store.client.common.jump.SoftRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityHijackGuardTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCheckDoesNothingForThisProduct() {
        // Pins the precondition, so a change of the configured product fails here rather than at
        // the toast check.
        assertEquals(ProductId.PI_LiuLiu_APP, AppConfig.product);
        ActivityHijackGuard.Companion.getInstance().checkActivityHijacking();
        // Idling the main looper runs any posted work, so a toast posted by the check would exist
        // before the null assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void onlyThisAppAndInstalledSystemAppsMayBeOnTop() throws Exception {
        install("com.example.launcher", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.overlay", 0);
        List<String> installed = new ArrayList<>();
        for (ApplicationInfo app : SoftRepository.instance.getInstalledApps()) {
            installed.add(app.packageName);
        }
        // Confirms the normal app is listed by SoftRepository, so its later rejection comes from
        // its flags and not from being absent.
        assertTrue(installed.contains("com.example.overlay"));

        ActivityHijackGuard guard = ActivityHijackGuard.Companion.getInstance();
        // The guard is a shared instance, so the allowed list must be loaded after the installs
        // for the launcher package to be in it.
        guard.loadAllowedPackages();
        Method allowed = ActivityHijackGuard.class.getDeclaredMethod("isTopAppAllowed", Context.class);
        // isTopAppAllowed is private; setAccessible lets the test invoke it.
        allowed.setAccessible(true);

        assertTrue((Boolean) allowed.invoke(guard, onTop(context.getPackageName())));
        assertTrue((Boolean) allowed.invoke(guard, onTop("com.example.launcher")));
        assertFalse((Boolean) allowed.invoke(guard, onTop("com.example.overlay")));
        // The last onTop call left the normal app's process on top, so that is the name the guard
        // must report.
        assertEquals("com.example.overlay", guard.getForegroundProcessName(context));
    }

    /**
     * FLAG_SYSTEM marks a system app; 0 leaves it a normal installed app.
     */
    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Makes the process of packageName the one showing the top activity (processState 2). */
    private Context onTop(String packageName) {
        // A second foreground process with processState 4 is listed first, so picking the first
        // foreground process by importance alone would give the wrong name.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                "com.example.service", 2, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        background.processState = 4;
        ActivityManager.RunningAppProcessInfo top = new ActivityManager.RunningAppProcessInfo(packageName, 1, null);
        top.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        top.processState = 2;
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        Collections.addAll(processes, background, top);
        // Replaces the whole process list on each call, so only the latest onTop holds.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        return context;
    }
}

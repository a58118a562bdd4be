/*
 * Checks, on a background thread, whether the app in the foreground belongs to this app's own
 * package or to a package in an allow-list, and shows a toast when it belongs to neither while the
 * screen is unlocked. checkActivityHijacking is the entry point. It asks isTopAppAllowed, which
 * gets the foreground package name and compares it with allowedPackages. On Lollipop and later the
 * name comes from getForegroundProcessName; on earlier versions it comes from the running task
 * list. loadAllowedPackages fills the list with installed system packages, so until it has run
 * only the app's own package passes the check.
 */
package app.common.format

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Looper
import app.frame.model.ProductId
import app.store.client.common.jump.SoftRepository
import app.config.AppConfig
import app.utils.ApplicationUtils
import base.utils.ToastUtil
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import java.lang.reflect.Field
import java.util.Collections

/**
 * 检测Activity是否被恶意劫持。
 *
 */
class ActivityHijackGuard {

    /**
     * The single shared instance is created on first access, and lazy's default mode synchronizes
     * that creation.
     */
    companion object {
        val instance: ActivityHijackGuard by lazy { ActivityHijackGuard() }
    }

    /**
     * Filled only by loadAllowedPackages, which appends without clearing, so a second call stores
     * each system package again; the duplicates don't change the lookup result.
     */
    private val allowedPackages: MutableList<String> = mutableListOf()

    /**
     * 检测Activity劫持。
     */
    fun checkActivityHijacking() {
        // The check runs only for the PI_XXAppStore product; for any other product the method
        // returns at once and starts no thread.
        if (AppConfig.product === ProductId.PI_XXAppStore) {
            Thread(Runnable {
                val context = ApplicationUtils.getContext()

                // The toast appears only when both tests fail: a foreign top app is ignored while
                // the screen is locked, and an allowed top app is ignored on any screen.
                if (!isTopAppAllowed(context) && !isKeyguardLocked(context)) {
                    // This worker thread gets its own Looper for the toast. The looper is quit
                    // before loop(), which returns once the pending messages are handled.
                    Looper.prepare()
                    ToastUtil.showRes(R.string.activity_hijacking)
                    Looper.myLooper()?.quitSafely()
                    Looper.loop()
                }
            }).start()
        }
    }

    /**
     * 检测当前Activity是否允许。
     */
    private fun isTopAppAllowed(context: Context): Boolean {
        val topAppName: String?

        topAppName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Null when no running process qualifies, which makes this method return false below.
            getForegroundProcessName(context)
        } else {
            val sysActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Requests at most one task, the most recent, and takes the package name of its top
            // activity.
            val topActivity = sysActivityManager.getRunningTasks(1)[0].topActivity!!
            topActivity.packageName
        }

        // A null name counts as not allowed, and so does any name that matches neither the own
        // package nor an entry of allowedPackages.
        if (topAppName != null) {
            if (topAppName == context.packageName) {
                return true
            } else {
                for (allowedPackage in allowedPackages) {
                    if (allowedPackage == topAppName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Reads the processState field of RunningAppProcessInfo by reflection and returns the name of
     * the first running process that has foreground importance and is in that state. If the field
     * lookup throws, processStateField stays null, every processState read gives null, no process
     * matches, and the result is null.
     */
    fun getForegroundProcessName(context: Context): String? {
        var processStateField: Field? = null
        try {
            processStateField = ActivityManager.RunningAppProcessInfo::class.java.getDeclaredField("processState")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningAppProcessInfos = activityManager.runningAppProcesses

        return runningAppProcessInfos.firstOrNull { running ->
            val processState = try {
                processStateField?.getInt(running)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // 2 is the processState of the process showing the top activity
            running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && (processState == 2)
        }?.processName
    }

    fun loadAllowedPackages() {
        val context = ApplicationUtils.getContext()

        val packageManager = context.packageManager
        val installedApps = SoftRepository.instance.getInstalledApps()

        // Sorts the installed app list in place by display label; this changes only the order in
        // which packages are appended, not which ones are.
        Collections.sort(installedApps, ApplicationInfo.DisplayNameComparator(packageManager))
        installedApps.forEach {
            val installedPackage = it.packageName
            // Tests the FLAG_SYSTEM bit, for example flags 0x81 contain bit 0x1, so that app is
            // added, while flags 0x80 are skipped.
            if ((it.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                allowedPackages.add(installedPackage)
            }
        }
    }

    /**
     * 检测锁屏状态。
     *
     * 此方法用于判断设备当前是否锁屏
     *
     * @param context
     * @return        true锁屏, false不是锁屏
     */
    private fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager = context
                .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardLocked
    }
}

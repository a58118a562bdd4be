package app.common.jump

import android.content.pm.PackageManager
import app.utils.ApplicationUtils

/**
 * Tells whether an app is installed on the device, through the package manager.
 */
class PackageChecker private constructor() {
    companion object {
        val instance by lazy { PackageChecker() }
    }

    fun isInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            ApplicationUtils.getContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

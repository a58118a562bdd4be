package app.common.jump

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's started activities, fed by the Application's lifecycle callbacks: the top
 * activity is the last one created or resumed that is not yet destroyed.
 */
class ActivityStack : Application.ActivityLifecycleCallbacks {
    companion object {
        val instance by lazy { ActivityStack() }
    }

    private val activities = ArrayList<Activity>()

    fun getTopActivity(): Activity? = activities.lastOrNull()

    fun contains(cls: Class<*>): Boolean = activities.any { it.javaClass == cls }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) = onActivityCreated(activity, null)

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

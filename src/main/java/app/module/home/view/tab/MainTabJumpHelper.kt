package app.module.home.view.tab

import org.greenrobot.eventbus.EventBus

/**
 * Carries a jump key to the main screen's tabs. notifyJump() posts the key as a sticky event, so a
 * tab that opens after the call still receives it.
 */
class MainTabJumpHelper {
    companion object {
        val instance by lazy { MainTabJumpHelper() }
    }

    var jumpKey: String? = null

    fun notifyJump() {
        EventBus.getDefault().postSticky(JumpEvent(jumpKey))
    }

    class JumpEvent(val key: String?)
}

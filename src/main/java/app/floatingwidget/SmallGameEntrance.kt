/*
 * Manages one floating entrance button, added to an activity's window, that opens the small-game
 * page. show sets up bottom-end window layout params and adds the view that createView returns.
 * createView inflates the binding once and reuses it on later calls, first detaching it from any
 * parent and rebinding its click listener to the new activity. The switch flips the icon between
 * the style's expand picture and the fold picture. removeOverlay and detachView take the view out
 * again; the singleton means every activity shares this one binding.
 */
package app.floatingwidget

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.common.jump.ViewJumpManager
import com.ll.llgame.databinding.ViewSmallGameEntrenceBinding
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R

class SmallGameEntrance  private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SmallGameEntrance()
        }
    }
   

    private  lateinit var binding: ViewSmallGameEntrenceBinding


    fun createView(activity: Activity, style: Int): View? {

        // On reuse the style argument is ignored: the icon and the switch listener keep the style
        // from the first inflation.
        if (::binding.isInitialized) {

            (binding.root.parent as? ViewGroup)?.let {
                // A view may have only one parent, so it must be detached before it is added
                // elsewhere.
                it.removeView(binding.root)
            }
            binding.ivSmallGameEntrance.setOnClickListener(EntranceClickListener(activity))
            return binding.root
        }

        binding = ViewSmallGameEntrenceBinding.inflate(
                LayoutInflater.from(activity)
        )

        binding.apply {
            ivSmallGameEntrance.visibility = View.VISIBLE
            viewSmallGameEntranceSwitch.visibility = View.VISIBLE
            viewSmallGameEntranceSwitch.isSelected = true

            // Any style other than 1 or 2 keeps the layout's default image.
            when (style) {
                1 -> {
                    ivSmallGameEntrance.setImageResource(R.drawable.ic_small_game_float_entrance_expand)
                }
                2 -> {
                    ivSmallGameEntrance.setImageResource(R.drawable.ic_small_game_float_entrance_v2_expand)
                }
            }

            viewSmallGameEntranceSwitch.setOnClickListener {
                toggleIcon(style)
            }

            ivSmallGameEntrance.setOnClickListener(EntranceIconClickListener(activity))
        }

        return binding.root
    }

    private fun toggleIcon(style: Int) {
        // The switch's selected state doubles as the expanded flag; it starts true, so the first
        // tap folds.
        binding.viewSmallGameEntranceSwitch.isSelected = !binding.viewSmallGameEntranceSwitch.isSelected

        val expandIcon = when (style) {

            2 -> R.drawable.ic_small_game_float_entrance_v2_expand

            // 默认样式按钮状态
            else -> R.drawable.ic_small_game_float_entrance_expand
        }

        if (binding.viewSmallGameEntranceSwitch.isSelected) {
            binding.ivSmallGameEntrance.setImageResource(expandIcon)
        } else {
            binding.ivSmallGameEntrance.setImageResource(R.drawable.ic_small_game_float_entrance_fold)
        }
    }

    /**
     * Installed on reuse; like EntranceIconClickListener, it passes the launching activity and its
     * class name to openSmallGame.
     */
    private class EntranceClickListener(private val preActivity: Activity) : View.OnClickListener {
        override fun onClick(view: View?) {
            ViewJumpManager.openSmallGame(preActivity, preActivity.javaClass.name)
        }

    }

    private class EntranceIconClickListener(private val preActivity: Activity) : View.OnClickListener {
        override fun onClick(view: View?) {
            ViewJumpManager.openSmallGame(preActivity, preActivity.javaClass.name)
        }
    }

    fun show(activity: Activity, style: Int) {
        // Adding a view to the window of a finishing or destroyed activity would fail, so nothing
        // is shown.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val layoutParams = WindowManager.LayoutParams()
        val windowManager = activity.windowManager
        layoutParams.apply {
            // Not focusable and not touch-modal, so touches outside the button and key input still
            // reach the activity underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            format = PixelFormat.TRANSPARENT
            gravity = Gravity.BOTTOM or Gravity.END
            // Lifts the button by 23% of the container height above the bottom edge.
            verticalMargin = 0.23f
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // Failures while adding, such as a window token that is no longer valid, are printed and
        // swallowed.
        try {
            windowManager.addView(createView(activity, style), layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeOverlay(activity: Activity) {
        try {
            // A view added directly to a window has a ViewRootImpl parent, not a ViewGroup, so
            // detachView returns it still attached and WindowManager removes it here.
            detachView()?.also { activity.windowManager.removeView(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null if no view was ever inflated; otherwise it returns the shared root after taking
     * it out of any ViewGroup parent.
     */
    fun detachView(): View? {
        if (::binding.isInitialized) {
            binding.root.apply {
                (parent as? ViewGroup)?.removeView(binding.root)
            }
            return binding.root
        }
        return null
    }
}

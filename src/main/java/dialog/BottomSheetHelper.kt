/*
 * Shows one Material bottom sheet at a time from a single shared slot. Every show method first
 * dismisses whatever dialog the slot holds, then builds a new BottomSheetDialog around the
 * caller's view, applies the common rounded background, sets the sheet's height and peek height,
 * and shows it. The variants differ in how they choose the height: either a fixed share of screen
 * height, or the content's measured height capped at 85% of the screen once pre-draw or layout
 * runs. Only showWithBackground clears the slot from its own dismiss listener; dismiss() clears it
 * directly.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.ViewTreeObserver.OnPreDrawListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.veltevio.basic_lib.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.basic.util.DensityUtil
import kotlin.math.min

object BottomSheetHelper {
    /**
     * One shared dialog. Each show call dismisses and replaces it.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * Does nothing to a dialog when the slot is empty, and the slot is null afterwards in either
     * case.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * 注意，这个布局不要带背景颜色，不要设置弧形背景，否则上拉圆角失效
     */
    fun showWithBackground(
        context: Context,
        contentView: View,
        bgRes: Int = R.drawable.bg_common_bottom_sheet_dialog,
        listener: DialogInterface.OnDismissListener? = null
    ) {
        // An earlier dialog is dismissed before it is replaced.
        if (dialog != null) {
            dismiss()
        }
        dialog = BottomSheetDialog(context)
        // The background drawable goes on this wrapper, not on the content, and the sheet
        // container is made transparent below, so the wrapper's drawable is the one that shows;
        // content taller than the cap scrolls inside it.
        val scrollView = NestedScrollView(context)
        scrollView.removeAllViews()
        scrollView.addView(contentView)
        scrollView.setBackgroundResource(bgRes)
        scrollView.isFillViewport = true
        dialog?.setContentView(scrollView)
        // The sheet container exists only after setContentView has installed the layout, so this
        // lookup must follow it.
        val bottomSheet = dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        // 设置最大高度为屏幕的85%
        contentView.viewTreeObserver.addOnPreDrawListener(object : OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first so the height is applied once; left attached,
                // it would run again before every frame.
                contentView.viewTreeObserver.removeOnPreDrawListener(this)
                // With a 2000 px screen the cap is 1700 px: content 1200 px tall gives 1200, and
                // content 2400 px tall gives 1700, with the rest scrolling.
                val maxHeight = min((DensityUtil.getScreenHeight() * 0.85).toInt(), contentView.height)
                bottomSheet?.let {
                    val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.height = maxHeight
                    it.layoutParams = layoutParams
                    // Peek height equals the sheet height, so the sheet opens at its full size
                    // instead of a collapsed part.
                    dialog?.behavior?.peekHeight = maxHeight
                }
                // Returning true lets the current frame draw, now with the new height.
                return true
            }
        })
        // The reference is dropped however the sheet closes. The caller's listener is forwarded
        // only when it is non-null.
        dialog!!.setOnDismissListener { if (dialog === it) dialog = null; listener?.onDismiss(it) }
        if (dialog != null && !dialog!!.isShowing) {
            // Resets the wrapper to the top so the sheet opens at the start of the content.
            scrollView.scrollTo(0, 0)
            dialog!!.show()
        }
    }


    /**
     * The height does not depend on the content: a 2000 px screen gives 1236 px for both the sheet
     * and the peek. The caller's listener, when one is given, is attached after show.
     */
    fun showDialog(context: Context, contentView: View, listener: DialogInterface.OnDismissListener? = null) {
        if (dialog != null) {
            dismiss()
        }
        dialog = BottomSheetDialog(context)
        dialog?.setContentView(contentView)
        val bottomSheet = dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog)
        // 设置默认高度为屏幕的0.618
        bottomSheet?.let {
            val defaultHeight = (DensityUtil.getScreenHeight() * 0.618).toInt()
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = defaultHeight
            it.layoutParams = layoutParams
            dialog?.behavior?.peekHeight = defaultHeight
        }
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
        if (listener != null) {
            dialog?.setOnDismissListener(listener)
        }
    }

    /**
     * 注意，这个布局不要带背景颜色，不要设置弧形背景，否则上拉圆角失效
     */
    fun showWithScrollView(context: Context, contentView: View, scrollView: NestedScrollView?) {
        if (dialog != null) {
            dismiss()
        }
        dialog = BottomSheetDialog(context)
        dialog?.setContentView(contentView)
        val bottomSheet = dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog)
        // The height comes from this scroll view's own height, not from contentView's. When the
        // scroll view is null, the sheet's layout params are left untouched.
        scrollView?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first callback so later layouts, such as the resize it
                    // triggers, do not recompute the height.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val maxHeight = min((DensityUtil.getScreenHeight() * 0.85).toInt(), it.height)
                    bottomSheet?.let {
                        val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
                        layoutParams.height = maxHeight
                        it.layoutParams = layoutParams
                        dialog?.behavior?.peekHeight = maxHeight
                    }
                }
            })
        }
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }


    /**
     * 注意，这个布局不要带背景颜色，不要设置弧形背景，否则上拉圆角失效
     */
    fun showFullHeight(context: Context, contentView: View) {
        // Called without a check because dismiss() also handles an empty slot.
        dismiss()
        dialog = BottomSheetDialog(context)
        dialog?.setContentView(contentView)
        dialog?.behavior?.apply {
            // With hiding turned off, dragging down stops at the peek height. The layout height is
            // not set here, so the sheet still takes the content's own height.
            isHideable = false
            peekHeight = (DensityUtil.getScreenHeight() * 0.85).toInt()
        }
        val bottomSheet = dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(R.drawable.bg_common_bottom_sheet_dialog)
        if(dialog?.isShowing == false) {
            dialog?.show()
        }
    }

}

package com.veltevio.chat_v2.module.contact.view.pop_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.databinding.PopUpGroupActiveBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shows activeCount through the active_value_add string; the count is fixed at construction and
 * cannot change afterwards.
 */
public final class ActivePopUp extends CenterPopupView {
    public final int activeCount;
    public PopUpGroupActiveBinding binding;

    public ActivePopUp(Context context,final int activeCount) {
        super(context);
        this.activeCount = activeCount;
    }

    @Override
    public void onCreate()  {
        super.onCreate();

        this.binding = PopUpGroupActiveBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,true);
        // refreshActiveValue reads this.binding, so it must run after the assignment above; before
        // onCreate has inflated the layout the binding is null and the call throws
        // NullPointerException.
        refreshActiveValue();
        FrameLayout root = this.binding.getRoot();
        if (root != null) {
            // Close the popup automatically after two seconds
            root.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    dismiss();
                }
            }, 2000);
        }
    }

    @Override
    public void addInnerContent()  {
    }

    /**
     * Requires binding to be set; activeCount is passed as the format argument of
     * active_value_add.
     */
    public final void refreshActiveValue() {
        this.binding.activeValue.setText(getContext().getResources().getString(R.string.active_value_add, activeCount));
    }

    public final PopUpGroupActiveBinding getBinding() {
        return binding;
    }

    public final void setBinding(PopUpGroupActiveBinding binding) {
        this.binding = binding;
    }
}

/*
 * Builds a voucher detail panel. The constructor inflates the layout into this frame and finds the
 * text views and the scroll view once, and setData fills the texts from the item's voucher.
 * getScrollView hands the scroll view to the code that hosts the panel.
 */
package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ll.llgame.module.voucher.model.VoucherData;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.frame.VoucherInfo;

/**
 * A voucher's detail for a bottom sheet: its name, face value, validity and description, in a
 * scroll view that the sheet measures.
 */
public class VoucherDetailView extends FrameLayout {

    private final NestedScrollView scrollView;
    private final TextView nameView;
    private final TextView valueView;
    private final TextView validTimeView;
    private final TextView descView;

    public VoucherDetailView(Context context) {
        super(context);
        // Attach is set to true, so the layout's views become children of this frame and can be
        // found through it.
        LayoutInflater.from(context).inflate(R.layout.widget_voucher_detail, this, true);
        scrollView = findViewById(R.id.voucher_detail_scroll_view);
        nameView = findViewById(R.id.voucher_detail_name);
        valueView = findViewById(R.id.voucher_detail_value);
        validTimeView = findViewById(R.id.voucher_detail_valid_time);
        descView = findViewById(R.id.voucher_detail_desc);
    }

    public void setData(VoucherData data, int from) {
        VoucherInfo voucher = data.getVoucherInfo();
        nameView.setText(voucher.getName());
        // Uses the same face-value string as the voucher row.
        valueView.setText(getContext().getString(R.string.voucher_detail_value, voucher.getValue()));
        validTimeView.setText(voucher.getValidTime());
        descView.setText(voucher.getDesc());
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }
}

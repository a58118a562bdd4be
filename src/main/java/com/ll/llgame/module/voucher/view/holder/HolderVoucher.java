/*
 * Binds a voucher item to its row and wires the row's two click targets. setData fills the texts
 * from the item's voucher and sets both listeners again on every bind, so a reused row acts on its
 * current item. The item's list type goes with each click, both to the games page and to the
 * detail sheet.
 */
package com.ll.llgame.module.voucher.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.module.voucher.view.widget.VoucherDetailView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.frame.VoucherInfo;
import recycler.adapter.item.BaseItem;

/**
 * A voucher row: face value, name and validity. A click shows the voucher's detail sheet; the
 * "games" link opens the games the voucher can be used in.
 */
public class HolderVoucher extends BaseViewHolder<BaseItem> {

    private final TextView value;
    private final TextView name;
    private final TextView validTime;
    private final TextView supportGame;

    public HolderVoucher(View view) {
        super(view);
        value = view.findViewById(R.id.voucher_value);
        name = view.findViewById(R.id.voucher_name);
        validTime = view.findViewById(R.id.voucher_valid_time);
        supportGame = view.findViewById(R.id.voucher_support_game);
    }

    @Override
    public void setData(BaseItem item) {
        super.setData(item);
        VoucherData data = (VoucherData) item;
        VoucherInfo voucher = data.getVoucherInfo();
        // Formats the voucher's value into the same face-value string the detail view uses.
        value.setText(mContext.getString(R.string.voucher_detail_value, voucher.getValue()));
        name.setText(voucher.getName());
        validTime.setText(voucher.getValidTime());
        supportGame.setOnClickListener(view ->
                ViewJumpManager.INSTANCE.openVoucherSupportGame(voucher.getId(), data.getType()));
        itemView.setOnClickListener(view -> showDetail(data));
    }

    private void showDetail(VoucherData data) {
        // A new detail view and a new sheet are built on every click, using the row's context.
        VoucherDetailView detail = new VoucherDetailView(mContext);
        detail.setData(data, data.getType());
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(detail);
        dialog.show();
    }
}

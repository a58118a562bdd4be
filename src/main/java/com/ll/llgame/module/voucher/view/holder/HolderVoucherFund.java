/*
 * Binds the fund card and handles its two buttons. Each bind returns the card to its hidden state:
 * both balances are filled but gone, and the show button is visible. Show reveals the balances and
 * then runs the item's show listener, if it has one. Close runs the close listener, if it has one,
 * and then removes the item through the list adapter.
 */
package com.ll.llgame.module.voucher.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.voucher.model.VoucherFundData;
import recycler.adapter.item.BaseItem;

/**
 * The voucher fund card. "Show" opens the card's two balances and runs the card's show listener;
 * "close" runs its close listener and takes the card off the list.
 */
public class HolderVoucherFund extends BaseViewHolder<BaseItem> {

    private final TextView firstFund;
    private final TextView secondFund;
    private final TextView show;
    private final TextView close;

    public HolderVoucherFund(View view) {
        super(view);
        firstFund = view.findViewById(R.id.voucher_fund_first);
        secondFund = view.findViewById(R.id.voucher_fund_second);
        show = view.findViewById(R.id.voucher_fund_show);
        close = view.findViewById(R.id.voucher_fund_close);
    }

    @Override
    public void setData(BaseItem item) {
        super.setData(item);
        VoucherFundData data = (VoucherFundData) item;
        firstFund.setText(mContext.getString(R.string.voucher_fund_first, data.getFirstFund()));
        secondFund.setText(mContext.getString(R.string.voucher_fund_second, data.getSecondFund()));
        // Hidden again on every bind, so a card scrolled away and back comes back collapsed even
        // if it was shown before.
        firstFund.setVisibility(View.GONE);
        secondFund.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        show.setOnClickListener(view -> {
            firstFund.setVisibility(View.VISIBLE);
            secondFund.setVisibility(View.VISIBLE);
            show.setVisibility(View.GONE);
            if (data.getShowListener() != null) {
                data.getShowListener().run();
            }
        });
        close.setOnClickListener(view -> {
            if (data.getCloseListener() != null) {
                data.getCloseListener().run();
            }
            // Removal works only when the holder is bound to a VoucherListAdapter; otherwise only
            // the close listener runs and the card stays.
            if (getBindingAdapter() instanceof VoucherListAdapter) {
                ((VoucherListAdapter) getBindingAdapter()).removeRow(data);
            }
        });
    }
}

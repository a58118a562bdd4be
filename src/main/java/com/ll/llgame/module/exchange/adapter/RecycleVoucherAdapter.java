/*
 * A plain RecyclerView adapter over its own copy of a VoucherItem list. Each cell is inflated with
 * view binding. onBindViewHolder writes the value and the count through format strings and the
 * condition as given. The holder keeps only the binding, so the cell's views are reached without
 * findViewById.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.HolderRecycleVoucherItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.frame.VoucherItem;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The vouchers one voucher kind gives for a recycled account, one grid cell each: face value,
 * when it can be used and how many.
 */
public class RecycleVoucherAdapter extends RecyclerView.Adapter<RecycleVoucherAdapter.VoucherHolder> {

    private final List<VoucherItem> vouchers;

    public RecycleVoucherAdapter(List<VoucherItem> vouchers) {
        // Copying the list means later changes to the caller's list cannot change the count the
        // RecyclerView was given. A null list throws NullPointerException here.
        this.vouchers = new ArrayList<>(vouchers);
    }

    @Override
    public VoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches cells itself. Passing the parent
        // still lets the layout's root params apply.
        return new VoucherHolder(HolderRecycleVoucherItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(VoucherHolder holder, int position) {
        VoucherItem voucher = vouchers.get(position);
        HolderRecycleVoucherItemBinding binding = holder.binding;
        // The face value and the count each go through their own format string
        // (recycle_voucher_value and recycle_voucher_count) with the item's number. The condition
        // text is shown as is.
        binding.recycleVoucherValue.setText(binding.getRoot().getContext()
                .getString(R.string.recycle_voucher_value, voucher.getValue()));
        binding.recycleVoucherCondition.setText(voucher.getCondition());
        binding.recycleVoucherCount.setText(binding.getRoot().getContext()
                .getString(R.string.recycle_voucher_count, voucher.getCount()));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public static final class VoucherHolder extends RecyclerView.ViewHolder {

        /**
         * Public so that onBindViewHolder can set the cell's views directly.
         */
        public final HolderRecycleVoucherItemBinding binding;

        VoucherHolder(HolderRecycleVoucherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

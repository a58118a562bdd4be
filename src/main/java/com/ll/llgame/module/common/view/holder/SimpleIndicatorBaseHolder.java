package com.ll.llgame.module.common.view.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.app.main.logic.common.model.SimpleIndicatorData;

/**
 * A tab of the simple indicator; shows one SimpleIndicatorData in its selected or normal state.
 */
public abstract class SimpleIndicatorBaseHolder extends RecyclerView.ViewHolder {

    protected SimpleIndicatorBaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setData(SimpleIndicatorData data);
}

package com.ll.llgame.module.common.model;

import androidx.fragment.app.Fragment;

import core.app.main.logic.common.model.SimpleIndicatorData;

/**
 * A tab shown as its title: sizeSmall is the title's text size while the tab is not selected,
 * sizeLarge while it is, both in points.
 */
public class SimpleIndicatorTextData extends SimpleIndicatorData {

    private String title = "";
    private float sizeSmall = 7f;
    private float sizeLarge = 12f;

    public SimpleIndicatorTextData(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getViewType() {
        return TYPE_TEXT;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getSizeSmall() {
        return sizeSmall;
    }

    public void setSizeSmall(float sizeSmall) {
        this.sizeSmall = sizeSmall;
    }

    public float getSizeLarge() {
        return sizeLarge;
    }

    public void setSizeLarge(float sizeLarge) {
        this.sizeLarge = sizeLarge;
    }
}

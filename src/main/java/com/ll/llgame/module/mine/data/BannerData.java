package com.ll.llgame.module.mine.data;

import java.util.ArrayList;
import java.util.List;

import app.proto.model.BannerItemProto;

/**
 * What a banner shows: its pictures (each opens its own page), the space kept on its sides in px
 * and the report id of a picture click (0 or less: not reported).
 */
public class BannerData {

    private final List<BannerItemProto> items = new ArrayList<>();
    private int paddingStart;
    private int paddingEnd;
    private int reportId;

    public List<BannerItemProto> getItems() {
        return items;
    }

    public void setItems(List<BannerItemProto> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}

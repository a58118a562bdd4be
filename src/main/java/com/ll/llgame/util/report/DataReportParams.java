package com.ll.llgame.util.report;

/**
 * Event ids of reports whose pages share them.
 */
public final class DataReportParams {

    public static final int USER_INFO_GUIDE_CLICK = 2161;

    public static final int ENTRANCE_BANNER_CLICK = 2162;

    private DataReportParams() {
    }
}

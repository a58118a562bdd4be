package com.ll.llgame.util.report;

/**
 * Event ids of reports whose pages share them.
 */
public final class DataReportParams {

    /** The user-info guide of the mine tab was clicked. */
    public static final int USER_INFO_GUIDE_CLICK = 2161;

    /** An entrance picture of the mine tab was clicked (with its title and ad id). */
    public static final int ENTRANCE_BANNER_CLICK = 2162;

    private DataReportParams() {
    }
}

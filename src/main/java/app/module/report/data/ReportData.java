package app.module.report.data;

import app.frame.ReportInfo;

/**
 * One row of the user's reports, holding the report as the server sent it.
 */
public class ReportData {

    private final ReportInfo reportInfo;

    public ReportData(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public ReportInfo getReportInfo() {
        return reportInfo;
    }
}

package core.app.main.logic.bill.contract;

import core.frame.base.host.PageHost;

/**
 * A bill record list as its presenter sees it: the page the requests are made for, and the text
 * the list shows when it has no records.
 */
public interface RecordView {

    PageHost getPageHost();

    String getEmptyHint();
}

package app.voucher.contract;

import com.ll.llgame.view.widget.AnchorIndicator;

import java.util.List;

import app.frame.net.RequestOwner;

/**
 * A game's voucher page: a list of voucher groups and an anchor bar that jumps to each group.
 */
public interface VoucherListView {

    void moveToPosition(int position);

    void setAnchorList(List<AnchorIndicator.Item> anchors);

    RequestOwner getState();
}

package lib.game.app.model.exchange.data;

import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;

import app.frame.RecycleLogItem;

/**
 * One row of the recycle records page: the record and the listener its redeem button calls.
 */
public class RecycleRecordData {

    private final RecycleLogItem recycleLogItem;

    private final HolderRecycleRecordItem.RecordClickListener recordClickListener;

    public RecycleRecordData(RecycleLogItem recycleLogItem,
            HolderRecycleRecordItem.RecordClickListener recordClickListener) {
        this.recycleLogItem = recycleLogItem;
        this.recordClickListener = recordClickListener;
    }

    public RecycleLogItem getRecycleLogItem() {
        return recycleLogItem;
    }

    public HolderRecycleRecordItem.RecordClickListener getRecordClickListener() {
        return recordClickListener;
    }
}

/*
 * Keeps the loaded records in the base adapter's data list and adds at most one extra row after
 * them: either the empty view or the load-end text. Loading state is shared by loadPage,
 * onPageLoaded and onBindViewHolder. loading blocks duplicate requests, loaded gates the extra
 * rows, and generation tags each request so results from before a reload are dropped. Results
 * arrive through a callback, so a page may land any time after its request.
 */
package com.ll.llgame.module.bill.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import core.app.main.logic.bill.model.BillRecordData;
import core.list.adapter.base.paging.OnLoadDataListener;
import core.list.adapter.base.paging.data.ItemData;
import core.list.adapter.base.paging.status.StatusViewConfig;

/**
 * The bill record list, loaded a page at a time through its load listener: the first page when
 * the adapter is put on a RecyclerView (or on reload), the next one when the last row is shown,
 * until a page comes back shorter than {@link #PAGE_SIZE}. An empty first page shows the status
 * view's empty text in place of the rows; after the last page a "no more" row follows, unless
 * setShowLoadEnd(false) turned it off.
 */
public class BillAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<ItemData>> {

    /**
     * A page with exactly 10 items counts as full, so one more page is requested. If that next
     * page is empty, loading stops and the load-end row appears.
     */
    public static final int PAGE_SIZE = 10;

    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_LOAD_END = -2;

    private OnLoadDataListener<ItemData> loadListener;
    private StatusViewConfig statusViewConfig;
    private boolean showLoadEnd = true;
    private RecyclerView recyclerView;

    /**
     * False until the first page arrives; neither extra row shows before then.
     */
    private boolean loaded;
    /**
     * True from a request until its result arrives, or from scheduling the next page until the
     * post runs.
     */
    private boolean loading;
    private boolean hasMore = true;
    private int nextPage;
    /**
     * Bumped by reload; any request or posted load whose captured value differs from this is
     * ignored.
     */
    private int generation;

    public void setShowLoadEnd(boolean show) {
        showLoadEnd = show;
        notifyDataSetChanged();
    }

    public void setStatusViewConfig(StatusViewConfig config) {
        statusViewConfig = config;
    }

    public void setOnLoadDataListener(OnLoadDataListener<ItemData> listener) {
        loadListener = listener;
    }

    /**
     * Old rows stay until the new first page arrives, because page 0 clears the data only when its
     * result comes in. Clearing loading lets this request go out even while another is pending,
     * and the pending one's result is then discarded.
     */
    public void reload() {
        generation++;
        loading = false;
        loadPage(0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Re-attaching after a load keeps the current rows instead of fetching them again.
        if (!loaded && !loading) {
            loadPage(0);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so onBindViewHolder schedules no further page while the adapter is detached.
        this.recyclerView = null;
    }

    private void loadPage(int page) {
        // With no listener nothing is requested and loading stays false, so a later attach or
        // reload can try again.
        if (loadListener == null) {
            return;
        }
        int requested = generation;
        loading = true;
        loadListener.onLoadData(page, PAGE_SIZE, list -> onPageLoaded(requested, page, list));
    }

    /**
     * Example: page 0 returns 7 items, giving hasMore false and nextPage 1; the data is replaced
     * by those 7 and the load-end row follows. A null list is treated as empty.
     */
    private void onPageLoaded(int requested, int page, List<ItemData> list) {
        if (requested != generation) {
            return;
        }
        loading = false;
        loaded = true;
        int count = list == null ? 0 : list.size();
        hasMore = count >= PAGE_SIZE;
        nextPage = page + 1;
        if (page == 0) {
            getData().clear();
        }
        if (count > 0) {
            getData().addAll(list);
        }
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return loaded && getData().isEmpty() && statusViewConfig != null;
    }

    private boolean showsLoadEnd() {
        return showLoadEnd && loaded && !hasMore && !getData().isEmpty();
    }

    @Override
    public int getItemCount() {
        // Example: 7 rows after the last page gives a count of 8, with the load-end row at
        // position 7. An empty first page with a status config gives 1. The two extra rows exclude
        // each other, since one needs empty data and the other needs non-empty data.
        return getData().size() + (showsEmpty() || showsLoadEnd() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getData().size()) {
            return super.getItemViewType(position);
        }
        // Only the position just past the data reaches here.
        return showsEmpty() ? TYPE_EMPTY : TYPE_LOAD_END;
    }

    @Override
    public BaseViewHolder<ItemData> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder<>(statusViewConfig.createEmptyView(parent));
        }
        if (viewType == TYPE_LOAD_END) {
            TextView end = new TextView(parent.getContext());
            end.setText(R.string.list_load_end);
            end.setGravity(Gravity.CENTER);
            // Converts 12 dp to pixels: at density 3.0 the padding is 36 px above and below.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            end.setPadding(0, padding, 0, padding);
            end.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<>(end);
        }
        // Any other type gets a record row. TYPE_EMPTY is only created when showsEmpty held, which
        // needs a non-null statusViewConfig.
        return new BillRecordHolder(getItemView(R.layout.holder_bill_record, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemData> holder, int position) {
        int size = getData().size();
        if (position >= size) {
            // The extra row has no data to bind.
            return;
        }
        holder.setData(getData().get(position));
        // Binding the last record of a full page fetches the next one: with 10 rows from page 0,
        // binding position 9 requests page 1. Setting loading now stops repeated binds of that row
        // from scheduling more requests.
        if (position == size - 1 && hasMore && loaded && !loading && recyclerView != null) {
            loading = true;
            int page = nextPage;
            int requested = generation;
            // Posting moves the request out of the bind pass, so a listener that answers at once
            // does not call notifyDataSetChanged while the RecyclerView is laying out. A reload in
            // between changes generation and skips the stale request.
            recyclerView.post(() -> {
                if (requested == generation) {
                    loading = false;
                    loadPage(page);
                }
            });
        }
    }

    static final class BillRecordHolder extends BaseViewHolder<ItemData> {

        private final TextView title;
        private final TextView time;
        private final TextView amount;

        BillRecordHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bill_record_title);
            time = view.findViewById(R.id.bill_record_time);
            amount = view.findViewById(R.id.bill_record_amount);
        }

        @Override
        public void setData(ItemData data) {
            super.setData(data);
            // Every data item is cast to BillRecordData, so any other ItemData type throws
            // ClassCastException.
            BillRecordData record = (BillRecordData) data;
            title.setText(record.getTitle());
            // The record time is in seconds, hence the factor of 1000; it is shown in the device's
            // default time zone.
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(record.getTime() * 1000L)));
            // The amount is in cents: 1234 gives 12.34. For -1234 the quotient -12 carries the
            // sign while abs gives 34, so the result is -12.34. Locale.US keeps the dot as the
            // separator.
            String yuan = String.format(Locale.US, "%d.%02d", record.getAmount() / 100,
                    Math.abs(record.getAmount() % 100));
            // Income and outlay each use their own string format and text color.
            amount.setText(mContext.getString(record.isIncome() ? R.string.bill_amount_income
                    : R.string.bill_amount_outlay, yuan));
            amount.setTextColor(ContextCompat.getColor(mContext, record.isIncome()
                    ? R.color.bill_income_color : R.color.bill_outlay_color));
        }
    }
}

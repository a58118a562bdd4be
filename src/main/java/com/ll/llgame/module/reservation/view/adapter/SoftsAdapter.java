/*
 * Pages a list of header and soft rows into a BaseQuickAdapter. reload() raises a generation
 * number and asks the listener for page 0. Each reply is applied only if the generation still
 * matches: page 0 replaces the rows, later pages are appended, and the reply sets hasMore and
 * nextPage. Binding the last row while hasMore is set and nothing is loading posts the request for
 * nextPage. bindSoft fills a soft row's views and click action and also serves rows outside this
 * list.
 */
package com.ll.llgame.module.reservation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.List;

import app.common.jump.ViewJumpManager;
import app.frame.AppInfoWrapper;
import app.frame.SoftInfo;
import app.smallgame.ipc.reservation.common.item.HeaderItem;
import app.smallgame.ipc.reservation.softs.item.SoftItem;
import core.list.adapter.base.paging.OnLoadDataListener;
import core.list.adapter.base.paging.data.ItemData;

/**
 * A soft list (games in test or open for reservation) under its title, loaded a page at a time
 * through its load listener: the first page on {@link #reload()}, the next one when the last row
 * is shown, until a page comes back shorter than {@link #PAGE_SIZE} or {@link #loadEnd()} says
 * there is no more.
 */
public class SoftsAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder<ItemData>> {

    /**
     * Rows asked for per page; a full page of soft rows means another page may follow.
     */
    public static final int PAGE_SIZE = 10;

    private OnLoadDataListener<ItemData> loadListener;
    private RecyclerView recyclerView;

    /**
     * True from a request until its reply, so binding the last row again does not ask twice.
     */
    private boolean loading;
    private boolean hasMore;
    private int nextPage;
    /**
     * Raised by each reload(); replies and posted requests that carry an older number are dropped.
     */
    private int generation;

    public void setOnLoadDataListener(OnLoadDataListener<ItemData> listener) {
        loadListener = listener;
    }

    public void reload() {
        generation++;
        loadPage(0);
    }

    /**
     * Stops paging. onPageLoaded sets hasMore afresh, so this only holds if it comes after the
     * last page's reply.
     */
    public void loadEnd() {
        loading = false;
        hasMore = false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private void loadPage(int page) {
        if (loadListener == null) {
            return;
        }
        // Captured now so that a reply landing after a later reload() is recognised as stale.
        int requested = generation;
        loading = true;
        loadListener.onLoadData(page, PAGE_SIZE, list -> onPageLoaded(requested, page, list));
    }

    private void onPageLoaded(int requested, int page, List<ItemData> list) {
        if (requested != generation) {
            return;
        }
        // Only SoftItem rows count toward a full page; header rows do not.
        int count = 0;
        for (ItemData row : list) {
            if (row instanceof SoftItem) {
                count++;
            }
        }
        loading = false;
        // Page 0 needs one soft row fewer to count as full: 9 soft rows on page 0 give 9 >= 9, so
        // more pages follow; 9 on page 1 give 9 >= 10, which ends paging.
        hasMore = count >= PAGE_SIZE - (page == 0 ? 1 : 0);
        nextPage = page + 1;
        // Page 0 replaces the old rows, so a reload() does not append to what was already shown.
        if (page == 0) {
            getData().clear();
        }
        getData().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<ItemData> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HeaderItem.ITEM_TYPE) {
            return new HeaderHolder(getItemView(R.layout.holder_soft_header, parent));
        }
        if (viewType == SoftItem.ITEM_TYPE) {
            return new SoftHolder(getItemView(R.layout.holder_soft_item, parent));
        }
        // Only header and soft rows have a layout; any other view type fails here.
        throw new IllegalArgumentException("no holder for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemData> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == getData().size() - 1 && hasMore && !loading && recyclerView != null) {
            // Set before posting, so the repeated binds of the same last row do not queue more
            // loads.
            loading = true;
            int page = nextPage;
            int requested = generation;
            // Runs after the current layout pass, because RecyclerView rejects adapter change
            // notifications made while it lays out; the generation check drops the request if
            // reload() came in between.
            recyclerView.post(() -> {
                if (requested == generation) {
                    loadPage(page);
                }
            });
        }
    }

    /**
     * Used by SoftHolder and by pages that show one soft on its own; the view must hold the
     * soft_item name, open time and count views.
     */
    public static void bindSoft(View view, SoftInfo soft) {
        Context context = view.getContext();
        AppInfoWrapper game = soft.getSoftData();
        ((TextView) view.findViewById(R.id.soft_item_name)).setText(game.getBase().getAppName());
        ((TextView) view.findViewById(R.id.soft_item_open_time)).setText(soft.getOpenTime());
        ((TextView) view.findViewById(R.id.soft_item_count)).setText(
                context.getString(R.string.soft_reservation_count, soft.getReservationCount()));
        view.setOnClickListener(v -> ViewJumpManager.openGameDetail(context, game.getBase().getAppName(),
                game.getBase().getPkgName(), game.getId(), -1));
    }

    static final class HeaderHolder extends BaseViewHolder<ItemData> {

        HeaderHolder(View view) {
            super(view);
        }

        /**
         * The header layout's root is itself cast to TextView, so holder_soft_header must have a
         * TextView at its root.
         */
        @Override
        public void setData(ItemData data) {
            super.setData(data);
            ((TextView) itemView).setText(((HeaderItem) data).getTitle());
        }
    }

    static final class SoftHolder extends BaseViewHolder<ItemData> {

        SoftHolder(View view) {
            super(view);
        }

        @Override
        public void setData(ItemData data) {
            super.setData(data);
            // The cast holds because onCreateDefViewHolder gives this holder only to
            // SoftItem.ITEM_TYPE.
            bindSoft(itemView, ((SoftItem) data).getData());
        }
    }
}

/*
 * Drives paged loading for a RecyclerView and adds one status row after the data rows. Every load
 * goes through loadPage, which tags the request with the current generation; reload bumps the
 * generation so replies to earlier requests are dropped. A successful page updates hasMore and
 * nextPage and either replaces (page 0) or extends the rows. Every outcome ends in showStatus,
 * which sets the status row and redraws. Binding the last data row schedules the next page, and
 * tapping a retryable status row runs onRetry.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.module.voucher.view.holder.HolderSectionTitle;
import com.ll.llgame.module.voucher.view.holder.HolderSubNoData;
import com.ll.llgame.module.voucher.view.holder.HolderVoucher;
import com.ll.llgame.module.voucher.view.holder.HolderVoucherFund;
import com.ll.llgame.module.voucher.view.holder.HolderVoucherGame;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.List;

import app.game.model.SectionTitleData;
import app.init.VoucherApi;
import app.utils.ApplicationUtils;
import app.voucher.model.VoucherFundData;
import recycler.adapter.OnLoadDataCallback;
import recycler.adapter.item.BaseItem;
import shared.client.app.ui.list.data.GameListItem;
import ui.nodata.model.SubNoDataModel;

/**
 * The rows of the voucher pages (vouchers, section titles, the fund card, tips and games), loaded
 * through the page's loader: the first page when the adapter is put on a RecyclerView (or on
 * {@link #reload()}), and, for a paged list, the next one when the last row is shown, until a page
 * comes back shorter than {@link VoucherApi#PAGE_SIZE}. A status row follows the rows: the empty
 * text when the first page is empty, "load failed, tap to retry" after a failure, the refusal's
 * text after an error (the sign-in hint for code 5; a tap loads again), "no more" after the last
 * of several pages.
 */
public class VoucherListAdapter extends BaseQuickAdapter<BaseItem, BaseViewHolder<BaseItem>> {

    /**
     * Supplied by the page; it reports the result for pageIndex through the callback, and a reply
     * for an old generation is ignored.
     */
    public interface PageLoader {
        void loadPage(int pageIndex, OnLoadDataCallback<BaseItem> callback);
    }

    /**
     * Error code that replaces the server message with the sign-in hint in the status row.
     */
    public static final int ERROR_NEED_LOGIN = 5;

    /**
     * View type of the trailing status row, kept apart from the row types matched in
     * onCreateDefViewHolder.
     */
    private static final int TYPE_STATUS = -1;

    private PageLoader loader;
    private boolean paged = true;
    private String emptyText = "";
    private RecyclerView recyclerView;

    /**
     * loaded is set by the first reply of any kind and stays set; loading is true from a request,
     * or a scheduled one, until its reply.
     */
    private boolean loaded;
    private boolean loading;
    private boolean hasMore;
    private int nextPage;
    /**
     * Bumped by reload; each request remembers the value it started with, and its reply is dropped
     * once the value has moved on.
     */
    private int generation;
    /**
     * Null when no status row is shown; retry and retryPage tell the status row whether a tap
     * loads again and from which page.
     */
    private String status;
    private boolean retry;
    private int retryPage;

    public void setPageLoader(PageLoader loader, boolean paged) {
        this.loader = loader;
        this.paged = paged;
    }

    public void setEmptyText(String emptyText) {
        // Null becomes empty, and an empty text means an empty list shows no status row at all.
        this.emptyText = emptyText == null ? "" : emptyText;
    }

    public String getStatusText() {
        return status;
    }

    public void reload() {
        // The old rows stay until the new first page answers and clears them.
        generation++;
        loading = false;
        hasMore = false;
        loadPage(0);
    }

    public void removeRow(BaseItem row) {
        // Finds the first equal row, and a row not in the list is ignored. The status row, after
        // the data rows, moves up with them.
        int position = getData().indexOf(row);
        if (position >= 0) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Only the first attach starts a load; reattaching during or after a load does not fetch
        // again.
        if (!loaded && !loading) {
            loadPage(0);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // With no RecyclerView, binding the last row no longer schedules the next page.
        this.recyclerView = null;
    }

    private void loadPage(int page) {
        // Without a loader nothing is requested and loading stays false.
        if (loader == null) {
            return;
        }
        int requested = generation;
        loading = true;
        loader.loadPage(page, new OnLoadDataCallback<BaseItem>() {
            @Override
            public void onSuccess(List<? extends BaseItem> list) {
                if (requested != generation) {
                    return;
                }
                int count = list == null ? 0 : list.size();
                loading = false;
                loaded = true;
                // A full page means another may follow; a page shorter than PAGE_SIZE, or any page
                // of an unpaged list, ends paging.
                hasMore = paged && count >= VoucherApi.PAGE_SIZE;
                nextPage = page + 1;
                // Page 0 replaces the rows, so a reload swaps the content only when its reply
                // arrives.
                if (page == 0) {
                    getData().clear();
                }
                if (count > 0) {
                    getData().addAll(list);
                }
                if (getData().isEmpty()) {
                    showStatus(emptyText, false, 0);
                } else {
                    // The "no more" text shows only when a paged list ends after its first page; a
                    // single short first page shows no status row.
                    showStatus(paged && !hasMore && page > 0 ? appContext().getString(R.string.list_load_end)
                            : null, false, 0);
                }
            }

            @Override
            public void onFailed() {
                if (requested == generation) {
                    stopLoading(page);
                    showStatus(appContext().getString(R.string.list_load_failed_retry), true, page);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (requested == generation) {
                    stopLoading(page);
                    // Code 5 shows the sign-in hint. Any other code shows the server's message, or
                    // the generic retry text when that message is empty.
                    String text = code == ERROR_NEED_LOGIN || TextUtils.isEmpty(message)
                            ? appContext().getString(code == ERROR_NEED_LOGIN ? R.string.voucher_need_login
                            : R.string.list_load_failed_retry) : message;
                    showStatus(text, true, page);
                }
            }
        });
    }

    private void stopLoading(int page) {
        loading = false;
        loaded = true;
        hasMore = false;
        // A failed first page leaves only the status row; a failed later page keeps the rows
        // already shown.
        if (page == 0) {
            getData().clear();
        }
    }

    private void showStatus(String text, boolean retry, int retryPage) {
        this.status = TextUtils.isEmpty(text) ? null : text;
        this.retry = retry;
        this.retryPage = retryPage;
        // Redraws everything, since the status row may appear, disappear or change its text.
        notifyDataSetChanged();
    }

    private static Context appContext() {
        return ApplicationUtils.getContext();
    }

    @Override
    public int getItemCount() {
        return getData().size() + (status != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data belong to the status row.
        return position < getData().size() ? super.getItemViewType(position) : TYPE_STATUS;
    }

    @Override
    public BaseViewHolder<BaseItem> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATUS) {
            return new BaseViewHolder<>(createStatusView(parent));
        }
        if (viewType == VoucherData.ITEM_TYPE) {
            return new HolderVoucher(getItemView(R.layout.holder_voucher, parent));
        }
        if (viewType == SectionTitleData.ITEM_TYPE) {
            return new HolderSectionTitle(getItemView(R.layout.holder_section_title, parent));
        }
        if (viewType == VoucherFundData.ITEM_TYPE) {
            return new HolderVoucherFund(getItemView(R.layout.holder_voucher_fund, parent));
        }
        if (viewType == SubNoDataModel.ITEM_TYPE) {
            return new HolderSubNoData(getItemView(R.layout.holder_sub_no_data, parent));
        }
        if (viewType == GameListItem.ITEM_TYPE) {
            return new HolderVoucherGame(getItemView(R.layout.holder_voucher_game, parent));
        }
        // A row whose view type is not listed here fails when its holder is created.
        throw new IllegalArgumentException("no holder for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BaseItem> holder, int position) {
        int size = getData().size();
        if (position >= size) {
            // Status rows come from createStatusView, so the item view is the TextView itself.
            TextView text = (TextView) holder.itemView;
            text.setText(status);
            // The listener and clickable state are reset on every bind, so a reused status row
            // never keeps an old retry.
            text.setOnClickListener(retry ? view -> onRetry() : null);
            text.setClickable(retry);
            return;
        }
        holder.setData(getData().get(position));
        // Binding the last data row while more pages exist schedules the next page. loading is set
        // at once so that binding the row again does not schedule it twice.
        if (position == size - 1 && hasMore && loaded && !loading && recyclerView != null) {
            loading = true;
            int page = nextPage;
            int requested = generation;
            // Posted rather than run here, since RecyclerView does not allow the adapter to change
            // during a bind. The generation check drops the load if a reload came first.
            recyclerView.post(() -> {
                if (requested == generation) {
                    loadPage(page);
                }
            });
        }
    }

    private void onRetry() {
        if (loading) {
            return;
        }
        // A failed first page reloads as a new generation. A failed later page hides the status
        // row and requests that page again, keeping the rows already shown.
        if (retryPage == 0) {
            reload();
        } else {
            showStatus(null, false, 0);
            loadPage(retryPage);
        }
    }

    private static View createStatusView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#979CA5"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Converts 24 dp to pixels for this display; for example, 48 px at a density of 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                parent.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }
}

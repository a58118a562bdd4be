/*
 * Builds the reservation page and drives it from SoftsPresenter, which reads the page's
 * RequestParams and reports back through the SoftsView methods here. onCreate wires the views, the
 * presenter and a SoftsAdapter whose page requests go to presenter.loadSofts, then calls load(),
 * which resets the page and asks for the reservations. The progress bar, status text and featured
 * block are shared state: load() puts them back to their loading look, and each view callback
 * moves them on. hideProgress also starts the adapter's first page. The status text gets a click
 * action only from a network error, and every load clears it.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.reservation.view.adapter.SoftsAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.jump.ViewJumpManager;
import app.frame.AppInfoWrapper;
import app.frame.ReservationItem;
import app.frame.SoftInfo;
import app.frame.net.RequestParams;
import app.reservation.softs.presenter.SoftsPresenter;
import app.smallgame.ipc.reservation.softs.contract.SoftsView;

/**
 * A reservation page: the player's reserved games on top, or, when there are none, one game of
 * the soft list shown on its own; below them the page's soft list, a page at a time. The soft
 * list is loaded once the reservations have come back (or failed). Shows a progress bar until
 * then, the empty text when there is nothing at all and a tap-to-retry network error when
 * neither list could be loaded. Subclasses pick the title and the soft list. The presenter is
 * detached when the page closes, so a reply still on its way then changes nothing.
 */
public abstract class BaseReservationGameList extends BaseActivity implements SoftsView {

    public GPGameTitleBar titleBar;
    public ProgressBar progress;
    public View reservationSection;
    public LinearLayout reservationItems;
    /**
     * Container shown or hidden as a whole; featuredSoft inside it is the row that
     * SoftsAdapter.bindSoft fills.
     */
    public View featured;
    public View featuredSoft;
    public TextView status;
    public RecyclerView list;
    public SoftsAdapter adapter;
    public SoftsPresenter presenter;

    /**
     * Built once from getListType() and handed unchanged to the presenter each time it asks.
     */
    private RequestParams requestParams;

    /**
     * String resource id shown as the page title.
     */
    protected abstract int getTitleRes();

    /**
     * Type number passed to RequestParams; the two subclasses return 1 and 2.
     */
    protected abstract int getListType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_game_list);
        titleBar = findViewById(R.id.reservation_title_bar);
        progress = findViewById(R.id.reservation_progress);
        reservationSection = findViewById(R.id.reservation_section);
        reservationItems = findViewById(R.id.reservation_items);
        featured = findViewById(R.id.reservation_featured);
        featuredSoft = findViewById(R.id.reservation_featured_soft);
        status = findViewById(R.id.reservation_status);
        list = findViewById(R.id.reservation_list);

        titleBar.getMidTitle().setText(getTitleRes());
        titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(view -> finish());

        requestParams = new RequestParams(getListType());
        presenter = new SoftsPresenter(this);
        adapter = new SoftsAdapter();
        // Must be set before the first reload(), because the adapter skips a page load while it
        // has no listener; the presenter's rows are put into a new ArrayList for the adapter's
        // callback.
        adapter.setOnLoadDataListener((pageIndex, pageSize, callback) ->
                presenter.loadSofts(pageIndex, pageSize, rows -> callback.onLoadDataComplete(new ArrayList<>(rows))));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Attaching also gives the adapter its RecyclerView, which it needs to post the request
        // for each next page.
        list.setAdapter(adapter);
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Resets the page to its loading look and asks for the reservations; it is also the retry
     * action after a network error.
     */
    private void load() {
        progress.setVisibility(View.VISIBLE);
        status.setVisibility(View.GONE);
        // Clearing the listener stops a tap on the status text from starting a second load while
        // this one runs.
        status.setOnClickListener(null);
        // Hidden so that a retry does not keep showing the soft from an earlier attempt until
        // showSoft runs again.
        featured.setVisibility(View.GONE);
        presenter.requestReservation();
    }

    @Override
    public RequestParams getRequestParams() {
        return requestParams;
    }

    @Override
    public void showContent() {
        status.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the list and the reservation section as they are; only the status text turns into a
     * retry button that reruns load().
     */
    @Override
    public void showNetworkError() {
        progress.setVisibility(View.GONE);
        status.setText(R.string.reservation_network_error);
        status.setVisibility(View.VISIBLE);
        status.setOnClickListener(view -> load());
    }

    @Override
    public void showLoadingEnd() {
        adapter.loadEnd();
    }

    /**
     * Rebuilds the reservation rows from scratch; a null or empty list hides the whole section
     * after its old rows have been removed.
     */
    @Override
    public void showReservation(List<ReservationItem> reservations) {
        reservationItems.removeAllViews();
        if (reservations == null || reservations.isEmpty()) {
            reservationSection.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // One formatter serves all rows of this call, and it formats in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (ReservationItem item : reservations) {
            View row = inflater.inflate(R.layout.holder_reservation_item, reservationItems, false);
            // The reserve time is in seconds, and multiplying by the long 1000L gives the
            // milliseconds Date takes as a long value, so 3,000,000 seconds become 3,000,000,000
            // ms, past int's 2,147,483,647, without overflow.
            AppInfoWrapper game = item.getSoft().getSoftData();
            ((TextView) row.findViewById(R.id.reservation_item_name)).setText(game.getBase().getAppName());
            ((TextView) row.findViewById(R.id.reservation_item_open_time)).setText(item.getSoft().getOpenTime());
            ((TextView) row.findViewById(R.id.reservation_item_time)).setText(getString(
                    R.string.reservation_reserve_time, format.format(new Date(item.getReserveTime() * 1000L))));
            // Each row opens the detail page of its own game, using that game's name, package and
            // id.
            row.setOnClickListener(view -> ViewJumpManager.openGameDetail(this, game.getBase().getAppName(),
                    game.getBase().getPkgName(), game.getId(), -1));
            reservationItems.addView(row);
        }
        reservationSection.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the featured row with the same binding code the list rows use, then shows the block.
     */
    @Override
    public void showSoft(SoftInfo data) {
        SoftsAdapter.bindSoft(featuredSoft, data);
        featured.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the bar, this starts the soft list from its first page; a later call starts
     * it over.
     */
    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
        adapter.reload();
    }

    /**
     * Leaves the progress bar and the list alone; only the status text changes, with no click
     * action because load() cleared it.
     */
    @Override
    public void showEmpty() {
        status.setText(R.string.reservation_empty);
        status.setVisibility(View.VISIBLE);
    }
}

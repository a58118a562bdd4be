/*
 * Loads the player's favourites into MyFavoriteAdapter and keeps the list in step with
 * cancellations. onCreate sets up the list and registers with the default EventBus before
 * loadFavorites sends its request; onDestroy unregisters and sets destroyed, so late replies leave
 * the views alone. Rows are not removed by the loader but by onFavoriteCanceled, which receives
 * each FavoriteCanceledEvent on the main thread and asks the adapter to drop the matching rows.
 */
package com.ll.llgame.module.favorite.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.ActivityMyFavoriteBinding;
import com.ll.llgame.module.favorite.view.adapter.MyFavoriteAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.smallgame.ipc.favorite.item.FavoriteItem;
import app.smallgame.ipc.favorite.manager.PostActionTracker;
import app.smallgame.ipc.favorite.request.FavoriteListRequest;

/**
 * My favourites page (ViewJumpManager.openMyFavorite, after login): the signed-in player's
 * favourite posts from the backend, one row per post by its kind. A row opens the post's page; its
 * cancel button removes the favourite, and the row goes once the backend has removed it. A hint
 * stands over the list while it loads, when it is empty and when loading failed.
 */
public class MyFavoriteActivity extends BaseActivity {

    public ActivityMyFavoriteBinding binding;

    public final MyFavoriteAdapter adapter = new MyFavoriteAdapter();

    /**
     * Set in onDestroy and checked by the load callbacks before they change any view.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myFavoriteTitleBar.getMidTitle().setText(R.string.favorite_title);
        binding.myFavoriteTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.myFavoriteTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.myFavoriteList.setLayoutManager(new LinearLayoutManager(this));
        binding.myFavoriteList.setAdapter(adapter);

        // Registration must be paired with the unregister in onDestroy; otherwise the bus keeps a
        // reference to the finished activity and still delivers events to it.
        EventBus.getDefault().register(this);
        loadFavorites();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadFavorites() {
        // The loading hint is shown on every call, even if rows are already listed.
        showState(R.string.favorite_loading);
        boolean sent = new FavoriteListRequest().load(new FavoriteListRequest.Callback() {
            @Override
            public void onLoaded(List<FavoriteItem> items) {
                if (destroyed) {
                    return;
                }
                // Replaces all rows with the reply's items, in the order given.
                adapter.setNewData(items);
                if (items.isEmpty()) {
                    showState(R.string.favorite_empty);
                } else {
                    binding.myFavoriteState.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!destroyed) {
                    showState(R.string.favorite_load_failed);
                }
            }
        });
        // A false return means the request was never sent, so the failure hint is shown directly.
        if (!sent) {
            showState(R.string.favorite_load_failed);
        }
    }

    private void showState(int textRes) {
        binding.myFavoriteState.setText(textRes);
        binding.myFavoriteState.setVisibility(View.VISIBLE);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be changed here.
     * The empty hint appears only when this event removed a row and left none. For example, with
     * one row and a matching event, removeFavorite returns 1 and the count drops to 0, so the hint
     * appears; an event for a post that is not listed returns 0 and changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCanceled(PostActionTracker.FavoriteCanceledEvent event) {
        if (adapter.removeFavorite(event.getPostId(), event.getFavoriteType()) > 0
                && adapter.getItemCount() == 0) {
            showState(R.string.favorite_empty);
        }
    }
}

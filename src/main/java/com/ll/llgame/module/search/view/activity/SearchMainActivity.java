/*
 * Opens the search page, binds its hot list to a SearchHotGameAdapter and starts one
 * HotSearchLoader request with this activity as the PageHost. The reply fills the adapter and
 * toggles the empty view. Because failures arrive as an empty list, the empty view also covers a
 * failed load.
 */
package com.ll.llgame.module.search.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.search.model.HotSearchLoader;
import com.ll.llgame.module.search.view.adapter.SearchHotGameAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import core.frame.base.host.PageHost;

/**
 * Search page: its hot list (games and small games, loaded from the backend when the page opens);
 * a row opens its game's detail page or the small game.
 */
public class SearchMainActivity extends BaseActivity implements PageHost {

    private final SearchHotGameAdapter adapter = new SearchHotGameAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        GPGameTitleBar titleBar = findViewById(R.id.search_title_bar);
        titleBar.setTitle(getString(R.string.search_title));
        titleBar.setTitleBarBackgroundColor(ContextCompat.getColor(this, R.color.primary_color));
        titleBar.setOnBackClickListener(v -> finish());

        RecyclerView list = findViewById(R.id.search_hot_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        View empty = findViewById(R.id.search_hot_empty);
        // The loader may call back within load() itself when the send fails, so the list and the
        // empty view are set up first.
        new HotSearchLoader().load(this, rows -> {
            adapter.setRows(rows);
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Read by the loader before each response callback; false once the page is finishing or
     * destroyed.
     */
    @Override
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }
}

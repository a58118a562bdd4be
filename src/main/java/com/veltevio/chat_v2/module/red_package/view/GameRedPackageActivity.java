/*
 * Shows one game's red packages. It reads the game id and name from its intent and puts the name
 * in the page title. It fills the list through RedPackageLoader with
 * RedPackageListBuilder.gameList, or with the single no-data row when loading fails.
 */
package com.veltevio.chat_v2.module.red_package.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.adapter.RedPackageListAdapter;
import com.veltevio.chat_v2.module.red_package.model.RedPackageListBuilder;

/**
 * A game's red-package page, opened from its card on the red-package page: every red package of
 * the player's chat groups of the game (RedPackageListAdapter), as the backend has them.
 */
public class GameRedPackageActivity extends AppCompatActivity {

    /**
     * Read as a long; when the extra is absent the id is 0, the same id the grouped page requests
     * with.
     */
    public static final String EXTRA_GAME_ID = "GAME_ID";

    public static final String EXTRA_GAME_NAME = "GAME_NAME";

    private final RedPackageListAdapter adapter = new RedPackageListAdapter();

    private RecyclerView list;

    private long gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_package);
        gameId = getIntent().getLongExtra(EXTRA_GAME_ID, 0);
        // A missing name gives an empty name in the title, not null.
        String name = getIntent().getStringExtra(EXTRA_GAME_NAME);
        ((TextView) findViewById(R.id.red_package_title)).setText(
                getString(R.string.red_package_game_title, name == null ? "" : name));
        list = findViewById(R.id.red_package_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Loaded once here. Unlike the grouped page, this page does not reload when it restarts.
        RedPackageLoader.load(this, gameId, reply -> adapter.setNewData(RedPackageListBuilder.gameList(reply, gameId)),
                () -> adapter.setNewData(RedPackageLoader.noData()));
    }

    public RedPackageListAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getList() {
        return list;
    }
}

package com.veltevio.chat_v2.module.red_package.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.adapter.RedPackageGroupAdapter;
import com.veltevio.chat_v2.module.red_package.api.RedPackageApi;
import com.veltevio.chat_v2.module.red_package.model.RedPackageListBuilder;

/**
 * The red-package page the chat tab's entrance opens: the player's red packages by game and chat
 * group (RedPackageGroupAdapter), as the backend has them; read again each time the page comes
 * back to the front.
 */
public class RedPackageGroupActivity extends AppCompatActivity {

    private final RedPackageGroupAdapter adapter = new RedPackageGroupAdapter();

    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_package);
        ((TextView) findViewById(R.id.red_package_title)).setText(R.string.red_package_center_title);
        list = findViewById(R.id.red_package_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        load();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        load();
    }

    public RedPackageGroupAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getList() {
        return list;
    }

    private void load() {
        RedPackageLoader.load(this, 0, reply -> adapter.setNewData(RedPackageListBuilder.groupList(reply)),
                () -> adapter.setNewData(RedPackageLoader.noData()));
    }
}

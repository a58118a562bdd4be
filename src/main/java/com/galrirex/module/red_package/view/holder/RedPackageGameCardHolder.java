/*
 * The constructor finds the views and installs one click listener for the life of the holder;
 * setData fills the card each time it is bound to a game. The listener reads mData when tapped, so
 * a reused card opens the game it currently shows.
 */
package com.galrirex.module.red_package.view.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageGameData;
import com.veltevio.chat_v2.module.red_package.view.GameRedPackageActivity;

/**
 * A game's card in the red-package list (view type 2001): icon, name and how many red packages
 * its groups hold; a tap opens the game's red-package page.
 */
public final class RedPackageGameCardHolder extends BaseViewHolder<RedPackageGameData> {

    private final CommonImageView icon;
    private final TextView name;
    private final TextView count;

    public RedPackageGameCardHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.red_package_game_icon);
        name = view.findViewById(R.id.red_package_game_name);
        count = view.findViewById(R.id.red_package_game_count);
        view.setOnClickListener(v -> {
            // A tap before any data is bound does nothing.
            if (mData != null) {
                Intent intent = new Intent(mContext, GameRedPackageActivity.class);
                // The game page gets both the ID and the name, under GameRedPackageActivity's own
                // extra keys.
                intent.putExtra(GameRedPackageActivity.EXTRA_GAME_ID, mData.getGameId());
                intent.putExtra(GameRedPackageActivity.EXTRA_GAME_NAME, mData.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void setData(RedPackageGameData data) {
        super.setData(data);
        name.setText(data.getName());
        // The count is formatted into the red_package_game_count string; a game with 3 packages
        // fills in 3.
        count.setText(mContext.getString(R.string.red_package_game_count, data.getCount()));
        icon.loadImage(data.getIcon(), R.drawable.chat_default_icon);
    }
}

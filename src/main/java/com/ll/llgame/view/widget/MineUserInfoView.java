/*
 * Inflates the header layout into itself, keeps its image and text views, and fills them from a
 * MineUserInfoData in setData. The signed-out branch shows a placeholder and a prompt and clears
 * the rest. The signed-in branch formats the uin and the assets through string resources.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.module.mine.data.MineUserInfoData;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.Locale;

import app.common.jump.ViewJumpManager;
import domain.CommonHelper;

/**
 * The mine tab's header: avatar, nick name, uin and the balance and voucher count of the
 * signed-in player, or a sign-in prompt. A click opens the player's info page (signing in first
 * when signed out).
 */
public class MineUserInfoView extends FrameLayout {

    private final CommonImageView avatar;
    private final TextView name;
    private final TextView uin;
    private final TextView assets;

    public MineUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public MineUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_mine_user_info, this, true);
        avatar = findViewById(R.id.mine_user_info_avatar);
        name = findViewById(R.id.mine_user_info_name);
        uin = findViewById(R.id.mine_user_info_uin);
        assets = findViewById(R.id.mine_user_info_assets);
        findViewById(R.id.layout_mine_user_info_root).setOnClickListener(v -> ViewJumpManager.openMyInfo());
        // Fills the fields once from a fresh data object so the header is not blank before the
        // first real data arrives.
        setData(new MineUserInfoData());
    }

    public void setData(MineUserInfoData data) {
        if (!data.isLogined()) {
            avatar.setImageResource(R.drawable.bg_image_placeholder);
            name.setText(R.string.mine_user_info_login);
            // Cleared so that a header which showed a player does not keep the old uin and assets
            // after sign-out.
            uin.setText("");
            assets.setText("");
            return;
        }
        avatar.loadImage(data.getAvatarUrl(), CommonHelper.getImageOptions());
        name.setText(data.getNickName());
        uin.setText(getContext().getString(R.string.mine_user_info_uin, data.getUin()));
        // The balance is divided by 100 and shown with two decimals, so 1234 becomes "12.34";
        // Locale.ROOT keeps a dot as the separator in any locale.
        assets.setText(getContext().getString(R.string.mine_user_info_assets,
                String.format(Locale.ROOT, "%.2f", data.getBalance() / 100.0), data.getVoucherCount()));
    }
}

package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostWelfareBinding;
import com.ll.llgame.module.community.view.PostWelfareContentView;

import app.frame.WelfarePost;
import app.frame.PostBase;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import app.basic.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Shows one favorited welfare post: its list of content lines, the game icon and name, the time,
 * and a cancel button wired to WelfarePostClickListener.
 */
public final class HolderMyFavoriteWelfarePost extends BaseViewHolder<FavoriteItem> {
    public final HolderFavoritePostWelfareBinding binding;

    public HolderMyFavoriteWelfarePost(View view) {
        super(view);
        HolderFavoritePostWelfareBinding bind = HolderFavoritePostWelfareBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "HolderFavoritePostWelfareBinding.bind(itemView)");
        this.binding = bind;
        new ViewGroup.LayoutParams(-1, DensityUtil.dip2px(this.mContext, 30.0f));
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // The post is fetched at tap time rather than captured here. A missing post or
                // base fails fast before the web view opens.
                WelfarePost welfarePost = ((FavoriteItem) HolderMyFavoriteWelfarePost.this.mData).getInfo().getWelfarePost();
                Intrinsics.checkNotNullExpressionValue(welfarePost, "mData.info.welfarePost");
                PostBase base = welfarePost.getBase();
                Intrinsics.checkNotNullExpressionValue(base, "mData.info.welfarePost.base");
                String url = base.getUrl();
                ViewJumpManager.openWebView$default(view.getContext(), "", url, false, null, false, 0, null, 248, null);
            }
        });
    }

    /**
     * This runs on every bind. The content frame is set explicitly to VISIBLE or GONE, so a
     * recycled row drops the previous item's state.
     */
    @Override // com.chad.library.adapter.base.BaseViewHolder
    public void setData(FavoriteItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        WelfarePost welfarePost = data.getInfo().getWelfarePost();
        Intrinsics.checkNotNullExpressionValue(welfarePost, "data.info.welfarePost");
        final PostBase base = welfarePost.getBase();
        WelfarePost welfarePost2 = data.getInfo().getWelfarePost();
        Intrinsics.checkNotNullExpressionValue(welfarePost2, "data.info.welfarePost");
        Collection collection = welfarePost2.getLineContentsList();
        Intrinsics.checkNotNullExpressionValue(collection, "data.info.welfarePost.lineContentsList");
        // An empty line list hides the whole content frame. Otherwise every line is handed to the
        // content view.
        if (!collection.isEmpty()) {
            FrameLayout frameLayout = this.binding.tvCommunityPostWelfareContent;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.tvCommunityPostWelfareContent");
            frameLayout.setVisibility(0);
            PostWelfareContentView postWelfareContentView = this.binding.tvCommunityPostWelfareContent;
            WelfarePost welfarePost3 = data.getInfo().getWelfarePost();
            Intrinsics.checkNotNullExpressionValue(welfarePost3, "data.info.welfarePost");
            List<String> lineContents = welfarePost3.getLineContentsList();
            Intrinsics.checkNotNullExpressionValue(lineContents, "data.info.welfarePost.lineContentsList");
            postWelfareContentView.setData(lineContents);
        } else {
            FrameLayout frameLayout2 = this.binding.tvCommunityPostWelfareContent;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.tvCommunityPostWelfareContent");
            frameLayout2.setVisibility(8);
        }
        TextView textView = this.binding.cancelBtn;
        textView.setVisibility(0);
        // The listener is replaced per bind, so the click reports this item's post.
        textView.setOnClickListener(new WelfarePostClickListener(base));
        TextView textView2 = this.binding.time;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.time");
        // The time must be set before the pre-draw pass measures it to reserve space.
        textView2.setText(data.getTime());
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        TextView textView3 = this.binding.gameName;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.gameName");
        // The widths are read in a pre-draw pass because views report 0 before layout. Each bind
        // adds its own one-shot listener.
        textView3.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override // android.view.ViewTreeObserver.OnPreDrawListener
            public boolean onPreDraw() {
                TextView textView4 = HolderMyFavoriteWelfarePost.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.gameName");
                // The listener removes itself first, so the cap is computed once per registration.
                textView4.getViewTreeObserver().removeOnPreDrawListener(this);
                // Limit the game name to the width left beside the icon, the cancel button and the time
                TextView textView5 = HolderMyFavoriteWelfarePost.this.binding.time;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.time");
                TextPaint paint = textView5.getPaint();
                TextView textView6 = HolderMyFavoriteWelfarePost.this.binding.time;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.time");
                int measureText = (int) paint.measureText(textView6.getText().toString());
                View itemView = HolderMyFavoriteWelfarePost.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Worked example: a time text of 200px plus dp2px(18) = 54 reserves 254px. If the
                // item, the margins, the icon and the button leave 636px, the name's maximum width
                // becomes 382px.
                int dp2px = measureText + DensityUtil.dip2px(itemView.getContext(), 18);
                TextView textView7 = HolderMyFavoriteWelfarePost.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.gameName");
                View itemView2 = HolderMyFavoriteWelfarePost.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                int width = itemView2.getWidth();
                View itemView3 = HolderMyFavoriteWelfarePost.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                int dp2px2 = width - (DensityUtil.dip2px(itemView3.getContext(), 27.0f) * 2);
                ImageView imageView = HolderMyFavoriteWelfarePost.this.binding.communityPostGameIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.communityPostGameIcon");
                int width2 = dp2px2 - imageView.getWidth();
                TextView textView8 = HolderMyFavoriteWelfarePost.this.binding.cancelBtn;
                Intrinsics.checkNotNullExpressionValue(textView8, "binding.cancelBtn");
                textView7.setMaxWidth((width2 - textView8.getWidth()) - dp2px);
                TextView textView9 = HolderMyFavoriteWelfarePost.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView9, "binding.gameName");
                textView9.setVisibility(0);
                TextView textView10 = HolderMyFavoriteWelfarePost.this.binding.gameName;
                textView10.setVisibility(0);
                Intrinsics.checkNotNullExpressionValue(base, "base");
                // valueOf prints a null app name as "null". The name is shown only after this
                // pass.
                textView10.setText(String.valueOf(base.getAppName()));
                return true;
            }
        });
    }
}

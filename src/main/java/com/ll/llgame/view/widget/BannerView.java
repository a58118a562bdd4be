/*
 * Holds the banner items in a list that a ViewPager adapter reads, one image page per item.
 * setData replaces the list, takes the report id and the horizontal padding, then makes the pager
 * rebuild its pages and return to the first one. Each page's click goes to onItemClick, which
 * opens the item and sends the report.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.mine.data.BannerData;
import com.ll.llgame.util.EntranceJumper;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.ArrayList;
import java.util.List;

import app.basic.util.DensityUtil;
import app.lib.stat.report.Analytics;
import app.proto.model.BannerItemProto;
import domain.CommonHelper;

/**
 * A row of banner pictures the user swipes through, one page each; a click opens the picture's
 * page (EntranceJumper) and reports the banner's report id with the picture's title and ad id.
 */
public class BannerView extends FrameLayout {

    private final ViewPager pager;
    private final List<BannerItemProto> items = new ArrayList<>();
    private int reportId;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Views without an id do not have their state saved, so the pager gets a generated one.
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new BannerAdapter());
    }

    public void setData(BannerData data) {
        items.clear();
        items.addAll(data.getItems());
        reportId = data.getReportId();
        setPaddingRelative(data.getPaddingStart(), getPaddingTop(), data.getPaddingEnd(), getPaddingBottom());
        pager.getAdapter().notifyDataSetChanged();
        // Jumps back to the first page without animation, since the old position may not exist in
        // the new list.
        pager.setCurrentItem(0, false);
    }

    private void onItemClick(View view, BannerItemProto item) {
        EntranceJumper.jump(view.getContext(), item);
        // A report id of zero or below means this banner sends no report.
        if (reportId > 0) {
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("title", item.getTitle());
            builder.put("adID", String.valueOf(item.getAdId()));
            builder.report(reportId);
        }
    }

    private final class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
         * new data replaces the old images instead of the old pages being kept.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerItemProto item = items.get(position);
            CommonImageView image = new CommonImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOverrideScaleType(false);
            image.setCornerRadius(DensityUtil.dip2pxFloat(container.getContext(), 8f));
            image.setContentDescription(item.getTitle());
            image.displayImage(item.getImageUrl(), CommonHelper.getImageOptions());
            // The item is captured per page, so a click opens and reports the picture that was
            // shown.
            image.setOnClickListener(v -> onItemClick(v, item));
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Turns a game's tags into small rounded label views inside a row's container, rebuilding the row
 * from empty on each call. Labels are added in tag order while there are fewer than three and
 * their measured widths, plus the spacing before every label but the first, stay within maxWidth.
 * The first tag that would overflow ends the row, so later, shorter tags are not tried.
 */
package shared.client.app.ui.common.label;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.basic.util.DensityUtil;
import common.proto.model.GameTag;
import common.utils.base.ViewUtils;
import shared.client.app.ui.list.data.GameListItemData;

/**
 * Fills a game row's label row with the game's tags: at most three, as many as fit in maxWidth
 * px; the row is hidden when the game has no tags.
 */
public final class LabelHelper {

    private static final int MAX_LABELS = 3;

    private LabelHelper() {
    }

    public static void setLabel(View labelView, GameListItemData data, int maxWidth) {
        // The view must be a ViewGroup; the cast throws otherwise.
        ViewGroup labels = (ViewGroup) labelView;
        // Clearing first lets a recycled row that still holds the labels of its last game be
        // filled again.
        labels.removeAllViews();
        if (data.getSoftData().getTagsCount() == 0) {
            labels.setVisibility(View.GONE);
            return;
        }
        labels.setVisibility(View.VISIBLE);
        Context context = labels.getContext();
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.flow_layout_horizontal_padding);
        int used = 0;
        for (GameTag tag : data.getSoftData().getTagsList()) {
            if (labels.getChildCount() >= MAX_LABELS) {
                break;
            }
            TextView label = createLabel(context, tag.getName());
            // The width counts the gap that will go before this label. Example: labels of 40 and
            // 50 px with 4 px spacing use 40 and then 94 px; with maxWidth 90 the second is not
            // added.
            int width = ViewUtils.measuredWidth(label) + (labels.getChildCount() > 0 ? spacing : 0);
            if (used + width > maxWidth) {
                break;
            }
            used += width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 15f));
            // The same gap is applied as the start margin, so the laid-out row matches the width
            // counted above.
            params.setMarginStart(labels.getChildCount() > 0 ? spacing : 0);
            labels.addView(label, params);
        }
    }

    private static TextView createLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // One line with an end ellipsis keeps long tag names inside the fixed 15 dp height.
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        label.setTextColor(ContextCompat.getColor(context, R.color.common_979ca5));
        int padding = DensityUtil.dip2px(context, 3f);
        label.setPadding(padding, 0, padding, 0);
        label.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.color_f2f5f8));
        background.setCornerRadius(context.getResources().getDimension(R.dimen.flow_layout_label_radius));
        label.setBackground(background);
        return label;
    }
}

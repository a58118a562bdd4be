package com.ll.llgame.view.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the views it highlights (each with its shape, corner radius and padding in
 * px, and what a click on it does), the tip layout it shows, and whether a click elsewhere closes
 * it.
 */
public class GuideOverlay {

    public static final class Highlight {
        public final View view;
        public final GuideShape.Type shape;
        public final int radius;
        public final int padding;
        public final GuideConfig config;

        Highlight(View view, GuideShape.Type shape, int radius, int padding, GuideConfig config) {
            this.view = view;
            this.shape = shape;
            this.radius = radius;
            this.padding = padding;
            this.config = config;
        }
    }

    private final List<Highlight> highlights = new ArrayList<>();
    private boolean cancelable = true;
    private int layoutResId;

    public static GuideOverlay create() {
        return new GuideOverlay();
    }

    public GuideOverlay addHighlight(View view, GuideShape.Type shape, int radius, int padding,
            GuideConfig config) {
        if (view != null) {
            highlights.add(new Highlight(view, shape, radius, padding, config));
        }
        return this;
    }

    public GuideOverlay setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuideOverlay setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}

package com.ll.llgame.view.widget.guide.model;

/**
 * The shape a guide cuts out of its dim layer around a highlighted view.
 */
public final class GuideShape {

    public enum Type {
        RECTANGLE,
        ROUND_RECTANGLE,
        CIRCLE
    }

    private GuideShape() {
    }
}

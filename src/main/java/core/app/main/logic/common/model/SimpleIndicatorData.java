package core.app.main.logic.common.model;

import androidx.fragment.app.Fragment;

/**
 * One tab of a simple indicator: the page it shows and whether it is the selected one. The view
 * type picks its holder: {@link #TYPE_TEXT} a title, {@link #TYPE_ICON} an icon.
 */
public abstract class SimpleIndicatorData {

    public static final int TYPE_TEXT = 1000;
    public static final int TYPE_ICON = 1001;

    private final Fragment fragment;
    private boolean selected;

    protected SimpleIndicatorData(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract int getViewType();

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package lib.module.floatview.core.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Configuration of float views: the options a float view is created with, and the views a float
 * dialog's content supplies.
 */
public final class FloatViewConfig {

    private FloatViewConfig() {
    }

    public static class FloatViewOptions {
        public boolean persistent;
        public boolean enabled = true;
    }

    public interface DialogViews {
        int CONTAINER_ID = R.id.gp_dialog_loading_container;
        int SPINNER_ID = R.id.gp_dialog_loading_spinner;
        int MESSAGE_ID = R.id.gp_dialog_loading_message;

        ViewGroup getContainer();

        View getSpinner();

        TextView getMessageView();

        View getRootView();

        void createView(ViewGroup parent);
    }
}

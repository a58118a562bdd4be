/*
 * Supplies the loading dialog's views to the float view library: createView inflates the layout
 * into view, and the getters find children by the ids DialogViews defines. Until createView runs,
 * view is null and the lookup getters throw.
 */
package ui.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import lib.module.floatview.core.base.FloatViewConfig;

public class LoadingDialogView implements FloatViewConfig.DialogViews {

    public View view;

    @Override
    public ViewGroup getContainer() {
        return view.findViewById(FloatViewConfig.DialogViews.CONTAINER_ID);
    }

    @Override
    public View getSpinner() {
        return view.findViewById(FloatViewConfig.DialogViews.SPINNER_ID);
    }

    @Override
    public TextView getMessageView() {
        return view.findViewById(FloatViewConfig.DialogViews.MESSAGE_ID);
    }

    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public void createView(ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params; the caller adds the view.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_gp_dialog_loading, parent, false);
    }

}

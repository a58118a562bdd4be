/*
 * Serves as the root of a full-screen overlay window handled by a FloatViewManager. The
 * constructor stores the context and config, runs the onInit hook, builds the window layout params
 * and sets key handling by API level. setContentView adds a content view that absorbs its own
 * clicks, while clicks on the rest of the root go to onRootClick. A back-key press goes to
 * onBackPressed. The owning manager is set through setOwnedFloatViewManager and is later used by
 * detachFromManager to remove this view.
 */
package com.veltevio.basic_lib.float_view.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import lib.module.floatview.core.base.FloatView;
import lib.module.floatview.core.base.FloatViewConfig;
import lib.module.floatview.core.base.FloatViewManager;

/**
 * 浮层父类
 */
abstract public class FloatViewBase<T extends FloatViewConfig.FloatViewOptions> extends RelativeLayout implements FloatView {

    /**
     * Used both to inflate content and to answer getResources.
     */
    public Context context;
    public T config;
    /**
     * Built by initWinLayoutParams and still null while onInit runs.
     */
    public WindowManager.LayoutParams winLayoutParams;
    /**
     * 内容布局
     */
    public View contentView;
    /**
     * Null until an owner is set; detachFromManager does nothing before then.
     */
    public FloatViewManager floatViewManager;
    public int floatViewTag;//浮窗标签

    /**
     * The constructor overwrites this default with the API-level check.
     */
    public boolean keyHandlingEnabled = true;

    public FloatViewBase(Context context, T config) {
        super(context);
        this.context = context;
        this.config = config;
        // A null config is allowed; isFloatEnabled then reports enabled.
        // onInit is called from the constructor before initWinLayoutParams. Overrides cannot rely
        // on winLayoutParams or on their own subclass fields being set yet.
        onInit();

        initWinLayoutParams();

        // True only on KITKAT (API 19) and above.
        keyHandlingEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void initWinLayoutParams() {
        // A full-screen overlay window, MATCH_PARENT in both directions. The overlay type, the
        // translucent bars and cutout mode are applied only on the API levels that support them.
        winLayoutParams = new WindowManager.LayoutParams();
        // API 26 (O) and above use TYPE_APPLICATION_OVERLAY; earlier levels use TYPE_SYSTEM_ALERT.
        winLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        winLayoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            winLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            winLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Hardware acceleration is requested on every API level.
        winLayoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        winLayoutParams.format = PixelFormat.RGBA_8888;
        // 设置宽高
        winLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isFloatEnabled() {
        // With a config present, its enabled flag decides.
        return config == null || config.enabled;
    }

    @Override
    public WindowManager.LayoutParams getWinLayoutParams(){
        return winLayoutParams;
    }

    @Override
    public boolean isLanguageRefreshRequired() {
        // Always false, and the setter below ignores its argument, so a subclass must override
        // both to change this.
        return false;
    }

    @Override
    public ViewGroup getFloatViewBase(){
        // The view itself is the root that goes into the window.
        return this;
    }

    @Override
    public void setLanguageRefreshRequired(boolean languageRefreshRequired){

    }

    @Override
    public void onShow(){

    }

    @Override
    public void onHide(){

    }

    @Override
    public void setOwnedFloatViewManager(FloatViewManager owner) {
        floatViewManager = owner;
    }

    public void detachFromManager() {
        if (floatViewManager != null) {
            // Removal is left to the manager that owns this view.
            floatViewManager.removeFloatView(this);
        }
    }

    @Override
    public int getFloatViewTag(){
        return floatViewTag;
    }

    @Override
    public void setFloatViewTag(int floatViewTag){
        this.floatViewTag = floatViewTag;
    }

    /**
     * 设置 float view 内容
     */
    public void setContentView(int resId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed only for layout params; the view is not attached here and the View
        // overload adds it.
        setContentView(inflater.inflate(resId, this, false));
    }

    public void setContentView(View view) {
        contentView = view;
        // Each call adds one more child; contentView points only at the latest.
        addView(contentView);

        // 拦截内容区域的点击，不传给根布局
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Taps outside the content view reach the root and are routed to onRootClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRootClick();
            }
        });
    }

    public void onInit() {

    }

    @Override
    public Resources getResources() {
        // Resources come from the stored context rather than from the view.
        return context.getResources();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN of BACK is consumed; the matching ACTION_UP and all other keys go
            // to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean isKeyHandlingEnabled() {
        // Reported through the FloatView interface; its value comes from the API check in the
        // constructor.
        return keyHandlingEnabled;
    }

    /**
     * 如果要在按下回退键的时候拦截 在这个方法里拦截
     */
    public void onBackPressed() {
    }

    /**
     * Empty default; subclasses override it to react to taps outside the content view.
     */
    public void onRootClick() {
    }
}

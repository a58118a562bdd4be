package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.ResultReceiver;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;
import com.tencent.qqmini.sdk.launcher.ui.OnMoreItemSelectedListener;
import com.tencent.qqmini.sdk.ui.OnAppCloseAction;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. What the SDK asks of its host app:
 * the host extends this class, marks it with
 * {@link com.tencent.qqmini.sdk.annotation.ProxyService} and names it in its manifest (see
 * {@link ProxyManager}). The stand-in's mini-app page calls it for the user's login, tokens,
 * device facts, its more-menu, shortcuts, the browser, network sends and logging.
 */
public abstract class MiniAppProxy {

    public static final int LOG_DEBUG = 2;
    public static final int LOG_INFO = 3;
    public static final int LOG_WARN = 4;
    public static final int LOG_ERROR = 5;

    public interface SenderListener {
        boolean onReply(int retCode, byte[] data, String errMsg);
    }

    public interface IDrawableLoadedCallBack {
        void onLoadSuccessed(Drawable drawable);
    }

    public interface IChoosePhotoListner {
        void onResult(List<String> paths);
    }

    public abstract boolean addShortcut(Context context, MiniAppInfo info, AsyncResult result);

    public abstract boolean verifyFile(int type, String pathOrUrl);

    public abstract boolean needLogin(Context context, MiniAppInfo info, int loginState, AsyncResult result);

    public abstract byte[] getLoginSig();

    public abstract int getPayMode();

    public abstract boolean enterQRCode(Context context, boolean useClose, AsyncResult result);

    public abstract OnAppCloseAction onAppClose(MiniAppInfo info, Closeable closeable);

    public abstract void onAppStateChange(Context context, MiniAppInfo info, int appState);

    public abstract int getLoginType();

    public abstract boolean onCapsuleButtonCloseClick(IMiniAppContext context);

    public abstract boolean onCapsuleButtonMoreClick(IMiniAppContext context);

    public abstract void sendData(byte[] bytes, SenderListener listener);

    public abstract String getSoPath();

    public abstract String getAppName();

    public abstract String getAmsAppId();

    public abstract String getAppId();

    public abstract String getPlatformId();

    public abstract boolean isDebugVersion();

    public abstract String getPlatformQUA();

    public abstract boolean startBrowserActivity(Context context, Intent intent);

    public abstract String getNickName();

    public abstract ArrayList<MoreItem> getMoreItems(MoreItemList.Builder builder);

    public abstract OnMoreItemSelectedListener getMoreItemSelectedListener();

    public abstract void log(int priority, String tag, String text, Throwable tr);

    public abstract String getMeid(int slotId);

    public abstract String getMeid();

    public abstract String getImei(int slotId);

    public abstract String getImei();

    public abstract String getImsi(Context context);

    public abstract String getSSID();

    public abstract String getAndroidId();

    public abstract String getDeviceId();

    public abstract String getDeviceId(int slotId);

    public abstract int getTbsVersion();

    public abstract Location getLocation(Context context, boolean needUpdate);

    public abstract boolean getLocation(Context context, String scene, boolean needUpdate, AsyncResult result);

    public abstract boolean chooseLocation(Context context, AsyncResult result);

    public abstract boolean openLocation(Context context, double longitude, double latitude, int scale,
                                         String name, String address);

    public abstract void muteAudioFocus(Context context, boolean mute);

    public abstract void notifyMiniAppInfo(int type, MiniAppInfo info);

    public abstract String getAppVersion();

    public abstract boolean openSchema(Context context, String schema, ResultReceiver resultReceiver);

    public abstract String getBuildBrand();

    public abstract String getBuildModel();

    public abstract String getBuildManufacturer();

    public abstract String getBuildCpuABI();

    public abstract String getBuildCpuABI2();

    public abstract boolean isABI64();

    public abstract String getPayAccessToken();

    public abstract String getPayOpenId();

    public abstract String getPayOpenKey();

    public abstract String getA2();

    public abstract Map<String, String> getGameUserInfo();

    public abstract List<PackageInfo> getInstalledPackages(Context context, int flags);

    public abstract void setDrawableCallback(Drawable drawable, IDrawableLoadedCallBack callBack);

    public abstract String getAccount();

    public abstract Drawable getDrawable(Context context, String iconUrl, int widthDp, int heightDp,
                                         Drawable customDrawable);

    public abstract boolean openImagePreview(Context context, int index, List<String> imgList);

    public abstract boolean downloadApp(Context context, MiniAppInfo info, String url, String md5,
                                        String secondaryChannel, String autoInstall);

    public abstract boolean openChoosePhotoActivity(Context context, int maxCount, IChoosePhotoListner listener);
}

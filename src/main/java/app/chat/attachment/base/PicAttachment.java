/*
 * Base for attachments that carry a picture and a text message. It keeps three picture locations
 * in a PicturePaths and loads the image into a Drawable or GifDrawable for display. parseJson and
 * updatePaths hand off to startLoad, which runs only while loadState is 3; it sets the state to 1
 * and, on a new thread, installs a 140 by 140 dp placeholder and loads the first usable source
 * through Glide. The loaders block on Glide's future and set the state to 2 on success and 3 on a
 * Glide failure, so a later startLoad retries. They set 0 when the source is empty or missing, and
 * startLoad then returns early on every later call.
 */
package app.chat.attachment.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.veltevio.chat_v2.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.model.PicturePaths;
import app.engine.ChatEngine;
import app.basic.util.DensityUtil;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 第三方消息图片
 */
public abstract class PicAttachment extends BaseAttachment {
    // json 字段
    public final String picKey;            //图片
    public final String picLocalKey;       //图片（缩略图）
    public final String msgKey;            //消息

    public String message;                 //消息
    public PicturePaths picInfo;           //图片地址信息
    public Drawable drawable;              //图片
    public GifDrawable gifDrawable;        //动态图文件
    public int width;
    public int height;
    /**
     * Read and written by both the caller's thread and the loader thread; startLoad proceeds only
     * from 3.
     */
    public AtomicInteger loadState;        //0-加载失败 1-正在加载 2-加载成功 3-未加载

    public PicAttachment(@NotNull String type) {
        super(type);

        // 初始化json字段
        picKey = "pic";
        picLocalKey = "pic_local";
        msgKey = "msg";

        //初始化
        message = "";
        // Only its contents change afterwards: updatePaths and setPicUrl edit it in place.
        picInfo = new PicturePaths();

        //初始化加载状态
        loadState = new AtomicInteger(3);
    }

    /**
     * 获取原图路径
     */
    @NotNull
    public final String getOriginPath() {
        return picInfo.getOriginPath();
    }

    /**
     * 获取显示drawable
     */
    @NotNull
    public final Drawable getDisplayDrawable() {
        //没有图片时开始加载
        if (drawable == null && gifDrawable == null) {
            //开始图片加载
            startLoad();
        }

        // startLoad works on a background thread, so drawable and gifDrawable may still be null
        // right after it. resetDefaults then supplies the placeholder, so this returns a drawable
        // in every branch. A loaded GIF comes before drawable, which keeps the placeholder.
        Drawable drawableReturn;

        if (gifDrawable != null) {
            drawableReturn = gifDrawable;
        } else if (drawable != null) {
            drawableReturn = drawable;
        } else {
            //重置默认图片
            resetDefaults();

            drawableReturn = drawable;
        }
        Intrinsics.checkNotNull(drawableReturn);
        return drawableReturn;
    }

    /**
     * 获取shareUrl
     */
    @NotNull
    public final String getPicUrl() {
        return picInfo.getPicUrl();
    }

    /**
     * 获取缩略图
     */
    @NotNull
    public final String getThumbnailPath() {
        return picInfo.getThumbnailPath();
    }

    /**
     * 判断是否含有图片
     */
    public final boolean hasPicture() {
        // The method returns true when any one of the three locations is non-empty; for example, a
        // thumbnail path alone counts as a picture even if that file no longer exists.
        if (TextUtils.isEmpty(picInfo.getOriginPath()) && TextUtils.isEmpty(picInfo.getPicUrl()) && TextUtils.isEmpty(picInfo.getThumbnailPath())) {
            return false;
        }

        return true;
    }

    /**
     * 更新文件路径
     * @param originPath 原始路径
     * @param thumbnailPath 缩略图路径
     * @param shareUrl 外网访问地址
     */
    public final void updatePaths(@NotNull String originPath, @NotNull String thumbnailPath, @NotNull String shareUrl) {
        // Any single differing path asks for a reload, but startLoad returns early unless the
        // state is 3, so after a success (2) or an empty or missing source (0) the new paths are
        // stored without loading.
        boolean needReload = false;

        //原始图片
        if (!Intrinsics.areEqual(originPath, picInfo.getOriginPath())) {
            picInfo.setOriginPath(originPath);
            needReload = true;
        }

        //缩略图
        if (!Intrinsics.areEqual(thumbnailPath, picInfo.getThumbnailPath())) {
            picInfo.setThumbnailPath(thumbnailPath);
            needReload = true;
        }

        //外网地址
        if (!Intrinsics.areEqual(shareUrl, picInfo.getPicUrl())) {
            picInfo.setPicUrl(shareUrl);
            needReload = true;
        }

        //需要重新加载图片
        if (needReload) {
            //开始加载图片
            startLoad();
        }
    }

    //-------------------------------------------------------------------------------------

    @Override
    @NotNull
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();

        // The original path is not written, so parsing this JSON leaves it unchanged and startLoad
        // then tries the URL before the thumbnail.
        json.put(picKey, picInfo.getPicUrl());
        json.put(picLocalKey, picInfo.getThumbnailPath());
        json.put(msgKey, message);

        return json;
    }

    @Override
    public void parseJson(@Nullable JSONObject data) {
        if (data == null) {
            return;
        }

        if (data.containsKey(picKey)) {
            // A JSON null reads as "", so it is not tried as a URL or file path.
            picInfo.setPicUrl(Objects.toString(data.get(picKey), ""));
        }

        if (data.containsKey(picLocalKey)) {
            picInfo.setThumbnailPath(Objects.toString(data.get(picLocalKey), ""));
        }

        if (data.containsKey(msgKey)) {
            message = Objects.toString(data.get(msgKey), "");
        }

        //开始加载图片
        startLoad();
    }

    /**
     * 开始加载
     */
    public final void startLoad() {
        //已经是加载成功状态
        if (loadState.get() == 2) {
            return;
        }
        //已经是加载中状态
        if (loadState.get() == 1) {
            return;
        }
        //已经是加载失败状态
        if (loadState.get() == 0) {
            return;
        }

        //设置图片信息
        //开始图片加载
        loadState.getAndSet(1);

        //子线程加载图片
        new Thread(new Runnable() {
            @Override
            public final void run() {
                //重置默认图片
                resetDefaults();

                // Source order: original file first while it exists, then remote URL, then
                // thumbnail file. With none of them set, the state becomes 0 and the placeholder
                // stays.
                if (!TextUtils.isEmpty(picInfo.getOriginPath()) && new File(picInfo.getOriginPath()).exists()) {
                    // The exists() check lets a stale local original path fall through to the URL;
                    // the thumbnail has no such check here, and loadFromFile sets 0 when that file
                    // is missing.
                    loadFromFile(picInfo.getOriginPath());
                } else if (!TextUtils.isEmpty(picInfo.getPicUrl())) {
                    loadFromUrl(picInfo.getPicUrl());
                } else if (!TextUtils.isEmpty(picInfo.getThumbnailPath())) {
                    loadFromFile(picInfo.getThumbnailPath());
                } else {
                    //加载失败
                    loadState.getAndSet(0);
                }
            }
        }).start();
    }

    /**
     * 重置默认图片
     */
    public final void resetDefaults() {
        //默认图片宽高
        width = DensityUtil.dip2px(ChatEngine.Companion.getInstance().getContext(), 140.0f);
        // Runs on whichever thread calls it: the loader thread in startLoad and the caller's
        // thread in getDisplayDrawable. Width and height are both 140 dp.
        height = DensityUtil.dip2px(ChatEngine.Companion.getInstance().getContext(), 140.0f);

        //重置默认文件信息
        drawable = ChatEngine.Companion.getInstance().getContext().getResources().getDrawable(R.drawable.chat_default_icon);
    }

    /**
     * 从文件加载
     * @param path 路径
     */
    public final void loadFromFile(String path) {
        // Null or empty counts as a final failure (0), and a missing file below does too, so no
        // later load is tried even if the file appears; a Glide error instead resets to 3.
        if (path == null || TextUtils.isEmpty(path)) {
            loadState.getAndSet(0);
            return;
        }

        //文件路径
        File file = new File(path);

        //判断是否存在
        if (!file.exists()) {
            //加载失败
            loadState.getAndSet(0);
            return;
        }

        //如果是gif则进行gif处理
        if (StringsKt.endsWith(path, ".gif", false)) {
            //下载图片
            RequestBuilder<GifDrawable> builderGif = Glide.with(ChatEngine.Companion.getInstance().getContext())
                    .asGif();
            // A GIF is chosen by a case-sensitive ".gif" suffix on the path, so "clip.gif" decodes
            // as an animated GifDrawable while "clip.GIF" goes through asDrawable as a static
            // image.
            builderGif.load(file);

            // get() blocks the calling thread until Glide finishes, which is why these loaders run
            // on the thread that startLoad starts rather than the caller's.
            Future<GifDrawable> future = builderGif.submit();

            try {
                gifDrawable = future.get();
                // Size becomes the GIF's intrinsic size, replacing the placeholder size; drawable
                // keeps the placeholder, and getDisplayDrawable returns gifDrawable first.
                width = gifDrawable != null ? gifDrawable.getIntrinsicWidth() : 0;
                height = gifDrawable != null ? gifDrawable.getIntrinsicHeight() : 0;
                loadState.getAndSet(2);
            } catch (ExecutionException e) {
                e.printStackTrace();
                loadState.getAndSet(3);
            } catch (InterruptedException e) {
                // Interruption leaves the loader thread as an unchecked throw and leaves the state
                // at 1, so no later startLoad gets past its checks.
                throw rethrow(e);
            }
        } else {
            //下载图片
            RequestBuilder<Drawable> builder = Glide.with(ChatEngine.Companion.getInstance().getContext())
                    .asDrawable();
            builder.load(file);

            Future<Drawable> future = builder.submit();

            try {
                drawable = future.get();
                width = drawable != null ? drawable.getIntrinsicWidth() : 0;
                height = drawable != null ? drawable.getIntrinsicHeight() : 0;
                loadState.getAndSet(2);
            } catch (ExecutionException e) {
                e.printStackTrace();
                // Glide errors go back to 3, so the next getDisplayDrawable, parseJson or
                // updatePaths with a change starts another attempt.
                loadState.getAndSet(3);
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
        }
    }

    /**
     * 从网络地址加载
     * @param url 网络路径
     */
    public final void loadFromUrl(String url) {
        // Only emptiness is checked here; Glide decides whether the URL can be loaded, and its
        // failure lands in the ExecutionException branch.
        if (url == null || TextUtils.isEmpty(url)) {
            loadState.getAndSet(0);
            return;
        }

        //如果是gif则进行gif处理
        if (StringsKt.endsWith(url, ".gif", false)) {
            //下载图片
            RequestBuilder<GifDrawable> builderGif = Glide.with(ChatEngine.Companion.getInstance().getContext())
                    .asGif();
            // The suffix test sees the whole URL, so "a.gif" loads as a GIF while "a.gif?w=100"
            // ends in other text and loads as a static drawable.
            builderGif.load(url);

            Future<GifDrawable> future = builderGif.submit();

            try {
                gifDrawable = future.get();
                width = gifDrawable != null ? gifDrawable.getIntrinsicWidth() : 0;
                height = gifDrawable != null ? gifDrawable.getIntrinsicHeight() : 0;
                loadState.getAndSet(2);
            } catch (ExecutionException e) {
                e.printStackTrace();
                loadState.getAndSet(3);
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
        } else {
            //下载图片
            RequestBuilder<Drawable> builder = Glide.with(ChatEngine.Companion.getInstance().getContext())
                    .asDrawable();
            builder.load(url);

            Future<Drawable> future = builder.submit();

            try {
                drawable = future.get();
                width = drawable != null ? drawable.getIntrinsicWidth() : 0;
                height = drawable != null ? drawable.getIntrinsicHeight() : 0;
                loadState.getAndSet(2);
            } catch (ExecutionException e) {
                e.printStackTrace();
                loadState.getAndSet(3);
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
        }

    }

    //---------------------------------------------------------------------
    @NotNull
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final Drawable getDrawable() {
        return drawable;
    }

    public final int getHeight() {
        return height;
    }

    public final PicturePaths getPicInfo() {
        return picInfo;
    }

    public final int getWidth() {
        return width;
    }

    public final void setMessage(@NotNull String message) {
        this.message = message;
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Changes only the URL: no reload starts, unlike updatePaths.
     */
    public final void setPicUrl(@NotNull String url) {
        picInfo.setPicUrl(url);
    }

    //不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception such as InterruptedException leave
        // Runnable.run, which declares none.
        throw (T) thrown;
    }
}

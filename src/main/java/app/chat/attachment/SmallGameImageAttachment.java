/*
 * Represents a small-game picture message whose only payload is an image URL, and loads that image
 * in the background for display. parseJson stores the URL and calls loadImage, which runs only
 * while loadState is 3. It moves the state to 1 and installs a placeholder and size on the
 * caller's thread, then a new thread blocks on a Glide download and replaces drawable, width and
 * height. A download failure returns the state to 3, so reload or getLoadedDrawable can try again;
 * success leaves it at 2 and later calls return at once.
 */
package app.chat.attachment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.veltevio.chat_v2.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.chat.attachment.base.BaseAttachment;
import app.engine.ChatEngine;
import app.basic.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图文消息（小游戏）
 */
public final class SmallGameImageAttachment extends BaseAttachment {
    // json 字段
    public final String imageKey;          //图片地址

    public String imageUrl;                //小游戏图片
    public Drawable drawable;              //图片
    public int width;
    public int height;
    /**
     * Shared between the caller and the download thread, hence atomic; only state 3 lets loadImage
     * start.
     */
    public AtomicInteger loadState;        //0-加载失败 1-正在加载 2-加载成功 3-未加载

    public SmallGameImageAttachment() {
        super("7");

        // 初始化json字段
        imageKey = "img";

        //初始化
        imageUrl = "";

        //初始化加载状态
        loadState = new AtomicInteger(3);
    }

    /**
     * Copies the URL only; drawable, size and load state stay as they are, so a copy still in
     * state 3 needs loadImage before it shows the picture.
     */
    public final void copyFrom(SmallGameImageAttachment origin) {
        this.imageUrl = origin.imageUrl;
    }

    @Nullable
    public final Drawable getDrawable() {
        return drawable;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * In state 3, loadImage runs resetDefaults before returning, so drawable holds at least the
     * placeholder; in other states an earlier call must already have set it, otherwise
     * checkNotNull throws.
     */
    public final Drawable getLoadedDrawable() {
        if (drawable == null) {
            loadImage();
        }
        Drawable drawable = this.drawable;
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    @NotNull
    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getWidth() {
        return width;
    }

    /**
     * 图片加载
     */
    public final void loadImage() {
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
        {
            //开始图片加载
            loadState.getAndSet(1);

            //重置默认图片
            resetDefaults();

            //从网络加载
            if (!TextUtils.isEmpty(imageUrl)) {
                //子线程加载图片
                new Thread(new Runnable() {
                    // future.get() blocks, which is why the download runs on its own thread.
                    @Override
                    public final void run() {
                        //下载图片
                        RequestBuilder<Drawable> builder = Glide.with(ChatEngine.Companion.getInstance().getContext())
                                .asDrawable();
                        builder.load(getImageUrl());

                        Future<Drawable> future = builder.submit();

                        try {
                            setDrawable(future.get());
                            // Width and height become the image's intrinsic size, replacing the
                            // placeholder's 110 by 140 dp; a null drawable gives 0.
                            setWidth(SmallGameImageAttachment.this.getDrawable() != null ?
                                    SmallGameImageAttachment.this.getDrawable().getIntrinsicWidth() : 0);
                            setHeight(SmallGameImageAttachment.this.getDrawable() != null ?
                                    SmallGameImageAttachment.this.getDrawable().getIntrinsicHeight() : 0);

                            loadState.getAndSet(2);
                        } catch (ExecutionException e) {
                            // The state goes back to 3 rather than 0, so the next loadImage or
                            // reload starts a fresh download.
                            loadState.getAndSet(3);
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            // An interrupt leaves run() as an unchecked throw and leaves the state
                            // at 1, so later loadImage calls return early.
                            throw rethrow(e);
                        }
                    }

                    //不声明地抛出受检异常
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        // Casting to the type parameter T lets a checked exception leave a method
                        // that declares none; the compiler sees only an unchecked cast.
                        throw (T) thrown;
                    }
                }).start();

            } else {
                // With an empty URL no thread starts: the load fails (3) and the placeholder remains.
                loadState.getAndSet(3);
            }
        }
    }

    /**
     * 重新加载
     */
    public final void reload() {
        //加载图片
        loadImage();
    }

    /**
     * 重置默认图片
     */

    public final void resetDefaults() {
        //默认图片宽高
        width = DensityUtil.dip2px(ChatEngine.Companion.getInstance().getContext(), 110.0f);
        height = DensityUtil.dip2px(ChatEngine.Companion.getInstance().getContext(), 140.0f);

        //重置默认文件信息
        drawable = ChatEngine.Companion.getInstance().getContext().getResources().getDrawable(R.drawable.chat_default_icon);
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * 设置图片地址
     * @param imageUrl 图片地址
     */

    public final void setImageUrl(@NotNull String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    @NotNull
    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        // Only the URL is serialized; drawable, size and load state are rebuilt on the receiving
        // side by the loadImage call in parseJson.
        json.put(imageKey, imageUrl);
        return json;
    }

    @Override
    public void parseJson(@Nullable JSONObject data) {
        if (data == null) {
            return;
        }

        //设置url
        if (data.containsKey(imageKey)) {
            // The URL is replaced before loadImage runs, but if a load is already in state 1 or 2,
            // the old image stays and no new download starts.
            imageUrl = data.getString(imageKey);
        }

        //开始加载图片
        loadImage();
    }
}

package domain;

import com.bumptech.glide.request.RequestOptions;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Shared settings for the list rows: the image options their icons and pictures load with.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * Options for an icon or picture loaded by URL: a plain placeholder while it loads, kept when
     * the load fails or the URL is empty. A new object on each call, so a caller may extend it.
     */
    public static RequestOptions getImageOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.bg_image_placeholder)
                .error(R.drawable.bg_image_placeholder)
                .fallback(R.drawable.bg_image_placeholder);
    }
}

package domain;

import com.bumptech.glide.request.RequestOptions;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Shared settings for the list rows: the image options their icons and pictures load with.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    public static RequestOptions getImageOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.bg_image_placeholder)
                .error(R.drawable.bg_image_placeholder)
                .fallback(R.drawable.bg_image_placeholder);
    }
}

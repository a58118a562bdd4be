/*
 * Fills a fixed layout from three string extras: the title goes to the title bar, the content to a
 * text view and the URL to an image view. A missing title or content shows as empty text. A null
 * or empty URL hides the image; otherwise the image view is shown and loads the URL.
 */
package com.ll.llgame.module.message.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Page with a title, a text and a picture (ViewJumpManager.openTextAndPicture; a message's
 * detail): the extras INTENT_KEY_OF_TITLE, INTENT_KEY_OF_CONTENT and INTENT_KEY_OF_IMAGE_URL; the
 * picture is left out when there is no URL.
 */
public class TextAndPictureActivity extends BaseActivity {

    /**
     * Keys callers must use when putting the extras. Each one is optional, and a missing one falls
     * back as described above.
     */
    public static final String INTENT_KEY_OF_TITLE = "INTENT_KEY_OF_TITLE";
    public static final String INTENT_KEY_OF_CONTENT = "INTENT_KEY_OF_CONTENT";
    public static final String INTENT_KEY_OF_IMAGE_URL = "INTENT_KEY_OF_IMAGE_URL";

    public GPGameTitleBar titleBar;
    public TextView contentView;
    public CommonImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_and_picture);
        titleBar = findViewById(R.id.text_picture_title_bar);
        contentView = findViewById(R.id.text_picture_content);
        imageView = findViewById(R.id.text_picture_image);

        titleBar.setTitleBarBackgroundColor(Color.WHITE);
        titleBar.setLeftImgOnClickListener(view -> finish());
        String title = getIntent().getStringExtra(INTENT_KEY_OF_TITLE);
        // getStringExtra gives null when the extra is absent, so the title falls back to empty
        // text.
        titleBar.getMidTitle().setText(title == null ? "" : title);

        String content = getIntent().getStringExtra(INTENT_KEY_OF_CONTENT);
        contentView.setText(content == null ? "" : content);

        String imageUrl = getIntent().getStringExtra(INTENT_KEY_OF_IMAGE_URL);
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            // Set to visible explicitly, so the image shows whatever visibility the layout gives
            // it.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImage(imageUrl);
        }
    }
}

/*
 * Decodes the image file named by the "path" extra and shows it in an ImageView under a title bar
 * whose back button closes the screen.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * 图片查看: shows a downloaded picture resource of a scanned book (extras path = the local file,
 * title = the resource name).
 */
public class CheckImgActivity extends BaseActivity {

    TitleBar titleBar;
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_check_img;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        imageView = findViewById(R.id.ac_check_img_iv);
        titleBar.setTitleText(getIntent().getStringExtra("title"));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        // decodeFile returns null when the file is missing or is not a decodable image; the whole
        // file is decoded at full resolution.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            // On failure only a toast appears, and the screen stays open with an empty image view.
            ToastUtil.show(this, "图片加载失败");
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }
}

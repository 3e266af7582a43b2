/*
 * Supplies drawables for img tags when a TextView renders HTML. Each getDrawable call returns an
 * empty placeholder at once and starts a Glide bitmap load, whose callback later sets that
 * placeholder's bounds and bitmap. When a load finishes, the callback invalidates the TextView and
 * sets its text again so the layout picks up the new size. With reSize the image is scaled by
 * height against a dp limit; otherwise it is scaled by width against the TextView's current width.
 */
package com.fenvoza.ipmph.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvoza.ipmph.app.utils.BitmapUtil;
import com.fenvoza.ipmph.app.utils.OthersUtils;

public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView;
    private Context context;
    /**
     * A new placeholder is made for every image; this field keeps only the latest one, while each
     * callback fills the placeholder made for its own image.
     */
    private URLDrawable urlDrawable = null;
    private Boolean reSize = false;
    private int width;
    private int height;

    /**
     * Placeholder with empty bounds until a load completes. After setBitmap, draw also paints the
     * bitmap at the top-left corner of the canvas.
     */
    public class URLDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        public void setBitmap(Bitmap bm) {
            bitmap = bm;
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);

            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    public HtmlImageGetter(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * @param reSize   是否重等比缩放
     * @param height   缩放后的高
     */
    public HtmlImageGetter(Context context, TextView textView, boolean reSize, int width, int height) {
        this.textView = textView;
        this.context = context;
        this.reSize = reSize;
        this.width = width;
        this.height = height;
    }


    @Override
    public Drawable getDrawable(String s) {
        // A fresh placeholder per call is needed because one HTML string can contain several
        // images, and each callback fills only the placeholder captured here.
        final URLDrawable urlDrawable = new URLDrawable();
        this.urlDrawable = urlDrawable;

        //先显示图片占位，图片下载成功后再调用invalidate方法和setText方法更新占位图
        if (reSize) {
            // Sources without "http" get a fixed base address prepended. This branch also turns
            // off Glide's disk cache.
            Glide.with(context).
                    load(s.contains("http") ? s : "http://app-host.example/" + s).
                    asBitmap().
                    fitCenter().
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            float sf;
                            // Height rule: an image taller than height dp shrinks to it, one under
                            // 20 dp grows to 20 dp, and any other keeps its size. For example, if
                            // dip2px gives 200 for height, a 300x400 bitmap gets sf = 200/400 =
                            // 0.5 and becomes 150x200.
                            if (resource.getHeight() > OthersUtils.dip2px(context, (float) height)) {
                                sf = (float) OthersUtils.dip2px(context, (float) height) / resource.getHeight();
                            } else if (resource.getHeight() >= OthersUtils.dip2px(context, 20f)) {
                                sf = 1f;
                            } else {
                                sf = (float) OthersUtils.dip2px(context, 20f) / resource.getHeight();
                            }
                            int bw = (int) (resource.getWidth() * sf);
                            int bh = (int) (resource.getHeight() * sf);
                            //更新占位图的宽高
                            urlDrawable.setBounds(0, 0, bw, bh);
                            urlDrawable.setBitmap(BitmapUtil.resizeBitmap(resource, bw, bh));
                            //刷新文本显示
                            textView.invalidate();
                            // Setting the same text again makes the TextView lay out again, so the
                            // line holding the image adjusts to the placeholder's new bounds.
                            textView.setText(textView.getText());
                        }
                    });
        } else {
            Glide.with(context).
                    load(s.contains("http") ? s : "http://app-host.example/" + s).
                    asBitmap().
                    fitCenter().
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            //这里调整图片的大小 可根据getWidth调整
                            float sf = textView.getWidth();
                            // 计算缩放比
                            if (resource.getWidth() > sf) {
                                sf = (float) sf / resource.getWidth();
                                int bw = (int) (resource.getWidth() * sf);
                                int bh = (int) (resource.getHeight() * sf);
                                urlDrawable.setBounds(0, 0, bw, bh);
                                urlDrawable.setBitmap(BitmapUtil.resizeBitmap(resource, bw, bh));
                            } else if (resource.getWidth() < OthersUtils.dip2px(context, 20f)) {
                                sf = (float) OthersUtils.dip2px(context, 20f) / resource.getWidth();
                                int bw = (int) (resource.getWidth() * sf);
                                int bh = (int) (resource.getHeight() * sf);
                                urlDrawable.setBounds(0, 0, bw, bh);
                                urlDrawable.setBitmap(BitmapUtil.resizeBitmap(resource, bw, bh));
                            } else {
                                urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                urlDrawable.setBitmap(resource);
                            }
                            //刷新文本显示
                            textView.invalidate();
                            textView.setText(textView.getText());
                        }
                    });
        }

        return urlDrawable;
    }
}

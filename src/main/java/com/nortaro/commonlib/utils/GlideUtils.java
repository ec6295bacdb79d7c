/*
 * Glide helpers that load a URL into an ImageView, optionally circle-cropped with a placeholder,
 * or blurred. Blur is a BitmapTransformation whose equals, hashCode and cache key make every
 * instance count as the same transformation for Glide's caches.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public static void loadCircleImage(Context context, String url, ImageView iv, int placeholder) {
        // The placeholder shows while loading and stays if the load fails.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(iv);
    }

    public static void loadImageBlurTrans(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).transform(new Blur()).into(iv);
    }

    /** Blurs by scaling down eight times with filtering and back up. */
    private static class Blur extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int w, int h) {
            // Shrinking to an eighth with filtering averages neighbouring pixels; max(1, ...)
            // keeps tiny images from reaching size 0, so 100x60 becomes 12x7.
            Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / 8), Math.max(1, src.getHeight() / 8), true);
            // Scaling the small bitmap back up to the target size spreads it into a blur.
            return Bitmap.createScaledBitmap(small, w, h, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            // A constant key lets Glide reuse disk-cached blurred results for the same source.
            digest.update("GlideUtils.Blur".getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // Every Blur is the same transformation, so any two compare equal for memory caching.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}

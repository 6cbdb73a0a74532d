/*
 * Shows images in ImageViews through Glide, choosing how to load from the runtime type of the
 * source object, and also offers download-to-file, rounded thumbnails and a pixel-size check.
 * loadImage and loadImageNoCache dispatch the same way: the first caches in memory and on disk
 * with a placeholder the caller chooses, the second bypasses both caches and uses a fixed
 * placeholder. Exceptions thrown while starting a load are printed and swallowed.
 */
package com.belvivia.baoli.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvivia.baoli.R;

import java.io.File;
import java.util.concurrent.Executors;

public class ImageLoadUtil {

    public static void loadImage(ImageView imageView, Object obj) {
        // Uses the divider colour as the placeholder when the caller gives none.
        loadByGlide(imageView, obj, R.color.divider_color);
    }

    public static void loadImage(ImageView imageView, Object obj, int resDrawable) {
        loadByGlide(imageView, obj, resDrawable);
    }

    public static void downloadImage(Context context, String url, OnImageDownloadCompleteListener listener) {
        // Each call creates a new cached thread pool; the blocking get() runs there, and the
        // listener is called on that background thread, so UI work inside it must be posted to the
        // main thread.
        Executors.newCachedThreadPool().execute(() -> {
            try {
                // Glide fetches the URL into its disk cache and returns the cached file; any
                // failure, interruption included, ends in onFail.
                File file = Glide.with(context).asFile().load(url).submit().get();
                if (listener != null) listener.onSuccess(file);
            } catch (Exception e) {
                if (listener != null) listener.onFail();
            }
        });
    }

    public interface OnImageDownloadCompleteListener {
        void onSuccess(File resource);

        void onFail();
    }

    private static void loadByGlide(ImageView imageView, Object obj, int resDrawable) {
        try {
            // A non-empty String is loaded either as a URL or as a local path; null, an empty
            // string or any unhandled type falls through to showing resDrawable directly.
            if (obj instanceof String && !TextUtils.isEmpty(obj.toString())) {
                String str = (String) obj;
                if (str.toLowerCase().startsWith("http")) {
                    //网络图片
                    Glide.with(imageView.getContext()).load(str).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(resDrawable)
                            .into(imageView);
                } else {
                    //本地图片
                    Glide.with(imageView.getContext()).load(Uri.fromFile(new File(str))).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(resDrawable)
                            .into(imageView);
                }
            } else if (obj instanceof File) {
                //File类型
                Glide.with(imageView.getContext()).load((File) obj)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(resDrawable)
                        .into(imageView);
            } else if (obj instanceof Integer) {
                //资源类型图片
                imageView.setImageResource((Integer) obj);
            } else if (obj instanceof Drawable) {
                //Drawable类型
                imageView.setImageDrawable((Drawable) obj);
            } else {
                //以上都不是，加载默认图片
                imageView.setImageResource(resDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundImg(ImageView imageView, String url) {
        // Corners get a 4-pixel radius and the result is sized to 300×300, so the view gets a
        // fixed-size thumbnail whatever the source size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                .override(300, 300);
        Glide.with(imageView.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.gray)
                .apply(options)
                .into(imageView);
    }

    public static boolean isLargePicture(File file) {
        if (!file.exists()) return false;

        // Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header to fill outWidth and outHeight, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Strict comparison: 2048×2048 is not large but 3000×1000 is; if decoding fails, both
        // sizes are -1 and the result is false.
        return srcWidth > 2048 || srcHeight > 2048;
    }

    /**
     * Same dispatch as loadByGlide, but with memory and disk caching off, so every call reloads
     * the source and a changed file under the same path or URL is shown fresh.
     */
    public static void loadImageNoCache(ImageView imageView, Object obj) {
        try {
            if (obj instanceof String && !TextUtils.isEmpty(obj.toString())) {
                String str = (String) obj;
                if (str.toLowerCase().startsWith("http")) {
                    //网络图片
                    Glide.with(imageView.getContext()).load(str).skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.color.divider_color)
                            .into(imageView);
                } else {
                    //本地图片
                    Glide.with(imageView.getContext()).load(Uri.fromFile(new File(str))).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.color.divider_color)
                            .into(imageView);
                }
            } else if (obj instanceof File) {
                //File类型
                Glide.with(imageView.getContext()).load((File) obj)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.color.divider_color)
                        .into(imageView);
            } else if (obj instanceof Integer) {
                //资源类型图片
                imageView.setImageResource((Integer) obj);
            } else if (obj instanceof Drawable) {
                //Drawable类型
                imageView.setImageDrawable((Drawable) obj);
            } else {
                //以上都不是，加载默认图片
                imageView.setImageResource(R.color.divider_color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Wraps Universal Image Loader behind the SyIMG loading API as one eagerly built singleton. init
 * configures the global ImageLoader, and every load, display and cache call made here relies on
 * that configuration. Each with(...) call starts a fresh Request, a fluent builder whose load,
 * option and scale calls only record state. into or preload then either uses a Bitmap handed in
 * directly or passes the recorded uri and built options to ImageLoader. The caller's listener
 * hears true or false through finish.
 */
package com.torritor.android.util.picture.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * SyIMG on Universal Image Loader; found by SyIMG.get() through getInstance.
 */
public class Picture implements SyIMG {

    private static final Picture INSTANCE = new Picture();

    // Download only: kept on disk, not in memory.
    private static final DisplayImageOptions DISK = new DisplayImageOptions.Builder().cacheOnDisk(true).build();

    public static Picture getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Application application) {
        // Configures the process-wide ImageLoader that every method here uses, so it has to run
        // before the first display, load or prefetch.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(application));
    }

    // UIL works app-wide, so the receiver only starts the chain.
    @Override
    public Load with(FragmentActivity activity) {
        return new Request();
    }

    @Override
    public Load with(Context context) {
        return new Request();
    }

    @Override
    public Load with(View view) {
        return new Request();
    }

    @Override
    public Load with(Fragment fragment) {
        return new Request();
    }

    @Override
    public Load with(Activity activity) {
        return new Request();
    }

    @Override
    public void downloadCache(String url) {
        // With no target size and no listener, the image is only written to the disk cache, so a
        // later into or preload for the same url can read it from there.
        ImageLoader.getInstance().loadImage(url, null, DISK, null);
    }

    @Override
    public void downloadCache(String url, int width, int height) {
        // The same disk-only prefetch, with width and height passed to UIL as the target size.
        ImageLoader.getInstance().loadImage(url, new ImageSize(width, height), DISK, null);
    }

    /**
     * Loads in the calling thread; null when the image can't be had.
     */
    @Override
    public Bitmap getBitmap(String url) {
        return ImageLoader.getInstance().loadImageSync(url);
    }

    private class Request implements Load, Config {
        /**
         * A per-request builder that starts with memory and disk caching. The option calls add to
         * it, and into or preload build it only at that point, so option calls may come in any
         * order before them.
         */
        private final DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        private String uri;
        /**
         * When set, into and preload use it directly and ignore uri, even if a url was loaded on
         * the same request too.
         */
        private Bitmap bitmap;
        private Listener listener;
        /**
         * Stays null unless centerCrop, fitCenter or centerInside is called, so into leaves the
         * ImageView's own scale type alone by default.
         */
        private ImageView.ScaleType scaleType;

        @Override
        public Config load(String url) {
            uri = url;
            return this;
        }

        @Override
        public Config load(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        @Override
        public Config load(int resourceId) {
            uri = "drawable://" + resourceId;
            return this;
        }

        @Override
        public void cache(String url) {
            // Goes to the outer downloadCache, so this request's options, listener and loaded uri
            // play no part in it.
            downloadCache(url);
        }

        @Override
        public Config listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        // Shown when the url is empty.
        @Override
        public Config defaultRes(int defaultRes) {
            options.showImageForEmptyUri(defaultRes);
            return this;
        }

        @Override
        public Config defaultRes(Drawable defaultRes) {
            options.showImageForEmptyUri(defaultRes);
            return this;
        }

        @Override
        public Config placeholder(int placeholder) {
            // Shown while the load runs, then replaced by the result or by the error image.
            options.showImageOnLoading(placeholder);
            return this;
        }

        @Override
        public Config placeholder(Drawable placeholder) {
            options.showImageOnLoading(placeholder);
            return this;
        }

        @Override
        public Config error(int error) {
            options.showImageOnFail(error);
            return this;
        }

        @Override
        public Config error(Drawable placeholder) {
            options.showImageOnFail(placeholder);
            return this;
        }

        @Override
        public Config centerCrop() {
            // Later scale calls overwrite earlier ones, and only the last one is applied in into.
            scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        @Override
        public Config fitCenter() {
            scaleType = ImageView.ScaleType.FIT_CENTER;
            return this;
        }

        @Override
        public Config centerInside() {
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
            return this;
        }

        // Into the memory cache; a bitmap is already loaded.
        @Override
        public void preload() {
            if (bitmap != null) {
                // A bitmap given directly counts as a completed preload at once, without touching
                // UIL.
                finish(true);
            } else {
                // loadImage has no view here, so the image is only decoded under the memory-cache
                // options and the outcome goes to Done.
                ImageLoader.getInstance().loadImage(uri, options.build(), new Done());
            }
        }

        @Override
        public void into(ImageView target) {
            // The scale type is set before the load, so the placeholder and error images show with
            // the same scale type as the result.
            if (scaleType != null) {
                target.setScaleType(scaleType);
            }
            if (bitmap != null) {
                // A direct bitmap bypasses UIL, so the placeholder, error and empty-url images are
                // never shown for it.
                target.setImageBitmap(bitmap);
                finish(true);
            } else {
                // displayImage binds target to this uri and reports the outcome to Done.
                ImageLoader.getInstance().displayImage(uri, target, options.build(), new Done());
            }
        }

        private void finish(boolean complete) {
            // Without a listener the outcome is dropped.
            if (listener != null) {
                listener.loadFinish(complete);
            }
        }

        // An empty url completes with no bitmap: that counts as failed.
        private class Done extends SimpleImageLoadingListener {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                finish(loadedImage != null);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                finish(false);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // Cancellation reports false just as failure does, so a listener can't tell the
                // two apart.
                finish(false);
            }
        }
    }
}

/*
 * Declares an image-loading contract and a lazily created, shared implementation of it. Callers
 * reach the implementation through get(), which asks the Single enum to build it by reflection on
 * first use. Loading is a fluent chain: a with(...) overload returns Load, a load(...) overload
 * returns Config, and Config calls chain until preload() or into(ImageView) ends the chain.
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

import com.torritor.auto.service.Auto;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public interface SyIMG {

    void init(Application application);

    Load with(FragmentActivity activity);

    Load with(Context context);

    Load with(View view);

    Load with(Fragment fragment);

    Load with(Activity activity);

    /**
     * 下载图片到磁盘缓存
     *
     * @param url url
     */
    void downloadCache(String url);

    /**
     * 下载图片到磁盘缓存
     *
     * @param url    url
     * @param width  图片宽度
     * @param height 图片高度
     */
    void downloadCache(String url, int width, int height);

    /**
     * 同步获取
     * @param url 图片地址
     * @return 图片bitmap
     * @throws ExecutionException 异常
     * @throws InterruptedException 中断异常
     */
    Bitmap getBitmap(String url) throws ExecutionException, InterruptedException, IOException;

    /**
     * Returned by each with(...) overload; every load overload begins a Config chain, while
     * cache(url) takes only a URL.
     */
    interface Load {
        Config load(String url);
        Config load(Bitmap bitmap);
        Config load(int resourceId);

        void cache(String url);
    }

    /**
     * Every option method returns Config so calls can be chained; only preload() and into(target)
     * return void and so end the chain.
     */
    interface Config {

        Config listener(Listener listener);

        Config defaultRes(int defaultRes);

        Config defaultRes(Drawable defaultRes);

        Config placeholder(int placeholder);

        Config placeholder(Drawable placeholder);

        Config error(int error);

        Config error(Drawable placeholder);

        /**
         * 裁剪宽高，按缩放比例最大的进行缩放，居中显示
         */
        Config centerCrop();

        /**
         * 按照两个图片中宽或者高中最小的值进行缩放，居中显示
         * 关键点，没有裁剪，而是通过缩放加载图片
         */
        Config fitCenter();

        Config centerInside();

        /**
         * 预先加载
         */
        void preload();

        void into(ImageView target);

        interface Listener {
            void loadFinish(boolean complete);
        }
    }

    interface Download {
        File get() throws ExecutionException, InterruptedException;

        File get(long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException;
    }

    /**
     * An enum constant is created once by the JVM, and the synchronized getter stops two threads
     * from both running the reflective lookup.
     */
    enum Single {
        single;

        private SyIMG syIMG;

        public synchronized SyIMG getSyImg() {
            if (syIMG == null) {
                try {
                    // If the lookup throws, syIMG stays null, so a later call tries again instead
                    // of keeping a failed result.
                    syIMG = Auto.instanceThrow(SyIMG.class,
                            "com.torritor.android.util.picture.loader.Picture", "getInstance");
                } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException | ClassNotFoundException e) {
                    throw new RuntimeException("未找到图片插件 com.torritor.sy.sdk.core.utils.img.Picture", e);
                }
            }
            return syIMG;
        }
    }

    /**
     * A static interface method, so callers write SyIMG.get() rather than going through
     * Single.single.
     */
    static SyIMG get() {
        return Single.single.getSyImg();
    }
}

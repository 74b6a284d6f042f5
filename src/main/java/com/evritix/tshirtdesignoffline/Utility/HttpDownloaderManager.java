/*
 * Shows remote images in an ImageView through the single Universal Image Loader instance that App
 * configures. A progress bar stays visible only while a load is in flight. Instances come from
 * init, which wraps the private constructor.
 */
package com.evritix.tshirtdesignoffline.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evritix.tshirtdesignoffline.main.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class HttpDownloaderManager {

    private ImageLoader imgLoader;
    private DisplayImageOptions options;
    private Context mContext;
    static int i;

    public interface HttpDownloader {
        void onImageDownloaded(Bitmap vBitmap);

        void onImageDownloaded(Bitmap vBitmap, int vPosition, int vItemType);

    }

    /**
     * The context's application object must be App, otherwise the casts throw ClassCastException.
     * App.onCreate must also have run first, or both fields are null.
     */
    private HttpDownloaderManager(Context context) {
        this.mContext=context;
        imgLoader = ((App) mContext.getApplicationContext()).getImgLoader();
        options = ((App) mContext.getApplicationContext()).getOptions();

    }

    public static HttpDownloaderManager init(Context vContext) {
        return new HttpDownloaderManager(vContext);
    }

    /**
     * No options are passed here, so the default display options set in App apply. The bar becomes
     * visible on start and is hidden on every end state: completion, failure and cancellation.
     */
    public void displayImage(String vUrl, ImageView vImageView, final ProgressBar progressBar) {

        imgLoader.displayImage(vUrl, vImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}

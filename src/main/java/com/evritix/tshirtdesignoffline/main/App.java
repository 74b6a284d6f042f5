/*
 * Application entry point that starts the ad SDKs and sets up the process-wide Universal Image
 * Loader before any activity runs. The loader and its display options are kept in fields that
 * HttpDownloaderManager reads through the getters. Those fields stay null until onCreate has
 * finished.
 */
package com.evritix.tshirtdesignoffline.main;

import android.graphics.Bitmap;

import androidx.multidex.MultiDexApplication;

import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.io.File;

public class App extends MultiDexApplication {


    private ImageLoader imgLoader;
    private DisplayImageOptions options;

    public ImageLoader getImgLoader() {
        return imgLoader;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Each ad SDK is initialised here with ids from Ads_id, before the image loader. The
        // splash ad of the SDK started just before is turned off right after its init.
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        UnityAds.initialize(this, Ads_id.unityGameID, Ads_id.testMode);
        StartAppSDK.init(this, Ads_id.startApp_id, false);
        StartAppAd.disableSplash();
        imageLoadingHelper();
    }

    public void imageLoadingHelper() {
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());

        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, so a 1000 by 1000
        // bitmap takes about 2 MB rather than 4 MB. resetViewBeforeLoading clears the view so a
        // reused view doesn't show its old image while the new one loads.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Up to 12 download threads run at priority NORM_PRIORITY - 1, which is 4, and take tasks
        // in FIFO order. The memory cache is an LRU cache of 2 * 1024 * 1024 = 2,097,152 bytes,
        // and disk files are named by the hash code of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPoolSize(12)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(500)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(
                        new BaseImageDownloader(getApplicationContext()))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs().build();
        // getInstance returns the library's singleton, so this configuration applies to every user
        // of the loader in the process.
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);

    }
}

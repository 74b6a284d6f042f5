package com.evritix.tshirtdesignoffline.Utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.util.List;

public class UtilitiFunctions {

    /**
     * The bitmap Universal Image Loader keeps in memory for url (the grid has just shown it), or
     * loaded now when it is not cached.
     */
    public static Bitmap getCacheBitmap(String url) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(url, imageLoader.getMemoryCache());
        return cached.isEmpty() ? imageLoader.loadImageSync(url) : cached.get(0);
    }

    public static void deleteLogoFile(File file, Context context) {
        file.delete();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}

package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;

import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.HttpDownloaderManager;

/**
 * A grid of square cells, spanCount to a row, each showing the image at its URL with a progress bar
 * while it loads.
 */
public class CatAdapter extends CellAdapter {
    // Every screen passes true; nothing says what it changes, so nothing reads it.
    private final boolean flag;
    private final HttpDownloaderManager downloader;
    private String[] mLogos = new String[0];

    public CatAdapter(Context context, boolean flag, int spanCount) {
        super(context, R.layout.item_image);
        this.flag = flag;
        this.spanCount = spanCount;
        downloader = HttpDownloaderManager.init(context);
    }

    /** Takes effect when the adapter is set on its RecyclerView again, as the screens do. */
    public void setmLogos(String[] mLogos) {
        this.mLogos = mLogos;
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        downloader.displayImage(mLogos[position], cell.image, cell.progress);
    }

    @Override
    public int getItemCount() {
        return mLogos.length;
    }
}

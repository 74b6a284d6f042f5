/*
 * Binding and tap reporting both go through path, so the image a cell shows and the asset path
 * reported for it always agree for the same position. The adapter wires itself to the RecyclerView
 * in its constructor, and the listener is set separately afterwards, so setHorizontalRvListener
 * must be called before the user can tap.
 */
package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.UtilityFunctions;

/**
 * Puts itself on a RecyclerView as a horizontal list of the asset images prefix/prefix1.png ..
 * prefix/prefix{count}.png and reports the tapped one's asset path to its listener.
 */
public class HorizontalRvAdapter extends CellAdapter {
    public interface HorizontalRvListener {
        void onItemClicked(String assetPath, RecyclerView recyclerView);
    }

    private final String prefix;
    private final int count;
    private HorizontalRvListener listener;

    public HorizontalRvAdapter(Context context, String prefix, int count, RecyclerView recyclerView) {
        super(context, R.layout.item_image);
        this.prefix = prefix;
        this.count = count;
        // The lambda reads the listener field when a tap happens, not when the adapter is built,
        // which is why it can be set after construction.
        attach(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
                (view, position) -> listener.onItemClicked(path(position), recyclerView));
    }

    public void setHorizontalRvListener(HorizontalRvListener listener) {
        this.listener = listener;
    }

    /**
     * Positions count from 0 but file names from 1: with prefix "ptr", position 6 gives
     * "ptr/ptr7.png".
     */
    private String path(int position) {
        return prefix + "/" + prefix + (position + 1) + ".png";
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        // Decodes the asset on every bind on the main thread; an unreadable asset gives null,
        // which leaves the cell empty.
        cell.image.setImageBitmap(UtilityFunctions.justLoadBitmap(context, path(position)));
    }

    @Override
    public int getItemCount() {
        // count is used as given; 0 gives an empty list.
        return count;
    }
}

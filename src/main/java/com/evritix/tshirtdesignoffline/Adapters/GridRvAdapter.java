package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Puts itself on a RecyclerView as a grid of the given images and reports taps to its listener. */
public class GridRvAdapter extends MyAdapter {
    public interface GridRvListener {
        void onGridItemClicked(int position, RecyclerView recyclerView);
    }

    private static final int SPAN = 3;
    private GridRvListener listener;

    public GridRvAdapter(Context context, int[] resIds, RecyclerView recyclerView) {
        super(resIds, context);
        spanCount = SPAN;
        attach(recyclerView, new GridLayoutManager(context, SPAN), (view, position) -> listener.onGridItemClicked(position, recyclerView));
    }

    public void setGridRvListener(GridRvListener listener) {
        this.listener = listener;
    }
}

package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.R;

/**
 * Base of the adapters that show one cell layout per item (item_image or item_text). With a
 * spanCount the cells are squares that split the list's width into that many columns.
 */
abstract class CellAdapter extends RecyclerView.Adapter<CellAdapter.Cell> {
    final Context context;
    private final int layout;
    int spanCount;

    CellAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        if (spanCount > 0) {
            // Before the list's first layout its width is 0; the screen's width stands in then.
            int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            view.getLayoutParams().width = view.getLayoutParams().height = width / spanCount;
        }
        return new Cell(view);
    }

    /** Puts this adapter on recyclerView, laid out by manager, and reports its taps to tap. */
    void attach(RecyclerView recyclerView, LinearLayoutManager manager, RecyclerItemClickListener.OnItemClickListener tap) {
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, tap));
    }

    static class Cell extends RecyclerView.ViewHolder {
        final ImageView image;
        final ProgressBar progress;

        Cell(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.cell_image);
            progress = itemView.findViewById(R.id.cell_progress);
        }
    }
}

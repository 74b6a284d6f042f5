package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;

import com.evritix.tshirtdesignoffline.R;

/** One image cell per resource id; the caller sets the layout manager and listens to the taps. */
public class MyAdapter extends CellAdapter {
    private final int[] images;

    public MyAdapter(int[] images, Context context) {
        super(context, R.layout.item_image);
        this.images = images;
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        cell.image.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }
}

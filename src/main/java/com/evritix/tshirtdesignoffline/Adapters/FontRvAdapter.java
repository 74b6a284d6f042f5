package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.R;

/**
 * Puts itself on a RecyclerView as a horizontal list of samples, each in one of the given asset
 * fonts, and reports the tapped font's asset path to the listener.
 */
public class FontRvAdapter extends CellAdapter {
    public interface FontRvListener {
        void onFontItemClicked(String font, RecyclerView recyclerView);
    }

    private final String[] fonts;

    public FontRvAdapter(Context context, String[] fonts, RecyclerView recyclerView, FontRvListener listener) {
        super(context, R.layout.item_text);
        this.fonts = fonts;
        attach(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
                (view, position) -> listener.onFontItemClicked(fonts[position], recyclerView));
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        ((TextView) cell.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}

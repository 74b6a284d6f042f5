/*
 * Shows a row of tab labels from a list of strings and marks one selected tab with a white
 * indicator, with every other tab transparent. The selected index lives in globalPosition, which
 * the constructor seeds. A click repaints the tapped holder at once and asks the adapter to rebind
 * the previously selected row so that its indicator clears.
 */
package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.R;

import java.util.List;

public class TabItemsAdapter extends RecyclerView.Adapter<TabItemsAdapter.MyViewHolder> {
    //context
    private Context context;

    //data to be shown
    private List<String> iconNames;

    //global variable
    private  int globalPosition = 0;

    /**
     * preSelectedTab becomes the highlighted index on the first bind, and it is not checked
     * against the size of iconNames.
     */
    public TabItemsAdapter(Context context, List<String> iconNames, int preSelectedTab){
        this.context = context;
        this.iconNames = iconNames;
        this.globalPosition = preSelectedTab;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tab_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rebind of the old row runs later, after globalPosition below has moved to
                // the new index, so that row is painted transparent. For example, with tab 2
                // selected, tapping tab 4 turns row 4 white at once, and row 2 clears when it is
                // rebound.
                TabItemsAdapter.this.notifyItemChanged(globalPosition);
                holder.indicator.setBackgroundColor(Color.parseColor("#ffffff"));
                globalPosition = position;
            }
        });
        holder.iconText.setText(iconNames.get(position));
        if (position==globalPosition){
            holder.indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            holder.indicator.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so it shows no items instead of failing.
        return iconNames==null? 0: iconNames.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout base;
        TextView iconText;
        LinearLayout indicator;
        TextView iconNum;
        public MyViewHolder(View itemView) {
            super(itemView);
            base=itemView.findViewById(R.id.base);
            iconText=itemView.findViewById(R.id.icon_text);
            indicator=itemView.findViewById(R.id.indicator);
        }
    }
}

// Stand-in for androidx RecyclerView (no reachable registry serves it), written from the app's callers.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView, which no reachable registry serves. It
 * recycles nothing: every adapter item is created, bound and laid out at once in a ScrollView (or a
 * HorizontalScrollView) of LinearLayouts, in lines of the layout manager's span count.
 */
public class RecyclerView extends FrameLayout {
    private LinearLayoutManager layout = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        boolean horizontal = layout.orientation == LinearLayoutManager.HORIZONTAL;
        FrameLayout scroll = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        LinearLayout lines = line(horizontal);
        LinearLayout line = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % layout.spanCount == 0) {
                line = line(!horizontal);
                lines.addView(line);
            }
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            line.addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
        scroll.addView(lines);
        addView(scroll);
    }

    private LinearLayout line(boolean horizontal) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return line;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The listeners see each event before the items; one that takes it cancels the items' touch. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) return true;
        }
        return false;
    }

    /** The item view at (x, y) in this view's coordinates, after the scrolling of its containers. */
    public View findChildViewUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            float left = x, top = y;
            for (View v = holder.itemView; v != this; v = (View) v.getParent()) {
                View parent = (View) v.getParent();
                left -= v.getLeft() - parent.getScrollX();
                top -= v.getTop() - parent.getScrollY();
            }
            if (left >= 0 && top >= 0 && left < holder.itemView.getWidth() && top < holder.itemView.getHeight()) {
                return holder.itemView;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).itemView == child) return i;
        }
        return -1;
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Rebinds that item after the current event, as RecyclerView's next layout pass would. */
        @SuppressWarnings("unchecked")
        public final void notifyItemChanged(int position) {
            view.post(() -> onBindViewHolder((VH) view.holders.get(position), position));
        }

        public final void notifyDataSetChanged() {
            view.rebuild();
        }
    }
}

// Stand-in for androidx.recyclerview.widget.RecyclerView (recyclerview is published only as an AAR): a
// vertical LinearLayout that makes one child per adapter position through the adapter (every position is
// created and bound, none recycled) and scrolls its content by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final int touchSlop;
    private float lastY;
    private boolean dragging;
    private int pendingScrollPosition = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A null layout manager throws NullPointerException here, while the library's setLayoutManager
     * accepts null.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        adapter.recyclerView = this;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = createHolder(position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /**
     * Each decoration sets the LinearLayout divider, so a later DividerItemDecoration replaces an
     * earlier one, where the library draws every added decoration.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        decoration.applyTo(this);
    }

    // Takes effect at the next layout, when the items have their places.
    public void scrollToPosition(int position) {
        // The item is scrolled to the top, clamped to the content; the library's
        // LinearLayoutManager scrolls only the least amount that makes it visible.
        pendingScrollPosition = position;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollPosition >= 0 && pendingScrollPosition < getChildCount()) {
            scrollTo(0, clampScroll(getChildAt(pendingScrollPosition).getTop()));
            pendingScrollPosition = -1;
        }
    }

    @SuppressWarnings("unchecked")
    private ViewHolder createHolder(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        holder.itemViewType = adapter.getItemViewType(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @SuppressWarnings("unchecked")
    void itemChanged(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        ViewHolder holder = holders.get(position);
        if (holder.itemViewType == adapter.getItemViewType(position)) {
            adapter.onBindViewHolder(holder, position);
        } else {
            ViewHolder replacement = createHolder(position);
            holder.position = -1;
            holders.set(position, replacement);
            removeViewAt(position);
            addView(replacement.itemView, position);
        }
    }

    // Children get the height they want, as in a ScrollView; the content then scrolls past this view's bounds.
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    private int clampScroll(int y) {
        int contentHeight = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        return Math.max(0, Math.min(y, max));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, clampScroll(getScrollY() + (int) (lastY - event.getY())));
                lastY = event.getY();
                return true;
            // Lifting the finger stops the content at once, with no fling as in the library.
            default:
                dragging = false;
                return true;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.itemChanged(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ItemDecoration {
        abstract void applyTo(RecyclerView recyclerView);
    }
}

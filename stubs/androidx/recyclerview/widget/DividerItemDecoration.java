// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (recyclerview is published only as an AAR):
// the theme's list divider drawn between the items of the RecyclerView stand-in.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Drawable divider;

    /**
     * Ignores orientation and always divides a vertical list; the library throws
     * IllegalArgumentException unless it is HORIZONTAL or VERTICAL.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    void applyTo(RecyclerView recyclerView) {
        if (divider != null) {
            recyclerView.setDividerDrawable(divider);
            recyclerView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}

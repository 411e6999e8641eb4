// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (recyclerview is published only as an AAR):
// the vertical list of the RecyclerView stand-in, which lays its items out itself.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return -1;
        }
        int top = recyclerView.getScrollY();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getBottom() > top) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Scroll listener that waits for a RecyclerView to come to rest. It then derives one item position
 * from the visible range that its LinearLayoutManager reports and passes it to the host fragment's
 * applyCategory. onScrolled does nothing.
 */
package app.calc.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final UnitPickerFragment host;

    public PageScrollListener(UnitPickerFragment host) {
        this.host = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstP = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastP = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int pos = firstP;
            // 停止滚动后按可见范围修正要选中的位置
            if (firstP == 0 && lastP - firstP == 1) {
                pos = 0;
            } else if (lastP - firstP == 2) {
                pos = lastP - 1;
            } else if (lastP == 5 && lastP - 1 == firstP) {
                pos = 5;
            }
            host.applyCategory(pos);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}

package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.app.AppLogger;

/**
 * The app's page-change callbacks, merged into this package; the kind picks the owner. Kind 3 is
 * DateCalFragment's pager (date calculator / countdown tabs): it logs the page shown.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // Every kind logs. The position is 0-based, so the first tab logs 0.
        switch (kind) {
            default:
                AppLogger.logger.debug("日期页切换到第%s页", position);
                break;
        }
    }
}

/*
 * Scrolls a horizontal scroll view to its right end when run. StatsModeClickListener posts it
 * after the statistics text changes, so the end of a long expression comes into view.
 */
package app.history.dialog;

import android.widget.HorizontalScrollView;

public final class ScrollToEndRunnable implements Runnable
{
    public final int page;
    public final HorizontalScrollView scrollView;

    public ScrollToEndRunnable(HorizontalScrollView scrollView, int page)
    {
        this.page = page;
        this.scrollView = scrollView;
    }

    @Override
    public void run()
    {
        if (this.page == 0)
        {
            int initFlag = StatisticsDialogFragment.INIT_FLAG;
            // 66 is View.FOCUS_RIGHT, and each page value reaches the same call.
            this.scrollView.fullScroll(66);
        }
        else if (this.page == 1)
        {
            int initFlag = StatisticsDialogFragment.INIT_FLAG;
            this.scrollView.fullScroll(66);
        }
        else
        {
            int initFlag = StatisticsDialogFragment.INIT_FLAG;
            this.scrollView.fullScroll(66);
        }
    }
}

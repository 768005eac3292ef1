/*
 * Toggles the history fragment's menu and back buttons so that exactly one of them is visible:
 * true shows the menu and hides the back button, and false does the reverse. ResultObserver runs
 * it through View.post.
 */
package app.history.dialog;

import android.view.View;

import com.example.simplecalculate.ui.history.HistoryFragment;

public final class EmptyViewVisibilityRunnable implements Runnable
{
    public final HistoryFragment fragment;
    public final boolean visible;

    public EmptyViewVisibilityRunnable(HistoryFragment fragment, boolean visible)
    {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        HistoryFragment fragment = this.fragment;
        View menu = fragment.menuButton;
        boolean show = this.visible;
        int backVisibility;
        int menuVisibility;
        if (show)
        {
            menuVisibility = 0;
        }
        else
        {
            menuVisibility = 8;
        }

        // 0 and 8 are View.VISIBLE and View.GONE, and GONE also frees the button's layout space.
        menu.setVisibility(menuVisibility);
        View back = fragment.backButton;
        if (show)
        {
            backVisibility = 8;
        }
        else
        {
            backVisibility = 0;
        }

        back.setVisibility(backVisibility);
    }
}

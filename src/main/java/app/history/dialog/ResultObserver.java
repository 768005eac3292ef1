/*
 * Receives Boolean values from an RxJava stream and forwards each one to the history fragment's
 * menu and back buttons. Each value is posted as an EmptyViewVisibilityRunnable, which applies the
 * change on the UI thread.
 */
package app.history.dialog;

import io.reactivex.rxjava3.disposables.Disposable;

import android.view.View;

import com.example.simplecalculate.ui.history.HistoryFragment;


public final class ResultObserver implements ValueObserver
{
    public final HistoryFragment fragment;

    public ResultObserver(HistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable handle) {}

    @Override
    public void onNext(Object value)
    {
        // The value must be a non-null Boolean, because the cast unboxes it.
        boolean visible = (Boolean)value;
        HistoryFragment fragment = this.fragment;
        View menu = fragment.menuButton;
        // Values that arrive while menuButton is null are dropped, not queued.
        if (menu != null)
        {
            menu.post(new EmptyViewVisibilityRunnable(fragment, visible));
        }
    }

    @Override
    public void onError(Throwable error) {}
}

package app.consumer;

import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationListFragment;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Reports a coordinate write: kind 4 a point saved from LocationActivity, kind 5 a point deleted
 * from LocationListFragment. The subscription joins the owner's disposables.
 */
public final class ActionConsumer implements CompletableObserver {
    public final int kind;
    public final Object owner;

    public ActionConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Any kind other than 0, 3 and 4 is taken as kind 5. An owner of another type throws
        // ClassCastException.
        if (kind == 0) {
            // The ledger's "clear all" (SharedClickListener, after the PIN matched).
            ((com.example.simplecalculate.ui.account.ConfigFragment) owner).viewModel.disposables.add(d);
        } else if (kind == 3) {
            // The history page's "add to favourites" write (SaveClickListener).
            ((com.example.simplecalculate.ui.history.HistoryFragment) owner).disposables.add(d);
        } else if (kind == 4) {
            ((LocationActivity) owner).disposable.add(d);
        } else {
            ((LocationListFragment) owner).disposable.add(d);
        }
    }

    @Override
    public final void onComplete() {
        // Kinds 0 and 3 return early, so the coordinate message isn't logged on top of theirs.
        if (kind == 0) {
            AppLogger.logger.debug("清空账本数据成功");
            return;
        }
        if (kind == 3) {
            // The same completion as DateTaskCallback kind 3: the favourites menu shows, a toast.
            new app.datepicker.DateTaskCallback(3, owner).onComplete();
            return;
        }
        AppLogger.logger.debug(kind == 4 ? "插入坐标数据成功" : "删除坐标数据成功");
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are logged with their stack trace and not rethrown. After onError the stream
        // ends, so onComplete does not follow.
        if (kind == 0) {
            AppLogger.logger.error("清空账本数据出现错误");
            e.printStackTrace();
            return;
        }
        if (kind == 3) {
            AppLogger.logger.error("插入收藏数据出现错误");
            e.printStackTrace();
            return;
        }
        AppLogger.logger.error(kind == 4 ? "插入坐标数据出现错误" : "删除坐标数据出现错误");
        e.printStackTrace();
    }
}

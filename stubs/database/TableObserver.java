// Stand-in for the table observer inside RxRoom.createFlowable (androidx.room:room-rxjava3), which no registry serves: it signals the flow whenever one of its tables changes.
package database;

import androidx.room.InvalidationTracker;

import app.callbacks.QueryHelper;

import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.Set;

public final class TableObserver extends InvalidationTracker.Observer {
    private final FlowableEmitter emitter;

    public TableObserver(String[] tables, FlowableEmitter emitter) {
        super(tables);
        this.emitter = emitter;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        if (!emitter.isCancelled()) {
            emitter.onNext(QueryHelper.sentinel);
        }
    }
}

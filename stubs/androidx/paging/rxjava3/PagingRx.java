// Stand-in for androidx.paging.rxjava3.PagingRx (paging-rxjava3), which no registry here serves.
// getFlowable emits one PagingData per generation of the pager's source: the first on subscribe,
// the next each time the shown source is invalidated. The real cachedIn takes the ViewModel's
// coroutine scope; with no coroutine runtime here it takes the ViewModel (or any owner) and shares
// the latest generation.
package androidx.paging.rxjava3;

import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class PagingRx {
    private PagingRx() {
    }

    public static <Key, Value> Flowable<PagingData<Value>> getFlowable(Pager<Key, Value> pager) {
        Flowable<PagingData<Value>> flowable = Flowable.create(emitter -> emitGeneration(pager, emitter), BackpressureStrategy.LATEST);
        return flowable.serialize();
    }

    private static <Key, Value> void emitGeneration(Pager<Key, Value> pager, FlowableEmitter<PagingData<Value>> emitter) {
        while (!emitter.isCancelled()) {
            PagingSource<Key, Value> source = pager.newPagingSource();
            PagingData<Value> data;
            try {
                data = pager.loadGeneration(source);
            } catch (RuntimeException e) {
                emitter.onError(e);
                return;
            }
            if (data == null) {
                continue;
            }
            emitter.onNext(data);
            source.registerInvalidatedCallback(() -> {
                if (!emitter.isCancelled()) {
                    emitGeneration(pager, emitter);
                }
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
    }

    public static <T> Flowable<PagingData<T>> cachedIn(Flowable<PagingData<T>> flowable, Object scope) {
        // Unlike Paging's cachedIn, the cache lasts only while subscribed: once the last
        // subscriber leaves, the next one loads afresh.
        return flowable.replay(1).refCount();
    }
}

// Stand-in for androidx.paging.PagingDataAdapter (Paging 3), which no registry here serves. Each
// submitted PagingData replaces the list, and the change is dispatched through DiffUtil with the
// adapter's item callback; load-state listeners hear NotLoading once a list is shown.
package androidx.paging;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private final CopyOnWriteArrayList<Function1<CombinedLoadStates, Unit>> loadStateListeners = new CopyOnWriteArrayList<>();
    private List<T> items = Collections.emptyList();
    private PagingSource<?, T> source;
    private CombinedLoadStates loadState = new CombinedLoadStates(LoadState.Loading.INSTANCE,
            new LoadState.NotLoading(false), new LoadState.NotLoading(false));

    protected PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /**
     * The lifecycle argument is ignored and the diff runs at once on the calling thread, whereas
     * Paging 3 suspends on the lifecycle and diffs off the main thread.
     */
    public final void submitData(Lifecycle lifecycle, PagingData<T> pagingData) {
        final List<T> oldItems = items;
        final List<T> newItems = new ArrayList<>(pagingData.items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        items = newItems;
        source = pagingData.source;
        result.dispatchUpdatesTo(this);
        // These states are fixed after every submit, with prepend and append always at their end,
        // whereas Paging 3 reports how loading actually goes.
        loadState = new CombinedLoadStates(new LoadState.NotLoading(false),
                new LoadState.NotLoading(true), new LoadState.NotLoading(true));
        for (Function1<CombinedLoadStates, Unit> listener : loadStateListeners) {
            listener.invoke(loadState);
        }
    }

    protected final T getItem(int position) {
        return items.get(position);
    }

    public final T peek(int index) {
        return items.get(index);
    }

    public final List<T> snapshot() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Invalidates the shown source, so the pager loads a new generation. */
    public final void refresh() {
        if (source != null) {
            source.invalidate();
        }
    }

    public final void addLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        loadStateListeners.add(listener);
        listener.invoke(loadState);
    }

    public final void removeLoadStateListener(Function1<CombinedLoadStates, Unit> listener) {
        loadStateListeners.remove(listener);
    }
}

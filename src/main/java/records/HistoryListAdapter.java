/*
 * A PagingDataAdapter: the paging library delivers pages of FavoriteHistoryData and getItem reads
 * the loaded one for a position. Rows are built in code, and both gesture listeners are set once
 * per holder in onCreateViewHolder, reading the holder's position only when the gesture happens.
 * diffCallback tells the differ that rows with the same id are the same favourite and rebinds one
 * only when equals reports changed content.
 */
package records;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import app.listener.MultiClickListener;

import com.example.simplecalculate.ui.date.ItemActionListener;

/**
 * The favourites list (FavoriteHistoryFragment): one row a saved calculation, its expression and
 * result; a row tap goes through MultiClickListener kind 20 to itemListener (an ItemActionListener:
 * the delete dialog), a long press to listener.
 */
public final class HistoryListAdapter extends PagingDataAdapter<FavoriteHistoryData, HistoryListAdapter.RowHolder> {
    /**
     * One shared instance, handed to the constructor by its callers.
     */
    public static final DiffUtil.ItemCallback<FavoriteHistoryData> diffCallback = new DiffUtil.ItemCallback<FavoriteHistoryData>() {
        @Override
        public boolean areItemsTheSame(FavoriteHistoryData oldItem, FavoriteHistoryData newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(FavoriteHistoryData oldItem, FavoriteHistoryData newItem) {
            return oldItem.equals(newItem);
        }
    };

    /** Row-tap listener read by MultiClickListener kind 20. */
    public Object itemListener;
    public Object tabListener;
    /**
     * Set through setListener and cast to ItemActionListener on every long press, so it must be
     * one before the first long press; null or another type fails there.
     */
    public Object listener;

    /**
     * The callback is passed in rather than taken from the static field; callers pass
     * diffCallback.
     */
    public HistoryListAdapter(DiffUtil.ItemCallback<FavoriteHistoryData> diffCallback) {
        super(diffCallback);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView expressionView;
        public final TextView resultView;

        public RowHolder(LinearLayout row, TextView expressionView, TextView resultView) {
            super(row);
            this.expressionView = expressionView;
            this.resultView = resultView;
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp in pixels, e.g. density 3.0 gives 36px at the sides and 18px top and bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView expression = new TextView(parent.getContext());
        TextView result = new TextView(parent.getContext());
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        row.addView(expression);
        row.addView(result);
        RowHolder holder = new RowHolder(row, expression, result);
        // Gets the adapter and the holder, so it can reach itemListener and the row's current
        // position.
        row.setOnClickListener(new MultiClickListener(this, 20, holder));
        // A long press goes to listener (copy the row).
        row.setOnLongClickListener(v -> {
            ((ItemActionListener) listener).onItemAction(holder.getBindingAdapterPosition(), v);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // getItem also tells the pager which position is being read, which can make it load the
        // next page.
        FavoriteHistoryData data = getItem(position);
        // A favourite saved with a name shows the name above its expression.
        String name = data.getDescribe();
        // Null and empty names are treated alike; e.g. name "Rent" over expression "1200*12" gives
        // two lines.
        holder.expressionView.setText(name == null || name.isEmpty() ? data.getDisplayExpression() : name + "\n" + data.getDisplayExpression());
        holder.resultView.setText(data.getResult());
    }
}

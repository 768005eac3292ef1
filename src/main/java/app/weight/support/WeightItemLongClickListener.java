/*
 * Long-press handler for a weight list row, mirroring the tap listener. Kind 0 reads the adapter's
 * mSecondaryTag and closes the swipe menu afterwards; other kinds read mPrimaryTag and do nothing
 * if it is null. Unlike a tap, a long press opens the input dialog for the row's position whatever
 * the target's kind, since both branches make the same call.
 */
package app.weight.support;

import android.view.View;

import com.example.simplecalculate.ui.weight.WeightChartFragment;

import app.location.ui.LocationItemAdapter;

public final class WeightItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final LocationItemAdapter state;
    public final WeightItemViewHolder viewHolder;

    public WeightItemLongClickListener(LocationItemAdapter adapter, WeightItemViewHolder holder, int kind) {
        this.kind = kind;
        this.state = adapter;
        this.viewHolder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        WeightItemViewHolder holder = this.viewHolder;
        LocationItemAdapter adapter = this.state;
        switch (kind) {
            case 0:
                // Assumes the secondary tag is set and is a WeightChartFragmentTarget; a null tag
                // fails at the kind field read.
                ChartItemTarget chartItemTarget = (ChartItemTarget) adapter.mSecondaryTag;
                int position = holder.getBindingAdapterPosition();
                WeightChartFragmentTarget weightChartFragmentTarget = (WeightChartFragmentTarget) chartItemTarget;
                int targetKind = weightChartFragmentTarget.kind;
                WeightChartFragment weightChartFragment = weightChartFragmentTarget.fragment;
                switch (targetKind) {
                    case 0:
                        WeightChartFragment.showInputDialog(weightChartFragment, position);
                        break;
                    default:
                        WeightChartFragment.showInputDialog(weightChartFragment, position);
                        break;
                }
                // The swipe menu is closed only in this branch, after the dialog is requested.
                holder.swipeMenu.smoothClose();
                break;
            default:
                ChartItemTarget chartItemTarget2 = (ChartItemTarget) adapter.mPrimaryTag;
                if (chartItemTarget2 != null) {
                    // Position may be RecyclerView.NO_POSITION (-1) if the holder isn't bound, and
                    // it is passed on unchecked.
                    int position2 = holder.getBindingAdapterPosition();
                    WeightChartFragmentTarget weightChartFragmentTarget2 = (WeightChartFragmentTarget) chartItemTarget2;
                    int targetKind2 = weightChartFragmentTarget2.kind;
                    WeightChartFragment weightChartFragment2 = weightChartFragmentTarget2.fragment;
                    switch (targetKind2) {
                        case 0:
                            WeightChartFragment.showInputDialog(weightChartFragment2, position2);
                            break;
                        default:
                            WeightChartFragment.showInputDialog(weightChartFragment2, position2);
                            break;
                    }
                }
                break;
        }
        // Returning true marks the long press as consumed, so Android doesn't also deliver a click
        // for it.
        return true;
    }
}

/*
 * Tap handler for a weight list row, where kind picks which adapter tag to use. Kind 0 reads
 * mSecondaryTag and then closes the row's swipe menu; any other kind reads mPrimaryTag and skips
 * the tap if that tag is null. Either way, the tag's WeightChartFragmentTarget opens the input
 * dialog for the row's position only when its own kind is nonzero.
 */
package app.weight.support;

import android.view.View;

import com.example.simplecalculate.ui.weight.WeightChartFragment;

import app.location.ui.LocationItemAdapter;

public final class WeightItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LocationItemAdapter state;
    public final WeightItemViewHolder viewHolder;

    public WeightItemClickListener(LocationItemAdapter adapter, WeightItemViewHolder holder, int kind) {
        this.kind = kind;
        this.state = adapter;
        this.viewHolder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WeightItemViewHolder holder = this.viewHolder;
        LocationItemAdapter adapter = this.state;
        switch (kind) {
            case 0:
                // This tag gets no null check, unlike the primary one below, so kind 0 requires it
                // to be set.
                ChartItemTarget chartItemTarget = (ChartItemTarget) adapter.mSecondaryTag;
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // isn't bound, and the value is passed on as is.
                int position = holder.getBindingAdapterPosition();
                WeightChartFragmentTarget weightChartFragmentTarget = (WeightChartFragmentTarget) chartItemTarget;
                switch (weightChartFragmentTarget.kind) {
                    case 0:
                        break;
                    default:
                        WeightChartFragment.showInputDialog(weightChartFragmentTarget.fragment, position);
                        break;
                }
                // Runs whatever the target kind is, so the menu closes even when no dialog opens.
                holder.swipeMenu.smoothClose();
                break;
            default:
                ChartItemTarget chartItemTarget2 = (ChartItemTarget) adapter.mPrimaryTag;
                if (chartItemTarget2 != null) {
                    int position2 = holder.getBindingAdapterPosition();
                    WeightChartFragmentTarget weightChartFragmentTarget2 = (WeightChartFragmentTarget) chartItemTarget2;
                    switch (weightChartFragmentTarget2.kind) {
                        case 0:
                            break;
                        default:
                            WeightChartFragment.showInputDialog(weightChartFragmentTarget2.fragment, position2);
                            break;
                    }
                    break;
                }
                break;
        }
    }
}

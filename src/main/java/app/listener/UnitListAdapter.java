/*
 * Shows one list in a RecyclerView in one of three row styles set by the constructor's type: type
 * 0 image rows, type 1 total rows with a minus sign in a BillHeaderHolder, and any other value
 * total rows with a plus sign in an IncomeItemHolder. The same type drives creation, binding and
 * recycling, so items must hold Integer resource ids for type 0 and LabelTotal objects otherwise.
 */
package app.listener;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.income.IncomeItemHolder;
import app.ledger.BillHeaderHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.LabelTotal;

import solver.CategoryUtil;

import java.text.DecimalFormat;

public final class UnitListAdapter extends RecyclerView.Adapter {

    /**
     * A null list counts as empty in getItemCount.
     */
    public final java.util.List items;
    public final int type;
    public Object tag;

    public UnitListAdapter(java.util.List items, int type) {
        this.type = type;
        this.items = items;
    }

    /**
     * Views are looked up once per holder here; rows of types 1 and above get their click listener
     * on the whole row now, while image rows get theirs on each bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0:
                final var view = p_2.m(parent, R.layout.image_item, parent, false);
                final var holder = new ImageViewHolder(view);
                holder.imageView = view.findViewById(R.id.image_item);
                return holder;
            case 1:
                final var view1 = p_2.m(parent, R.layout.last_item_spend, parent, false);
                final var holder1 = new BillHeaderHolder(view1);
                holder1.titleView = view1.findViewById(R.id.month_select);
                holder1.amountView = view1.findViewById(R.id.item_amount);
                // MultiClickListener gets this adapter, an integer code (4 here, 7 for the other
                // total rows, 0 for images) and the holder.
                holder1.itemView.setOnClickListener(new MultiClickListener(this, 4, holder1));
                return holder1;
            default:
                final var view2 = p_2.m(parent, R.layout.item_last_income, parent, false);
                final var holder2 = new IncomeItemHolder(view2);
                holder2.titleView = view2.findViewById(R.id.item_date);
                holder2.amountView = view2.findViewById(2131297336);
                holder2.itemView.setOnClickListener(new MultiClickListener(this, 7, holder2));
                return holder2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                ImageViewHolder image = (ImageViewHolder) holder;
                final ImageView imageView = image.imageView;
                imageView.layout(0, 0, 0, 0);
                // A failed load, or an item that is not an Integer, is printed and skipped; the
                // click listener below is still attached.
                try {
                    RequestManager requestManager = Glide.with(image.itemView.getContext());
                    Integer resourceId = (Integer) items.get(position);
                    // override gives Glide a 720 by 1280 target size, so the load does not wait on
                    // the view's measured size, which was just set to zero.
                    RequestBuilder<Drawable> request = requestManager
                            .load(resourceId)
                            .override(720, 1280);
                    RequestBuilder<Drawable> croppedRequest = request.centerCrop();
                    croppedRequest.fitCenter().into(imageView);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                imageView.setOnClickListener(new MultiClickListener(this, 0, image));
                break;
            case 1:
                BillHeaderHolder viewHolder = (BillHeaderHolder) holder;
                LabelTotal total = (LabelTotal) items.get(position);
                // The total is divided by 100 and shown with two decimals; for example, 12345
                // becomes "-123.45" and 5 becomes "-0.05".
                viewHolder.amountView.setText("-" + new DecimalFormat("#0.00").format(total.total / 100.0));
                viewHolder.titleView.setText(CategoryUtil.concat(viewHolder.itemView.getContext().getString(R.string.total_thismonth), total.label));
                break;
            default:
                IncomeItemHolder incomeHolder = (IncomeItemHolder) holder;
                LabelTotal total2 = (LabelTotal) items.get(position);
                // Same formatting with a plus sign: 250 becomes "+2.50".
                incomeHolder.amountView.setText("+" + new DecimalFormat("#0.00").format(total2.total / 100.0));
                incomeHolder.titleView.setText(CategoryUtil.concat(incomeHolder.itemView.getContext().getString(2131886482), total2.label));
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
                return items != null ? items.size() : 0;
            case 1:
                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
    }

    /**
     * For image rows, Glide's clear cancels any load still pending for the recycled view and frees
     * its image, so a late result cannot land in the reused holder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (type) {
            case 0:
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                super.onViewRecycled(holder);
                final ImageView imageView = viewHolder.imageView;
                if (imageView != null) {
                    Glide.with(viewHolder.itemView.getContext())
                            .clear(imageView);
                }
                break;
            default:
                super.onViewRecycled(holder);
                break;
        }

    }
}

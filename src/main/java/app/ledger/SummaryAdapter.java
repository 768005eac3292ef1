/*
 * Feeds a RecyclerView with one summary header followed by one row per category group of a
 * TotalsData. The mode fixed at construction picks between two parallel sets of layouts and
 * holders. Mode 0 uses ReportHolder and ListItemHolder and treats data as a ReportSummary, while
 * every other mode uses TotalsHolder and TotalsItemHolder. getItemViewType derives a view type
 * from the position, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it
 * from data, themeColor and the expanded flags. Each category row holds a nested vertical list
 * driven by a UnitListAdapter whose tag is host.
 */
package app.ledger;

import com.example.simplecalculate.app.AppLogger;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.MultiClickListener;
import app.listener.UnitListAdapter;
import com.bumptech.glide.d_2;
import com.example.simplecalculate.ui.account.AccountHolder;
import com.example.simplecalculate.ui.account.FragmentHolder;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;
import androidx.appcompat.content.res.AppCompatResources;
import compat.ResourceCache;
import expression.ExpressionFormatter;
import model.CategoryGroup;
import totals.TotalsData;
import totals.TotalsHolder;
import totals.TotalsItemHolder;

import java.util.List;

public final class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed per instance. 0 selects the report layouts, a true formatting flag, UnitListAdapter
     * type 1 and click code 6; any other value selects the totals layouts with false, 2 and 8.
     */
    public final int mode;
    /**
     * Read on every count and bind. When null, the list shows only the header and the header rows
     * are left as they were. Mode 0 needs it to be a ReportSummary, because bind and count cast
     * it.
     */
    public TotalsData data;
    /**
     * Indexed by the number after the dash in a group name minus one, so it needs an entry for
     * every such number. Entries are unboxed to boolean, so they must be non-null.
     */
    public Boolean[] expanded;
    /**
     * Becomes the tag of each nested UnitListAdapter. It is cast to AccountHolder in mode 0 and to
     * FragmentHolder otherwise, so its type must match the mode.
     */
    public Object host;
    public Object extra;
    /**
     * When 0, the header background stays as inflated; otherwise it is replaced by a top-to-bottom
     * gradient built from this color.
     */
    public int themeColor;

    public SummaryAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 casts to ReportSummary first and returns early when groups exist; otherwise it
        // falls through to the shared count, which gives the same result.
        switch (mode) {
            case 0:
                ReportSummary s = ((ReportSummary) this.data);
                if (s != null) {
                    if (s.categories != null)
                        return 1 + s.categories.size();
                }
        }
        // One extra slot holds the header. With three groups the count is four: position 0 is the
        // header and positions 1 to 3 show groups 0 to 2. A null data or group list still yields
        // the header alone.
        if (this.data == null) return 1;
        if (this.data.categories == null) return 1;
        return this.data.categories.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Both modes map positions the same way: position 0 to type 0 for the header and any other
        // position to type 1 for a group row. onCreateViewHolder switches on these two types.
        switch (mode) {
            case 0:
                if (position == 0) return 0;
                return 1;
        }
        if (position == 0) return 0;
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
            // Any holder other than a ReportHolder reaching mode 0 is treated as a ListItemHolder.
            if (holder instanceof ReportHolder) {
                // Serializes the whole summary to JSON for the log on each header bind.
                AppLogger.logger.log("打印支出输出类统计%s",
                        new Gson().toJson(((ReportSummary) this.data)));
                ReportHolder h = (ReportHolder) holder;
                // Entries 1 and 2 of d_2.y(themeColor) become the gradient's top and bottom
                // colors. A new drawable is made on each bind.
                if (themeColor != 0) {
                    GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{d_2.y(themeColor)[1], d_2.y(themeColor)[2]});
                    h.background.setBackground(bg);
                }
                // When d_2.L is false for this context, the compound drawables of all five labels
                // are cleared; otherwise they keep what the layout gave them.
                if (!d_2.L(h.itemView.getContext())) {
                    h.label1.setCompoundDrawables(null, null, null, null);
                    h.label2.setCompoundDrawables(null, null, null, null);
                    h.label3.setCompoundDrawables(null, null, null, null);
                    h.label4.setCompoundDrawables(null, null, null, null);
                    h.label5.setCompoundDrawables(null, null, null, null);
                }
                if (data != null) {
                    // Rows are touched only when at least one of the five amounts is non-zero. If
                    // all are zero, the header keeps the texts and visibility it already had,
                    // which for a recycled holder come from its previous bind.
                    if (data.amount1 != 0
                            || data.amount2 != 0
                            || data.amount3 != 0
                            || data.amount4 != 0
                            || data.amount5 != 0) {
                        // Each row shows only for a strictly positive amount, though its text is
                        // set even when hidden. For amounts 5, 0, -2, 0, 0, only row 1 shows,
                        // while row 3 holds the formatted -2 but stays gone.
                        boolean visible1 = false;
                        if (data.amount1 > 0) visible1 = true;
                        // The true flag given to formatSignedAmount is what sets mode-0 amount
                        // text apart from the other mode, which passes false.
                        h.value1.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), ((ReportSummary) this.data).amount1, true));
                        h.label1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
                        h.value1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
                        h.row1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
                        boolean visible2 = false;
                        if (((ReportSummary) this.data).amount2 > 0) visible2 = true;
                        h.value2.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), ((ReportSummary) this.data).amount2, true));
                        h.label2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
                        h.value2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
                        h.row2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
                        boolean visible3 = false;
                        if (((ReportSummary) this.data).amount3 > 0) visible3 = true;
                        h.value3.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), ((ReportSummary) this.data).amount3, true));
                        h.label3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
                        h.value3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
                        h.row3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
                        boolean visible4 = false;
                        if (((ReportSummary) this.data).amount4 > 0) visible4 = true;
                        h.value4.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), ((ReportSummary) this.data).amount4, true));
                        h.label4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
                        h.value4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
                        h.row4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
                        boolean visible5 = false;
                        if (((ReportSummary) this.data).amount5 > 0) visible5 = true;
                        h.value5.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), ((ReportSummary) this.data).amount5, true));
                        h.label5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
                        h.value5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
                        h.row5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
                    }
                }
            } else {
                // Position p maps to group p - 1, because position 0 is the header.
                ListItemHolder h = (ListItemHolder) holder;
                CategoryGroup item = (CategoryGroup) ((ReportSummary) this.data).categories.get(position - 1);
                String key = item.name;
                h.titleView.setText(AppUtil.formatMonthLabel(holder.itemView.getContext(), key));
                h.amountView.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), item.total, true));
                // Only names with a dash after the first character carry an expand index. For
                // other names, the nested list visibility and the icon are left untouched, so a
                // recycled holder keeps what it last showed.
                if (key.indexOf("-") > 0) {
                    // the number after '-' selects the expanded flag (1-based)
                    int index = Integer.parseInt(key.substring(key.indexOf("-") + 1)) - 1;
                    // For a name like x-3 the index is 2, so expanded[2] decides. A suffix that is
                    // not an integer makes parseInt throw NumberFormatException.
                    boolean visible = expanded[index];
                    // The nested list visibility and the choice between the two icon resources
                    // follow the same flag.
                    h.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    Context context = h.itemView.getContext();
                    Object lock = ResourceCache.lock;
                    Drawable icon = AppCompatResources.getDrawable(context, visible ? 2131230971 : 2131230973);
                    h.iconView.setImageDrawable(icon);
                }
                holder.itemView.getContext();
                // A fresh vertical layout manager and adapter are built on every bind, so the
                // nested list always shows the details of the group now bound.
                LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
                manager.setOrientation(1);
                h.recyclerView.setLayoutManager(manager);
                // Type 1 marks the mode-0 nested list. The tag is set just after the adapter is
                // attached, from host cast to AccountHolder.
                UnitListAdapter adapter = new UnitListAdapter(item.details, 1);
                h.recyclerView.setAdapter(adapter);
                adapter.tag = (AccountHolder) this.host;
            }
            break;
            default:
                // Same flow as mode 0 but with the totals holders, without the JSON log, and
                // passing false to formatSignedAmount.
                if (holder instanceof TotalsHolder) {
                    TotalsHolder h = (TotalsHolder) holder;
                    if (themeColor != 0) {
                        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{d_2.y(themeColor)[1], d_2.y(themeColor)[2]});
                        h.background.setBackground(bg);
                    }
                    if (!d_2.L(h.itemView.getContext())) {
                        h.label1.setCompoundDrawables(null, null, null, null);
                        h.label2.setCompoundDrawables(null, null, null, null);
                        h.label3.setCompoundDrawables(null, null, null, null);
                        h.label4.setCompoundDrawables(null, null, null, null);
                        h.label5.setCompoundDrawables(null, null, null, null);
                    }
                    if (data != null) {
                        // As in mode 0, an all-zero set leaves the rows as they were.
                        if (data.amount1 != 0
                                || data.amount2 != 0
                                || data.amount3 != 0
                                || data.amount4 != 0
                                || data.amount5 != 0) {
                            boolean visible1 = false;
                            if (data.amount1 > 0) visible1 = true;
                            h.value1.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), this.data.amount1, false));
                            h.label1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
                            h.value1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
                            h.row1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
                            boolean visible2 = false;
                            if (this.data.amount2 > 0) visible2 = true;
                            h.value2.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), this.data.amount2, false));
                            h.label2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
                            h.value2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
                            h.row2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
                            boolean visible3 = false;
                            if (this.data.amount3 > 0) visible3 = true;
                            h.value3.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), this.data.amount3, false));
                            h.label3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
                            h.value3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
                            h.row3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
                            boolean visible4 = false;
                            if (this.data.amount4 > 0) visible4 = true;
                            h.value4.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), this.data.amount4, false));
                            h.label4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
                            h.value4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
                            h.row4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
                            boolean visible5 = false;
                            if (this.data.amount5 > 0) visible5 = true;
                            h.value5.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), this.data.amount5, false));
                            h.label5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
                            h.value5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
                            h.row5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
                        }
                    }
                } else {
                    TotalsItemHolder h = (TotalsItemHolder) holder;
                    // Here data is read as plain TotalsData, so any subtype works in this mode.
                    CategoryGroup item = (CategoryGroup) this.data.categories.get(position - 1);
                    String key = item.name;
                    h.titleView.setText(AppUtil.formatMonthLabel(holder.itemView.getContext(), key));
                    h.amountView.setText(ExpressionFormatter.formatSignedAmount(holder.itemView.getContext(), item.total, false));
                    // Same dash rule as mode 0. This branch sets the icon first and then reads the
                    // flag again for the nested list.
                    if (key.indexOf("-") > 0) {
                        // the number after '-' selects the expanded flag (1-based)
                        int index = Integer.parseInt(key.substring(key.indexOf("-") + 1)) - 1;
                        boolean visible = expanded[index];
                        Context context = h.itemView.getContext();
                        Object lock = ResourceCache.lock;
                        Drawable icon = AppCompatResources.getDrawable(context, visible ? 2131230971 : 2131230973);
                        h.iconView.setImageDrawable(icon);
                        h.recyclerView.setVisibility(expanded[index] ? View.VISIBLE : View.GONE);
                    }
                    holder.itemView.getContext();
                    LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
                    manager.setOrientation(1);
                    h.recyclerView.setLayoutManager(manager);
                    // Type 2 and a FragmentHolder tag set this nested list apart from the mode-0
                    // one.
                    UnitListAdapter adapter = new UnitListAdapter(item.details, 2);
                    h.recyclerView.setAdapter(adapter);
                    adapter.tag = (FragmentHolder) this.host;
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Mode 0 returns from inside its case for both view types, so the code after the
            // switch runs only for other modes.
            switch (mode) {
                case 0:
                    if (viewType == 0) {
                        // Type 0 builds the header holder and looks up its five value, five label
                        // and five row views plus the background by id. Binding reads all of them.
                        View itemView = p_2.m(parent, 2131493054, parent, false);
                        ReportHolder holder = new ReportHolder(itemView);
                        holder.value1 = itemView.findViewById(2131297297);
                        holder.label1 = itemView.findViewById(2131297298);
                        holder.label2 = itemView.findViewById(2131297304);
                        holder.value2 = itemView.findViewById(2131297303);
                        holder.label3 = itemView.findViewById(2131297300);
                        holder.value3 = itemView.findViewById(2131297299);
                        holder.label4 = itemView.findViewById(2131297296);
                        holder.value4 = itemView.findViewById(2131297295);
                        holder.label5 = itemView.findViewById(2131297302);
                        holder.value5 = itemView.findViewById(2131297301);
                        holder.row1 = itemView.findViewById(2131297314);
                        holder.row2 = itemView.findViewById(2131297315);
                        holder.row3 = itemView.findViewById(2131297316);
                        holder.row4 = itemView.findViewById(2131297317);
                        holder.row5 = itemView.findViewById(2131297318);
                        holder.background = itemView.findViewById(2131297305);
                        return holder;
                    } else {
                        // Any other type builds a group row. Its clickable row view gets a
                        // MultiClickListener holding this adapter, code 6 and the holder.
                        View itemView = p_2.m(parent, 2131493056, parent, false);
                        ListItemHolder holder = new ListItemHolder(itemView);
                        holder.rowView = itemView.findViewById(2131297313);
                        holder.iconView = itemView.findViewById(2131297310);
                        holder.titleView = itemView.findViewById(2131297312);
                        holder.amountView = itemView.findViewById(2131297311);
                        holder.recyclerView = itemView.findViewById(2131297306);
                        holder.rowView.setOnClickListener(new MultiClickListener(this, 6, holder));
                        return holder;
                    }
            }
            // Other modes use the totals layouts but look up the same set of header fields.
            if (viewType == 0) {
                View itemView = p_2.m(parent, 2131493060, parent, false);
                TotalsHolder holder = new TotalsHolder(itemView);
                holder.value1 = itemView.findViewById(2131297331);
                holder.label1 = itemView.findViewById(2131297332);
                holder.label2 = itemView.findViewById(2131297323);
                holder.value2 = itemView.findViewById(2131297322);
                holder.label3 = itemView.findViewById(2131297329);
                holder.value3 = itemView.findViewById(2131297328);
                holder.label4 = itemView.findViewById(2131297325);
                holder.value4 = itemView.findViewById(2131297324);
                holder.label5 = itemView.findViewById(2131297327);
                holder.value5 = itemView.findViewById(2131297326);
                holder.row1 = itemView.findViewById(2131297341);
                holder.row2 = itemView.findViewById(2131297342);
                holder.row3 = itemView.findViewById(2131297343);
                holder.row4 = itemView.findViewById(2131297344);
                holder.row5 = itemView.findViewById(2131297345);
                holder.background = itemView.findViewById(2131297330);
                return holder;
            } else {
                // Group rows in other modes register code 8 instead of 6 on the same kind of
                // listener.
                View itemView = p_2.m(parent, 2131493062, parent, false);
                TotalsItemHolder holder = new TotalsItemHolder(itemView);
                holder.rowView = itemView.findViewById(2131297340);
                holder.iconView = itemView.findViewById(2131297337);
                holder.titleView = itemView.findViewById(2131297339);
                holder.amountView = itemView.findViewById(2131297338);
                holder.recyclerView = itemView.findViewById(2131297333);
                holder.rowView.setOnClickListener(new MultiClickListener(this, 8, holder));
                return holder;
            }
        }
}

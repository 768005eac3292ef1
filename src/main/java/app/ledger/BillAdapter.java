/*
 * Binds BillItem rows into a RecyclerView in one of two layouts, fixed by the mode given to the
 * constructor: mode 0 builds BillViewHolder rows with an extra text line, and any other mode
 * builds ListItemViewHolder rows. onCreateViewHolder looks up each child view once and stores it
 * on the holder. onBindViewHolder then fills those views from the item at the position, tints the
 * row according to the item's status, and picks an icon from its type code. The three Object
 * listener fields are shared with BillClickListener and BillLongClickListener, which cast them to
 * OnItemActionListener when a button or long press fires, so they must be set before the user
 * touches a row. items must be assigned before rows are bound, and getItemCount treats a null list
 * as empty.
 */
package app.ledger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.app.AppLogger;

import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import compat.ThemeHelper;
import expression.ExpressionFormatter;
import app.listener.MultiClickListener;
import listitem.ListItemActionListener;
import listitem.ListItemClickListener;
import listitem.ListItemLongClickListener;
import listitem.ListItemViewHolder;
import solver.CategoryUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * branch casts back to the holder class that onCreateViewHolder made for the same mode; a holder
 * of the other mode reaching a branch would throw ClassCastException.
 */
public final class BillAdapter extends RecyclerView.Adapter {
    /**
     * Layout mode set once at construction: 0 selects the bill row layout and BillViewHolder, and
     * every other value selects the list row layout and ListItemViewHolder. getItemCount,
     * onCreateViewHolder and onBindViewHolder all switch on this field, not on the RecyclerView
     * view-type argument.
     */
    public final int viewType;

    /**
     * Read by BillLongClickListener with kind 0 when a mode-0 row is long pressed; that handler
     * calls getClass on it, so a null value makes the long press throw NullPointerException.
     */
    public Object listenerA;

    /**
     * Target of the button stored as deleteButton in mode 0: BillClickListener with kind 0 casts
     * this to OnItemActionListener and calls onItemAction with the bound position and the tapped
     * view, so it must be set before the button is tapped.
     */
    public Object listenerB;

    /**
     * Target of the button stored as editButton in mode 0: BillClickListener with any kind other
     * than 0 (here 1) casts this to OnItemActionListener and calls it the same way as listenerB.
     */
    public Object listenerC;

    /**
     * 账单数据集合
     */
    public List items;

    /**
     * viewType is final, so an adapter never switches layouts; showing the other layout needs a
     * new adapter, because holders already created would not match the other bind branch.
     */
    public BillAdapter(int n) {
        this.viewType = n;
    }

    /**
     * Counts the items list and returns 0 while it is still null, so the adapter can be attached
     * before any data is assigned; both modes count the same way.
     */
    @Override
    public final int getItemCount() {
       
        switch (viewType) {
            case 0:{
                int n = 0;
                List objectList =items;
                if (objectList != null) {
                    n = objectList.size();
                }
                return n;
            } default: {
                int n = 0;
                List objectList = this.items;
                if (objectList != null) {
                    n = objectList.size();
                }
                return n;
            }
        }
    }

    /**
     * Reads items.get(n) as a BillItem and writes its fields into the holder's views. Mode 0
     * returns from inside its case, and every other mode falls out of the switch into the list-row
     * code further down.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        // Scratch value reused in turn for the parsed type code, a visibility flag, the status
        // ordinal and the icon category, so each use overwrites the previous one.
        int n2;
        switch (this.viewType) {
            case 0: {
                BillViewHolder billViewHolder = (BillViewHolder) holder;
                // items cannot be null here in practice, because getItemCount reports 0 for a null
                // list and RecyclerView then binds no rows; each element must be a BillItem or the
                // cast throws.
                BillItem billItem = (BillItem) this.items.get(n);
                billViewHolder.titleView.setText(billItem.title);
                // Pattern #0.00 always prints two decimals and at least one integer digit: 5 cents
                // prints 0.05, and 123456 cents prints 1234.56.
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                StringBuilder stringBuilder = new StringBuilder();
                // typeCode must be a decimal integer string; a null or non-numeric code makes
                // Integer.parseInt throw NumberFormatException and aborts the bind.
                n2 = Integer.parseInt(billItem.typeCode);
                // 类型码为 1 或不小于 100 时金额前加负号
                String string2 = n2 == 0 || n2 != 1 && n2 < 100 ? "" : "-";
                // Following the rule above, codes 0, 50 and -3 add nothing, while 1 and 150 add a
                // leading minus, so 123456 cents with code 150 builds -1234.56.
                stringBuilder.append(string2);
                // amountCents holds the value in cents, and dividing by 100.0 gives units as a
                // double before formatting: 250 becomes 2.50.
                String string3 = decimalFormat.format((double) billItem.amountCents / 100.0);
                stringBuilder.append(string3);
                string3 = stringBuilder.toString();
                String string4 = ",";
                // The signed two-decimal string goes through
                // ExpressionFormatter.addGroupSeparators together with the content view's context
                // and a comma argument before it is shown.
                string3 = ExpressionFormatter.addGroupSeparators(billViewHolder.contentView.getContext(), string3, string4);
                billViewHolder.amountView.setText(string3);
                // 0 and 8 are View.VISIBLE and View.GONE: the note line is shown when d_2.V
                // returns true for the note and collapsed otherwise, so it takes no space when
                // hidden.
                n2 = d_2.V(billItem.note) ? 0 : 8;
                billViewHolder.noteView.setVisibility(n2);
                billViewHolder.noteView.setText(billItem.note);
                // createdAt, extra and remark are shown exactly as stored, with no formatting or
                // null handling of their own.
                billViewHolder.dateView.setText(billItem.createdAt);
                billViewHolder.extraView.setText(billItem.extra);
                billViewHolder.remarkView.setText(billItem.remark);
                // CategoryUtil.ordinal maps status to branches 0 through 7. Each branch sets one
                // background drawable on rowView and passes one color resource to p_2.y for
                // extraView and amountView and to the icon tint. Any other result changes none of
                // these, so a reused holder keeps the colors from the row it showed before.
                n2 = CategoryUtil.ordinal(billItem.status);
                switch (n2) {
                    default: {
                        break;
                    }
                    // Within each branch the background and the color are paired resource ids, and
                    // the same color id appears three times; changing a status color means editing
                    // both p_2.y calls and the setColorFilter call of that branch.
                    case 7: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230842));
                        p_2.y(billViewHolder.contentView, 2131099931, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099931, billViewHolder.amountView);
                        // The tint is set on the ImageView before its drawable is chosen below;
                        // the view keeps its color filter and applies it to the drawable it
                        // receives afterwards.
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099931));
                        break;
                    }
                    case 6: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230856));
                        p_2.y(billViewHolder.contentView, 2131099939, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099939, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099939));
                        break;
                    }
                    case 5: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230853));
                        p_2.y(billViewHolder.contentView, 2131099937, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099937, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099937));
                        break;
                    }
                    case 4: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230863));
                        p_2.y(billViewHolder.contentView, 2131099944, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099944, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099944));
                        break;
                    }
                    case 3: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230850));
                        p_2.y(billViewHolder.contentView, 2131099935, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099935, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099935));
                        break;
                    }
                    case 2: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230839));
                        p_2.y(billViewHolder.contentView, 2131099929, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099929, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099929));
                        break;
                    }
                    case 1: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230859));
                        p_2.y(billViewHolder.contentView, 2131099942, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099942, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099942));
                        break;
                    }
                    case 0: {
                        Object lock = ThemeHelper.instance;
                        billViewHolder.rowView.setBackground(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230847));
                        p_2.y(billViewHolder.contentView, 2131099933, billViewHolder.extraView);
                        p_2.y(billViewHolder.contentView, 2131099933, billViewHolder.amountView);
                        billViewHolder.iconView.setColorFilter(ContextCompat.getColor(billViewHolder.contentView.getContext(), 2131099933));
                        break;
                    }
                }
                // The type code is parsed again and passed to p_2.e. A result of 0 is only logged
                // as an unknown bill type and leaves the icon drawable as it was; any other result
                // goes through CategoryUtil.ordinal to pick the icon.
                n2 = p_2.e(Integer.parseInt(billItem.typeCode));
                if (n2 == 0) {
                    Object[] objectArray = new Object[1];
                    objectArray[0] = Integer.parseInt(billItem.typeCode);
                    AppLogger.logger.error("出现异常该账单类型不存在 无法解析:%s", objectArray);
                } else {
                    // Ordinals 2 through 5 each have their own icon. The ranges 7–12, 13–20, 21–28
                    // and 29–33 each share one icon, and 34 has its own. Anything else (0, 1, 6 or
                    // above 34) gets the default drawable, so, for example, ordinal 15 shows the
                    // same icon as 13.
                    switch (CategoryUtil.ordinal(n2)) {
                        case 2: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231098));
                            break;
                        }
                        case 3: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131230966));
                            break;
                        }
                        case 4: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231078));
                            break;
                        }
                        case 5: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231077));
                            break;
                        }
                        case 7: 
                        case 8: 
                        case 9: 
                        case 10: 
                        case 11: 
                        case 12: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231005));
                            break;
                        }
                        case 13: 
                        case 14: 
                        case 15: 
                        case 16: 
                        case 17: 
                        case 18: 
                        case 19: 
                        case 20: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231008));
                            break;
                        }
                        case 21: 
                        case 22: 
                        case 23: 
                        case 24: 
                        case 25: 
                        case 26: 
                        case 27: 
                        case 28: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231006));
                            break;
                        }
                        case 29: 
                        case 30: 
                        case 31: 
                        case 32: 
                        case 33: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231009));
                            break;
                        }
                        case 34: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231007));
                            break;
                        }
                        // Fallback icon for ordinals with no label above; as the last label it
                        // needs no break.
                        default: {
                            Object lock = ThemeHelper.instance;
                            billViewHolder.iconView.setImageDrawable(AppCompatResources.getDrawable(billViewHolder.contentView.getContext(), 2131231055));
                        }
                    }
                }
                // The position is read from the holder at bind time and frozen into both button
                // listeners. After inserts or removals the buttons report the index from the last
                // bind until the row is bound again.
                int n4 = billViewHolder.getBindingAdapterPosition();
                // Kind 0 sends the deleteButton tap to listenerB and kind 1 sends the editButton
                // tap to listenerC, and both close the row's swipe menu after the callback.
                billViewHolder.deleteButton.setOnClickListener(new BillClickListener(this, n4, billViewHolder, 0));
                billViewHolder.editButton.setOnClickListener(new BillClickListener(this, n4, billViewHolder, 1));
                return;
            } 
        }
        // Reached for every mode other than 0. The one-element array holds the note for the d_2.V
        // visibility check further down.
        String[] stringArray = new String[1];
        BillItem item = (BillItem) this.items.get(n);
        ((ListItemViewHolder)holder).titleView.setText(item.title);
        // A new Gson serializes the whole item to JSON on each bind, solely to feed the debug log
        // line below.
        Object[] objectArray = {new Gson().toJson(item)};
        AppLogger logger2 = AppLogger.logger;
        logger2.debug("onBindViewHolder格式化输出:%s", objectArray);
        ((ListItemViewHolder)holder).amountView.setText(ExpressionFormatter.formatSignedAmount(((ListItemViewHolder)holder).itemView.getContext(), item.amountCents, false));
        String string5 = item.note;
        stringArray[0] = string5;
        // Same VISIBLE/GONE choice as in mode 0, decided here by d_2.V on the array that holds the
        // note.
        n2 = d_2.V(stringArray) ? 0 : 8;
        ((ListItemViewHolder)holder).noteView.setVisibility(n2);
        Object object2 = item.note;
        ((ListItemViewHolder)holder).noteView.setText((CharSequence)object2);
        object2 = item.createdAt;
        ((ListItemViewHolder)holder).dateView.setText((CharSequence)object2);
        object2 = item.remark;
        ((ListItemViewHolder)holder).remarkView.setText((CharSequence)object2);
        // Uses the same eight status branches and resource pairs as mode 0, but colors dateView
        // and amountView, because onCreateViewHolder assigns no extraView for this layout.
        n2 = item.status;
        n2 = CategoryUtil.ordinal(n2);
        switch (n2) {
            default: {
                break;
            }
            case 7: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230842));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099931, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099931, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099931));
                break;
            }
            case 6: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230856));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099939, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099939, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099939));
                break;
            }
            case 5: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230853));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099937, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099937, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099937));
                break;
            }
            case 4: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230863));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099944, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099944, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099944));
                break;
            }
            case 3: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230850));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099935, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099935, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099935));
                break;
            }
            case 2: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230839));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099929, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099929, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099929));
                break;
            }
            case 1: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230859));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099942, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099942, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099942));
                break;
            }
            case 0: {
                Object lock = ThemeHelper.instance;
                ((ListItemViewHolder)holder).rowView.setBackground(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230847));
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099933, ((ListItemViewHolder)holder).dateView);
                p_2.y(((ListItemViewHolder)holder).contentView, 2131099933, ((ListItemViewHolder)holder).amountView);
                ((ListItemViewHolder)holder).iconView.setColorFilter(ContextCompat.getColor(((ListItemViewHolder)holder).contentView.getContext(), 2131099933));
            }
        }
        // Same type-code lookup as in mode 0, but only ordinals 2 through 5 get their own icon
        // here; every other nonzero category, including 7 through 34, falls to the default
        // drawable, so one item can show different icons in the two modes.
        n2 = p_2.e(Integer.parseInt(item.typeCode));
        if (n2 == 0) {
            logger2.error("出现异常该账单类型不存在 无法解析:%s", Integer.parseInt(item.typeCode));
        } else {
            switch (CategoryUtil.ordinal(n2)) {
                default: {
                    Object lock = ThemeHelper.instance;
                    ((ListItemViewHolder)holder).iconView.setImageDrawable(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131231055));
                    break;
                }
                case 5: {
                    Object lock = ThemeHelper.instance;
                    ((ListItemViewHolder)holder).iconView.setImageDrawable(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131231077));
                    break;
                }
                case 4: {
                    Object lock = ThemeHelper.instance;
                    ((ListItemViewHolder)holder).iconView.setImageDrawable(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131231078));
                    break;
                }
                case 3: {
                    Object lock = ThemeHelper.instance;
                    ((ListItemViewHolder)holder).iconView.setImageDrawable(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131230966));
                    break;
                }
                case 2: {
                    Object lock = ThemeHelper.instance;
                    ((ListItemViewHolder)holder).iconView.setImageDrawable(AppCompatResources.getDrawable(((ListItemViewHolder)holder).contentView.getContext(), 2131231098));
                }
            }
        }
        // Unlike mode 0, the content view's click and long-click listeners are attached on every
        // bind, each capturing this bound position. Delete and edit go through
        // ListItemActionListener with kinds 0 and 1.
        n2 = ((ListItemViewHolder)holder).getBindingAdapterPosition();
        ((ListItemViewHolder)holder).contentView.setOnClickListener(new ListItemClickListener(this, n2));
        ((ListItemViewHolder)holder).contentView.setOnLongClickListener(new ListItemLongClickListener(this, n2));
        ((ListItemViewHolder)holder).deleteButton.setOnClickListener(new ListItemActionListener(this, n2, (ListItemViewHolder)holder, 0));
        ((ListItemViewHolder)holder).editButton.setOnClickListener(new ListItemActionListener(this, n2, (ListItemViewHolder)holder, 1));
    }

    /**
     * Picks the layout from the mode field, not from the view-type argument n, so all holders of
     * one adapter share a class. Child views are looked up once here and kept on the holder, so
     * binding does not repeat findViewById.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view ;
        switch (this.viewType) {
            case 0: {
                view = p_2.m(viewGroup, 2131493053, viewGroup, false);
                BillViewHolder billViewHolder = new BillViewHolder(view);
                // Kept in a local as well as on the holder, because the click and long-click
                // listeners below are attached to it.
                View contentView = view.findViewById(2131297397);
                billViewHolder.contentView = contentView;
                billViewHolder.titleView = (TextView) view.findViewById(2131297392);
                billViewHolder.amountView = (TextView) view.findViewById(2131297400);
                billViewHolder.noteView = (TextView) view.findViewById(2131297393);
                billViewHolder.dateView = (TextView) view.findViewById(2131297401);
                billViewHolder.extraView = (TextView) view.findViewById(2131297402);
                billViewHolder.remarkView = (TextView) view.findViewById(2131297403);
                billViewHolder.iconView = (ImageView) view.findViewById(2131297394);
                billViewHolder.rowView = view.findViewById(2131297391);
                billViewHolder.deleteButton = (ImageButton) view.findViewById(2131297398);
                billViewHolder.editButton = (ImageButton) view.findViewById(2131297399);
                billViewHolder.swipeMenu = (SwipeMenuLayout) view.findViewById(2131297395);
                // In mode 0, click and long-click on the content view are attached once per
                // holder, not on each bind. The long-click listener reads the holder's position
                // only when pressed.
                MultiClickListener multiClickListener = new MultiClickListener(this, 5, billViewHolder);
                contentView.setOnClickListener(multiClickListener);
                // Kind 0 selects the bill branch of BillLongClickListener, which casts this
                // adapter and holder back to BillAdapter and BillViewHolder.
                contentView.setOnLongClickListener(new BillLongClickListener(this, billViewHolder, 0));
                return billViewHolder;
            } default: {
                // The list layout gets the same set of views except extraView, and no content-view
                // listeners are attached here, because onBindViewHolder adds them on each bind.
                view = p_2.m(viewGroup, 2131493059, viewGroup, false);
                ListItemViewHolder listItemViewHolder = new ListItemViewHolder(view);
                listItemViewHolder.contentView = view.findViewById(2131297409);
                listItemViewHolder.remarkView = (TextView) view.findViewById(2131297414);
                listItemViewHolder.titleView = (TextView) view.findViewById(2131297405);
                listItemViewHolder.amountView = (TextView) view.findViewById(2131297412);
                listItemViewHolder.noteView = (TextView) view.findViewById(2131297406);
                listItemViewHolder.dateView = (TextView) view.findViewById(2131297413);
                listItemViewHolder.iconView = (ImageView) view.findViewById(2131297407);
                listItemViewHolder.rowView = view.findViewById(2131297404);
                listItemViewHolder.deleteButton = (ImageButton) view.findViewById(2131297410);
                listItemViewHolder.editButton = (ImageButton) view.findViewById(2131297411);
                listItemViewHolder.swipeMenu = (SwipeMenuLayout) view.findViewById(2131297408);
                return listItemViewHolder;
            }
        }
    }
}

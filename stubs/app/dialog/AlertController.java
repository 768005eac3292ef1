// Stand-in for appcompat's AlertController (package-private in appcompat 1.3.1): the parts of a
// dialog that app.ui.ValueHolder's builder role sets; app.dialog.AlertDialog hands them to the
// real appcompat dialog when it is created.
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class AlertController {
    public View customView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public int listItemLayout = android.R.layout.select_dialog_item;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public int multiChoiceItemLayout = android.R.layout.select_dialog_multichoice;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;

    /** The dialog's list view (appcompat's AlertController.RecycleListView). */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}

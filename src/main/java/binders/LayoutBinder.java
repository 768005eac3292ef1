package binders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.date.DialogButtonListener;

/**
 * Binds the custom title bar of the date pickers (layout pickerview_custom_time): the title view
 * goes into titleHolder[0] so the wheel-change listener can write the picked date into it, and the
 * submit / cancel buttons hand the date back or just close. Kind 13: host is a
 * DateEditDialogFragment; kind 14: host is a DateFragment.
 */
public final class LayoutBinder implements CustomListener, View.OnClickListener {
    public final Object host;
    public final TextView[] titleHolder;
    public final int kind;

    public LayoutBinder(Object host, TextView[] titleHolder, int kind) {
        this.host = host;
        this.titleHolder = titleHolder;
        this.kind = kind;
    }

    @Override
    public void customLayout(View view) {
        // Handed out through the one-element array that the wheel listener reads; it stays null
        // until the picker builds this layout.
        titleHolder[0] = view.findViewById(R.id.tvTitle);
        Button submit = view.findViewById(R.id.btnSubmit);
        Button cancel = view.findViewById(R.id.btnCancel);
        // Any kind other than 13 takes the DateFragment path, so host must then be a DateFragment
        // or the cast throws.
        if (kind == 13) {
            int color = ((DateEditDialogFragment) host).themeColor;
            submit.setTextColor(color);
            cancel.setTextColor(color);
            submit.setOnClickListener(new DialogButtonListener(this, 0));
            cancel.setOnClickListener(new DialogButtonListener(this, 1));
        } else {
            int color = ((DateFragment) host).themeColor;
            submit.setTextColor(color);
            cancel.setTextColor(color);
            // The tags tell the two buttons apart in onClick.
            submit.setTag("submit");
            cancel.setTag("cancel");
            submit.setOnClickListener(this);
            cancel.setOnClickListener(this);
        }
    }

    /** Kind 14: submit hands the picked date to the DateFragment, both buttons close the picker. */
    @Override
    public void onClick(View view) {
        // Only the non-13 path registers this as a listener, so host is a DateFragment here.
        TimePickerView picker = ((DateFragment) host).dialog;
        if ("submit".equals(view.getTag())) {
            // Reads the picked date while the picker is still open, before dismiss closes it.
            picker.returnData();
        }
        picker.dismiss();
    }
}

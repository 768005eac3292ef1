package picker;

import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.listener.CustomListener;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.date.DialogButtonClickListener;

/**
 * Binds the custom title bar of AddCountdownDialog's date picker (kind 19, target the dialog):
 * submit hands the picked date back and closes, cancel only closes, both in the theme colour.
 */
public final class PickerCallback implements CustomListener {
    public final int kind;
    public final Object target;

    public PickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void customLayout(View view) {
        // target must be an AddCountdownDialog whatever kind is; any other object throws
        // ClassCastException here.
        int color = ((AddCountdownDialog) target).themeColor;
        // The custom layout must contain btnSubmit and btnCancel, or setTextColor throws.
        Button submit = view.findViewById(R.id.btnSubmit);
        Button cancel = view.findViewById(R.id.btnCancel);
        submit.setTextColor(color);
        cancel.setTextColor(color);
        // The listener tells the buttons apart by 0 (submit) and 1 (cancel).
        submit.setOnClickListener(new DialogButtonClickListener(this, 0));
        cancel.setOnClickListener(new DialogButtonClickListener(this, 1));
    }
}

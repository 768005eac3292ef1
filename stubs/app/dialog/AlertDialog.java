// Stand-in for appcompat's AlertDialog as app.ui.ValueHolder's builder role builds it (appcompat
// 1.3.1 keeps the controller and resolveDialogTheme package-private): a real appcompat AlertDialog
// that applies the controller's title, icon, custom title, list and view when it is created.
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

public class AlertDialog extends androidx.appcompat.app.AlertDialog {
    public final AlertController controller = new AlertController();

    public AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /** A full resource id is kept; 0 (or a bare attribute) takes the theme's alertDialogTheme. */
    public static int resolveDialogTheme(Context context, int resid) {
        // Matches appcompat: an id with a package byte (top eight bits) of 1 or more is kept.
        if (((resid >>> 24) & 0xff) >= 0x01) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the title, icon, custom title, view and list are applied; appcompat's AlertParams
        // also applies message and buttons.
        if (controller.customView != null) {
            setCustomTitle(controller.customView);
        } else {
            if (controller.title != null) {
                setTitle(controller.title);
            }
            if (controller.icon != null) {
                setIcon(controller.icon);
            } else if (controller.iconId != 0) {
                setIcon(controller.iconId);
            }
        }
        if (controller.view != null) {
            setView(controller.view);
        } else if (controller.listView != null) {
            if (controller.adapter != null) {
                controller.listView.setAdapter(controller.adapter);
                if (controller.checkedItem > -1) {
                    controller.listView.setItemChecked(controller.checkedItem, true);
                }
            }
            setView(controller.listView);
        }
        super.onCreate(savedInstanceState);
    }
}

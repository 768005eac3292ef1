// Stand-in for appcompat's AlertController.CheckedItemAdapter (package-private): the list adapter
// of a choice dialog.
package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ChoiceItemAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        // A null item array gives an empty list in this stub, whereas appcompat's adapter throws.
        super(context, resource, textViewResourceId, objects == null ? new CharSequence[0] : objects);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

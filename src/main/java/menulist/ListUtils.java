package menulist;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

/** The menu search screen that hosts a MenuListAdapter: a search field over the menu list. */
public class ListUtils extends Fragment {
    public SearchView searchView;

    /** Hides the soft keyboard opened by the search field. */
    public final void dismissKeyboard() {
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && searchView != null) {
            manager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }
}

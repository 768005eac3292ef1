package menulist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.EditorActionListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;

/**
 * The tool menu page behind the calculator sheet: a search field over a grid of the tools in the
 * saved menu order (page "position" of MenuListAdapter).
 */
public class ListUtils extends Fragment {
    public EditText searchView;
    public MenuListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ViewCompat.setOnApplyWindowInsetsListener(view, new SharedInsetsListener(26, view));
        searchView = view.findViewById(R.id.menu_search);
        // EditorActionListener kind 1 handles the search field's IME action, with this fragment as
        // its host.
        searchView.setOnEditorActionListener(new EditorActionListener(this, 1));
        // items is not set here; onResume fills it, and onResume always follows onCreateView.
        adapter = new MenuListAdapter();
        // With no arguments the page index is 0, and a Bundle without "position" also gives 0 from
        // getInt.
        adapter.pageIndex = getArguments() == null ? 0 : getArguments().getInt("position");
        adapter.host.fragment = this;
        RecyclerView recycler = view.findViewById(R.id.menu_recycler);
        // The grid shows four tools per row.
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is read again on each resume, so a change made in the settings shows.
        adapter.items = EditMenuOrderFragment.loadMenuOrder(AppSettings.getMenuOrder(), requireContext());
        // The whole list is replaced rather than edited, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    /** Hides the soft keyboard opened by the search field. */
    public final void dismissKeyboard() {
        // requireContext throws if the fragment is detached.
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && searchView != null) {
            manager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }
}

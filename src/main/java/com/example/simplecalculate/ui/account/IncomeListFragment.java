/*
 * Shows a list of account records from the activity-scoped AccountViewModel2 in a RecyclerView and
 * opens the detail screen for a tapped record. onCreateView reads the saved page index and scroll
 * position from AccountViewModel's year selection. onActivityCreated wires up the list, the
 * adapter callbacks and the summary observer, and onPause writes the two values back so they
 * survive the view being recreated. The chosen record is handed on through the shared view model's
 * dataLiveData rather than through the navigation bundle.
 */
package com.example.simplecalculate.ui.account;

import androidx.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SwitchCallback;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountRecord;
import app.result.contract.TypedHolder;
import app.util.MultiRoleHolder;
import text.StringUtils;
import app.ledger.BillAdapter;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Objects;

public class IncomeListFragment extends Fragment {

    /**
     * Holds the second value of the year selection pair; the first value goes to pageIndex.
     */
    public int scrollPosition;
    public int pageIndex;
    /**
     * Set true once the view has been inflated in onCreateView.
     */
    public boolean ready;

    public BillAdapter adapter;
    public AccountViewModel2 sharedViewModel;
    public RecyclerView recyclerView;
    public AccountViewModel viewModel;

    /**
     * Looks up the record at the tapped position in the current summary list, so the position must
     * index that list; a null list makes requireNonNull throw.
     */
    public static void navigateToItem(final IncomeListFragment fragment, final View navView, final int position) {
        List value = (List) fragment.sharedViewModel.summaryLiveData.getValue();
        Objects.requireNonNull(value);
        AccountRecord record = (AccountRecord) value.get(position);
        AccountViewModel2 model = fragment.sharedViewModel;
        // 首次选择时先放入一条空记录
        if (model.dataLiveData == null) {
            model.dataLiveData = new MutableLiveData();
            model.dataLiveData.setValue(new AccountRecord());
        }
        // The chosen record replaces whatever was there, and the detail screen opens with this
        // fragment's name in the bundle under "fragment".
        model.dataLiveData.setValue(record);
        Bundle bundle = new Bundle();
        bundle.putString("fragment", StringUtils.fragmentName(fragment));
        Navigation.findNavController(navView).navigate(R.id.accountDetailFragment, bundle);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        recyclerView = requireView().findViewById(R.id.list);
        TextView emptyView = requireView().findViewById(R.id.empty);
        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        // Reverse layout together with stack-from-end shows the records in reverse order, anchored
        // to the end of the list.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        // 1 is LinearLayoutManager's vertical orientation constant.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillAdapter(1);
        recyclerView.setAdapter(adapter);
        // The activity scope means this AccountViewModel2 instance is shared with other fragments
        // of the same activity.
        this.sharedViewModel = (AccountViewModel2) new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        // Observing with the view lifecycle owner stops updates once this view is destroyed, so
        // the observer never touches a released list.
        sharedViewModel
                .summaryLiveData
                .observe(getViewLifecycleOwner(), new SwitchCallback(this, 4, emptyView));
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.u_2(3, this));
        adapter.listenerA = new TypedHolder(16, this);
        adapter.listenerB = new MultiRoleHolder(25, this);
        adapter.listenerC = new TypedHolder(21, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(
                R.layout.activity_transition_options, container, false);
        // This view model is also activity-scoped, so the year selection outlives this fragment's
        // view; with no stored value, both positions start at 0.
        viewModel = (AccountViewModel) (new ViewModelProvider(requireActivity())).get(AccountViewModel.class);
        this.scrollPosition = viewModel.getYearSelection().getValue() != null ?
                ((IntPair) viewModel.getYearSelection().getValue()).second : 0;
        this.pageIndex = viewModel.getYearSelection().getValue() != null ?
                ((IntPair) viewModel.getYearSelection().getValue()).first : 0;
        ready = true;
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter and RecyclerView references lets the old view hierarchy be released
        // while the fragment instance lives on; onActivityCreated creates new ones.
        adapter = null;
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saved on every pause so that onCreateView can restore the same page and scroll on
        // return.
        viewModel
                .getYearSelection()
                .setValue(new IntPair(this.pageIndex, this.scrollPosition));
    }
}

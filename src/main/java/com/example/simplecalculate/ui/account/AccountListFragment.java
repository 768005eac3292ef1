/*
 * Shows account records in a RecyclerView, using two activity-scoped view models. AccountViewModel
 * keeps a selection pair across view recreation: onCreateView reads it into savedIndex and
 * savedSubIndex, and onPause writes it back. AccountViewModel2 supplies the record list through
 * yearSumLiveData, and it also carries the record to edit through dataLiveData. onAccountClick
 * stores the tapped record in dataLiveData and then navigates to the detail screen. The detail
 * screen reads that record from the same activity-scoped model.
 */
package com.example.simplecalculate.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SwitchCallback;
import text.StringUtils;
import app.result.contract.TypedHolder;
import app.ledger.BillAdapter;
import app.util.MultiRoleHolder;
import androidx.lifecycle.ViewModelProvider;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountRecord;

import java.util.List;
import java.util.Objects;

public class AccountListFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;

    // 类级别的 RecyclerView 引用
    public RecyclerView recyclerView;

    public BillAdapter adapter;
    public AccountViewModel2 viewModel;
    public int savedSubIndex;
    public int savedIndex;
    public AccountViewModel stateViewModel; // 用于持久化状态

    public boolean restored = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account_list, container, false);

        // 在Fragment中使用，作用域限制为activity的级别
        stateViewModel = new ViewModelProvider(requireActivity())
                .get(AccountViewModel.class);

        // When no pair has been stored yet, both indices fall back to 0; the pair's first field is
        // the main index and its second field is the sub-index.
        savedSubIndex = stateViewModel.getEndSelection().getValue() != null ? ((IntPair) stateViewModel.getEndSelection().getValue()).second : 0; // 默认为第一个子选项
        AccountViewModel model = this.stateViewModel;
        savedIndex = model.getEndSelection().getValue() != null ? ((IntPair) model.getEndSelection().getValue()).first : 0;

        restored = true;

        return root;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView has returned the root, so requireView() is
        // non-null here.
        recyclerView = requireView().findViewById(R.id.billList);
        TextView emptyView = requireView().findViewById(R.id.emptyView);

        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        // Orientation 1 is vertical; the list is laid out reversed and stacks from the end, so
        // later adapter positions are drawn above earlier ones.
        layoutManager.setOrientation(1);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillAdapter(0);
        recyclerView.setAdapter(adapter);

        // This is the same activity-scoped instance that DetailFragment obtains, which lets the
        // record chosen in onAccountClick reach that screen.
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);

        // The observer is tied to the view lifecycle, so it stops receiving list updates once
        // onDestroyView runs.
        viewModel.yearSumLiveData.observe(getViewLifecycleOwner(), new SwitchCallback(this, 3, emptyView));
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.u_2(1, this));


        adapter.listenerA = new TypedHolder(15, this);
        adapter.listenerB = new MultiRoleHolder(24, this);

        adapter.listenerC = new TypedHolder(20, this);

    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 清理适配器引用
        adapter = null;
        // 解除适配器
        recyclerView.setAdapter(null);
        // 清除 RecyclerView 引用
        recyclerView = null;

    }

    @Override
    public final void onPause() {
        super.onPause();
        // 保存状态
        stateViewModel.getEndSelection().setValue(new IntPair(savedIndex, savedSubIndex));

    }

    /**
     * pos must be a valid index into the current list; requireNonNull throws if the list has not
     * been delivered yet.
     */
    public static void onAccountClick(AccountListFragment fragment, View it, int pos) {
        List<AccountRecord> billInfos = (List<AccountRecord>) fragment.viewModel.yearSumLiveData.getValue();
        Objects.requireNonNull(billInfos);
        AccountRecord selectedBillInfo = billInfos.get(pos);
        // 通知dataAccount
        AccountViewModel2 accountViewModel = fragment.viewModel;
        // Creates the holder lazily, in the same way as DetailFragment; the placeholder record is
        // replaced on the next statement.
        if (accountViewModel.dataLiveData == null) {
            accountViewModel.dataLiveData = new MutableLiveData();
            accountViewModel.dataLiveData.setValue(new AccountRecord());
        }
        accountViewModel.dataLiveData.setValue(selectedBillInfo);


        Bundle arguments = new Bundle();
        // Passes the name that StringUtils gives this fragment under the "fragment" key, so the
        // destination can tell which screen opened it.
        arguments.putString("fragment", StringUtils.nameOf(fragment));
        // 导航到详情页面
        Navigation.findNavController(it).navigate(R.id.action_nav_account_list_to_detailFragment, arguments);
    }


}

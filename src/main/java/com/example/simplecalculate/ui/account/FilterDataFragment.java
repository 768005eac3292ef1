/*
 * Lists account records for one date condition and tag type, and lets the user open a record or
 * confirm its deletion. onCreateView reads the condition and account-tag flag from ConfigData and
 * builds the title. It then runs a Room query on the io scheduler, delivering the result on the
 * main thread to a FilterQueryObserver with a DispatchCallback. The adapters get item listeners
 * that route back to handleItemClick or showConfirmDialog, both of which look records up in items
 * by position. handleItemClick publishes the record through the view model's dataLiveData before
 * navigating, so the destination reads it from there. onResume installs window-insets padding, and
 * teardown releases the action bar, adapters and disposables.
 */
package com.example.simplecalculate.ui.account;

import androidx.lifecycle.MutableLiveData;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchCallback;
import androidx.lifecycle.ViewModelProvider;
import app.ledger.BillAdapter;
import app.ui.ValueHolder;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.AccountRepository;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.RowQueryTask;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import text.StringUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import solver.CategoryUtil;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterDataFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int NONE = 0x0;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * handleItemClick reads records from this list by adapter position, so its order must match
     * what the adapter shows.
     */
    public List items = new ArrayList<>();
    public BillAdapter primaryAdapter;
    public BillAdapter secondaryAdapter;
    public AccountViewModel2 viewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 2 when ConfigData's account-tag flag is set, else 1. It selects the title string and,
     * through p_2.g, the type_tag bound in the query.
     */
    public int tagType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the dispatcher removes the callback
        // when the fragment is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.N_2(3, this, true));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493008, container, false);
        toolbar = view.findViewById(2131296366);
        recyclerView = view.findViewById(2131296369);
        TextView textView = view.findViewById(2131296371);
        ((AccountsActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new ActionClickListener(1, this));
        //设置recyclerView的布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //绑定viewModel
        AccountViewModel2 viewModel = (AccountViewModel2) new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        this.viewModel = viewModel;
        new AccountRepository(requireContext());
        primaryAdapter = new BillAdapter(1);
        secondaryAdapter = new BillAdapter( 0);
        //获取筛选条件和分类类型
        String condition = ((ConfigData) this.viewModel.getConfigLiveData().getValue()).getCondition();
        tagType = ((ConfigData) this.viewModel.getConfigLiveData().getValue()).isAccountTag() ? 2 : 1;
        String title = CategoryUtil.newBuilder(condition)
                .append(tagType == 1 ? this.getResources().getString(2131886722) : this.getResources().getString(2131886721)).toString();
        textView.setText(title);
        AccountViewModel2 viewModelD = viewModel;
        int type = tagType;
        int typeTag = androidx.fragment.app.p_2.g(type);
        final DispatchCallback response = new DispatchCallback(4, this);
        //按类型、默认账户和日期查询流水
        AccountDao dao = viewModelD.repository.dao;
        // There are three placeholders. strftime reduces String_time to YYYY-MM-DD, so a condition
        // like "2024-05-03" matches every record on that day with the given type_tag and the
        // default account.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM dataAccount WHERE type_tag=? AND account_name=? AND strftime( '%Y-%m-%d', String_time )=?", 3);
        query.bindLong(1, typeTag);
        query.bindString(2, "default");
        // SQL comparison with NULL is never true, so a null condition yields no rows rather than
        // all rows.
        if (condition == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, condition);
        }
        RowQueryTask task = new RowQueryTask(dao, query, 0);
        Single source = Single.create(new DispatchCallback(1, task));
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribeOn = source.subscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        FilterQueryObserver observer = new FilterQueryObserver(viewModelD, response);
        Objects.requireNonNull(observer, "observer is null");
        //订阅查询数据，结果在主线程回调
        try {
            subscribeOn.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        // 设置列表项点击事件监听器
        primaryAdapter.listenerA = new FilterItemActionListener(this,0);
        secondaryAdapter.listenerA = new FilterItemClickListener(this,0);
        secondaryAdapter.listenerC = new FilterItemListener(this,0);
        secondaryAdapter.listenerB = new FilterItemActionListener(this,1);
        primaryAdapter.listenerC = new FilterItemClickListener(this, 1);
        primaryAdapter.listenerB = new FilterItemListener(this, 1);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        View root = this.getView();
        if (root != null) {
            View listView = root.findViewById(2131296370);
            View bottomNavView = root.findViewById(2131296368);
            //在窗口根布局上监听 Insets
            View rootV = requireActivity().getWindow().getDecorView().getRootView();
            // A View holds a single insets listener, so each resume replaces the previous one on
            // the decor root.
            ViewCompat.setOnApplyWindowInsetsListener(rootV,new InsetsPaddingListener(listView, bottomNavView,1) );
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        this.disposables.dispose();//在 onDestroy 释放订阅
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        ((AccountsActivity)this.requireActivity()).setSupportActionBar(null);
        this.toolbar = null;
        this.primaryAdapter = null;
        this.secondaryAdapter = null;
        this.recyclerView.setAdapter((RecyclerView.Adapter)null);
        this.recyclerView = null;
    }
    /*定义点击事件*/
    // 查看详情
    public static void handleItemClick(FilterDataFragment fragment, View view, int position) {
        // position must be a valid index into items, or get throws IndexOutOfBoundsException.
        AccountRecord record = (AccountRecord) fragment.items.get(position);
        AccountViewModel2 viewModel = fragment.viewModel;
        String value = "fragment";
        // dataLiveData is created lazily; its blank placeholder record is replaced at once by the
        // chosen one.
        if (viewModel.dataLiveData == null) {
            viewModel.dataLiveData = new MutableLiveData();
            viewModel.dataLiveData.setValue(new AccountRecord());
        }
        viewModel.dataLiveData.setValue(record);
        Bundle args = new Bundle();
        // The destination receives the result of StringUtils.fragmentName for this fragment under
        // the key "fragment".
        args.putString(value, StringUtils.fragmentName(fragment));
        NavController navController = Navigation.findNavController(view);
        navController.navigate(2131297633,args);
    }
    // 显示删除确认对话框
    public final void showConfirmDialog(int position) {
        // Any exception while building or showing the dialog is only printed, and the user then
        // sees no dialog.
        try {
            View dialogView = LayoutInflater.from(this.requireContext()).inflate(2131492965, (ViewGroup)null, false);
            ValueHolder dialogBuilder = new ValueHolder(this.requireContext(), 2131951850);
            dialogBuilder.setCustomView(dialogView);
            AlertDialog dialog = dialogBuilder.buildDialog();
            TextView mMessage = dialogView.findViewById(2131296285);
            TextView mAmount = dialogView.findViewById(2131296283);
            Button mCancel = dialogView.findViewById(2131296282);
            Button mDelete = dialogView.findViewById(2131296284);
            mMessage.setText(this.requireContext().getString(2131886540));
            mAmount.setText(this.requireContext().getString(2131886367));
            mCancel.setText(this.getString(2131886269));
            mDelete.setText(this.getString(2131886366));
            mDelete.setTextColor(this.requireContext().getColor(2131099939));
            mCancel.setOnClickListener( new DialogDismissListener(dialog, 4));
            // Cancel only dismisses the dialog, while Delete gets a DialogClickListener that
            // carries both the position and the dialog.
            mDelete.setOnClickListener( new DialogClickListener(this, position, dialog, 1));
            dialog.show();
            Window window = dialog.getWindow();
            // The background drawable is applied unless d_2.N returns false on API 31 or newer.
            if (!com.bumptech.glide.d_2.N(this.requireContext()) && Build.VERSION.SDK_INT >= 31) {
            } else {
                window.setBackgroundDrawableResource(2131230867);
            }

            // The integer division runs before the multiply, so it truncates first. Example: if
            // d_2.D returns 1000, 1000 / 6 * 5 = 830; that is then capped by the d_2.w value for
            // 320.
            window.setLayout(Math.min(com.bumptech.glide.d_2.D(this.requireContext()) / 6 * 5, com.bumptech.glide.d_2.w(this.requireContext(), 320)), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

}

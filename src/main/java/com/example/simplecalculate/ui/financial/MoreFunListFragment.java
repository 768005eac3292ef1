/*
 * Shows the saved menu of financial tools in a RecyclerView that can be dragged to reorder and can
 * switch between a 4-column grid and a single-column list. onResume rebuilds the item list,
 * adapter, layout manager, drag helper and scroll listener each time the screen comes back. The
 * toolbar button calls switchLayoutMode, which swaps only the layout manager. isListLayout is the
 * state shared by onResume, the toggle and onPause. Tapping an item with a destination opens
 * FinancialActivity for it and finishes the host activity.
 */
package com.example.simplecalculate.ui.financial;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import o1.AdapterCallback;
import o1.FunAdapter;

/**
 * Hosts the menu of financial tools as a reorderable grid or list; the layout mode is read from
 * AppSettings in onCreate and written back in onPause, so it survives leaving the screen.
 */
public class MoreFunListFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; switchLayoutMode and onResume assume it is
     * non-null.
     */
    public RecyclerView recyclerView;
    /**
     * A new FunAdapter replaces this on every onResume; switchLayoutMode and onResume keep its
     * listLayout flag in step with the layout manager type.
     */
    public FunAdapter adapter;
    /**
     * Reloaded from the saved order on each resume and handed to the adapter as the same list
     * instance, so the click handler's position lookup reads the adapter's own items.
     */
    public List<com.example.simplecalculate.ui.menu.data.MenuData> menuItems = new ArrayList<>();
    public View footerView;
    public Toolbar toolbar;
    public int themeColorKey;
    public int themeColorFallbackKey;
    /**
     * Holds the first visible adapter position, captured just before the layout manager is
     * swapped, so switchLayoutMode can scroll back to that item; e.g. if item 8 is first visible
     * in the grid, the new list scrolls to item 8.
     */
    public int currentColumns;

    /**
     * true selects the single-column list and false the 4-column grid.
     */
    public boolean isListLayout;
    public static final int DEFAULT_MODE = 0;
    /**
     * Kept so onResume can detach the previous helper before attaching a new one; otherwise each
     * resume would add another drag handler to the same list.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Kept so onResume can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * The destination id is sent as a decimal string under "fragmentId", so the receiver has to
     * read a String and convert it back to an int.
     */
    public final void openFinancialFragment(int fragmentId){
        Intent intent = new Intent(requireContext(), FinancialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fragmentId",String.valueOf(fragmentId));
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Swaps the layout manager only when its type differs from the requested mode, and records the
     * first visible position first so the same item stays in view. Requires onResume to have
     * created the adapter.
     */
    public final void switchLayoutMode(boolean listMode) {
        if (listMode) {
            // 切换到列表模式
            adapter.listLayout = true;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 从网格切换到列表
                currentColumns = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // 直接设置正确的布局管理器
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            }
        } else {
            // 切换到网格模式
            adapter.listLayout = false;
            // GridLayoutManager extends LinearLayoutManager, so this check also matches an
            // existing grid, and that grid is replaced by a fresh 4-column one.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // 从列表切换到网格 - 初始设置为4列
                currentColumns = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // 直接设置正确的布局管理器
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            }
        }

        // Setting the adapter again makes RecyclerView drop its current item views and bind new
        // ones, so every row picks up the changed listLayout flag.
        recyclerView.setAdapter(adapter);
        // When no swap happened, currentColumns still holds the position from the last swap, or 0
        // if there has been none.
        recyclerView.scrollToPosition(currentColumns);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取用户选择的主题颜色
        themeColorKey = AppSettings.themeType;
        themeColorFallbackKey = AppSettings.customColor;
        int themeColor = AppUtil.resolveColor(themeColorKey, themeColorFallbackKey, requireContext());
        if (themeColor != Color.TRANSPARENT) {
            // 使用用户选择的颜色
            AppUtil.resolveColor(themeColorKey, themeColorFallbackKey, requireContext());
        } else {
            ContextCompat.getColor(requireContext(), 2131099786);
        }
        // 读取保存的布局模式
        isListLayout = AppSettings.moreFunLayoutMode;
    }

    /**
     * Builds the view and wires the toolbar controls; the RecyclerView gets its adapter and layout
     * manager later, in onResume.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fun_menu, container, false);
        // 状态栏适配
        final View tabLayout = view.findViewById(R.id.tab_layout);
        View decorView = requireActivity().getWindow().getDecorView();
        final View topContainer = decorView.getRootView();
        // The insets listener is installed on the window's root view rather than on this
        // fragment's view, so it covers the whole window and replaces any listener already set
        // there.
        ViewCompat.setOnApplyWindowInsetsListener(topContainer, new SharedInsetsListener(7,tabLayout));

        recyclerView = view.findViewById(R.id.recycler_view);
        // 获取 Toolbar
        toolbar = view.findViewById(R.id.toolbar);
        // 设置父容器活动的Toolbar为此Fragment的Toolbar
        ((androidx.appcompat.app.AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // The back arrow finishes the host activity instead of popping a fragment.
        toolbar.setNavigationOnClickListener(view1 -> {
            requireActivity().finish();
        });
        // Cleared after setSupportActionBar so the toolbar shows no title text.
        toolbar.setTitle("");
        ImageButton navigationImageButton = view.findViewById(R.id.iv_logo);
        navigationImageButton.setOnClickListener(view1 -> {
            // 切换列表/网格布局
            isListLayout = !isListLayout;
            // The mode is flipped before the call, so switchLayoutMode receives the new value; it
            // is stored in AppSettings only in onPause.
            switchLayoutMode(isListLayout);
        });
        // 脚注视图
        footerView = view.findViewById(R.id.footer_view);

        return view;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (recyclerView != null) {
            recyclerView = null;
        }
        // Only view-bound references are released; touchHelper and scrollListener are kept and get
        // replaced on the next onResume.
        adapter = null;
        footerView = null;
        toolbar = null;
    }
    @Override
    public final void onPause() {
        super.onPause();
        // 保存当前布局模式
        AppSettings.moreFunLayoutMode = isListLayout;
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a changed saved menu order shows up without
        // recreating the fragment.
        Context context = requireContext();
        // 读取菜单排列顺序
        menuItems = EditMenuOrderFragment.loadMenuOrder(AppSettings.getMenuOrder(),context);
        // 初始化适配器
        adapter = new FunAdapter();
        adapter.items = menuItems;
        // 设置布局管理器
        RecyclerView.LayoutManager layoutManager;
        // Set before setAdapter so the first bind already uses the saved mode.
        adapter.listLayout = isListLayout; // 应用保存的布局模式
        if (isListLayout) {
            layoutManager = new LinearLayoutManager(requireContext());
        } else {
            layoutManager = new GridLayoutManager(requireContext(), 4);
        }
        recyclerView.setLayoutManager(layoutManager);
        // 设置拖拽排序
        AdapterCallback callback = new AdapterCallback(adapter);
        // Detaching the old helper stops it from handling gestures, so only one drag helper is
        // active after repeated resumes.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // 设置点击监听
        adapter.clickListener = (action, position) -> {
            // A navigate id of 0 means the item has no destination, and the tap is ignored.
            int fragmentId = menuItems.get(position).getNavigateResId();
            if (fragmentId != 0) {
                openFinancialFragment(fragmentId);
                // Finishing after startActivity means Back from the opened tool does not return to
                // this menu.
                requireActivity().finish(); // 关闭当前活动
            }
        };
        // Removed before adding so repeated resumes do not stack duplicate scroll listeners.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new u_2(5,this);
        recyclerView.addOnScrollListener(scrollListener);
    }
}

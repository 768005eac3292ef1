/*
 * Shows the menu items as a reorderable list and keeps their order in shared preferences as JSON
 * under the key "menu_data_list1". onCreate calls resolveColor, which reads the order array from
 * AppSettings and builds menuList through loadMenuOrder. onCreateView gives that same list object
 * to a MenuAdapter wired to an ItemTouchHelper. onPause writes the list back through
 * saveMenuOrder. onDestroyView drops the adapter and its listeners, but menuList stays on the
 * fragment and is reused when the view is created again.
 */
package com.example.simplecalculate.ui.setting;

import com.example.simplecalculate.app.AppLogger;
import androidx.core.view.ViewCompat;


import text.StringUtils;

import app.callbacks.DispatchCallback;
import app.calc.ui.BaseConvertFragment;
import app.menu.MenuDataFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditMenuOrderFragment extends BaseConvertFragment {

    /**
     * Order array from AppSettings.getMenuOrder(); MenuDataFactory uses it to build the default
     * list.
     */
    public int[] permutation;
    /**
     * Same object as adapter.menuItems, so any change the adapter makes is what onPause saves.
     */
    public List<MenuData> menuList;

    public Toolbar toolbar;
    public MenuAdapter adapter;

    public static final int DEFAULT_INDEX = 0;
    public static final int defaultIndex = 0;

    /**
     * Returns the saved list when stored JSON exists, otherwise the factory default. A saved list
     * shorter than the default is padded: each saved item is removed from the default by equals,
     * and the leftovers are appended. For example, saved [A, B] and default [A, B, C] give [A, B,
     * C]. A longer saved list is replaced by the default. A saved list of equal size is kept as
     * stored.
     */
    public static List<MenuData> loadMenuOrder(int[] index, Context context) {
        String string;

        try {
            // Creates the shared SettingPreferences instance on first use; any read failure is
            // logged and treated as no saved data, so the default list is used.
            if (SettingPreferences.instance == null) {
                SettingPreferences.instance = new SettingPreferences(context, 0);
            }
            string = SettingPreferences.instance.getString("menu_data_list1");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logger.error("解析加载菜单 持久化数据menu_data_list1 出现异常");
            string = null;
        }

        List<MenuData> list;

        if (StringUtils.isEmpty(string)) {
            list = MenuDataFactory.sortMenuItems(index, context);
        } else {
            // 加载已保存的菜单配置
            Type type = new TypeToken<List<MenuData>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(string, type);
            // JSON that parses to null or to an empty list throws out of this method, because this
            // check is outside the try block.
            if (list == null || list.isEmpty()) {
                throw new NullPointerException("加载菜单持久数据，出现空数据异常");
            }


            // 同步配置
            ArrayList<MenuData> defaultList = MenuDataFactory.sortMenuItems(index, context);

            int size = defaultList.size();
            // Only a size difference triggers syncing; equal sizes with different items are
            // returned unchanged.
            if (list.size() != size) {
                // 说明新添加了新的数据了, 或者删除了老的数据了
                if (list.size() < size) {
                    // 说明添加新的数据了,将新的数据添加到末尾
                    for (MenuData data : list) {
                        defaultList.remove(data);
                    }
                    list.addAll(defaultList);
                } else {
                    // 保存的数据多于默认数据，重置为默认配置
                    list.clear();
                    list.addAll(defaultList);
                }
            }
        }

        return list;
    }

    /**
     * A null or empty list writes nothing, so the previously saved order stays. The write uses
     * apply(), which commits asynchronously, and is skipped when prefs is null.
     */
    public static void saveMenuOrder(Context context, List<MenuData> menuDataList) {
        if (SettingPreferences.instance == null) {
            SettingPreferences.instance = new SettingPreferences(context, 0);
        }
        SettingPreferences instance = SettingPreferences.instance;
        if (menuDataList == null || menuDataList.size() == 0) {
            return;
        }
        String json = new Gson().toJson(menuDataList);
        SharedPreferences prefs = instance.prefs;
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("menu_data_list1", json);
            edit.apply();
        }
    }

    @Override
    public final void resolveColor() {
        // init menu
        super.resolveColor();

        // permutation must be set before loadMenuOrder, which uses it to build the default order.
        this.permutation = AppSettings.getMenuOrder();
        Context context = requireContext();
        this.menuList = EditMenuOrderFragment.loadMenuOrder(this.permutation, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading here, before onCreateView runs, guarantees menuList is ready when the adapter is
        // created.
        resolveColor();
    }


    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_menu_order, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_edit_menu_order, container, false);
        View appBar = inflate.findViewById(2131297103);
        View decorView = requireActivity().getWindow().getDecorView();
        View rootView = decorView.getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SharedInsetsListener(27, appBar));
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler);

        Toolbar toolbar = inflate.findViewById(R.id.tool_bar);

        this.toolbar = toolbar;
        toolbar.setTitle(R.string.edit_menu_order);

        Context context = this.requireContext();
        LinearLayoutManager lm = new LinearLayoutManager(context);



        adapter = new MenuAdapter();
        // Shares the list rather than copying it, so drag reordering is visible to onPause.
        adapter.menuItems = menuList;
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        MenuAdapter menuAdapter = adapter;
        MenuItemTouchCallback touchCallback = new MenuItemTouchCallback(menuAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        // The adapter's click listener receives the ItemTouchHelper; the helper is then attached
        // to the RecyclerView so drags can start.
        adapter.clickListener = new DispatchCallback(22, itemTouchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.touchHelper = new EditMenuOrderClickListener(this);

        ((SettingsActivity) requireActivity()).setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(17, this));


        // The same menu resource is also inflated in onCreateOptionsMenu once
        // setHasOptionsMenu(true) takes effect. Toolbar item clicks go to an
        // EditMenuOrderClickListener bound to this fragment.
        toolbar.inflateMenu(R.menu.edit_menu_order);
        toolbar.setOnMenuItemClickListener(new EditMenuOrderClickListener(this));
        // 显示菜单
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        toolbar = null;
        // Clears the adapter's references to the listeners and the list so they are not held after
        // the view is gone; menuList itself is kept.
        adapter.touchHelper = null;
        adapter.menuItems = null;
        adapter.clickListener = null;
        adapter = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Runs on every pause, which comes before onDestroyView, while menuList is still set.
        saveMenuOrder(requireContext(), menuList);
    }
}

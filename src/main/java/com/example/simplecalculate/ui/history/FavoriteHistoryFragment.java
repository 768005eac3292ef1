/*
 * Shows the favorite history as a paged list. When the view is created it gets the StateHolder
 * view model and builds a Pager over the view model repository's dao, with pages of 20. The
 * resulting Flowable is cached in the view model, subscribed on the io scheduler and delivered on
 * the main thread to a DispatchCallback. That subscription lives in a CompositeDisposable that
 * exists only between onViewCreated and onDestroyView, where it is disposed along with every view
 * reference. Theme colors are applied in onResume only when both themeColor and the fill-theme
 * flag are set, and onStop puts the action button back to a fixed color.
 */
package com.example.simplecalculate.ui.history;

import dao.FavoriteHistoryDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.example.simplecalculate.data.AppSettings;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import com.bumptech.glide.d_2;

import java.util.Objects;
import java.util.WeakHashMap;

import app.calc.ui.BaseConvertFragment;

import app.callbacks.DispatchCallback;
import app.callbacks.SwitchCallback;

import androidx.lifecycle.ViewModelProvider;
import g.G_2;


import app.datepicker.DateTaskCallback;

import androidx.paging.rxjava3.PagingRx;

import app.util.MultiRoleHolder;


import androidx.paging.Pager;

import androidx.paging.PagingConfig;


import records.HistoryListAdapter;


import app.history.HistoryQuerySupplier;

import io.reactivex.rxjava3.disposables.Disposable;

import androidx.core.view.ViewCompat;
import viewcompat.ViewTagStore;

import parcel.StateHolder;

public class FavoriteHistoryFragment extends BaseConvertFragment {
    public static final int INITIAL_INDEX = 0;

    /**
     * Set in onViewCreated; it supplies the dao for the Pager and is also the scope the paged
     * stream is cached in.
     */
    public StateHolder viewModel;
    /**
     * Non-null only between onViewCreated and onDestroyView, so subscriptions may only be added in
     * that window.
     */
    public CompositeDisposable disposables;

    public RecyclerView recyclerView;
    public HistoryListAdapter adapter;
    /**
     * A snapshot of AppSettings.fillThemeEnable taken on each resolveColor call; later setting
     * changes are not seen until it runs again.
     */
    public boolean themeEnabled;
    public View emptyView;
    public TextView summaryView;
    public Button actionButton;
    public TextView amountView;
    public View backgroundView;

    @Override
    public final void resolveColor() {
        // The superclass runs first, and the fill-theme flag is then read on top of what it
        // resolved.
        super.resolveColor();
        themeEnabled = AppSettings.fillThemeEnable;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here so themeEnabled is already known by the time onResume checks it.
        resolveColor();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493006, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the current subscriptions. dispose() then makes the container dispose
        // anything added later at once, and nulling it drops the last reference.
        disposables.clear();
        disposables.dispose();
        disposables = null;
        // Detaching the adapter before nulling the fields lets the RecyclerView let go of it and
        // its item views.
        recyclerView.setAdapter(null);
        adapter = null;
        recyclerView = null;
        emptyView = null;
        summaryView = null;
        backgroundView = null;
        actionButton = null;
        amountView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A zero themeColor or a disabled fill flag leaves the layout's own colors untouched.
        if (themeColor != 0 && themeEnabled) {
            int stateColor = com.example.simplecalculate.util.AppUtil.getStateColor(requireContext(), themeColor);
            d_2.l0(requireActivity(), themeColor, com.example.simplecalculate.util.AppUtil.shouldUseLightText(requireContext(), themeColor));
            backgroundView.setBackgroundColor(themeColor);
            amountView.setTextColor(stateColor);
            Drawable[] drawables = actionButton.getCompoundDrawables();
            // Only the left compound drawable is tinted and put back; the other three positions
            // are set to null.
            drawables[0].setTint(stateColor);
            actionButton.setCompoundDrawables(drawables[0], null, null, null);
            actionButton.setTextColor(stateColor);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        int color;
        Drawable[] drawables;
        // This runs whether or not the theme was applied, so the button always leaves with the
        // fixed color resource in place of any tint set in onResume.
        color = requireContext().getColor(2131099785);
        drawables = actionButton.getCompoundDrawables();
        drawables[0].setTint(color);
        actionButton.setCompoundDrawables(drawables[0], null, null, null);
        actionButton.setTextColor(color);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        View mainView = view.findViewById(2131297142);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();

        // Insets are listened for on the activity's root view, and the callback gets this
        // fragment, code 9 and mainView.
        SwitchCallback insetsCallback = new SwitchCallback(this, 9, mainView);
        WeakHashMap viewTags = ViewTagStore.tags;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsCallback);
        recyclerView = view.findViewById(2131297141);
        actionButton = view.findViewById(2131297132);
        emptyView = view.findViewById(2131297138);
        summaryView = view.findViewById(2131297133);
        amountView = view.findViewById(2131297144);
        backgroundView = view.findViewById(2131297143);

        // A fresh container is needed on every view creation because onDestroyView disposed the
        // previous one.
        disposables = new CompositeDisposable();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new HistoryListAdapter(HistoryListAdapter.diffCallback));
        DateTaskCallback factory = DateTaskCallback.createFavoriteHistoryFactory(requireContext());
        // Scoped to this fragment's ViewModelStore, so the same StateHolder, and the stream cached
        // in it, is returned when the view is recreated.
        viewModel = (StateHolder) new ViewModelProvider(getViewModelStore(), factory).get(StateHolder.class);

        actionButton.setOnClickListener(new com.example.simplecalculate.ui.account.ActionClickListener(15, this));

        // Paged favorites, subscribed on the io scheduler and delivered on the main thread
        PagingConfig pageSettings = new PagingConfig(20);
        FavoriteHistoryDao dao = viewModel.repository.dao;
        // Page size 20 and no initial key; HistoryQuerySupplier builds the paging source from the
        // dao.
        Pager sourceFactory = new Pager(pageSettings, null, new HistoryQuerySupplier(dao));
        Flowable stream = PagingRx.getFlowable(sourceFactory);
        // Caching in the view model keeps the loaded pages for the view model's lifetime, not the
        // view's.
        stream = PagingRx.cachedIn(stream, viewModel);
        Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        Flowable observed = stream.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
        // Added to disposables so onDestroyView stops delivery to this fragment.
        Disposable subscriber = observed.subscribe(new DispatchCallback(17, this));
        disposables.add(subscriber);

        adapter.setListener(new com.example.simplecalculate.ui.date.DateItemListener(this, 1));
        // The adapter's load states go to EmptyStateObserver.
        adapter.addLoadStateListener(new com.example.simplecalculate.ui.date.EmptyStateObserver(this, 1));

        recyclerView.addOnScrollListener(new u_2(6, this));
        adapter.itemListener = new MultiRoleHolder(29, this);
        adapter.tabListener = new G_2(25, this);
    }
}

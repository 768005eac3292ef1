/*
 * Loads the coordinates of group 1 into a vertical RecyclerView and keeps that list current.
 * onCreate runs resolveColor, which sets groupId, and onCreateView then builds the views, opens a
 * CoordinateDaoHolder and subscribes to a Room query whose rows reach LoadCallback on the main
 * thread. The floating add button hands off to the host LocationActivity's input dialog.
 * showConfirmDialog builds the delete confirmation, whose delete button is wired through
 * SharedClickListener. onDestroyView drops the view references and disposes the
 * CompositeDisposable.
 */
package com.example.simplecalculate.ui.location;

import app.location.ui.LocationItemAdapter;
import app.location.ui.TaggedWrapper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import app.calc.ui.BaseConvertFragment;

import app.ui.ValueHolder;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.SharedClickListener;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.ui.account.LoadCallback;
import com.example.simplecalculate.util.AppUtil;
import com.getbase.floatingactionbutton.FloatingActionButton;

import app.coordinate.Coordinate;
import app.coordinate.CoordinateCallable;
import app.coordinate.CoordinateDaoHolder;
import app.coordinate.DependencyGraph;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LocationListFragment extends BaseConvertFragment {
    public static final int DEFAULT_INDEX = 0;
    public LocationItemAdapter adapter;
    public RecyclerView recyclerView;
    public CoordinateDaoHolder coordinateStore;
    public CompositeDisposable disposable;
    /**
     * Group whose coordinates are queried; it is read only once, when onCreateView binds it into
     * the query.
     */
    public long groupId;

    public TextView emptyText;
    public FloatingActionButton addButton;

    @Override
    public final void resolveColor() {
        super.resolveColor();
        // This runs from onCreate, so groupId is already 1 when onCreateView binds it; any other
        // group has to be set before onCreateView runs.
        groupId = 1L;
    }

    /**
     * Only the add button is handled; clicks from any other view id do nothing.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.add_btn) {
            // This throws ClassCastException if the fragment is hosted by any activity other than
            // LocationActivity.
            LocationActivity activity = (LocationActivity) requireActivity();
            activity.showInputDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_location_list, container, false);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.addButton = root.findViewById(R.id.add_btn);
        this.emptyText = root.findViewById(R.id.empty_text_view);
        adapter = new LocationItemAdapter(0);
        coordinateStore = new CoordinateDaoHolder(requireContext());
        disposable = new CompositeDisposable();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.mPrimaryTag = new TaggedWrapper(21, this);
        adapter.mSecondaryTag = new TaggedWrapper(0, this);


        addButton.setOnClickListener(this);

        DependencyGraph dao = coordinateStore.dao;

        // The four placeholders are, in order, group_id, LIMIT, page number and page size again,
        // so OFFSET works out to (page - 1) * size.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM coordinate WHERE group_id=? ORDER BY id DESC LIMIT ? OFFSET (? - 1) * ?", 4);
        query.bindLong(1, groupId);
        long pageSize = 1000;
        query.bindLong(2, pageSize);
        // Page 1 with size 1000 gives OFFSET (1 - 1) * 1000 = 0, so at most the 1000 rows with the
        // highest id are read.
        query.bindLong(3, 1);
        query.bindLong(4, pageSize);
        // Room runs the query again and emits each time the coordinate table is invalidated. The
        // query runs on the io scheduler, and each result goes to LoadCallback on the main thread.
        RxRoom.createObservable((RoomDatabase) dao.database, false, new String[]{"coordinate"}, new CoordinateCallable(dao, query, 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback(2, this));

        int colorID = AppUtil.resolveColor(themeStart, themeEnd, requireContext());

        // A resolved colour of 0 leaves the button's own normal and pressed colours in place.
        if (colorID != 0) {
            addButton.setColorNormal(colorID);
            addButton.setColorPressed(d_2.U(colorID, 0xff000000, .9d));
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // These view-bound references are cleared because the fragment instance can outlive its
        // view; the next onCreateView creates a new adapter and disposable.
        recyclerView = null;
        adapter.mPrimaryTag = null;
        adapter = null;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        emptyText = null;
        addButton = null;
    }

    /**
     * This static helper inflates the confirm layout, builds the dialog through ValueHolder with
     * the dialogAnimation style, fills in the texts and shows the dialog for the given coordinate.
     */
    public static void showConfirmDialog(LocationListFragment instance, Coordinate coordinate) {
        View view = LayoutInflater.from(instance.requireContext())
                .inflate(R.layout.dialog_coordinate_confirm, null, false);

        ValueHolder builder = new ValueHolder(instance.requireContext(), R.style.dialogAnimation);
        builder.setCustomView(view);
        AlertDialog dialog = builder.buildDialog();
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView messageTv = view.findViewById(R.id.tv_content);
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        Button cancelBtn = view.findViewById(R.id.cancel_btn);

        titleTv.setText(instance.getString(R.string.confirm_to_delete_coordinate));
        messageTv.setText(instance.getString(R.string.delete_coordinate_tip));
        confirmBtn.setText(instance.getString(R.string.cancel));
        cancelBtn.setText(instance.getString(R.string.delete));

        cancelBtn.setTextColor(instance.requireContext().getColor(R.color.red));

        // Confirm, labelled cancel, only dismisses; the delete of the coordinate is wired to
        // cancelBtn, labelled delete, through SharedClickListener, matching its red text color.
        confirmBtn.setOnClickListener(new DialogDismissListener(dialog, 11));
        cancelBtn.setOnClickListener(new SharedClickListener(
                5, instance, coordinate, dialog
        ));
        dialog.show();
        Window window = dialog.getWindow();
        // The rounded background is applied when d_2.N returns true or when the API level is below
        // 31.
        if (d_2.N(instance.requireContext()) || Build.VERSION.SDK_INT < 31) {
            window.setBackgroundDrawableResource(R.drawable.custom_select_dialog_rounded_bg);
        }
        int count = d_2.D(instance.requireContext());
        // The width is five sixths of count, with the integer division done first (count 1085
        // gives 180 * 5 = 900), capped by d_2.w(context, 320). The height -2 is WRAP_CONTENT.
        window.setLayout(Math.min(count / 6 * 5, d_2.w(instance.requireContext(), 320)), -2);
        // A back press dismisses the dialog without running either button listener, so nothing is
        // deleted.
        dialog.setCancelable(true);
    }

}

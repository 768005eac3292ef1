/*
 * A single callback class whose final int type, fixed at construction, picks the branch each
 * interface method runs, while target holds the object that branch acts on: a picker wheel holder,
 * a DAO holder, a fragment or activity, an in-app messaging component, a cache writer or a
 * campaign. The two static factories lazily open Room database singletons and return type 1 or
 * type 2 instances that act as ViewModel factories around a DAO holder. The same type number means
 * unrelated things in different methods, so an instance only makes sense for the interfaces its
 * creator registers it with. A type and target that don't match fail at the cast with
 * ClassCastException.
 */
package app.datepicker;

import com.example.simplecalculate.app.AppLogger;
import app.maybe.EmptyMaybeObserver;
import app.maybe.MaybeTask;

import app.ui.UiTask;

import io.reactivex.rxjava3.core.Scheduler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.example.simplecalculate.ui.account.ConfigFragment;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.date.database.DateDataBase;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.history.database.FavoriteHistoryDataBase;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import androidx.room.RoomDatabase;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.campaigns.CampaignCache;
import app.campaigns.CampaignCacheWriter;
import app.campaigns.ErrorLogger;
import app.campaigns.ErrorResumer;
import app.campaigns.NoOpTask;
import campaign.ProtoFileStore;
import app.campaigns.TestDeviceTracker;
import app.campaigns.TriggerEventsUpdater;

import app.analytics.ListenerRegistry;
import app.campaigninfo.CampaignInfo;
import kotlin.jvm.internal.Intrinsics;
import app.completable.ErrorHandlingCompletable;
import app.completable.PeekCompletable;
import app.completable.TaskCompletable;
import io.reactivex.rxjava3.functions.Consumer;
import app.datestate.DateStateHolder;
import app.datestore.DateDaoHolder;
import datedb.DateDataLoader;
import androidx.room.Room;
import io.reactivex.rxjava3.disposables.Disposable;
import app.eventlisteners.EventNamesListener;
import campaignproto.FetchResponse;
import parcel.StateHolder;
import app.history.HistoryDaoHolder;
import app.holders.HolderTask;
import app.inappmessage.MessageDisplayTask;
import app.inappmessage.TriggerCondition;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import app.lunar.LunarDates;
import app.messagesource.MessageSource;
import io.reactivex.rxjava3.core.CompletableObserver;
import app.rx.ResultObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.subscription.SubscriptionHandle;
import app.extras.BaseFragment;
import app.extras.FactoryEntry;
import com.contrarywind.listener.OnItemSelectedListener;

import app.history.dialog.EmptyViewVisibilityRunnable;

import app.trigger.TriggeredMessage;

// Shared callback; the behaviour of every method is chosen by {@code type}.
public final class DateTaskCallback implements OnItemSelectedListener, e0_2, CompletableObserver, Consumer {
    /**
     * Chooses the switch branch in every overridden method and never changes after construction.
     * The same value maps to unrelated roles per method: for example 1 is the lunar month wheel
     * listener in onItemSelected, the date ViewModel factory in create, and the DateFragment2
     * disposable sink in onSubscribe.
     */
    public final int type;
    /**
     * Object each branch casts and works on. It is not final because the default branch of accept
     * replaces it with the received SubscriptionHandle.
     */
    public Object target;

    /**
     * The no-arg form gets type 6 with a null target, which in accept reaches the default branch
     * and stores whatever handle arrives.
     */
    public DateTaskCallback() {
        this.type = 6;
    }

    public static DateTaskCallback createDateFactory(Context context) {
        // The context is held only weakly, so the database creation callback does not keep it
        // reachable through this reference.
        WeakReference weakReference = new WeakReference(context);
        // Double-checked locking. The unlocked test skips the monitor once the singleton exists,
        // and the second test inside synchronized keeps two threads that both saw null from
        // building two databases.
        if (DateDataBase.instance == null) {
            Class<DateDataBase> clazz = DateDataBase.class;
            synchronized (clazz) {
                if (DateDataBase.instance == null) {
                    // The builder gets the application context, so the long-lived singleton does
                    // not hold on to the caller's context.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), clazz, "date_data.db");
                    DateDataLoader dateDataLoader = new DateDataLoader(weakReference);
                    // DateDataLoader is attached as a Room database callback before build, so it
                    // is in place for the database's create and open events.
                    builder.addCallback(dateDataLoader);
                    DateDataBase.instance = (DateDataBase) builder.build();
                }
            }
        }
        // Read after the locked block, so this sees the instance built either by this call or by
        // an earlier one.
        DateDataBase dateDataBase = DateDataBase.instance;
        DateDaoHolder dataHolder = new DateDaoHolder(dateDataBase.dateDao());
        // Type 1 makes the one-argument create build a DateStateHolder around this DAO holder.
        return new DateTaskCallback(1, dataHolder);
    }

    public static DateTaskCallback createFavoriteHistoryFactory(Context context) {
        if (FavoriteHistoryDataBase.instance == null) {
            Class<FavoriteHistoryDataBase> clazz = FavoriteHistoryDataBase.class;
            synchronized (clazz) {
                if (FavoriteHistoryDataBase.instance == null) {
                    // Same double-checked pattern as the date database, but built with no creation
                    // callback.
                    FavoriteHistoryDataBase.instance = (FavoriteHistoryDataBase) Room.databaseBuilder(context.getApplicationContext(), clazz, "favorite_history.bd").build();
                }
            }
        }
        FavoriteHistoryDataBase favoriteHistoryDataBase = FavoriteHistoryDataBase.instance;
        HistoryDaoHolder historyDaoHolder = new HistoryDaoHolder(favoriteHistoryDataBase.favoriteHistoryDao());
        // Type 2 reaches the default branch of the one-argument create, which builds a StateHolder
        // around the history DAO holder.
        return new DateTaskCallback(2, historyDaoHolder);
    }

    @Override // WheelSelectionListener
    public final void onItemSelected(int y) {
        // Type 0 reacts to the lunar year wheel, type 1 to the lunar month wheel, and any other
        // type only forwards the change notification.
        switch (this.type) {
            case 0:
                WheelTime datePickerHolder = (WheelTime) this.target;
                // y is the year wheel index, so the year is that index offset from startYear;
                // index 3 with startYear 1900 gives 1903.
                int year = y + datePickerHolder.startYear;
                // The month list is rebuilt for the new year because a year with a leap month has
                // one more entry.
                datePickerHolder.monthWheel.setAdapter(new ArrayWheelAdapter(LunarDates.monthNames(year)));
                // When the new year has a leap month and the selected index lies at or after it,
                // the index moves up one to keep the same named month in the longer list. Example:
                // leapMonth returns 4 and index 5 is above 3, so the index becomes 6.
                if (LunarDates.leapMonth(year) != 0 && datePickerHolder.monthWheel.getCurrentItem() > LunarDates.leapMonth(year) - 1) {
                    WheelView wheelView = datePickerHolder.monthWheel;
                    wheelView.setCurrentItem(wheelView.getCurrentItem() + 1);
                } else {
                    WheelView wheelView2 = datePickerHolder.monthWheel;
                    // Reapplies the unchanged index to the newly installed adapter.
                    wheelView2.setCurrentItem(wheelView2.getCurrentItem());
                }
                // The day index is read before the day adapter is replaced, so it can be clamped
                // against the new month's length below.
                int currentItem = datePickerHolder.dayWheel.getCurrentItem();
                int dayCount;
                // Month index to month mapping: indices up to leapMonth-1 are ordinary month
                // index+1, the index equal to leapMonth is the leap month itself, and later
                // indices are shifted back by one. With leap month 4, index 3 is month 4, index 4
                // is the leap month, and index 5 is month 5.
                if (LunarDates.leapMonth(year) == 0 || datePickerHolder.monthWheel.getCurrentItem() <= LunarDates.leapMonth(year) - 1) {
                    datePickerHolder.dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(LunarDates.monthDays(year, datePickerHolder.monthWheel.getCurrentItem() + 1))));
                    dayCount = LunarDates.monthDays(year, datePickerHolder.monthWheel.getCurrentItem() + 1);
                } else {
                    if (datePickerHolder.monthWheel.getCurrentItem() == LunarDates.leapMonth(year)) {
                        datePickerHolder.dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(LunarDates.leapMonthDays(year))));
                        dayCount = LunarDates.leapMonthDays(year);
                    } else {
                        datePickerHolder.dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(LunarDates.monthDays(year, datePickerHolder.monthWheel.getCurrentItem()))));
                        dayCount = LunarDates.monthDays(year, datePickerHolder.monthWheel.getCurrentItem());
                    }
                }
                // Clamps the day selection when the new month is shorter; a selected index 29 in a
                // 29-day month becomes 28.
                if (currentItem > dayCount - 1) {
                    datePickerHolder.dayWheel.setCurrentItem(dayCount - 1);
                }
                // Notifies the picker of the new selection only when a change callback is set.
                ISelectTimeCallback dateTaskCallback = datePickerHolder.selectChangeCallback;
                if (dateTaskCallback != null) {
                    dateTaskCallback.onTimeSelectChanged();
                    return;
                }
                return;
            case 1:
                WheelTime datePickerHolder2 = (WheelTime) this.target;
                // Type 1: y is the new month index, and the year comes from the year wheel's
                // position plus startYear.
                int year2 = datePickerHolder2.yearWheel.getCurrentItem() + datePickerHolder2.startYear;
                int currentItem2 = datePickerHolder2.dayWheel.getCurrentItem();
                int dayCount2;
                // Same index-to-month mapping as the year branch: before the leap month the index
                // means month y+1, at the leap month its own day count is used, and after it the
                // month is y.
                if (LunarDates.leapMonth(year2) == 0 || y <= LunarDates.leapMonth(year2) - 1) {
                    datePickerHolder2.dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(LunarDates.monthDays(year2, y + 1))));
                    dayCount2 = LunarDates.monthDays(year2, y + 1);
                } else {
                    if (datePickerHolder2.monthWheel.getCurrentItem() == LunarDates.leapMonth(year2)) {
                        datePickerHolder2.dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(LunarDates.leapMonthDays(year2))));
                        dayCount2 = LunarDates.leapMonthDays(year2);
                    } else {
                        datePickerHolder2.dayWheel.setAdapter(new ArrayWheelAdapter(LunarDates.dayNames(LunarDates.monthDays(year2, y))));
                        dayCount2 = LunarDates.monthDays(year2, y);
                    }
                }
                // Same clamp as above, so the day wheel never points past the last day of the
                // month now shown.
                if (currentItem2 > dayCount2 - 1) {
                    datePickerHolder2.dayWheel.setCurrentItem(dayCount2 - 1);
                }
                ISelectTimeCallback dateTaskCallback2 = datePickerHolder2.selectChangeCallback;
                if (dateTaskCallback2 != null) {
                    dateTaskCallback2.onTimeSelectChanged();
                    return;
                }
                return;
            // Unlike the other branches, selectChangeCallback must be set here because it is not
            // null-checked.
            default:
                ((WheelTime) this.target).selectChangeCallback.onTimeSelectChanged();
                return;
        }
    }

    /**
     * Must be called on an instance whose target is a TimePickerView. If the picker text does
     * not parse, the listener is not called and only the stack trace is printed.
     */
    public void updateSelectedDate() {
        try {
            // Parses the picker's formatted wheel text back into a Date using the shared WheelTime
            // format, then hands it to the listener stored in the picker's options.
            Date date = WheelTime.dateFormat.parse(((TimePickerView) this.target).wheelTime.getTime());
            ((TimePickerView) this.target).options.timeSelectChangeListener.onTimeSelectChanged(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * General constructor that pairs a role number with the object that role acts on.
     */
    public DateTaskCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public DateTaskCallback(FactoryEntry[] entries) {
        // Type 0 turns this into an initializer-based ViewModel factory, whose two-argument create
        // scans these entries.
        this.type = 0;
        // A null array is rejected by the Kotlin intrinsic before it is stored.
        Intrinsics.checkNotNullParameter(entries, "initializers");
        this.target = entries;
    }

    @Override // androidx.lifecycle.e0_2
    public ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                // Type 0 supports only the two-argument create, so this form throws after the null
                // check.
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
            case 1:
                // isAssignableFrom is true when the requested class is DateStateHolder or any
                // supertype of it, such as ViewModel itself.
                if (modelClass.isAssignableFrom(DateStateHolder.class)) {
                    DateDaoHolder dateDaoHolder = (DateDaoHolder) target;
                    DateStateHolder dateStateHolder = new DateStateHolder();
                    // The repository is set by field assignment after the no-arg constructor, not
                    // passed in.
                    dateStateHolder.repository = dateDaoHolder;
                    return dateStateHolder;
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                // Types 2 and above build a StateHolder around the history DAO holder made by
                // createFavoriteHistoryFactory.
                if (modelClass.isAssignableFrom(StateHolder.class)) {
                    HistoryDaoHolder historyDaoHolder = (HistoryDaoHolder) target;
                    StateHolder stateHolder = new StateHolder();
                    stateHolder.repository = historyDaoHolder;
                    return stateHolder;
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @Override // ValueConsumer
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0: target is the in-app messaging instance and obj a triggered message.
                // Display is wrapped in a MaybeTask built with the computation scheduler and
                // subscribed with an EmptyMaybeObserver.
                FirebaseInAppMessaging inAppMessaging = (FirebaseInAppMessaging) this.target;
                TriggeredMessage triggeredMessage = (TriggeredMessage) obj;
                MessageSource messageSource = inAppMessaging.d;
                MessageDisplayTask displayTask = new MessageDisplayTask(inAppMessaging, triggeredMessage);
                // Called only to dereference messageSource, so a null source throws
                // NullPointerException before the task is built.
                messageSource.getClass();
                new MaybeTask(messageSource, displayTask, Schedulers.computation()).subscribe(new EmptyMaybeObserver());
                return;
            // Type 1 passes the received value straight to the pending result in target.
            case 1:
                ((app.task2.PendingResult) this.target).setResult(obj);
                return;
            case 2:
                // Type 2: the fetched campaign response is written to the cache's proto file
                // store. The write task gets two peek hooks, a HolderTask with the cache and
                // response and then ErrorLogger, is combined with NoOpTask and the io scheduler,
                // is wrapped with ErrorResumer, and is subscribed with a ResultObserver.
                CampaignCacheWriter cacheWriter = (CampaignCacheWriter) this.target;
                FetchResponse response = (FetchResponse) obj;
                CampaignCache campaignCache = cacheWriter.cache;
                ProtoFileStore store = campaignCache.store;
                // Called only to dereference store, so a null store fails here rather than inside
                // the write task.
                store.getClass();
                com.example.simplecalculate.data.DataTask writeTask = new com.example.simplecalculate.data.DataTask(store, response, 12);
                PeekCompletable peeked = new TaskCompletable(2, writeTask).peek(new HolderTask(campaignCache, 28, response)).peek(ErrorLogger.INSTANCE);
                NoOpTask noOpTask = NoOpTask.INSTANCE;
                Scheduler workScheduler = Schedulers.io();
                PeekCompletable scheduled = new PeekCompletable(peeked, noOpTask, workScheduler);
                ErrorResumer errorResumer = ErrorResumer.INSTANCE;
                ErrorHandlingCompletable errorHandling = new ErrorHandlingCompletable(scheduled, 1, errorResumer);
                errorHandling.subscribe(new ResultObserver());
                return;
            case 3:
                TriggerEventsUpdater eventsUpdater = (TriggerEventsUpdater) this.target;
                FetchResponse fetchResponse = (FetchResponse) obj;
                eventsUpdater.getClass();
                // Type 3 gathers trigger event names from every trigger of every campaign in the
                // response; the set drops duplicates, and null events or empty names are skipped.
                HashSet hashSet = new HashSet();
                Iterator it = fetchResponse.messages.iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((CampaignInfo) it.next()).triggers.iterator();
                    while (it2.hasNext()) {
                        TriggerCondition condition = (TriggerCondition) it2.next();
                        if (condition.getTriggerEvent() != null && !TextUtils.isEmpty(condition.getTriggerEvent().name)) {
                            hashSet.add(condition.getTriggerEvent().name);
                        }
                    }
                }
                // More than 50 names only logs a message; the set passed on below is not trimmed.
                if (hashSet.size() > 50) {
                    com.bumptech.glide.c_2.p0("Too many contextual triggers defined - limiting to 50");
                }
                hashSet.toString();
                com.bumptech.glide.c_2.o0();
                HolderTask eventsHandle = eventsUpdater.eventsHandle;
                ListenerRegistry registry = (ListenerRegistry) eventsHandle.holder;
                String key = (String) eventsHandle.data;
                registry.getClass();
                // The names reach a listener only when the key is non-empty, has a non-null
                // listener registered in the concurrent map, equals the literal key tested here,
                // and at least one name was found.
                if (!key.isEmpty()) {
                    ConcurrentHashMap listeners = registry.listeners;
                    if (listeners.containsKey(key) && listeners.get(key) != null && ((String) eventsHandle.data).equals("fiam") && !hashSet.isEmpty()) {
                        ((EventNamesListener) ((ListenerRegistry) eventsHandle.holder).listeners.get((String) eventsHandle.data)).registerEvents(hashSet);
                    }
                }
                return;
            case 4:
                // Type 4 tracks test-device status. Once testDevice is true, later responses do
                // nothing.
                TestDeviceTracker tracker = (TestDeviceTracker) this.target;
                FetchResponse campaignsResponse = (FetchResponse) obj;
                if (!tracker.testDevice) {
                    // The increment runs only while freshInstall is true because &&
                    // short-circuits. Counts 1 to 4 keep the flag, and on the fifth fetch it is
                    // cleared and saved to preferences.
                    if (tracker.freshInstall && ++tracker.fetchCount >= 5) {
                        tracker.freshInstall = false;
                        tracker.prefs.setBoolean("fresh_install", false);
                    }
                    Iterator it3 = campaignsResponse.messages.iterator();
                    while (it3.hasNext()) {
                        // The first campaign marked as a test campaign flags the device, saves the
                        // flag and returns, so the remaining campaigns are not scanned.
                        if (((CampaignInfo) it3.next()).testCampaign) {
                            tracker.testDevice = true;
                            tracker.prefs.setBoolean("test_device", true);
                            com.bumptech.glide.c_2.p0("Setting this device as a test device");
                            return;
                        }
                    }
                    return;
                }
                return;
            case 5:
                // Type 5 only logs the campaign id from target together with the received
                // impression flag.
                CampaignInfo campaignInfo = (CampaignInfo) this.target;
                Boolean impressed = (Boolean) obj;
                com.bumptech.glide.c_2.p0("Already impressed " + campaignInfo.getMetadata().campaignId + " ? : " + impressed);
                return;
            default:
                // Default: keeps the received subscription handle, replacing the previous target.
                this.target = (SubscriptionHandle) obj;
                return;
        }
    }

    @Override // androidx.lifecycle.e0_2
    public ViewModel create(Class modelClass, BaseFragment extras) {
        switch (this.type) {
            case 0:
                // Type 0 scans every entry without breaking, so a later entry for the same class
                // overrides an earlier one. A provider result that is not a ViewModel leaves null
                // and leads to the exception below.
                FactoryEntry[] entries = (FactoryEntry[]) this.target;
                ViewModel viewModel = null;
                for (FactoryEntry factoryEntry : entries) {
                    if (Intrinsics.areEqual(factoryEntry.type, modelClass)) {
                        Object invoke = factoryEntry.provider.invoke(extras);
                        viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
                    }
                }
                if (viewModel != null) {
                    return viewModel;
                }
                throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
            case 1:
                // Types 1 and above hand the call to p_2.a with this factory, the class and the
                // extras.
                return p_2.a(this, modelClass, extras);
            default:
                return p_2.a(this, modelClass, extras);
        }
    }

    @Override // CompletionObserver
    public final void onError(Throwable th) {
        // Every type only logs. Type 0 ignores the error, types 1 to 4 log at error level and
        // print the stack trace, and the default logs at info level without the trace.
        switch (this.type) {
            case 0:
                return;
            case 1:
                AppLogger.logger.error("收藏历史数据删除失败", new Object[0]);
                th.printStackTrace();
                return;
            case 2:
                AppLogger.logger.error("收藏历史数据删除失败", new Object[0]);
                th.printStackTrace();
                return;
            case 3:
                AppLogger.logger.error("插入收藏数据失败", new Object[0]);
                th.printStackTrace();
                return;
            case 4:
                AppLogger.logger.error("插入位置坐标数据出现错误", new Object[0]);
                th.printStackTrace();
                return;
            default:
                AppLogger.logger.info("删除坐标位置数据失败", new Object[0]);
                return;
        }
    }

    @Override // CompletionObserver
    public final void onComplete() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Type 0 shows a short toast. requireContext throws if the fragment is no longer
                // attached when completion arrives.
                Toast.makeText(((ConfigFragment) obj).requireContext().getApplicationContext(), "账本数据清空完成", 0).show();
                return;
            case 1:
                AppLogger.logger.info("收藏历史数据删除完成", new Object[0]);
                return;
            case 2:
                AppLogger.logger.info("收藏历史数据删除完成", new Object[0]);
                return;
            case 3:
                AppLogger.logger.info("插入收藏数据成功", new Object[0]);
                HistoryFragment historyFragment = (HistoryFragment) obj;
                // The menu button may be null; the empty-view runnable is posted through it only
                // when it exists.
                View view = historyFragment.menuButton;
                if (view != null) {
                    view.post(new EmptyViewVisibilityRunnable(historyFragment, true));
                }
                // The success message from the string resource is shown by a UiTask through
                // runOnUiThread, so it runs on the UI thread whatever thread completion arrives
                // on.
                Activity requireActivity = historyFragment.requireActivity();
                String string = historyFragment.getString(2131886447);
                requireActivity.runOnUiThread(new UiTask(requireActivity, 5, string));
                return;
            // Type 4 posts a task that captures this callback to the activity's UI thread, then
            // logs success.
            case 4:
                ((LocationActivity) obj).runOnUiThread(new androidx.activity.d_2(9, this));
                AppLogger.logger.info("插入位置坐标数据成功", new Object[0]);
                return;
            default:
                AppLogger.logger.info("删除坐标位置数据成功", new Object[0]);
                return;
        }
    }

    @Override // CompletionObserver
    public final void onSubscribe(Disposable token) {
        int i = this.type;
        Object obj = this.target;
        // Each non-zero type adds the Disposable to its host's collection so the host can dispose
        // it later. Type 0 drops it, and the default expects a LocationListFragment target.
        switch (i) {
            case 0:
                return;
            case 1:
                ((DateFragment2) obj).disposables.add(token);
                return;
            case 2:
                ((FavoriteHistoryFragment) obj).disposables.add(token);
                return;
            case 3:
                ((HistoryFragment) obj).disposables.add(token);
                return;
            case 4:
                ((LocationActivity) obj).disposable.add(token);
                return;
            default:
                ((LocationListFragment) obj).disposable.add(token);
                return;
        }
    }
}

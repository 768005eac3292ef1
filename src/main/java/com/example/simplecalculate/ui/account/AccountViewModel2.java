/*
 * Keeps the account screens' state in LiveData holders and runs their Room reads and writes off
 * the main thread. Each load method acquires a RoomSQLiteQuery filtered by type_tag and the
 * account name "default". It wraps the query in an RxRoom observable that runs on the io
 * scheduler. The rows are then handed, on the main thread, to a callback that gets this view model
 * and a mode number saying which result it is. The config getters all go through
 * getConfigLiveData, which seeds a default ConfigData on first use. onCleared disposes the
 * subscription container and then sets it to null.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.AccountRepository;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.DbWriteTask;
import com.example.simplecalculate.data.RowQueryTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.CategoryGroup;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class AccountViewModel2 extends androidx.lifecycle.AndroidViewModel {
    public final AccountRepository dataRepository;
    /** The same repository as dataRepository (both names are in use). */
    public final AccountRepository repository;
    /** Whether the bills tab (accountsFragment) is the one shown. */
    public boolean accountsShown;
    /**
     * Created lazily by getConfigLiveData. It holds the ConfigData that the theme, unit, year and
     * tag accessors read, and that setAccountTag2 changes in place.
     */
    public MutableLiveData configLiveData;
    public MutableLiveData dataLiveData;
    public MutableLiveData summaryLiveData;
    public MutableLiveData mapLiveData;
    public MutableLiveData detailLiveData;
    /**
     * Created lazily by getListLiveData with an empty list, so callers never get a null holder
     * from that getter.
     */
    public MutableLiveData listLiveData;
    public MutableLiveData monthLiveData;
    /**
     * Read by loadDailySums: type_tag 0 uses incomeItems and any other type uses expenseItems.
     * Each must already hold a list of CategoryGroup whose name is a year-month key.
     */
    public MutableLiveData expenseItems;
    public MutableLiveData incomeItems;
    public MutableLiveData yearSumLiveData;
    /**
     * Released in onCleared, after which the field is null.
     */
    public CompositeDisposable disposables;

    public AccountViewModel2(Application application) {
        super(application);
        dataRepository = new AccountRepository(application);
        repository = dataRepository;
        disposables = new CompositeDisposable();
    }

    /**
     * 保存记录
     *
     * @param account 待保存的账户记录
     */
    public void saveAccount(AccountRecord account) {
        // The write runs as a Completable on the io scheduler with no observeOn, so
        // AccountSaveCallback is notified on an io thread, not on the main thread.
        AccountDao dao = dataRepository.accountDao;
        DbWriteTask task = new DbWriteTask(dao, account, 0);
        Completable.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .subscribe(new AccountSaveCallback(this, account, 1));
    }

    public MutableLiveData getConfigLiveData() {
        // The holder is created once, and later calls return the same one, so values set on it
        // last for the view model's lifetime.
        if (configLiveData == null) {
            this.configLiveData = new MutableLiveData();

            // The default config starts at the current year from StringUtils; the other arguments
            // are fixed starting values.
            ConfigData configData = new ConfigData(StringUtils.currentYear(), 0, 2, 5, false, 0, 0, 0, "", 0, true, 9, 2719737);
            configLiveData.setValue(configData);
        }
        return configLiveData;
    }

    public int getThemeType2() {
        // The cast relies on the holder containing a ConfigData, which getConfigLiveData seeds. A
        // value of another type would throw ClassCastException here.
        ConfigData configData = (ConfigData) getConfigLiveData().getValue();
        return configData.getThemeType();
    }

    public int getThemeCustomColor2() {
        ConfigData configData = (ConfigData) getConfigLiveData().getValue();
        return configData.getThemeCustomColor();
    }

    /**
     * Changes the ConfigData inside the holder without calling setValue, so LiveData observers are
     * not told of the change.
     */
    public void setAccountTag2(boolean tag) {
        ((ConfigData) getConfigLiveData().getValue()).setAccountTag(tag);
    }

    public void setAccountsShown(boolean shown) {
        accountsShown = shown;
    }

    /** The same holder as getConfigLiveData(). */
    public MutableLiveData getConfig() {
        return getConfigLiveData();
    }

    /** The currency unit index, as getAccountUnit2(). */
    public int getUnitType() {
        return getAccountUnit2();
    }

    /** The theme type the ledger's colours are resolved with, as getThemeType2(). */
    public int getAccountId2() {
        return getThemeType2();
    }

    public int getAccountUnit2() {
        ConfigData configData = (ConfigData) getConfigLiveData().getValue();
        return configData.getAccountUnit();
    }

    public String getAccountYear2() {
        return ((ConfigData) getConfigLiveData().getValue()).getAccountYear();
    }

    public MutableLiveData getListLiveData() {
        if (listLiveData == null) {
            listLiveData = new MutableLiveData();
            List itemList = new ArrayList<>();
            listLiveData.setValue(itemList);
        }
        return listLiveData;
    }

    /**
     * 查询指定类型的记录
     *
     * @param type_tag 查询的类型
     */
    public void queryAccountsByType(int type_tag) {
        AccountDao dao = dataRepository.accountDao;
        // LIMIT 1000 caps the rows. The second argument of acquire is the number of ?
        // placeholders, which must match the binds below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dataAccount WHERE type_tag=? AND account_name=? LIMIT 1000", 2);
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        // The observable re-runs the query and emits again whenever Room invalidates the
        // dataAccount table, so LoadCallback2 in mode 0 can receive many results over time.
        RxRoom.createObservable(dao.database, false, new String[]{"dataAccount"}, new RowQueryTask(dao, query, 6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 0));
    }

    public void loadYearlySums(final int type_tag) {
        AccountDao dao = dataRepository.accountDao;
        // Returns one row per year found in String_time, with strDate and sumMoney columns. Rows
        // whose String_time strftime cannot parse fall into a single NULL group.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT strftime('%Y',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? GROUP BY strftime( '%Y', String_time )", 2);
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        // Mode 1 tells LoadCallback2 that these rows are yearly sums.
        RxRoom.createObservable(dao.database, false, new String[]{"dataaccount"}, new RowQueryTask(dao, query, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 1));
    }

    public void loadMonthlySums(int type_tag, String year) {
        AccountDao dao = dataRepository.accountDao;
        // Three placeholders: the type, the account name, and the year that strftime('%Y') of each
        // row must equal. Matching rows are grouped by year-month.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT strftime('%Y-%m',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? GROUP BY strftime( '%Y-%m', String_time )", 3);
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        // A null year binds SQL NULL. A comparison with NULL is never true, so the query returns
        // no rows instead of failing.
        if (year == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, year);
        }
        RxRoom.createObservable(dao.database, false, new String[]{"dataaccount"}, new RowQueryTask(dao, query, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 2));
    }

    public void loadMonthlySumsForAllTypes(String year) {
        // Each type gets the given year only when d_2.V accepts it, otherwise the current year.
        // Types 0 and 1 each start their own observable.
        loadMonthlySums(0, d_2.V(year) ? year : StringUtils.currentYear());
        loadMonthlySums(1, d_2.V(year) ? year : StringUtils.currentYear());
    }

    public void loadDailySums(final int type_tag, final int month) {
        // Type 0 reads incomeItems and any other value reads expenseItems. The chosen holder must
        // already hold a list, because size() is called on it.
        List monthly = (List) (type_tag == 0 ? incomeItems : expenseItems).getValue();

        // Both bounds must hold: month must index the list and be below 12. With a 13-entry list,
        // index 12 is still skipped, and a negative or too large index does nothing.
        if (month >= 0 && month < monthly.size()) {
            if (month < 12) {
                // The group's name is the '%Y-%m' key matched against each row, so only the days
                // inside that one month are summed.
                String monthKey = ((CategoryGroup) monthly.get(month)).name;
                AccountDao dao = dataRepository.accountDao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT strftime('%Y-%m-%d',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y-%m', String_time )=? GROUP BY strftime( '%Y-%m-%d', String_time )", 3);
                query.bindLong(1, type_tag);
                query.bindString(2, "default");
                if (monthKey == null) {
                    query.bindNull(3);
                } else {
                    query.bindString(3, monthKey);
                }
                RxRoom.createObservable(dao.database, false, new String[]{"dataaccount"}, new RowQueryTask(dao, query, 4))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CategoryUpdateCallback(this, monthly, month, type_tag));
            }
        }
    }

    public void loadCategorySums(int type_tag, String year) {
        // The year is normalised before logging and binding, so the log shows the year that is
        // actually queried.
        year = d_2.V(year) ? year : StringUtils.currentYear();
        AppLogger.logger.log("类型：%s，查询每年各类的费用总额的年份：%s", type_tag, year);
        AccountDao dao = dataRepository.accountDao;
        // Here strDate carries type_detail, not a date. Only type_detail values of 10 or more are
        // summed, one row per value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT type_detail AS strDate,SUM(money) as sumMoney FROM dataAccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? AND type_detail>=10 GROUP BY type_detail;", 3);
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        if (year == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, year);
        }
        RxRoom.createObservable(dao.database, false, new String[]{"dataAccount"}, new RowQueryTask(dao, query, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 3));
    }

    public void loadCategorySumsForAllTypes(String year) {
        // Uses the same year rule as loadMonthlySumsForAllTypes, applied to the per-category
        // totals of types 0 and 1.
        loadCategorySums(0, d_2.V(year) ? year : StringUtils.currentYear());
        loadCategorySums(1, d_2.V(year) ? year : StringUtils.currentYear());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // dispose stops every subscription added to the container. Nulling the field afterwards
        // leaves it unusable for any later call.
        disposables.dispose();
        disposables.clear();
        disposables = null;
    }
}

package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.app.Application;

import androidx.lifecycle.G_2;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.AccountRepository;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.DbWriteTask;
import com.example.simplecalculate.data.RowQueryTask;

import chart.SumEntry;
import completable.TaskCompletable;
import database.Database;
import database.SqlQuery;
import disposal.DisposableBag;
import mainthread.UiSchedulers;
import query.QueryFactory;
import rxroom.RxQuery;
import schedulers.WorkSchedulers;
import utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the account screens; every LiveData holder is created lazily on first access, so
 * read fields through their getters rather than directly.
 */
public final class AccountViewModel2 extends androidx.lifecycle.c_2 {
    public final AccountRepository dataRepository;
    public G_2 configLiveData;
    public G_2 dataLiveData;
    public G_2 summaryLiveData;
    public G_2 mapLiveData;
    public G_2 detailLiveData;
    public G_2 listLiveData;
    public G_2 monthLiveData;
    public G_2 expenseItems;
    public G_2 incomeItems;
    public G_2 yearSumLiveData;
    public DisposableBag disposables;

    /**
     * The repository is built from the application context, so it outlives any single activity,
     * and the disposable bag starts empty.
     */
    public AccountViewModel2(Application application) {
        super();
        dataRepository = new AccountRepository(application);
        disposables = new DisposableBag(0);
    }

    /**
     * 保存记录
     *
     * @param account 待保存的账户记录
     */
    public void saveAccount(AccountRecord account) {
        // The write runs on the background scheduler; the callback receives the record and is not
        // told to observe on the main thread.
        AccountDao dao = dataRepository.accountDao;
        DbWriteTask task = new DbWriteTask(dao, account, 0);
        new TaskCompletable(task)
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .subscribe(new AccountSaveCallback(this, account, 1));
    }

    /**
     * Lazily seeds the config holder with defaults for the current year; later getters assume its
     * value is never null.
     */
    public G_2 getConfigLiveData() {
        if (configLiveData == null) {
            this.configLiveData = new G_2();

            // Positional defaults; the argument order must match the ConfigData constructor
            // exactly.
            ConfigData configData = new ConfigData(StringUtils.currentYear(), 0, 2, 5, false, 0, 0, 0, "", 0, true, 9, 2719737);
            configLiveData.g(configData);
        }
        return configLiveData;
    }

    /**
     * Relies on getConfigLiveData having seeded a value; it does not re-check for null.
     */
    public int getThemeType2() {
        ConfigData configData = (ConfigData) getConfigLiveData().d();
        return configData.getThemeType();
    }

    public int getThemeCustomColor2() {
        ConfigData configData = (ConfigData) getConfigLiveData().d();
        return configData.getThemeCustomColor();
    }

    /**
     * Changes the held ConfigData in place without posting a new value, so observers are not
     * notified.
     */
    public void setAccountTag2(boolean tag) {
        ((ConfigData) getConfigLiveData().d()).setAccountTag(tag);
    }

    public int getAccountUnit2() {
        ConfigData configData = (ConfigData) getConfigLiveData().d();
        return configData.getAccountUnit();
    }

    public String getAccountYear2() {
        return ((ConfigData) getConfigLiveData().d()).getAccountYear();
    }

    /**
     * Starts with an empty list so observers never receive null.
     */
    public G_2 getListLiveData() {
        if (listLiveData == null) {
            listLiveData = new G_2();
            List itemList = new ArrayList<>();
            listLiveData.g(itemList);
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
        // The bind count of 2 must equal the number of '?' placeholders; results are capped at
        // 1000 rows.
        SqlQuery query = QueryFactory.acquire(2, "SELECT * FROM dataAccount WHERE type_tag=? AND account_name=? LIMIT 1000");
        query.bindLong(1, type_tag);
        // Only rows whose account_name is "default" are counted, here and in every query below.
        query.bindString(2, "default");
        // Observing the table re-runs the query whenever that table changes, so the callback can
        // fire many times.
        RxQuery.observe((Database) dao.database, new String[]{"dataAccount"}, new RowQueryTask(dao, query, 6))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 0));
    }

    public void loadYearlySums(final int type_tag) {
        AccountDao dao = dataRepository.accountDao;
        // Groups by the four-digit year taken from String_time; rows whose time strftime cannot
        // parse fall into a single null group.
        SqlQuery query = QueryFactory.acquire(2,
                "SELECT strftime('%Y',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? GROUP BY strftime( '%Y', String_time )");
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        RxQuery.observe((Database) dao.database, new String[]{"dataaccount"}, new RowQueryTask(dao, query, 2))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 1));
    }

    /**
     * A null year binds SQL NULL, and since NULL never equals anything in SQL, that case matches
     * no rows.
     */
    public void loadMonthlySums(int type_tag, String year) {
        AccountDao dao = dataRepository.accountDao;
        SqlQuery query = QueryFactory.acquire(3,
                "SELECT strftime('%Y-%m',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? GROUP BY strftime( '%Y-%m', String_time )");
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        // bindString is not given a null here; a null year takes the bindNull path instead.
        if (year == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, year);
        }
        RxQuery.observe((Database) dao.database, new String[]{"dataaccount"}, new RowQueryTask(dao, query, 3))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 2));
    }

    /**
     * Falls back to the current year when the given year fails d_2.V, then queries type 0 and type
     * 1.
     */
    public void loadMonthlySumsForAllTypes(String year) {
        loadMonthlySums(0, d_2.V(year) ? year : StringUtils.currentYear());
        loadMonthlySums(1, d_2.V(year) ? year : StringUtils.currentYear());
    }

    /**
     * Reads the month list held in incomeItems for type 0 and in expenseItems otherwise; that
     * holder must already hold a list or this throws.
     */
    public void loadDailySums(final int type_tag, final int month) {
        List monthly = (List) (type_tag == 0 ? incomeItems : expenseItems).d();

        // Silently ignores indexes out of range; for example month 12 with a list of 12 entries
        // does nothing.
        if (month >= 0 && month < monthly.size()) {
            if (month < 12) {
                // The strDate has the form "YYYY-MM", matching the strftime('%Y-%m') filter below.
                String monthKey = ((SumEntry) monthly.get(month)).strDate;
                AccountDao dao = dataRepository.accountDao;
                SqlQuery query = QueryFactory.acquire(3,
                        "SELECT strftime('%Y-%m-%d',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y-%m', String_time )=? GROUP BY strftime( '%Y-%m-%d', String_time )");
                query.bindLong(1, type_tag);
                query.bindString(2, "default");
                if (monthKey == null) {
                    query.bindNull(3);
                } else {
                    query.bindString(3, monthKey);
                }
                RxQuery.observe((Database) dao.database, new String[]{"dataaccount"}, new RowQueryTask(dao, query, 4))
                        .subscribeOn(WorkSchedulers.BACKGROUND)
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(new CategoryUpdateCallback(this, monthly, month, type_tag));
            }
        }
    }

    /**
     * Normalises the year before logging and binding, so the null branch below only runs if the
     * fallback itself returns null.
     */
    public void loadCategorySums(int type_tag, String year) {
        year = d_2.V(year) ? year : StringUtils.currentYear();
        AppLogger.logger.log("类型：%s，查询每年各类的费用总额的年份：%s", type_tag, year);
        AccountDao dao = dataRepository.accountDao;
        SqlQuery query = QueryFactory.acquire(3,
                "SELECT type_detail AS strDate,SUM(money) as sumMoney FROM dataAccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? AND type_detail>=10 GROUP BY type_detail;");
        query.bindLong(1, type_tag);
        query.bindString(2, "default");
        if (year == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, year);
        }
        RxQuery.observe((Database) dao.database, new String[]{"dataAccount"}, new RowQueryTask(dao, query, 5))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new LoadCallback2(this, type_tag, 3));
    }

    public void loadCategorySumsForAllTypes(String year) {
        loadCategorySums(0, d_2.V(year) ? year : StringUtils.currentYear());
        loadCategorySums(1, d_2.V(year) ? year : StringUtils.currentYear());
    }

    /**
     * Disposes the subscriptions and then nulls the bag, so no call may reach it after the model
     * is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
        disposables.clear();
        disposables = null;
    }
}

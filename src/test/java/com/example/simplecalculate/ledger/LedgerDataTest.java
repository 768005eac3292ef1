/*
 * Exercises the ledger's data layer under Robolectric through the app's DAO, Room tasks, view
 * model, Excel exporter and encrypted preferences. Each test starts on a fresh database singleton
 * and inserts bills in one transaction off the main thread. It reads them back through
 * RowQueryTask, also off the main thread. View-model results arrive in LiveData fields that are
 * set only once a load has run, so await polls them while idling the main looper. Amounts are
 * whole cents: 12.50 is stored as 1250, and every sum compared below is in cents.
 */
package com.example.simplecalculate.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.AccountRepository;
import com.example.simplecalculate.data.DataAccountDatabase;
import com.example.simplecalculate.data.DbSessionTask;
import com.example.simplecalculate.data.DbWriteTask;
import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.data.RowQueryTask;
import com.example.simplecalculate.ui.account.AccountViewModel2;
import com.example.simplecalculate.ui.account.PasswordShare;

import androidx.room.RoomSQLiteQuery;

import excel.ExcelExporter;

import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import host.TestKeyStore;
import model.CategoryGroup;

/**
 * The ledger's data jobs through the app's own DAO, tasks and view model: bills are stored in
 * cents, the year / category / month sums the charts draw, edit and delete, clear all, export.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerDataTest {
    private Application app;
    private AccountDao dao;

    @Before
    public void setUp() {
        // PasswordShare opens its encrypted preferences with this keystore, as the last test's
        // message states.
        TestKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        // The app keeps its database and preferences in statics for the process.
        if (DataAccountDatabase.instance != null) {
            // Closing first releases the open connection. Clearing the field then makes the
            // repository build a fresh database for this test.
            DataAccountDatabase.instance.close();
            DataAccountDatabase.instance = null;
        }
        // Drops the cached preferences wrapper so that getInstance builds a new one.
        PasswordShare.instance = null;
        // Every task below shares this DAO and its database.
        dao = new AccountRepository(app).accountDao;
    }

    @After
    public void tearDown() {
        // Closes and clears the singleton the test used, as setUp does for any instance left over.
        DataAccountDatabase.instance.close();
        DataAccountDatabase.instance = null;
    }

    /** A bill as the edit dialog builds it: amount text times 100, type_tag 1 for expense. */
    private static AccountRecord bill(boolean expense, String amount, String category, String describe, String time) {
        // BigDecimal keeps the decimal text exact: "12.50" × 100 = 1250.00, and longValue drops
        // the fraction, giving 1250. A third decimal would be cut off, not rounded.
        long cents = new java.math.BigDecimal(amount).multiply(new java.math.BigDecimal("100")).longValue();
        // Every bill goes to the "default" account, which is the account allBills queries.
        return new AccountRecord("default", 0L, time, expense, category, describe, cents, "¥", 0x297FF9, describe);
    }

    private void insert(AccountRecord... records) {
        // runInTransaction commits all records at once. Callers run it inside runOffMain, since
        // Room by default refuses database work on the main thread.
        dao.database.runInTransaction(() -> dao.insertAdapter.insert(records));
    }

    private <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls up to 300 times with a 10 ms sleep, about three seconds. Each round idles the main
        // looper so that LiveData posts get delivered, and a null value means not ready yet.
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no value in time");
    }

    private List<AccountRecord> allBills() throws Exception {
        // acquire takes the SQL and its argument count, 1 for the single ? bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dataAccount WHERE account_name=?", 1);
        query.bindString(1, "default");
        // The task runs the query on the test's DAO and returns the list of rows. The cast is
        // unchecked.
        return (List<AccountRecord>) runOffMain(new RowQueryTask(dao, query, 0));
    }

    private static Object runOffMain(Callable<?> task) throws Exception {
        // One-element arrays let the lambda hand back its result or exception, since captured
        // locals must be effectively final.
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        t.start();
        // join waits for the thread to end, which makes its writes to the arrays visible here and
        // the whole call synchronous.
        t.join();
        if (error[0] != null) {
            // An exception from the worker thread is thrown again on the test thread, so the test
            // fails with it.
            throw error[0];
        }
        return result[0];
    }

    @Test
    public void expenseAndIncomeGiveYearCategoryAndMonthTotals() throws Exception {
        runOffMain(() -> {
            insert(bill(true, "12.50", "11", "food", "2024-03-05T12:00:00Z"), bill(false, "100", "20", "salary", "2024-03-06T09:00:00Z"));
            return null;
        });
        AccountViewModel2 vm = new AccountViewModel2(app);
        // Both loads run before any await. The assertions show that type 0 fills mapLiveData with
        // income years and type 1 fills detailLiveData with expense years.
        vm.loadYearlySums(0);
        vm.loadYearlySums(1);
        List<LabelTotal> incomeYears = await(() -> vm.mapLiveData == null ? null : (List<LabelTotal>) vm.mapLiveData.getValue());
        List<LabelTotal> expenseYears = await(() -> vm.detailLiveData == null ? null : (List<LabelTotal>) vm.detailLiveData.getValue());
        assertEquals("2024", incomeYears.get(0).label);
        // The 100 of income is 10000 cents, and the 12.50 expense is 1250.
        assertEquals(10000L, incomeYears.get(0).total);
        assertEquals(1250L, expenseYears.get(0).total);

        vm.loadCategorySums(1, "2024");
        // The pie's list can first be set to an empty list, so await also waits until it holds an
        // entry.
        List<LabelTotal> pie = await(() -> vm.monthLiveData == null || ((List) vm.monthLiveData.getValue()).isEmpty() ? null : (List<LabelTotal>) vm.monthLiveData.getValue());
        // The label is the category text "11" given to the expense bill.
        assertEquals("11", pie.get(0).label);
        assertEquals(1250L, pie.get(0).total);

        vm.loadMonthlySums(1, "2024");
        List<CategoryGroup> months = await(() -> vm.expenseItems == null ? null : (List<CategoryGroup>) vm.expenseItems.getValue());
        // Month groups are named year-month, taken from the bill's time text.
        assertEquals("2024-03", months.get(0).name);
        assertEquals(1250L, months.get(0).total);
    }

    @Test
    public void billIsEditedThenDeleted() throws Exception {
        runOffMain(() -> {
            insert(bill(true, "12.50", "11", "food", "2024-03-05T12:00:00Z"));
            return null;
        });
        AccountRecord stored = allBills().get(0);
        // The record keeps its uid, so the write with 1 updates that same row, as the read-back
        // shows. The write with 0 below removes it.
        stored.money = 2000L;
        stored.remark = "dinner";
        runOffMain(new DbWriteTask(dao, stored, 1));
        AccountRecord edited = allBills().get(0);
        assertEquals(2000L, edited.money);
        assertEquals("dinner", edited.remark);

        runOffMain(new DbWriteTask(dao, edited, 0));
        assertTrue(allBills().isEmpty());
    }

    @Test
    public void clearAllEmptiesTheLedger() throws Exception {
        runOffMain(() -> {
            insert(bill(true, "1", "11", "a", "2024-01-01 00:00:00"), bill(false, "2", "20", "b", "2024-01-02 00:00:00"));
            return null;
        });
        assertEquals(2, allBills().size());
        // Afterwards the default account holds no bills of either type.
        runOffMain(new DbSessionTask(dao));
        assertTrue(allBills().isEmpty());
    }

    @Test
    public void exportWritesTheYearsSheet() throws Exception {
        runOffMain(() -> {
            insert(bill(true, "12.50", "11", "food", "2024-03-05T12:00:00Z"), bill(false, "100", "20", "salary", "2024-03-06T09:00:00Z"));
            return null;
        });
        ExcelExporter exporter = new ExcelExporter(app);
        // The exporter reads straight from the database file Room created, located by its path.
        exporter.dbPath = app.getDatabasePath("account_database.db").getPath();
        // The ledger's export query (ConfigClickListener).
        exporter.sql = "SELECT uid as '序号',String_time as '日期时间', type_describe as '类型',CAST(money/100.0 AS real) AS '金额',unit as '单位',remark AS '备注' FROM dataAccount LIMIT 10000";
        exporter.sheetName = "Sheet1";
        exporter.password = "135790";
        exporter.fileName = "ledger_2024.xls";
        // write() creates the file that outputFile then names, protected with the password set
        // above.
        exporter.write();

        assertEquals("ledger_2024.xls", exporter.outputFile.getName());
        // POI reads protected .xls files with a password set for the current thread. It is cleared
        // in finally so that later reads on this thread are not affected.
        Biff8EncryptionKey.setCurrentUserPassword("135790");
        try (FileInputStream in = new FileInputStream(exporter.outputFile); HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheet("Sheet1");
            assertNotNull(sheet);
            assertEquals("金额", sheet.getRow(0).getCell(3).getStringCellValue());
            // The query divides cents by 100.0 as a real, so 1250 is exported as 12.5 in column 3,
            // under its alias header.
            assertEquals(12.5, sheet.getRow(1).getCell(3).getNumericCellValue(), 1e-9);
            assertEquals(100.0, sheet.getRow(2).getCell(3).getNumericCellValue(), 1e-9);
            // getLastRowNum counts from 0: one header row plus two bills gives 2.
            assertEquals(2, sheet.getLastRowNum());
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }

    @Test
    public void pinIsKeptInEncryptedPreferences() {
        PasswordShare share = PasswordShare.getInstance(app);
        assertNotNull("encrypted preferences open with the host keystore", share.preferences);
        share.saveString("password", "{\"password\":\"135790\"}");
        // Reading back through the encrypted preferences returns the plain JSON text stored under
        // the key.
        assertEquals("{\"password\":\"135790\"}", share.preferences.getString("password", ""));
        // Stored encrypted: the plain file holds neither the key nor the value.
        String raw = app.getSharedPreferences("preferences_info", 0).getAll().toString();
        assertTrue(!raw.contains("135790") && !raw.contains("password"));
    }
}

/*
 * Supplies the create, drop, open and schema-check steps for five separate Room databases from one
 * delegate class, choosing the database by an integer index fixed at construction. Index 0 serves
 * the DataAccount table, 1 serves date_data, 2 serves favorite_history_data and 3 serves the
 * Coordinate and GroupData pair. Every other value falls to the default branch with BmiData and
 * UserData. createAllTables builds the tables and stamps room_master_table, dropAllTables removes
 * only the entity tables, and onValidateSchema rebuilds the expected column layout by hand and
 * compares it with what the file holds. The SQL in createAllTables and the column lists in
 * onValidateSchema must stay in step table by table, because any difference makes validation
 * report a mismatch.
 */
package com.example.simplecalculate.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomInternals;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 为五个数据库实现提供建表、删表、打开回调与表结构校验；
 * {@code databaseIndex} 决定当前服务的是哪一个数据库。
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Selects the branch in every switch below. It is final, so one instance serves one database
     * for its whole life. Values outside 0 to 3, negatives included, all take the BMI default
     * branch.
     */
    public final int databaseIndex;
    /**
     * The Room database whose callback list and open handle onCreate and onOpen read or set; the
     * same object is passed to every RoomInternals call.
     */
    public final RoomDatabase database;

    /**
     * The database object is the implementation class that matches databaseIndex.
     */
    public DatabaseSchemaDelegate(RoomDatabase database, int databaseIndex) {
        // Passes 1 as the schema version to the Room delegate base; the value does not depend on
        // the index, so all five databases share version 1.
        super(1);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    // ==================================================================
    // 生命周期回调（Room 框架调用入口）
    // ------------------------------------------------------------------

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Every branch does the same work: it fetches the callback list of the held database and
        // forwards onCreate to each entry. Only the default branch is marked for BMI.
        switch (databaseIndex) {
            case 0: {
                // The list is raw, so each element is cast to RoomDatabase.Callback only when it
                // is called; an element of another type would throw ClassCastException at that
                // point.
                List callbacks = RoomInternals.callbacks(database);
                // A null list means no callbacks are held, and creation finishes without notifying
                // anyone.
                if (callbacks != null) {
                    // The size is read once into n and callbacks run in list order from index 0.
                    // For a list of three, callbacks 0, 1 and 2 each get onCreate(db) exactly
                    // once.
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((RoomDatabase.Callback) callbacks.get(i)).onCreate(db);
                    }
                }
                break;
            }
            case 1: {
                List callbacks = RoomInternals.callbacks(database);
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((RoomDatabase.Callback) callbacks.get(i)).onCreate(db);
                    }
                }
                break;
            }
            case 2: {
                List callbacks = RoomInternals.callbacks(database);
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((RoomDatabase.Callback) callbacks.get(i)).onCreate(db);
                    }
                }
                break;
            }
            case 3: {
                List callbacks = RoomInternals.callbacks(database);
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((RoomDatabase.Callback) callbacks.get(i)).onCreate(db);
                    }
                }
                break;
            }
            default: { // BMI
                List callbacks = RoomInternals.callbacks(database);
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((RoomDatabase.Callback) callbacks.get(i)).onCreate(db);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // All five branches make the same two calls in the same order, so the switch adds no
        // per-index difference here.
        switch (databaseIndex) {
            case 0:
                // The handle is attached to the database object first. The invalidation tracker is
                // then set up with the same handle, and both steps finish before any callback sees
                // the database.
                RoomInternals.setDatabase(database, db);
                RoomInternals.initInvalidationTracker(database, db);
                break;
            case 1:
                RoomInternals.setDatabase(database, db);
                RoomInternals.initInvalidationTracker(database, db);
                break;
            case 2:
                RoomInternals.setDatabase(database, db);
                RoomInternals.initInvalidationTracker(database, db);
                break;
            case 3:
                RoomInternals.setDatabase(database, db);
                RoomInternals.initInvalidationTracker(database, db);
                break;
            default:
                RoomInternals.setDatabase(database, db);
                RoomInternals.initInvalidationTracker(database, db);
                break;
        }
        // Callbacks get onOpen only after the switch, so when they run the database object already
        // holds this handle. They run in list order, and a null list skips this step.
        List callbacks = RoomInternals.callbacks(database);
        if (callbacks != null) {
            for (int i = 0, n = callbacks.size(); i < n; i++) {
                ((RoomDatabase.Callback) callbacks.get(i)).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers from the open database before any
        // migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // ==================================================================
    // 表结构校验
    // ------------------------------------------------------------------

    /**
     * 校验现有数据库表结构是否与 Room 期望一致。
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each case builds the expected TableInfo for its tables and compares it with the layout
        // read from the live database. The first table that differs returns a failed result, and
        // success is returned only after every table of that case matched.
        switch (databaseIndex) {
            case 0:
                // The capacity equals the number of columns put below, 12 here. It only sizes the
                // map, so adding a column without changing it still works.
                HashMap _columnsDataAccount = new HashMap(12);
                // The arguments read as name, SQL type, not-null flag and primary-key position.
                // uid is not null and at position 1, the only key column, matching INTEGER PRIMARY
                // KEY AUTOINCREMENT NOT NULL in createAllTables.
                _columnsDataAccount.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                // A false flag with position 0 marks a nullable column outside the key, matching a
                // plain declaration such as account_name TEXT.
                _columnsDataAccount.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, 1));
                _columnsDataAccount.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsDataAccount.put("String_time", new TableInfo.Column("String_time", "TEXT", false, 0, null, 1));
                _columnsDataAccount.put("type_tag", new TableInfo.Column("type_tag", "INTEGER", true, 0, null, 1));
                _columnsDataAccount.put("type_detail", new TableInfo.Column("type_detail", "TEXT", false, 0, null, 1));
                _columnsDataAccount.put("type_describe", new TableInfo.Column("type_describe", "TEXT", false, 0, null, 1));
                _columnsDataAccount.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, 1));
                _columnsDataAccount.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                _columnsDataAccount.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsDataAccount.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsDataAccount.put("colorIndex", new TableInfo.Column("colorIndex", "INTEGER", true, 0, null, 1));
                // Empty foreign-key and index sets mean the expected table has neither. A foreign
                // key or index added only in SQL would make the comparison fail.
                HashSet _foreignKeysDataAccount = new HashSet(0);
                HashSet _indicesDataAccount = new HashSet(0);
                // The TableInfo name must equal the SQL table name exactly, because TableInfo.read
                // below looks the live table up by the same string.
                TableInfo _infoDataAccount = new TableInfo("DataAccount", _columnsDataAccount, _foreignKeysDataAccount, _indicesDataAccount);
                // Reads the table's current column layout through db by name, for comparison with
                // the hand-built expectation.
                TableInfo _existingDataAccount = TableInfo.read(db, "DataAccount");
                // On a mismatch the message embeds both the expected and the found layouts, so the
                // difference can be read from the result itself.
                if (!_infoDataAccount.equals(_existingDataAccount)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "DataAccount(com.example.simplecalculate.data.DataAccount).\n Expected:\n" + _infoDataAccount + "\n Found:\n" + _existingDataAccount);
                }
                // Reaching this line means the only table of database 0 matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            // Follows the case 0 pattern for date_data with 15 columns and id as the single key.
            // Every INTEGER column here is not null and every TEXT column is nullable.
            case 1:
                HashMap _columnsDateData = new HashMap(15);
                _columnsDateData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDateData.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("cycle_type", new TableInfo.Column("cycle_type", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("cycle_number", new TableInfo.Column("cycle_number", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("top_tag", new TableInfo.Column("top_tag", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("hidden_flag", new TableInfo.Column("hidden_flag", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("minus_tag", new TableInfo.Column("minus_tag", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("countdown_name", new TableInfo.Column("countdown_name", "TEXT", false, 0, null, 1));
                _columnsDateData.put("target_date", new TableInfo.Column("target_date", "TEXT", false, 0, null, 1));
                _columnsDateData.put("distance_time", new TableInfo.Column("distance_time", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("distance_day", new TableInfo.Column("distance_day", "INTEGER", true, 0, null, 1));
                _columnsDateData.put("memo_text", new TableInfo.Column("memo_text", "TEXT", false, 0, null, 1));
                _columnsDateData.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, 1));
                _columnsDateData.put("themeColor", new TableInfo.Column("themeColor", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysDateData = new HashSet(0);
                HashSet _indicesDateData = new HashSet(0);
                TableInfo _infoDateData = new TableInfo("date_data", _columnsDateData, _foreignKeysDateData, _indicesDateData);
                TableInfo _existingDateData = TableInfo.read(db, "date_data");
                if (!_infoDateData.equals(_existingDateData)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "date_data(com.example.simplecalculate.ui.date.data.DateData).\n Expected:\n" + _infoDateData + "\n Found:\n" + _existingDateData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            // favorite_history_data has 8 columns. Besides id, timestamp is the only required
            // column, and all the others are nullable TEXT.
            case 2:
                HashMap _columnsFavoriteHistoryData = new HashMap(8);
                _columnsFavoriteHistoryData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFavoriteHistoryData.put("cal_expression", new TableInfo.Column("cal_expression", "TEXT", false, 0, null, 1));
                _columnsFavoriteHistoryData.put("cal_display_expression", new TableInfo.Column("cal_display_expression", "TEXT", false, 0, null, 1));
                _columnsFavoriteHistoryData.put("cal_result", new TableInfo.Column("cal_result", "TEXT", false, 0, null, 1));
                _columnsFavoriteHistoryData.put("cal_expression_result", new TableInfo.Column("cal_expression_result", "TEXT", false, 0, null, 1));
                _columnsFavoriteHistoryData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsFavoriteHistoryData.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
                _columnsFavoriteHistoryData.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysFavoriteHistoryData = new HashSet(0);
                HashSet _indicesFavoriteHistoryData = new HashSet(0);
                TableInfo _infoFavoriteHistoryData = new TableInfo("favorite_history_data", _columnsFavoriteHistoryData, _foreignKeysFavoriteHistoryData, _indicesFavoriteHistoryData);
                TableInfo _existingFavoriteHistoryData = TableInfo.read(db, "favorite_history_data");
                if (!_infoFavoriteHistoryData.equals(_existingFavoriteHistoryData)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "favorite_history_data(com.example.simplecalculate.ui.history.data.FavoriteHistoryData).\n Expected:\n" + _infoFavoriteHistoryData + "\n Found:\n" + _existingFavoriteHistoryData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            // Database 3 holds two tables and checks Coordinate first. If Coordinate differs, the
            // method returns before GroupData is read, so only the first mismatch is reported.
            case 3:
                // The capacity 28 equals the number of Coordinate columns put below.
                HashMap _columnsCoordinate = new HashMap(28);
                _columnsCoordinate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCoordinate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsCoordinate.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                // REAL columns such as lng, lat and elevation are required, while their _str text
                // counterparts are nullable. The CREATE statement must keep the same flags for
                // each column.
                _columnsCoordinate.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("elevation", new TableInfo.Column("elevation", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("lng_str", new TableInfo.Column("lng_str", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("lat_str", new TableInfo.Column("lat_str", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("elevation_str", new TableInfo.Column("elevation_str", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("alter_flag", new TableInfo.Column("alter_flag", "INTEGER", true, 0, null, 1));
                _columnsCoordinate.put("wgs84_lng", new TableInfo.Column("wgs84_lng", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("wgs84_lat", new TableInfo.Column("wgs84_lat", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("wgs84_elevation", new TableInfo.Column("wgs84_elevation", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("wgs84str_lng", new TableInfo.Column("wgs84str_lng", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("wgs84str_lat", new TableInfo.Column("wgs84str_lat", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("wgs84str_elevation", new TableInfo.Column("wgs84str_elevation", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("wgs84_accuracy", new TableInfo.Column("wgs84_accuracy", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
                _columnsCoordinate.put("gps_status", new TableInfo.Column("gps_status", "INTEGER", true, 0, null, 1));
                _columnsCoordinate.put("tag_type", new TableInfo.Column("tag_type", "INTEGER", true, 0, null, 1));
                _columnsCoordinate.put("project_name", new TableInfo.Column("project_name", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("photo_name", new TableInfo.Column("photo_name", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0, null, 1));
                _columnsCoordinate.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysCoordinate = new HashSet(0);
                HashSet _indicesCoordinate = new HashSet(0);
                TableInfo _infoCoordinate = new TableInfo("Coordinate", _columnsCoordinate, _foreignKeysCoordinate, _indicesCoordinate);
                TableInfo _existingCoordinate = TableInfo.read(db, "Coordinate");
                if (!_infoCoordinate.equals(_existingCoordinate)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Coordinate(com.example.simplecalculate.ui.location.data.Coordinate).\n Expected:\n" + _infoCoordinate + "\n Found:\n" + _existingCoordinate);
                }
                // GroupData's key column is group_id, not id, at position 1.
                HashMap _columnsGroupData = new HashMap(4);
                _columnsGroupData.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, 1));
                _columnsGroupData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                // datetime is INTEGER NOT NULL in this table, unlike the nullable TEXT datetime of
                // Coordinate. The GroupData CREATE statement declares it the same way, and
                // changing only one side breaks validation.
                _columnsGroupData.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                _columnsGroupData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysGroupData = new HashSet(0);
                HashSet _indicesGroupData = new HashSet(0);
                TableInfo _infoGroupData = new TableInfo("GroupData", _columnsGroupData, _foreignKeysGroupData, _indicesGroupData);
                TableInfo _existingGroupData = TableInfo.read(db, "GroupData");
                if (!_infoGroupData.equals(_existingGroupData)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "GroupData(com.example.simplecalculate.ui.location.data.GroupData).\n Expected:\n" + _infoGroupData + "\n Found:\n" + _existingGroupData);
                }
                // Success is returned only after both Coordinate and GroupData matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            // Handles every index not listed above, so an unexpected index validates against the
            // BMI tables.
            default:
                HashMap _columnsBmi = new HashMap(8);
                _columnsBmi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBmi.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                _columnsBmi.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsBmi.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, 1));
                _columnsBmi.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                _columnsBmi.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                // height, weight and bmi are required REAL columns; status is nullable text.
                _columnsBmi.put("bmi", new TableInfo.Column("bmi", "REAL", true, 0, null, 1));
                _columnsBmi.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysBmi = new HashSet(0);
                HashSet _indicesBmi = new HashSet(0);
                // BmiData is checked before UserData, with the same early return on the first
                // mismatch as in case 3.
                TableInfo _infoBmi = new TableInfo("BmiData", _columnsBmi, _foreignKeysBmi, _indicesBmi);
                TableInfo _existingBmi = TableInfo.read(db, "BmiData");
                if (!_infoBmi.equals(_existingBmi)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "BmiData(com.example.simplecalculate.ui.weight.BmiData).\n Expected:\n" + _infoBmi + "\n Found:\n" + _existingBmi);
                }
                // UserData keeps id as its single key; create_timestamp is the only other required
                // column.
                HashMap _columnsUserData = new HashMap(5);
                _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserData.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                _columnsUserData.put("create_timestamp", new TableInfo.Column("create_timestamp", "INTEGER", true, 0, null, 1));
                _columnsUserData.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, 1));
                _columnsUserData.put("user_remark", new TableInfo.Column("user_remark", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysUserData = new HashSet(0);
                HashSet _indicesUserData = new HashSet(0);
                TableInfo _infoUserData = new TableInfo("UserData", _columnsUserData, _foreignKeysUserData, _indicesUserData);
                TableInfo _existingUserData = TableInfo.read(db, "UserData");
                if (!_infoUserData.equals(_existingUserData)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "UserData(com.example.simplecalculate.ui.weight.entity.UserData).\n Expected:\n" + _infoUserData + "\n Found:\n" + _existingUserData);
                }
                // Success is returned only when both BmiData and UserData matched.
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity tables are dropped. room_master_table stays in place, and
        // createAllTables overwrites its row on the next run.
        switch (databaseIndex) {
            case 0:
                // IF EXISTS lets the drop run on a file that never had the table without raising
                // an error.
                db.execSQL("DROP TABLE IF EXISTS `DataAccount`");
                break;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS `date_data`");
                break;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS `favorite_history_data`");
                break;
            // Both tables of database 3 are dropped, matching the two that are created and
            // validated for that index.
            case 3:
                db.execSQL("DROP TABLE IF EXISTS `Coordinate`");
                db.execSQL("DROP TABLE IF EXISTS `GroupData`");
                break;
            // Uses the same default as the other switches: any index other than 0 to 3 drops
            // BmiData and UserData.
            default: // BMI
                db.execSQL("DROP TABLE IF EXISTS `BmiData`");
                db.execSQL("DROP TABLE IF EXISTS `UserData`");
                break;
        }
    }

    @Override public void createAllTables(SupportSQLiteDatabase db) {
        // Each case creates its entity tables, then room_master_table, then writes the identity
        // row. The column text must match the TableInfo lists in onValidateSchema.
        switch (databaseIndex) {
            case 0:
                // IF NOT EXISTS leaves an existing DataAccount untouched, so running this again on
                // a populated file neither fails nor clears rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DataAccount` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_name` TEXT, `timestamp` INTEGER NOT NULL, `String_time` TEXT, `type_tag` INTEGER NOT NULL, `type_detail` TEXT, `type_describe` TEXT, `money` INTEGER NOT NULL, `unit` TEXT, `color` INTEGER NOT NULL, `remark` TEXT, `colorIndex` INTEGER NOT NULL)");
                // room_master_table is created in every branch, so each database file holds its
                // own copy.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row key is fixed and id is the primary key, so INSERT OR REPLACE keeps a
                // single row and overwrites its identity string on each call. Each case writes a
                // different string.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4ea04534e5eda128b30a0cccfa78a09')");
                break;
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS `date_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cycle_type` INTEGER NOT NULL, `cycle_number` INTEGER NOT NULL, `top_tag` INTEGER NOT NULL, `hidden_flag` INTEGER NOT NULL, `minus_tag` INTEGER NOT NULL, `countdown_name` TEXT, `target_date` TEXT, `distance_time` INTEGER NOT NULL, `distance_day` INTEGER NOT NULL, `memo_text` TEXT, `image_path` TEXT, `themeColor` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0245eb724df18e56af376d35cd3bd762')");
                break;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_history_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cal_expression` TEXT, `cal_display_expression` TEXT, `cal_result` TEXT, `cal_expression_result` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `describe` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bcb8217f088be682fedd6778fd7cc6f')");
                break;
            case 3:
                // The column order and types here must stay identical to the 28 TableInfo entries
                // for Coordinate in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location_name` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `group_id` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `elevation` REAL NOT NULL, `lng_str` TEXT, `lat_str` TEXT, `elevation_str` TEXT, `alter_flag` INTEGER NOT NULL, `wgs84_lng` REAL NOT NULL, `wgs84_lat` REAL NOT NULL, `wgs84_elevation` REAL NOT NULL, `wgs84str_lng` TEXT, `wgs84str_lat` TEXT, `wgs84str_elevation` TEXT, `wgs84_accuracy` REAL NOT NULL, `accuracy` REAL NOT NULL, `gps_status` INTEGER NOT NULL, `tag_type` INTEGER NOT NULL, `project_name` TEXT, `group_name` TEXT, `photo_name` TEXT, `photo_path` TEXT, `notes` TEXT)");
                // group_id is this table's autoincrement key and also a plain required INTEGER in
                // Coordinate. No foreign key links the two, which matches the empty foreign-key
                // sets in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GroupData` (`group_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `name` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '986858ee18517d90f9dd3fa9536710ce')");
                break;
            // Creates two tables, BmiData then UserData, for any index not matched above.
            default: // BMI
                db.execSQL("CREATE TABLE IF NOT EXISTS `BmiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `height` REAL NOT NULL, `weight` REAL NOT NULL, `bmi` REAL NOT NULL, `status` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `create_timestamp` INTEGER NOT NULL, `create_time` TEXT, `user_remark` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity row is written after both CREATE statements, so an exception from
                // either one leaves it unwritten.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd940181338cf92e41a1d6795feed1ec')");
                break;
        }
    }
}

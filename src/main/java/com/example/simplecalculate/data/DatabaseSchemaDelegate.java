package com.example.simplecalculate.data;

import com.example.simplecalculate.ui.date.database.DateDataBase_Impl;
import com.example.simplecalculate.ui.history.database.FavoriteHistoryDataBase_Impl;
import com.example.simplecalculate.ui.location.data.CoordinateDatabase_Impl;
import com.example.simplecalculate.ui.weight.BmiDatabase_Impl;

import g0.A_2;
import g0.D_2;
import g0.E_2;
import l0.e_2;
import app.db.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 为五个数据库实现提供建表、删表、打开回调与表结构校验；
 * {@code databaseIndex} 决定当前服务的是哪一个数据库。
 */
public final class DatabaseSchemaDelegate extends D_2 {

    /**
     * Selects which of the five databases this delegate serves. Indexes 0 to 3 map to DataAccount,
     * date, favorite history and coordinate. Any other value falls to the BMI branch in every
     * switch below. Because of that, an out-of-range index is never rejected; it is treated as
     * BMI.
     */
    public final int databaseIndex;
    public final A_2 database;

    /**
     * The database object must be the implementation class that matches databaseIndex. Every
     * callback casts it to that class, so a mismatched pair throws ClassCastException the first
     * time a callback runs.
     */
    public DatabaseSchemaDelegate(A_2 database, int databaseIndex) {
        super(1, 0);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    // ==================================================================
    // 生命周期回调（Room 框架调用入口）
    // ------------------------------------------------------------------

    @Override
    public void d(c_2 db) {
        // Passes db to each registered callback in list order. A null list means none were
        // registered and is skipped. The size is read once, so the loop relies on the list not
        // changing while it runs.
        switch (databaseIndex) {
            case 0: {
                List callbacks = ((DataAccountDatabase_Impl) database).g;
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((n1.a_2) callbacks.get(i)).a(db);
                    }
                }
                break;
            }
            case 1: {
                List callbacks = ((DateDataBase_Impl) database).g;
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((n1.a_2) callbacks.get(i)).a(db);
                    }
                }
                break;
            }
            case 2: {
                List callbacks = ((FavoriteHistoryDataBase_Impl) database).g;
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((n1.a_2) callbacks.get(i)).a(db);
                    }
                }
                break;
            }
            case 3: {
                List callbacks = ((CoordinateDatabase_Impl) database).g;
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((n1.a_2) callbacks.get(i)).a(db);
                    }
                }
                break;
            }
            default: { // BMI
                List callbacks = ((BmiDatabase_Impl) database).g;
                if (callbacks != null) {
                    for (int i = 0, n = callbacks.size(); i < n; i++) {
                        ((n1.a_2) callbacks.get(i)).a(db);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void e(c_2 db) {
        // The connection is stored in field a before j(db) is called. Anything j reaches that
        // reads a then sees the current connection rather than a stale or null one.
        switch (databaseIndex) {
            case 0:
                ((DataAccountDatabase_Impl) database).a = db;
                ((DataAccountDatabase_Impl) database).j(db);
                break;
            case 1:
                ((DateDataBase_Impl) database).a = db;
                ((DateDataBase_Impl) database).j(db);
                break;
            case 2:
                ((FavoriteHistoryDataBase_Impl) database).a = db;
                ((FavoriteHistoryDataBase_Impl) database).j(db);
                break;
            case 3:
                ((CoordinateDatabase_Impl) database).a = db;
                ((CoordinateDatabase_Impl) database).j(db);
                break;
            default:
                ((BmiDatabase_Impl) database).a = db;
                ((BmiDatabase_Impl) database).j(db);
                break;
        }
    }

    @Override
    public void f(c_2 db) {
        // Delegates entirely to Y1.a_2.q with the same connection, whatever databaseIndex is.
        Y1.a_2.q(db);
    }

    // ==================================================================
    // 表结构校验
    // ------------------------------------------------------------------

    /**
     * 校验现有数据库表结构是否与 Room 期望一致。
     */
    @Override
    public E_2 g(c_2 db) {
        // Builds the expected table description and compares it with the one e_2.a reads from db.
        // The first table that differs returns a failed E_2 whose message holds both descriptions.
        // A successful E_2 with a null message is returned only when every table of this database
        // matches. Each column map must agree with the CREATE statement for the same table in a():
        // same names, same types, and a true last argument exactly where the column is NOT NULL.
        // Otherwise validation fails on a database that a() itself created.
        switch (databaseIndex) {
            case 0:
                // The initial capacity equals the number of columns put below, for example 12 for
                // DataAccount. It only sizes the map; adding a column does not require changing
                // it.
                HashMap _columnsDataAccount = new HashMap(12);
                // The first argument is 1 only for the column declared PRIMARY KEY in a(), and 0
                // for every other column. This pattern holds in every table here.
                _columnsDataAccount.put("uid", new l0.a_2(1, 1, "uid", "INTEGER", null, true));
                _columnsDataAccount.put("account_name", new l0.a_2(0, 1, "account_name", "TEXT", null, false));
                _columnsDataAccount.put("timestamp", new l0.a_2(0, 1, "timestamp", "INTEGER", null, true));
                _columnsDataAccount.put("String_time", new l0.a_2(0, 1, "String_time", "TEXT", null, false));
                _columnsDataAccount.put("type_tag", new l0.a_2(0, 1, "type_tag", "INTEGER", null, true));
                _columnsDataAccount.put("type_detail", new l0.a_2(0, 1, "type_detail", "TEXT", null, false));
                _columnsDataAccount.put("type_describe", new l0.a_2(0, 1, "type_describe", "TEXT", null, false));
                _columnsDataAccount.put("money", new l0.a_2(0, 1, "money", "INTEGER", null, true));
                _columnsDataAccount.put("unit", new l0.a_2(0, 1, "unit", "TEXT", null, false));
                _columnsDataAccount.put("color", new l0.a_2(0, 1, "color", "INTEGER", null, true));
                _columnsDataAccount.put("remark", new l0.a_2(0, 1, "remark", "TEXT", null, false));
                _columnsDataAccount.put("colorIndex", new l0.a_2(0, 1, "colorIndex", "INTEGER", null, true));
                HashSet _foreignKeysDataAccount = new HashSet(0);
                HashSet _indicesDataAccount = new HashSet(0);
                e_2 _infoDataAccount = new e_2("DataAccount", _columnsDataAccount, _foreignKeysDataAccount, _indicesDataAccount);
                e_2 _existingDataAccount = e_2.a(db, "DataAccount");
                // The foreign-key and index sets are empty, so the existing table must also have
                // none for equals to succeed.
                if (!_infoDataAccount.equals(_existingDataAccount)) {
                    return new E_2(false,
                            "DataAccount(com.example.simplecalculate.data.DataAccount).\n Expected:\n" + _infoDataAccount + "\n Found:\n" + _existingDataAccount);
                }
                return new E_2(true, null);
            case 1:
                HashMap _columnsDateData = new HashMap(15);
                _columnsDateData.put("id", new l0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsDateData.put("group_id", new l0.a_2(0, 1, "group_id", "INTEGER", null, true));
                _columnsDateData.put("type", new l0.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsDateData.put("cycle_type", new l0.a_2(0, 1, "cycle_type", "INTEGER", null, true));
                _columnsDateData.put("cycle_number", new l0.a_2(0, 1, "cycle_number", "INTEGER", null, true));
                _columnsDateData.put("top_tag", new l0.a_2(0, 1, "top_tag", "INTEGER", null, true));
                _columnsDateData.put("hidden_flag", new l0.a_2(0, 1, "hidden_flag", "INTEGER", null, true));
                _columnsDateData.put("minus_tag", new l0.a_2(0, 1, "minus_tag", "INTEGER", null, true));
                _columnsDateData.put("countdown_name", new l0.a_2(0, 1, "countdown_name", "TEXT", null, false));
                _columnsDateData.put("target_date", new l0.a_2(0, 1, "target_date", "TEXT", null, false));
                _columnsDateData.put("distance_time", new l0.a_2(0, 1, "distance_time", "INTEGER", null, true));
                _columnsDateData.put("distance_day", new l0.a_2(0, 1, "distance_day", "INTEGER", null, true));
                _columnsDateData.put("memo_text", new l0.a_2(0, 1, "memo_text", "TEXT", null, false));
                _columnsDateData.put("image_path", new l0.a_2(0, 1, "image_path", "TEXT", null, false));
                _columnsDateData.put("themeColor", new l0.a_2(0, 1, "themeColor", "INTEGER", null, true));
                HashSet _foreignKeysDateData = new HashSet(0);
                HashSet _indicesDateData = new HashSet(0);
                e_2 _infoDateData = new e_2("date_data", _columnsDateData, _foreignKeysDateData, _indicesDateData);
                e_2 _existingDateData = e_2.a(db, "date_data");
                if (!_infoDateData.equals(_existingDateData)) {
                    return new E_2(false,
                            "date_data(com.example.simplecalculate.ui.date.data.DateData).\n Expected:\n" + _infoDateData + "\n Found:\n" + _existingDateData);
                }
                return new E_2(true, null);
            case 2:
                HashMap _columnsFavoriteHistoryData = new HashMap(8);
                _columnsFavoriteHistoryData.put("id", new l0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsFavoriteHistoryData.put("cal_expression", new l0.a_2(0, 1, "cal_expression", "TEXT", null, false));
                _columnsFavoriteHistoryData.put("cal_display_expression", new l0.a_2(0, 1, "cal_display_expression", "TEXT", null, false));
                _columnsFavoriteHistoryData.put("cal_result", new l0.a_2(0, 1, "cal_result", "TEXT", null, false));
                _columnsFavoriteHistoryData.put("cal_expression_result", new l0.a_2(0, 1, "cal_expression_result", "TEXT", null, false));
                _columnsFavoriteHistoryData.put("timestamp", new l0.a_2(0, 1, "timestamp", "INTEGER", null, true));
                _columnsFavoriteHistoryData.put("datetime", new l0.a_2(0, 1, "datetime", "TEXT", null, false));
                _columnsFavoriteHistoryData.put("describe", new l0.a_2(0, 1, "describe", "TEXT", null, false));
                HashSet _foreignKeysFavoriteHistoryData = new HashSet(0);
                HashSet _indicesFavoriteHistoryData = new HashSet(0);
                e_2 _infoFavoriteHistoryData = new e_2("favorite_history_data", _columnsFavoriteHistoryData, _foreignKeysFavoriteHistoryData, _indicesFavoriteHistoryData);
                e_2 _existingFavoriteHistoryData = e_2.a(db, "favorite_history_data");
                if (!_infoFavoriteHistoryData.equals(_existingFavoriteHistoryData)) {
                    return new E_2(false,
                            "favorite_history_data(com.example.simplecalculate.ui.history.data.FavoriteHistoryData).\n Expected:\n" + _infoFavoriteHistoryData + "\n Found:\n" + _existingFavoriteHistoryData);
                }
                return new E_2(true, null);
            case 3:
                // Coordinate is checked before GroupData. If Coordinate fails, GroupData is never
                // inspected, and the message names only Coordinate.
                HashMap _columnsCoordinate = new HashMap(28);
                _columnsCoordinate.put("id", new l0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsCoordinate.put("name", new l0.a_2(0, 1, "name", "TEXT", null, false));
                _columnsCoordinate.put("location_name", new l0.a_2(0, 1, "location_name", "TEXT", null, false));
                _columnsCoordinate.put("timestamp", new l0.a_2(0, 1, "timestamp", "INTEGER", null, true));
                _columnsCoordinate.put("datetime", new l0.a_2(0, 1, "datetime", "TEXT", null, false));
                _columnsCoordinate.put("group_id", new l0.a_2(0, 1, "group_id", "INTEGER", null, true));
                _columnsCoordinate.put("lng", new l0.a_2(0, 1, "lng", "REAL", null, true));
                _columnsCoordinate.put("lat", new l0.a_2(0, 1, "lat", "REAL", null, true));
                _columnsCoordinate.put("elevation", new l0.a_2(0, 1, "elevation", "REAL", null, true));
                _columnsCoordinate.put("lng_str", new l0.a_2(0, 1, "lng_str", "TEXT", null, false));
                _columnsCoordinate.put("lat_str", new l0.a_2(0, 1, "lat_str", "TEXT", null, false));
                _columnsCoordinate.put("elevation_str", new l0.a_2(0, 1, "elevation_str", "TEXT", null, false));
                _columnsCoordinate.put("alter_flag", new l0.a_2(0, 1, "alter_flag", "INTEGER", null, true));
                _columnsCoordinate.put("wgs84_lng", new l0.a_2(0, 1, "wgs84_lng", "REAL", null, true));
                _columnsCoordinate.put("wgs84_lat", new l0.a_2(0, 1, "wgs84_lat", "REAL", null, true));
                _columnsCoordinate.put("wgs84_elevation", new l0.a_2(0, 1, "wgs84_elevation", "REAL", null, true));
                _columnsCoordinate.put("wgs84str_lng", new l0.a_2(0, 1, "wgs84str_lng", "TEXT", null, false));
                _columnsCoordinate.put("wgs84str_lat", new l0.a_2(0, 1, "wgs84str_lat", "TEXT", null, false));
                _columnsCoordinate.put("wgs84str_elevation", new l0.a_2(0, 1, "wgs84str_elevation", "TEXT", null, false));
                _columnsCoordinate.put("wgs84_accuracy", new l0.a_2(0, 1, "wgs84_accuracy", "REAL", null, true));
                _columnsCoordinate.put("accuracy", new l0.a_2(0, 1, "accuracy", "REAL", null, true));
                _columnsCoordinate.put("gps_status", new l0.a_2(0, 1, "gps_status", "INTEGER", null, true));
                _columnsCoordinate.put("tag_type", new l0.a_2(0, 1, "tag_type", "INTEGER", null, true));
                _columnsCoordinate.put("project_name", new l0.a_2(0, 1, "project_name", "TEXT", null, false));
                _columnsCoordinate.put("group_name", new l0.a_2(0, 1, "group_name", "TEXT", null, false));
                _columnsCoordinate.put("photo_name", new l0.a_2(0, 1, "photo_name", "TEXT", null, false));
                _columnsCoordinate.put("photo_path", new l0.a_2(0, 1, "photo_path", "TEXT", null, false));
                _columnsCoordinate.put("notes", new l0.a_2(0, 1, "notes", "TEXT", null, false));
                HashSet _foreignKeysCoordinate = new HashSet(0);
                HashSet _indicesCoordinate = new HashSet(0);
                e_2 _infoCoordinate = new e_2("Coordinate", _columnsCoordinate, _foreignKeysCoordinate, _indicesCoordinate);
                e_2 _existingCoordinate = e_2.a(db, "Coordinate");
                if (!_infoCoordinate.equals(_existingCoordinate)) {
                    return new E_2(false,
                            "Coordinate(com.example.simplecalculate.ui.location.data.Coordinate).\n Expected:\n" + _infoCoordinate + "\n Found:\n" + _existingCoordinate);
                }
                // Second table of the coordinate database. It is reached only after Coordinate
                // matched.
                HashMap _columnsGroupData = new HashMap(4);
                _columnsGroupData.put("group_id", new l0.a_2(1, 1, "group_id", "INTEGER", null, true));
                _columnsGroupData.put("timestamp", new l0.a_2(0, 1, "timestamp", "INTEGER", null, true));
                // Declared INTEGER here and in the GroupData CREATE statement. The datetime
                // columns of the other tables are TEXT, so copying a column definition from
                // another table would break this match.
                _columnsGroupData.put("datetime", new l0.a_2(0, 1, "datetime", "INTEGER", null, true));
                _columnsGroupData.put("name", new l0.a_2(0, 1, "name", "TEXT", null, false));
                HashSet _foreignKeysGroupData = new HashSet(0);
                HashSet _indicesGroupData = new HashSet(0);
                e_2 _infoGroupData = new e_2("GroupData", _columnsGroupData, _foreignKeysGroupData, _indicesGroupData);
                e_2 _existingGroupData = e_2.a(db, "GroupData");
                if (!_infoGroupData.equals(_existingGroupData)) {
                    return new E_2(false,
                            "GroupData(com.example.simplecalculate.ui.location.data.GroupData).\n Expected:\n" + _infoGroupData + "\n Found:\n" + _existingGroupData);
                }
                return new E_2(true, null);
            // Validates BmiData and then UserData, stopping at the first mismatch in the same way
            // as the coordinate case.
            default:
                HashMap _columnsBmi = new HashMap(8);
                _columnsBmi.put("id", new l0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsBmi.put("user_name", new l0.a_2(0, 1, "user_name", "TEXT", null, false));
                _columnsBmi.put("timestamp", new l0.a_2(0, 1, "timestamp", "INTEGER", null, true));
                _columnsBmi.put("datetime", new l0.a_2(0, 1, "datetime", "TEXT", null, false));
                _columnsBmi.put("height", new l0.a_2(0, 1, "height", "REAL", null, true));
                _columnsBmi.put("weight", new l0.a_2(0, 1, "weight", "REAL", null, true));
                _columnsBmi.put("bmi", new l0.a_2(0, 1, "bmi", "REAL", null, true));
                _columnsBmi.put("status", new l0.a_2(0, 1, "status", "TEXT", null, false));
                HashSet _foreignKeysBmi = new HashSet(0);
                HashSet _indicesBmi = new HashSet(0);
                e_2 _infoBmi = new e_2("BmiData", _columnsBmi, _foreignKeysBmi, _indicesBmi);
                e_2 _existingBmi = e_2.a(db, "BmiData");
                if (!_infoBmi.equals(_existingBmi)) {
                    return new E_2(false,
                            "BmiData(com.example.simplecalculate.ui.weight.BmiData).\n Expected:\n" + _infoBmi + "\n Found:\n" + _existingBmi);
                }
                HashMap _columnsUserData = new HashMap(5);
                _columnsUserData.put("id", new l0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsUserData.put("user_name", new l0.a_2(0, 1, "user_name", "TEXT", null, false));
                _columnsUserData.put("create_timestamp", new l0.a_2(0, 1, "create_timestamp", "INTEGER", null, true));
                _columnsUserData.put("create_time", new l0.a_2(0, 1, "create_time", "TEXT", null, false));
                _columnsUserData.put("user_remark", new l0.a_2(0, 1, "user_remark", "TEXT", null, false));
                HashSet _foreignKeysUserData = new HashSet(0);
                HashSet _indicesUserData = new HashSet(0);
                e_2 _infoUserData = new e_2("UserData", _columnsUserData, _foreignKeysUserData, _indicesUserData);
                e_2 _existingUserData = e_2.a(db, "UserData");
                if (!_infoUserData.equals(_existingUserData)) {
                    return new E_2(false,
                            "UserData(com.example.simplecalculate.ui.weight.entity.UserData).\n Expected:\n" + _infoUserData + "\n Found:\n" + _existingUserData);
                }
                return new E_2(true, null);
        }
    }

    @Override public void b(c_2 db) {
        // Drops every entity table that a() creates for the same index. room_master_table is not
        // dropped here. IF EXISTS makes a drop of a missing table succeed silently.
        switch (databaseIndex) {
            case 0:
                db.t("DROP TABLE IF EXISTS `DataAccount`");
                break;
            case 1:
                db.t("DROP TABLE IF EXISTS `date_data`");
                break;
            case 2:
                db.t("DROP TABLE IF EXISTS `favorite_history_data`");
                break;
            case 3:
                // Both coordinate tables are dropped, mirroring the two created in a(). A table
                // added to a() also needs a drop here.
                db.t("DROP TABLE IF EXISTS `Coordinate`");
                db.t("DROP TABLE IF EXISTS `GroupData`");
                break;
            default: // BMI
                db.t("DROP TABLE IF EXISTS `BmiData`");
                db.t("DROP TABLE IF EXISTS `UserData`");
                break;
        }
    }

    /**
     * Creates the tables for the selected database. IF NOT EXISTS makes a repeated call leave
     * existing tables and rows untouched.
     */
    @Override public void a(c_2 db) {
        switch (databaseIndex) {
            case 0:
                db.t("CREATE TABLE IF NOT EXISTS `DataAccount` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_name` TEXT, `timestamp` INTEGER NOT NULL, `String_time` TEXT, `type_tag` INTEGER NOT NULL, `type_detail` TEXT, `type_describe` TEXT, `money` INTEGER NOT NULL, `unit` TEXT, `color` INTEGER NOT NULL, `remark` TEXT, `colorIndex` INTEGER NOT NULL)");
                // The master table is created after the entity tables, in the same call, for every
                // index.
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key 42 keeps exactly one row in
                // room_master_table. Running this again overwrites the stored hash instead of
                // adding a row. Each database stores its own hash string, and the string in each
                // branch must stay paired with its index.
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4ea04534e5eda128b30a0cccfa78a09')");
                break;
            case 1:
                db.t("CREATE TABLE IF NOT EXISTS `date_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cycle_type` INTEGER NOT NULL, `cycle_number` INTEGER NOT NULL, `top_tag` INTEGER NOT NULL, `hidden_flag` INTEGER NOT NULL, `minus_tag` INTEGER NOT NULL, `countdown_name` TEXT, `target_date` TEXT, `distance_time` INTEGER NOT NULL, `distance_day` INTEGER NOT NULL, `memo_text` TEXT, `image_path` TEXT, `themeColor` INTEGER NOT NULL)");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0245eb724df18e56af376d35cd3bd762')");
                break;
            case 2:
                db.t("CREATE TABLE IF NOT EXISTS `favorite_history_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cal_expression` TEXT, `cal_display_expression` TEXT, `cal_result` TEXT, `cal_expression_result` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `describe` TEXT)");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bcb8217f088be682fedd6778fd7cc6f')");
                break;
            case 3:
                db.t("CREATE TABLE IF NOT EXISTS `Coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location_name` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `group_id` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `elevation` REAL NOT NULL, `lng_str` TEXT, `lat_str` TEXT, `elevation_str` TEXT, `alter_flag` INTEGER NOT NULL, `wgs84_lng` REAL NOT NULL, `wgs84_lat` REAL NOT NULL, `wgs84_elevation` REAL NOT NULL, `wgs84str_lng` TEXT, `wgs84str_lat` TEXT, `wgs84str_elevation` TEXT, `wgs84_accuracy` REAL NOT NULL, `accuracy` REAL NOT NULL, `gps_status` INTEGER NOT NULL, `tag_type` INTEGER NOT NULL, `project_name` TEXT, `group_name` TEXT, `photo_name` TEXT, `photo_path` TEXT, `notes` TEXT)");
                // GroupData uses the same column name, group_id, as its primary key that
                // Coordinate has as a plain NOT NULL column. Neither table declares a foreign key,
                // which matches the empty foreign-key set checked in g().
                db.t("CREATE TABLE IF NOT EXISTS `GroupData` (`group_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `name` TEXT)");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '986858ee18517d90f9dd3fa9536710ce')");
                break;
            default: // BMI
                db.t("CREATE TABLE IF NOT EXISTS `BmiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `timestamp` INTEGER NOT NULL, `datetime` TEXT, `height` REAL NOT NULL, `weight` REAL NOT NULL, `bmi` REAL NOT NULL, `status` TEXT)");
                db.t("CREATE TABLE IF NOT EXISTS `UserData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT, `create_timestamp` INTEGER NOT NULL, `create_time` TEXT, `user_remark` TEXT)");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd940181338cf92e41a1d6795feed1ec')");
                break;
        }
    }
}

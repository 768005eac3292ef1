/*
 * Inserts rows for five entity types through one Room insertion adapter, with kind fixed at
 * construction to choose the table. createQuery returns the INSERT text for that kind, and Room
 * prepares it once per statement. bind then copies one entity's fields onto the numbered
 * placeholders, in the same order as the column list. createQuery and bind must map each kind to
 * the same table and type, or the cast fails or the values land in the wrong columns. Every
 * statement passes the id through nullif, so an id of 0 reaches the database as NULL.
 */
package com.example.simplecalculate.data;

import app.coordinate.Coordinate;
import app.weight.support.BmiRecord;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    public final Object owner;
    // Selects the entity type and table: 0 account, 1 date, 2 favorite history, 3 coordinate, otherwise BMI
    public final int kind;

    /**
     * kind never changes after construction, so each table needs its own adapter instance. owner
     * is stored exactly as given.
     */
    public MultiEntityInsertionAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // The default label sits before cases 3 and 0, but Java matches cases by value, not by
        // position. Only kinds outside 0 to 3 reach the BMI insert; kind 4 or -1 writes to
        // BmiData, while kind 3 still writes to Coordinate.
        switch (this.kind) {
            case 1:
                // OR REPLACE deletes any row that conflicts on a unique key and inserts the new
                // one, so saving a date entry with an existing id overwrites it. nullif turns id 0
                // into NULL, which lets SQLite generate the key when the column is an integer
                // primary key; id 12 is stored as 12.
                return "INSERT OR REPLACE INTO `date_data` (`id`,`group_id`,`type`,`cycle_type`,`cycle_number`,`top_tag`,`hidden_flag`,`minus_tag`,`countdown_name`,`target_date`,`distance_time`,`distance_day`,`memo_text`,`image_path`,`themeColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // With OR ABORT, a favorite whose id already exists raises a constraint error and
                // inserts nothing, unlike the date table.
                return "INSERT OR ABORT INTO `favorite_history_data` (`id`,`cal_expression`,`cal_display_expression`,`cal_result`,`cal_expression_result`,`timestamp`,`datetime`,`describe`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `BmiData` (`id`,`user_name`,`timestamp`,`datetime`,`height`,`weight`,`bmi`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 3:
                // Twenty-eight columns take twenty-eight placeholders, and the Coordinate branch
                // of bind fills positions 1 through 28 in this order.
                return "INSERT OR ABORT INTO `Coordinate` (`id`,`name`,`location_name`,`timestamp`,`datetime`,`group_id`,`lng`,`lat`,`elevation`,`lng_str`,`lat_str`,`elevation_str`,`alter_flag`,`wgs84_lng`,`wgs84_lat`,`wgs84_elevation`,`wgs84str_lng`,`wgs84str_lat`,`wgs84str_elevation`,`wgs84_accuracy`,`accuracy`,`gps_status`,`tag_type`,`project_name`,`group_name`,`photo_name`,`photo_path`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 0:
                return "INSERT OR ABORT INTO `DataAccount` (`uid`,`account_name`,`timestamp`,`String_time`,`type_tag`,`type_detail`,`type_describe`,`money`,`unit`,`color`,`remark`,`colorIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast in each branch is the only type check. A kind paired with the wrong entity
        // class throws ClassCastException before anything is bound.
        switch(this.kind) {
        case 1: {
                DateData date_data = (DateData)obj;
                // The raw id is bound, and the SQL's nullif decides whether it becomes NULL, so a
                // new entry should carry id 0.
                statement.bindLong(1, date_data.getId());
                statement.bindLong(2, date_data.getGroupId());
                statement.bindLong(3, date_data.getType());
                statement.bindLong(4, date_data.getCycleType());
                statement.bindLong(5, date_data.getCycleNumber());
                // The three flags are stored as integers, 1 for true and 0 for false.
                statement.bindLong(6, date_data.isTopTag() ? 1L : 0L);
                statement.bindLong(7, date_data.isHidden() ? 1L : 0L);
                statement.bindLong(8, date_data.isMinusTag() ? 1L : 0L);
                // Each nullable string is tested and then read again through its getter, so the
                // getter must return the same value both times. A null leaves the column NULL
                // instead of an empty string.
                if (date_data.getCountdownName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, date_data.getCountdownName());
                }
                if (date_data.getTargetDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, date_data.getTargetDate());
                }
                // Both distance values are bound as longs, taken from the getters without
                // conversion.
                statement.bindLong(11, date_data.getDistanceTime());
                statement.bindLong(12, date_data.getDistanceDay());
                if (date_data.getMemoText() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, date_data.getMemoText());
                }
                if (date_data.getImagePath() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, date_data.getImagePath());
                }
                statement.bindLong(15, date_data.getThemeColor());
            }
            break;
        case 2: {
                // Eight placeholders follow the favorite column list: id, both expressions, both
                // results, timestamp, datetime and describe.
                FavoriteHistoryData favoriteHistoryData = (FavoriteHistoryData) obj;
                statement.bindLong(1, favoriteHistoryData.getId());
                if (favoriteHistoryData.getExpression() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, favoriteHistoryData.getExpression());
                }
                if (favoriteHistoryData.getDisplayExpression() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favoriteHistoryData.getDisplayExpression());
                }
                if (favoriteHistoryData.getResult() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, favoriteHistoryData.getResult());
                }
                if (favoriteHistoryData.getExpressionResult() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, favoriteHistoryData.getExpressionResult());
                }
                statement.bindLong(6, favoriteHistoryData.getTimestamp());
                if (favoriteHistoryData.getDateTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, favoriteHistoryData.getDateTime());
                }
                if (favoriteHistoryData.getDescribe() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, favoriteHistoryData.getDescribe());
                }
            }
            break;
        default: {
                // BmiRecord fields are read directly rather than through getters. This branch
                // receives every kind outside 0 to 3.
                BmiRecord bmiRecord = (BmiRecord) obj;
                statement.bindLong(1, bmiRecord.id);
                if (bmiRecord.userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bmiRecord.userName);
                }
                statement.bindLong(3, bmiRecord.timestamp);
                if (bmiRecord.datetime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, bmiRecord.datetime);
                }
                // Height, weight and bmi are bound with bindDouble, so fractional values such as
                // 1.75 or 22.9 keep their decimals.
                statement.bindDouble(5, bmiRecord.height);
                statement.bindDouble(6, bmiRecord.weight);
                statement.bindDouble(7, bmiRecord.bmi);
                if (bmiRecord.status == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, bmiRecord.status);
                }
            }
            break;
        case 3: {
                Coordinate coordinate = (Coordinate) obj;
                // Positions follow the column list: the id, then the names and time, then the
                // group id. Next come the raw position (7 to 9) and its text forms (10 to 12),
                // then the WGS84 values (14 to 16) and their text forms (17 to 19).
                statement.bindLong(1, coordinate.id);
                if (coordinate.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, coordinate.name);
                }
                if (coordinate.locationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, coordinate.locationName);
                }
                statement.bindLong(4, coordinate.timestamp);
                if (coordinate.datetime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, coordinate.datetime);
                }
                statement.bindLong(6, coordinate.groupId);
                // Longitude is bound before latitude to match the column order; swapping these
                // lines would store each in the other's column.
                statement.bindDouble(7, coordinate.lng);
                statement.bindDouble(8, coordinate.lat);
                statement.bindDouble(9, coordinate.elevation);
                if (coordinate.lngStr == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, coordinate.lngStr);
                }
                if (coordinate.latStr == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, coordinate.latStr);
                }
                if (coordinate.elevationStr == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, coordinate.elevationStr);
                }
                // alterFlag is stored as 1 or 0, the same encoding as the other booleans.
                statement.bindLong(13, coordinate.alterFlag ? 1L : 0L);
                statement.bindDouble(14, coordinate.wgs84Lng);
                statement.bindDouble(15, coordinate.wgs84Lat);
                statement.bindDouble(16, coordinate.wgs84Elevation);
                if (coordinate.wgs84strLng == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, coordinate.wgs84strLng);
                }
                if (coordinate.wgs84strLat == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, coordinate.wgs84strLat);
                }
                if (coordinate.wgs84strElevation == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, coordinate.wgs84strElevation);
                }
                // Both accuracy values are doubles, while gpsStatus and tagType are bound as
                // longs.
                statement.bindDouble(20, coordinate.wgs84Accuracy);
                statement.bindDouble(21, coordinate.accuracy);
                statement.bindLong(22, coordinate.gpsStatus);
                statement.bindLong(23, coordinate.tagType);
                if (coordinate.projectName == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, coordinate.projectName);
                }
                if (coordinate.groupName == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, coordinate.groupName);
                }
                if (coordinate.photoName == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, coordinate.photoName);
                }
                if (coordinate.photoPath == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, coordinate.photoPath);
                }
                if (coordinate.notes == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, coordinate.notes);
                }
            }
            break;
        case 0: {
                AccountRecord accountRecord = (AccountRecord) obj;
                // The account branch binds the same twelve fields, in the same order, as the
                // update adapter's SET list. It has no WHERE key at the end, and nullif turns uid
                // 0 into NULL.
                statement.bindLong(1, accountRecord.uid);
                if (accountRecord.accountName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, accountRecord.accountName);
                }
                statement.bindLong(3, accountRecord.timestamp);
                if (accountRecord.stringTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, accountRecord.stringTime);
                }
                // typeTag goes in as 1 or 0, matching how the update adapter writes it.
                statement.bindLong(5, accountRecord.typeTag ? 1L : 0L);
                if (accountRecord.typeDetail == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, accountRecord.typeDetail);
                }
                if (accountRecord.typeDescribe == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, accountRecord.typeDescribe);
                }
                // money is bound with bindLong, so it is stored as a whole number exactly as the
                // record holds it.
                statement.bindLong(8, accountRecord.money);
                if (accountRecord.unit == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, accountRecord.unit);
                }
                statement.bindLong(10, accountRecord.color);
                if (accountRecord.remark == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, accountRecord.remark);
                }
                // colorIndex fills the twelfth and last placeholder, which closes the account
                // column list.
                statement.bindLong(12, accountRecord.colorIndex);
            }
            break;
        }
    }
}

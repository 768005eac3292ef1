/*
 * Turns rows of a Room query cursor into lists of entity objects, with the mapping chosen by the
 * variant number given at construction. The constructor hands the query, database and key array on
 * to QueryPagingSource and keeps the variant in kind, which convertCursor switches on each time it
 * is called. Variants 0 and 1 both build DateData objects from the date_data columns, and any
 * other value builds FavoriteHistoryData objects from the calculation history columns. The cursor
 * is only read here, never closed or rewound.
 */
package datedb;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import java.util.ArrayList;

import app.paging.QueryPagingSource;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DateDataCursorMapper extends QueryPagingSource {
    /**
     * Final, so one instance maps a single way for its whole life: 0 and 1 give DateData, and
     * every other value, negatives included, gives FavoriteHistoryData.
     */
    public final int kind;
    public final Object record;

    public DateDataCursorMapper(Object mapper, RoomSQLiteQuery request, RoomDatabase source, String[] keys, int variant) {
        super(request, source, keys);
        this.kind = variant;
        this.record = mapper;
    }

    @Override
    public final ArrayList convertCursor(Cursor cursor) {
        switch (this.kind) {
            case 0:
                // All column positions are resolved once before the loop so each row is read by
                // index. getColumnIndexOrThrow throws when a named column is absent from the query
                // result, so a query that leaves out any of these fifteen columns fails before any
                // row is read.
                int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int indexCycleType = CursorUtil.getColumnIndexOrThrow(cursor, "cycle_type");
                int indexCycleNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cycle_number");
                int indexTopTag = CursorUtil.getColumnIndexOrThrow(cursor, "top_tag");
                int indexHiddenFlag = CursorUtil.getColumnIndexOrThrow(cursor, "hidden_flag");
                int indexMinusTag = CursorUtil.getColumnIndexOrThrow(cursor, "minus_tag");
                int indexCountdownName = CursorUtil.getColumnIndexOrThrow(cursor, "countdown_name");
                int indexTargetDate = CursorUtil.getColumnIndexOrThrow(cursor, "target_date");
                int indexDistanceTime = CursorUtil.getColumnIndexOrThrow(cursor, "distance_time");
                int indexDistanceDay = CursorUtil.getColumnIndexOrThrow(cursor, "distance_day");
                int indexMemoText = CursorUtil.getColumnIndexOrThrow(cursor, "memo_text");
                int indexImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "image_path");
                // The column is looked up by the exact name themeColor, in camel case unlike the
                // other snake_case columns, so this spelling must stay in step with the table and
                // with the update statement in DateDataModifyAdapter.
                int indexThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
                // Capacity is preset to the cursor's row count; an empty cursor yields an empty
                // list, not null.
                ArrayList<DateData> result = new ArrayList<>(cursor.getCount());
                // moveToNext advances from the cursor's current position, so a fresh cursor, which
                // sits before the first row, is read in full, while a cursor already moved forward
                // contributes only its remaining rows.
                while (cursor.moveToNext()) {
                    DateData item = new DateData();
                    item.setId(cursor.getInt(indexId));
                    // group_id is read as a long and distance_time as a long, while id, type,
                    // cycle fields and distance_day are read as ints, matching the setter types.
                    item.setGroupId(cursor.getLong(indexGroupId));
                    item.setType(cursor.getInt(indexType));
                    item.setCycleType(cursor.getInt(indexCycleType));
                    item.setCycleNumber(cursor.getInt(indexCycleNumber));
                    // Flags are stored as integers: any nonzero value becomes true, so 1 and 2
                    // both give true and only 0 gives false, which matches the 1 or 0 that
                    // DateDataModifyAdapter writes.
                    item.setTopTag(cursor.getInt(indexTopTag) != 0);
                    item.setHidden(cursor.getInt(indexHiddenFlag) != 0);
                    item.setMinusTag(cursor.getInt(indexMinusTag) != 0);
                    // isNull is checked first so that a NULL text column reaches the entity as a
                    // Java null instead of going through getString.
                    item.setCountdownName(cursor.isNull(indexCountdownName) ? null : cursor.getString(indexCountdownName));
                    item.setTargetDate(cursor.isNull(indexTargetDate) ? null : cursor.getString(indexTargetDate));
                    item.setDistanceTime(cursor.getLong(indexDistanceTime));
                    item.setDistanceDay(cursor.getInt(indexDistanceDay));
                    item.setMemoText(cursor.isNull(indexMemoText) ? null : cursor.getString(indexMemoText));
                    item.setImagePath(cursor.isNull(indexImagePath) ? null : cursor.getString(indexImagePath));
                    item.setThemeColor(cursor.getInt(indexThemeColor));
                    result.add(item);
                }
                return result;
            // Reads the same fifteen date_data columns in the same order as case 0, so for the
            // same cursor it returns an equal list of DateData.
            case 1:
                int indexId2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexGroupId2 = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                int indexType2 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int indexCycleType2 = CursorUtil.getColumnIndexOrThrow(cursor, "cycle_type");
                int indexCycleNumber2 = CursorUtil.getColumnIndexOrThrow(cursor, "cycle_number");
                int indexTopTag2 = CursorUtil.getColumnIndexOrThrow(cursor, "top_tag");
                int indexHiddenFlag2 = CursorUtil.getColumnIndexOrThrow(cursor, "hidden_flag");
                int indexMinusTag2 = CursorUtil.getColumnIndexOrThrow(cursor, "minus_tag");
                int indexCountdownName2 = CursorUtil.getColumnIndexOrThrow(cursor, "countdown_name");
                int indexTargetDate2 = CursorUtil.getColumnIndexOrThrow(cursor, "target_date");
                int indexDistanceTime2 = CursorUtil.getColumnIndexOrThrow(cursor, "distance_time");
                int indexDistanceDay2 = CursorUtil.getColumnIndexOrThrow(cursor, "distance_day");
                int indexMemoText2 = CursorUtil.getColumnIndexOrThrow(cursor, "memo_text");
                int indexImagePath2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_path");
                int indexThemeColor2 = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
                ArrayList<DateData> result2 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    DateData item2 = new DateData();
                    item2.setId(cursor.getInt(indexId2));
                    item2.setGroupId(cursor.getLong(indexGroupId2));
                    item2.setType(cursor.getInt(indexType2));
                    item2.setCycleType(cursor.getInt(indexCycleType2));
                    item2.setCycleNumber(cursor.getInt(indexCycleNumber2));
                    item2.setTopTag(cursor.getInt(indexTopTag2) != 0);
                    item2.setHidden(cursor.getInt(indexHiddenFlag2) != 0);
                    item2.setMinusTag(cursor.getInt(indexMinusTag2) != 0);
                    item2.setCountdownName(cursor.isNull(indexCountdownName2) ? null : cursor.getString(indexCountdownName2));
                    item2.setTargetDate(cursor.isNull(indexTargetDate2) ? null : cursor.getString(indexTargetDate2));
                    item2.setDistanceTime(cursor.getLong(indexDistanceTime2));
                    item2.setDistanceDay(cursor.getInt(indexDistanceDay2));
                    item2.setMemoText(cursor.isNull(indexMemoText2) ? null : cursor.getString(indexMemoText2));
                    item2.setImagePath(cursor.isNull(indexImagePath2) ? null : cursor.getString(indexImagePath2));
                    item2.setThemeColor(cursor.getInt(indexThemeColor2));
                    result2.add(item2);
                }
                return result2;
            default:
                // Every kind other than 0 or 1 lands here and expects the eight history columns; a
                // date_data cursor passed with such a kind fails when cal_expression is looked up.
                int indexId3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int indexExpression = CursorUtil.getColumnIndexOrThrow(cursor, "cal_expression");
                int indexDisplayExpression = CursorUtil.getColumnIndexOrThrow(cursor, "cal_display_expression");
                int indexResult = CursorUtil.getColumnIndexOrThrow(cursor, "cal_result");
                int indexExpressionResult = CursorUtil.getColumnIndexOrThrow(cursor, "cal_expression_result");
                int indexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int indexDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                int indexDescribe = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
                ArrayList<FavoriteHistoryData> result3 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FavoriteHistoryData item3 = new FavoriteHistoryData();
                    // The id is read as a long here, unlike the int id read for DateData.
                    item3.setId(cursor.getLong(indexId3));
                    // The five text fields keep NULL as null, while timestamp is read directly as
                    // a long.
                    item3.setExpression(cursor.isNull(indexExpression) ? null : cursor.getString(indexExpression));
                    item3.setDisplayExpression(cursor.isNull(indexDisplayExpression) ? null : cursor.getString(indexDisplayExpression));
                    item3.setResult(cursor.isNull(indexResult) ? null : cursor.getString(indexResult));
                    item3.setExpressionResult(cursor.isNull(indexExpressionResult) ? null : cursor.getString(indexExpressionResult));
                    item3.setTimestamp(cursor.getLong(indexTimestamp));
                    item3.setDateTime(cursor.isNull(indexDateTime) ? null : cursor.getString(indexDateTime));
                    item3.setDescribe(cursor.isNull(indexDescribe) ? null : cursor.getString(indexDescribe));
                    result3.add(item3);
                }
                return result3;
        }
    }
}

/*
 * Runs one prepared Room query against the account database and turns the cursor rows into a list
 * of objects. The kind given at construction picks the row shape. Kinds 2 to 5 yield LabelTotal
 * items read by column position, while 0, 1 and any other value yield AccountRecord items read by
 * column name. As a Callable, the task can run on whatever executor the caller uses, and it holds
 * the statement until finalize releases it. Every runQuery branch opens its own cursor and closes
 * it before leaving, even when mapping throws.
 */
package com.example.simplecalculate.data;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 从数据库中查询行的任务
 */
public final class RowQueryTask implements Callable {

    /**
     * Stores the DAO whose database field supplies the Room database, the bound query, and the
     * kind that selects how rows are mapped. Nothing runs until call() or runQuery() is invoked.
     */
    public RowQueryTask(AccountDao database, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Only its database field is used here, cast to RoomDatabase before every query.
     */
    public final AccountDao database;

    /**
     * Returns a raw ArrayList whose element type depends on kind. Callers must cast to the element
     * type that matches the kind they passed; for example, kind 3 gives a list of LabelTotal.
     */
    public final ArrayList runQuery() {
        // The AccountRecord branches (0, 1 and default) are identical to each other, as are the
        // LabelTotal branches (2 to 5). Any change to a mapping has to be repeated in every branch
        // of the same shape.
        switch (kind) {
            case 0: {
                // Runs the query on the calling thread. Passing false leaves the cursor as the
                // database returns it rather than copying it first.
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    // Column positions are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws if any of these twelve columns is absent from
                    // the result. The SELECT for these kinds must therefore return every column of
                    // the record, including "String_time" and "colorIndex" with that exact
                    // spelling.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
                    // timestamp and String_time are separate columns, each read as stored; nothing
                    // checks that they agree.
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfStringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "String_time");
                    final int _cursorIndexOfTypeTag = CursorUtil.getColumnIndexOrThrow(_cursor, "type_tag");
                    final int _cursorIndexOfTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "type_detail");
                    final int _cursorIndexOfTypeDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "type_describe");
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfColorIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorIndex");
                    // The row count only sets the list's starting capacity; for example, 12 rows
                    // give an ArrayList with capacity 12. The loop still decides how many items
                    // are added.
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    // moveToNext starts before the first row. An empty result therefore skips the
                    // loop and returns an empty list, not null.
                    while (_cursor.moveToNext()) {
                        final AccountRecord _item;
                        final String _tmpAccountName;
                        // Each string column is checked with isNull first, so a SQL NULL becomes a
                        // null field instead of depending on getString's behaviour for NULL.
                        if (_cursor.isNull(_cursorIndexOfAccountName)) {
                            _tmpAccountName = null;
                        } else {
                            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                        }
                        final long _tmpTimestamp;
                        // Numeric columns are read without a null check, because the record's
                        // primitive fields have no way to hold a missing value.
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpStringTime;
                        if (_cursor.isNull(_cursorIndexOfStringTime)) {
                            _tmpStringTime = null;
                        } else {
                            _tmpStringTime = _cursor.getString(_cursorIndexOfStringTime);
                        }
                        final boolean _tmpTypeTag;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTypeTag);
                        // The flag is stored as an integer, and any nonzero value maps to true; a
                        // stored 2 also gives true.
                        _tmpTypeTag = _tmp != 0;
                        final String _tmpTypeDetail;
                        if (_cursor.isNull(_cursorIndexOfTypeDetail)) {
                            _tmpTypeDetail = null;
                        } else {
                            _tmpTypeDetail = _cursor.getString(_cursorIndexOfTypeDetail);
                        }
                        final String _tmpTypeDescribe;
                        if (_cursor.isNull(_cursorIndexOfTypeDescribe)) {
                            _tmpTypeDescribe = null;
                        } else {
                            _tmpTypeDescribe = _cursor.getString(_cursorIndexOfTypeDescribe);
                        }
                        final long _tmpMoney;
                        // money is read as a long with no scaling here, so whatever units the
                        // column holds pass straight into the record.
                        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
                        final String _tmpUnit;
                        if (_cursor.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        }
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        // Arguments follow AccountRecord's constructor order exactly; swapping two
                        // String arguments would compile but put values in the wrong fields.
                        _item = new AccountRecord(_tmpAccountName, _tmpTimestamp, _tmpStringTime, _tmpTypeTag, _tmpTypeDetail, _tmpTypeDescribe, _tmpMoney, _tmpUnit, _tmpColor, _tmpRemark);
                        // uid and colorIndex are assigned after construction because no
                        // constructor parameter carries them.
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        // colorIndex comes from its own column and is independent of the color
                        // value read above; nothing here derives one from the other.
                        _item.colorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Items are added in cursor order, so the list keeps whatever ORDER BY the
                        // bound query has.
                        _result.add(_item);
                    }
                    // The return happens inside try, so the finally block still closes the cursor
                    // after the list is built.
                    return _result;
                } finally {
                    // Closing in finally releases the cursor both on normal return and when a
                    // column lookup or read throws.
                    _cursor.close();
                }
            }
            // Same mapping as kind 0, column for column.
            case 1: {
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfStringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "String_time");
                    final int _cursorIndexOfTypeTag = CursorUtil.getColumnIndexOrThrow(_cursor, "type_tag");
                    final int _cursorIndexOfTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "type_detail");
                    final int _cursorIndexOfTypeDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "type_describe");
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfColorIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorIndex");
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    while (_cursor.moveToNext()) {
                        final AccountRecord _item;
                        final String _tmpAccountName;
                        if (_cursor.isNull(_cursorIndexOfAccountName)) {
                            _tmpAccountName = null;
                        } else {
                            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpStringTime;
                        if (_cursor.isNull(_cursorIndexOfStringTime)) {
                            _tmpStringTime = null;
                        } else {
                            _tmpStringTime = _cursor.getString(_cursorIndexOfStringTime);
                        }
                        final boolean _tmpTypeTag;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTypeTag);
                        _tmpTypeTag = _tmp != 0;
                        final String _tmpTypeDetail;
                        if (_cursor.isNull(_cursorIndexOfTypeDetail)) {
                            _tmpTypeDetail = null;
                        } else {
                            _tmpTypeDetail = _cursor.getString(_cursorIndexOfTypeDetail);
                        }
                        final String _tmpTypeDescribe;
                        if (_cursor.isNull(_cursorIndexOfTypeDescribe)) {
                            _tmpTypeDescribe = null;
                        } else {
                            _tmpTypeDescribe = _cursor.getString(_cursorIndexOfTypeDescribe);
                        }
                        final long _tmpMoney;
                        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
                        final String _tmpUnit;
                        if (_cursor.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        }
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item = new AccountRecord(_tmpAccountName, _tmpTimestamp, _tmpStringTime, _tmpTypeTag, _tmpTypeDetail, _tmpTypeDescribe, _tmpMoney, _tmpUnit, _tmpColor, _tmpRemark);
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        _item.colorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Aggregate rows are read by position: column 0 is the label and column 1 the total,
            // so the query must select them in that order. For example, a row ("food", 350)
            // becomes label "food" and total 350.
            case 2: {
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    // No column-name lookup happens for this shape. A renamed alias in the SQL
                    // does not break it, but a reordered SELECT does.
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    while (_cursor.moveToNext()) {
                        final LabelTotal _item;
                        _item = new LabelTotal();
                        final String _tmpLabel;
                        // A NULL label, such as a GROUP BY over a nullable column can produce,
                        // becomes a null label string.
                        if (_cursor.isNull(0)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(0);
                        }
                        _item.label = _tmpLabel;
                        // total is read without a null check, so column 1 is expected to hold a
                        // number on every row.
                        _item.total = _cursor.getLong(1);
                        // Items keep the cursor's order, so any sorting comes from the bound
                        // query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Identical to kind 2; within this class nothing separates kinds 2 to 5 beyond the
            // case label.
            case 3: {
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    while (_cursor.moveToNext()) {
                        final LabelTotal _item;
                        _item = new LabelTotal();
                        final String _tmpLabel;
                        if (_cursor.isNull(0)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(0);
                        }
                        _item.label = _tmpLabel;
                        _item.total = _cursor.getLong(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Same positional LabelTotal mapping as kinds 2 and 3.
            case 4: {
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    while (_cursor.moveToNext()) {
                        final LabelTotal _item;
                        _item = new LabelTotal();
                        final String _tmpLabel;
                        if (_cursor.isNull(0)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(0);
                        }
                        _item.label = _tmpLabel;
                        _item.total = _cursor.getLong(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Last of the LabelTotal kinds. Any kind above 5 or below 0 falls through to the
            // default AccountRecord mapping.
            case 5: {
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    while (_cursor.moveToNext()) {
                        final LabelTotal _item;
                        _item = new LabelTotal();
                        final String _tmpLabel;
                        if (_cursor.isNull(0)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(0);
                        }
                        _item.label = _tmpLabel;
                        _item.total = _cursor.getLong(1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // The default covers every kind not listed, including negative values, and maps rows
            // to AccountRecord exactly as kinds 0 and 1 do.
            default: {
                Cursor _cursor = DBUtil.query((RoomDatabase) database.database, statement, false);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfStringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "String_time");
                    final int _cursorIndexOfTypeTag = CursorUtil.getColumnIndexOrThrow(_cursor, "type_tag");
                    final int _cursorIndexOfTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "type_detail");
                    final int _cursorIndexOfTypeDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "type_describe");
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfColorIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorIndex");
                    final int _cursorLength = _cursor.getCount();
                    final ArrayList _result = new ArrayList(_cursorLength);
                    while (_cursor.moveToNext()) {
                        final AccountRecord _item;
                        final String _tmpAccountName;
                        if (_cursor.isNull(_cursorIndexOfAccountName)) {
                            _tmpAccountName = null;
                        } else {
                            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpStringTime;
                        if (_cursor.isNull(_cursorIndexOfStringTime)) {
                            _tmpStringTime = null;
                        } else {
                            _tmpStringTime = _cursor.getString(_cursorIndexOfStringTime);
                        }
                        final boolean _tmpTypeTag;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTypeTag);
                        _tmpTypeTag = _tmp != 0;
                        final String _tmpTypeDetail;
                        if (_cursor.isNull(_cursorIndexOfTypeDetail)) {
                            _tmpTypeDetail = null;
                        } else {
                            _tmpTypeDetail = _cursor.getString(_cursorIndexOfTypeDetail);
                        }
                        final String _tmpTypeDescribe;
                        if (_cursor.isNull(_cursorIndexOfTypeDescribe)) {
                            _tmpTypeDescribe = null;
                        } else {
                            _tmpTypeDescribe = _cursor.getString(_cursorIndexOfTypeDescribe);
                        }
                        final long _tmpMoney;
                        _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
                        final String _tmpUnit;
                        if (_cursor.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        }
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item = new AccountRecord(_tmpAccountName, _tmpTimestamp, _tmpStringTime, _tmpTypeTag, _tmpTypeDetail, _tmpTypeDescribe, _tmpMoney, _tmpUnit, _tmpColor, _tmpRemark);
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        _item.colorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Every kind goes straight to runQuery, so call() only adds the Callable entry point. Any
     * exception from the query or the column lookups propagates out of call unchanged.
     */
    @Override
    public Object call() {
        // There is one case per kind, but every branch makes the same call; kind matters only
        // inside runQuery.
        switch (kind) {
            case 0:
                return runQuery();
            case 1:
                return runQuery();
            case 2:
                return runQuery();
            case 3:
                return runQuery();
            case 4:
                return runQuery();
            case 5:
                return runQuery();
            default:
                return runQuery();
        }
    }

    /**
     * The bound Room query, shared by every call on this task; it stays usable until finalize
     * releases it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Fixed at construction and read by runQuery, call and finalize. Its value decides only how
     * rows are mapped, not which SQL runs.
     */
    public final int kind;

    /**
     * The release happens only when the garbage collector finalizes this task, so the statement
     * stays held for as long as the task is reachable. Once released, it must not be run again
     * through this task. Every branch performs the same release.
     */
    @Override
    public void finalize() {
        switch (kind) {
            case 0: {
                statement.release();
                break;
            }
            case 1: {
                statement.release();
                break;
            }
            case 2: {
                statement.release();
                break;
            }
            case 3: {
                statement.release();
                break;
            }
            case 4: {
                statement.release();
                break;
            }
            case 5: {
                statement.release();
                break;
            }
            default: {
                statement.release();
                break;
            }
        }
    }
}

// Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry serves: the base of
// a model; save() inserts the model as a row (or updates its row once it has one).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private transient long baseObjectId;

    public long getBaseObjectId() {
        return baseObjectId;
    }

    public void setBaseObjectId(long id) {
        baseObjectId = id;
    }

    public boolean isSaved() {
        return baseObjectId > 0;
    }

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.ensureTable(getClass());
            ContentValues values = valuesOf(this);
            String table = LitePal.tableName(getClass());
            if (isSaved()) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjectId)});
            } else {
                long id = db.insert(table, null, values);
                if (id < 0) {
                    return false;
                }
                baseObjectId = id;
                setIdField(id);
            }
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes this model's fields over the row with that id; returns the rows changed. */
    public int update(long id) {
        SQLiteDatabase db = LitePal.ensureTable(getClass());
        // Every field is written; LitePal's update skips fields still at their default value.
        return db.update(LitePal.tableName(getClass()), valuesOf(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePal.delete(getClass(), baseObjectId);
        baseObjectId = 0;
        return rows;
    }

    private static ContentValues valuesOf(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(model.getClass())) {
                String name = field.getName().toLowerCase();
                if (name.equals("id")) {
                    continue;
                }
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else {
                    // Stored as text, unlike LitePal, which stores numbers as numbers.
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void setIdField(long id) {
        for (Field field : LitePal.columns(getClass())) {
            if (field.getName().equalsIgnoreCase("id")) {
                try {
                    if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(this, (int) id);
                    } else if (field.getType() == long.class || field.getType() == Long.class) {
                        field.set(this, id);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }
}

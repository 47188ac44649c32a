// Stand-in for DBFlow (not served by the registries): a cursor read by column name, with a default for a
// missing or NULL column.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int column(String name) {
        int index = getColumnIndex(name);
        return index >= 0 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String name) {
        int index = column(name);
        return index < 0 ? null : getString(index);
    }

    public int getIntOrDefault(String name) {
        int index = column(name);
        return index < 0 ? 0 : getInt(index);
    }

    public long getLongOrDefault(String name) {
        int index = column(name);
        return index < 0 ? 0 : getLong(index);
    }

    public Long getLongOrDefault(String name, Long defValue) {
        int index = column(name);
        return index < 0 ? defValue : Long.valueOf(getLong(index));
    }
}

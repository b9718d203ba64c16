/*
 * One-argument function with two modes chosen by type. Type 0 is a tree-traversal visitor. It
 * appends the visited ItemNode's state to a list kept in the captured Holder, creating the list on
 * the first visit, and tells the traversal to skip that node's children. Any other type queries
 * the Session table for rows dated before the captured Date and maps each row to a Session object.
 */
package app.core;

import app.ui.TimeUtils;

import collections.ListFactory;
import database.CursorUtil;
import nodes.Traversable;
import nodes.TraversalAction;
import refs.Holder;
import storage.SupportCursor;
import storage.SupportDatabase;
import usage.Session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SessionLister implements functional.Func1 {
    public final int type;

    public final Serializable captured;

    public SessionLister(int i, Serializable serializable) {
        this.type = i;
        this.captured = serializable;
    }

    @Override // functional.Func1
    public final Object invoke(Object __subject) {
        try {
        int i = this.type;
        Serializable serializable = this.captured;
        switch (i) {
            case 0:
                Traversable traversable = (Traversable) __subject;
                Holder holder = (Holder) serializable;
                traversable.getClass();
                // The one-element array feeds ListFactory.newList when the holder is still empty;
                // otherwise only its element is added to the existing list.
                ItemState[] states = {((ItemNode) traversable).state};
                List list = (List) holder.value;
                if (list != null) {
                    list.add(states[0]);
                } else {
                    list = ListFactory.newList(states);
                }
                // Writing back matters on the first visit, when the list is newly created and the
                // holder still holds null.
                holder.value = list;
                // Children of a visited node are skipped, so states of nodes nested below it are
                // not collected.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            default:
                SupportDatabase supportDatabase = (SupportDatabase) __subject;
                supportDatabase.getClass();
                SupportCursor supportCursor = supportDatabase.prepare("SELECT * FROM Session WHERE date < ?");
                Date date = (Date) serializable;
                try {
                    SupportCursor cursor = supportCursor;
                    Long epochMillis = TimeUtils.toEpochMillis(date);
                    // If the conversion yields null, SQL NULL is bound, and date < NULL matches no
                    // rows, giving an empty list.
                    if (epochMillis == null) {
                        cursor.bindNull(1);
                    } else {
                        cursor.bindLong(epochMillis.longValue(), 1);
                    }
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // SELECT *.
            int column = CursorUtil.columnIndex(cursor, "package_name");
            int column2 = CursorUtil.columnIndex(cursor, "date");
            int column3 = CursorUtil.columnIndex(cursor, "duration");
            int column4 = CursorUtil.columnIndex(cursor, "count");
            int column5 = CursorUtil.columnIndex(cursor, "version_name");
            int column6 = CursorUtil.columnIndex(cursor, "version_code");
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                String packageName = cursor.getText(column);
                Long timestamp = cursor.isNull(column2) ? null : Long.valueOf(cursor.getLong(column2));
                // date is reused for each row's value; a NULL date column makes the next line
                // throw NullPointerException.
                date = timestamp == null ? null : new Date(timestamp.longValue());
                date.getClass();
                // count and version_code are read as long and narrowed to int; only version_name
                // may come back null.
                arrayList.add(new Session(packageName, date, cursor.getLong(column3), (int) cursor.getLong(column4), cursor.isNull(column5) ? null : cursor.getText(column5), (int) cursor.getLong(column6)));
            }
                    return arrayList;
                } finally {
                    // The statement is closed on every path, including failures during binding or
                    // row mapping.
                    supportCursor.close();
                }
        }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Stand-in for lite-orm (com.litesuits.orm.LiteOrm), which no registry serves: a small working ORM
 * over android.database.sqlite with the members this app calls. A class maps to the table named by
 * @Table (else its simple name); its int, long, boolean, double, float and String fields map to
 * columns named by @Column (else the field name); fields of other types are not stored. A table is
 * created on the first use of its class. Values always go to SQLite as parameters.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TableInfo is built by reflection the first time a class is used and is cached per class; save,
 * update, delete and query then use it to build ContentValues or to read cursor rows into new
 * objects. Lite-orm adds columns when a class gains fields, but here a table is created only by
 * CREATE TABLE IF NOT EXISTS, so a table that already exists never gets new columns.
 */
public class LiteOrm extends SQLiteOpenHelper {
    private final DataBaseConfig config;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private LiteOrm(DataBaseConfig config) {
        // config.debugged is never read, so nothing is logged; in lite-orm this flag turns on its
        // SQL log.
        super(config.context, config.dbName, null, config.dbVersion);
        this.config = config;
    }

    public static synchronized LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (config.onUpdateListener != null) {
            config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
        }
    }

    /**
     * Inserts the object, replacing a row with the same key; an auto-increment key that is not
     * positive is assigned by SQLite and written back to the object.
     *
     * @return the row id, -1 on failure
     */
    public long save(Object entity) {
        TableInfo table = table(entity.getClass());
        ContentValues values = table.values(entity, !table.keyUnassigned(entity));
        long rowId = getWritableDatabase().insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1 && table.keyUnassigned(entity)) {
            table.setKey(entity, rowId);
        }
        return rowId;
    }

    /**
     * Writes every column of the row with the object's key.
     *
     * @return the number of rows changed
     */
    public int update(Object entity, ConflictAlgorithm algorithm) {
        TableInfo table = table(entity.getClass());
        return getWritableDatabase().updateWithOnConflict(table.name, table.values(entity, false),
                table.keyColumn + "=?", new String[]{String.valueOf(get(table.key, entity))}, algorithm.sqliteConflict);
    }

    /**
     * @return the number of rows deleted
     */
    public int delete(WhereBuilder where) {
        TableInfo table = table(where.getTableClass());
        return getWritableDatabase().delete(table.name, where.getWhere(), where.getWhereArgs());
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        TableInfo table = table(builder.getQueryClass());
        WhereBuilder where = builder.getWhereBuilder();
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table.name, null, where.getWhere(), where.getWhereArgs(),
                null, null, builder.getOrderBy(), builder.getLimit());
        try {
            while (cursor.moveToNext()) {
                list.add(table.read(builder.getQueryClass(), cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private synchronized TableInfo table(Class<?> type) {
        TableInfo table = tables.get(type);
        if (table == null) {
            table = new TableInfo(type);
            getWritableDatabase().execSQL(table.createSql());
            tables.put(type, table);
        }
        return table;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<>();
        Field key;
        String keyColumn;

        TableInfo(Class<?> type) {
            Table t = type.getAnnotation(Table.class);
            name = t != null ? t.value() : type.getSimpleName();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                            && !f.isSynthetic() && sqlType(f.getType()) != null) {
                        f.setAccessible(true);
                        fields.add(f);
                        if (f.isAnnotationPresent(PrimaryKey.class)) {
                            key = f;
                            keyColumn = column(f);
                        }
                    }
                }
            }
        }

        static String column(Field f) {
            Column c = f.getAnnotation(Column.class);
            return c != null ? c.value() : f.getName();
        }

        static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
                return "REAL";
            }
            return t == String.class ? "TEXT" : null;
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                sql.append(i > 0 ? ", " : "").append(column(f)).append(' ').append(sqlType(f.getType()));
                if (f == key) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
                if (f.isAnnotationPresent(NotNull.class)) {
                    sql.append(" NOT NULL");
                }
                Default d = f.getAnnotation(Default.class);
                if (d != null) {
                    sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(d.value()));
                }
            }
            return sql.append(')').toString();
        }

        boolean keyUnassigned(Object entity) {
            Object value = key == null ? null : get(key, entity);
            return key != null && (value == null || ((Number) value).longValue() <= 0);
        }

        void setKey(Object entity, long rowId) {
            try {
                if (key.getType() == int.class || key.getType() == Integer.class) {
                    key.set(entity, (int) rowId);
                } else {
                    key.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        ContentValues values(Object entity, boolean withKey) {
            ContentValues values = new ContentValues();
            for (Field f : fields) {
                if (f == key && !withKey) {
                    continue;
                }
                Object v = get(f, entity);
                String col = column(f);
                if (v == null) {
                    values.putNull(col);
                } else if (v instanceof Boolean) {
                    values.put(col, (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    if ("REAL".equals(sqlType(f.getType()))) {
                        values.put(col, ((Number) v).doubleValue());
                    } else {
                        values.put(col, ((Number) v).longValue());
                    }
                } else {
                    values.put(col, v.toString());
                }
            }
            return values;
        }

        <T> T read(Class<T> type, Cursor cursor) {
            try {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T entity = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(column(f));
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) {
                        f.set(entity, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(entity, cursor.getLong(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(entity, cursor.getInt(i) != 0);
                    } else if (t == double.class || t == Double.class) {
                        f.set(entity, cursor.getDouble(i));
                    } else if (t == float.class || t == Float.class) {
                        f.set(entity, cursor.getFloat(i));
                    } else {
                        f.set(entity, cursor.getString(i));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

/*
 * Maps FileModel to table FILE_MODEL: column 0 is the auto-increment _id, column 1 is PATH.
 * bindValues writes an entity into an insert or update statement, readKey and readEntity read a
 * cursor row from a given offset, and updateKeyAfterInsert copies the new row id back into the
 * entity.
 */
package com.fd.voice.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "FILE_MODEL" (greenDAO layout: DaoConfig reads the columns from Properties).
 */
public class FileModelDao extends AbstractDao<FileModel, Long> {

    public static final String TABLENAME = "FILE_MODEL";

    public static class Properties {
        /**
         * Property ordinals must match the column order of bindValues and readEntity: ordinal 0 is
         * bind index 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    }

    public FileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileModel entity) {
        // Bindings are cleared first because statements are reused; a null id or path then stays
        // unbound, which writes SQL NULL, and a NULL _id lets SQLite assign the next row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileModel entity) {
        // the same binding as above, on the plain SQLite statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public FileModel readEntity(Cursor cursor, int offset) {
        FileModel entity = new FileModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileModel entity, int offset) {
        // offset is where this entity's columns start in the row, so with offset 0 _id is column 0
        // and PATH is column 1.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileModel entity, long rowId) {
        // An entity inserted with a null id gets the row id SQLite chose, say 5, so a later update
        // or delete finds that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

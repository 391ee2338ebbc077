/*
 * Maps SaveModel to table SAVE_MODEL, with columns _id, SAVE_NAME, SAVE_TYPE, RES_ID and IS_PLAY.
 * Statements are bound and cursor rows are read in that column order, and an inserted entity gets
 * its new row id back through updateKeyAfterInsert.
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
 * DAO of table "SAVE_MODEL" (greenDAO layout: DaoConfig reads the columns from Properties).
 */
public class SaveModelDao extends AbstractDao<SaveModel, Long> {

    public static final String TABLENAME = "SAVE_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SaveName = new Property(1, String.class, "saveName", false, "SAVE_NAME");
        public final static Property SaveType = new Property(2, String.class, "saveType", false, "SAVE_TYPE");
        public final static Property ResId = new Property(3, int.class, "resId", false, "RES_ID");
        /**
         * The boolean is stored as an INTEGER, 1 or 0; see bindValues and readEntity.
         */
        public final static Property IsPlay = new Property(4, boolean.class, "isPlay", false, "IS_PLAY");
    }

    public SaveModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RES_ID and IS_PLAY are NOT NULL because they come from primitives and are always bound;
        // the two text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SAVE_NAME\" TEXT," +
                "\"SAVE_TYPE\" TEXT," +
                "\"RES_ID\" INTEGER NOT NULL ," +
                "\"IS_PLAY\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveModel entity) {
        // Cleared first because the statement is reused; a null id or text is left unbound and
        // written as NULL, and a NULL _id takes SQLite's next row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String saveName = entity.getSaveName();
        if (saveName != null) {
            stmt.bindString(2, saveName);
        }
        String saveType = entity.getSaveType();
        if (saveType != null) {
            stmt.bindString(3, saveType);
        }
        stmt.bindLong(4, entity.getResId());
        // isPlay true binds 1L and false binds 0L, which matches the != 0 test on read.
        stmt.bindLong(5, entity.getIsPlay() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveModel entity) {
        // the same binding as above, on the plain SQLite statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SaveModel readEntity(Cursor cursor, int offset) {
        SaveModel entity = new SaveModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaveModel entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSaveName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No null checks on the last two columns, which the table declares NOT NULL.
        entity.setResId(cursor.getInt(offset + 3));
        // Any non-zero value reads as true, so 1 gives isPlay true and 0 gives false.
        entity.setIsPlay(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SaveModel entity, long rowId) {
        // Puts the generated row id on the entity, so a saved favourite can later be updated or
        // deleted by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaveModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SaveModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

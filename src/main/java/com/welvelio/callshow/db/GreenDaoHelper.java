/*
 * Keeps the black list in one SQLite table. save upserts a BlackInfoBean, loadAll reads every row
 * ordered by _id, and containsNumber tells whether a number is listed. The database file opens on
 * the first getReadableDatabase or getWritableDatabase call, which runs onCreate once for a new
 * file.
 */
package com.welvelio.callshow.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvelio.callshow.bean.BlackInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GreenDaoHelper extends SQLiteOpenHelper {
    private static final String TABLE = "BLACK_INFO_BEAN";

    @Inject
    public GreenDaoHelper(Context context) {
        super(context, "callshow.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: loadAll queries all columns and reads them by indexes 0 to 5 in
        // this order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, NAME TEXT, CONTACTS_ID TEXT,"
                + " PHONE_NUMBER TEXT, TYPE TEXT, AVRTAR_URI TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A bean whose id is saved already replaces that row. */
    public void save(BlackInfoBean bean) {
        ContentValues values = new ContentValues();
        // A null id stored into the INTEGER PRIMARY KEY column makes SQLite assign the next rowid.
        values.put("_id", bean.getId());
        values.put("NAME", bean.getName());
        values.put("CONTACTS_ID", bean.getContactsId());
        values.put("PHONE_NUMBER", bean.getPhoneNumber());
        values.put("TYPE", bean.getType());
        values.put("AVRTAR_URI", bean.getAvrtarUri());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<BlackInfoBean> loadAll() {
        List<BlackInfoBean> beans = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                BlackInfoBean bean = new BlackInfoBean();
                bean.setId(cursor.getLong(0));
                bean.setName(cursor.getString(1));
                bean.setContactsId(cursor.getString(2));
                bean.setPhoneNumber(cursor.getString(3));
                bean.setType(cursor.getString(4));
                bean.setAvrtarUri(cursor.getString(5));
                beans.add(bean);
            }
        }
        return beans;
    }

    public boolean containsNumber(String number) {
        // Exact text match, so "555-0100" does not find "5550100"; any count above zero means
        // listed.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "PHONE_NUMBER=?", new String[]{number}) > 0;
    }
}

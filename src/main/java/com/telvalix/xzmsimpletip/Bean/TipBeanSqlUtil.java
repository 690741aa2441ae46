package com.telvalix.xzmsimpletip.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提词数据的数据库工具
 */
public class TipBeanSqlUtil {
    private static final TipBeanSqlUtil ourInstance = new TipBeanSqlUtil();

    private static final String DB_NAME = "tip_bean.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "tip_bean";

    private static final String COL_ID = "_id";
    private static final String COL_TIP_ID = "tip_id";
    private static final String COL_TITLE = "tip_title";
    private static final String COL_DETAIL = "tip_detail";
    private static final String COL_SORT = "sort";
    private static final String COL_REMARK = "remark";
    private static final String COL_DATE = "date";
    private static final String COL_IS_TOP = "is_top";

    private DbHelper mDbHelper;

    public static TipBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TipBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        mDbHelper = new DbHelper(context.getApplicationContext());
    }

    /**
     * 添加；已存在相同tipID时原位更新
     */
    public synchronized void add(TipBean bean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_TIP_ID, bean.tipID);
        values.put(COL_TITLE, bean.tipTitle);
        values.put(COL_DETAIL, bean.tipDetail);
        values.put(COL_SORT, bean.sort);
        values.put(COL_REMARK, bean.remark);
        values.put(COL_DATE, bean.date);
        values.put(COL_IS_TOP, bean.isTop ? 1 : 0);
        int rows = db.update(TABLE, values, COL_TIP_ID + "=?", new String[]{bean.tipID});
        if (rows == 0) {
            long rowId = db.insert(TABLE, null, values);
            if (rowId != -1) {
                bean.id = rowId;
            }
        }
    }

    /**
     * 按添加顺序查询全部
     */
    public synchronized List<TipBean> searchAll() {
        List<TipBean> list = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, null, null, null, null, null, COL_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(new TipBean(
                        cursor.getLong(cursor.getColumnIndexOrThrow(COL_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_TIP_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_TITLE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_DETAIL)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COL_SORT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_REMARK)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COL_DATE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COL_IS_TOP)) != 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 按tipID删除
     */
    public synchronized void delByID(String tipID) {
        mDbHelper.getWritableDatabase().delete(TABLE, COL_TIP_ID + "=?", new String[]{tipID});
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_TIP_ID + " TEXT NOT NULL UNIQUE, "
                    + COL_TITLE + " TEXT, "
                    + COL_DETAIL + " TEXT, "
                    + COL_SORT + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_REMARK + " TEXT, "
                    + COL_DATE + " INTEGER NOT NULL DEFAULT 0, "
                    + COL_IS_TOP + " INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}

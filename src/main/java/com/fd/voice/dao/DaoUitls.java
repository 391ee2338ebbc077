package com.fd.voice.dao;

import android.content.Context;

import java.util.List;

/**
 * Whole-table reads. The context is not needed (the session is opened by MyApplication), so
 * callers may pass null.
 */
public class DaoUitls {

    // 我的录音，按保存先后
    public static List<FileModel> getAllFiles(Context context) {
        // The context argument is unused. This fails if called before initGreenDao has opened the
        // session.
        return DaoManager.getInstance().getDaoSession().getFileModelDao().loadAll();
    }

    // 全部收藏，按收藏先后
    public static List<SaveModel> getAllSaveModels(Context context) {
        return DaoManager.getInstance().getDaoSession().getSaveModelDao().loadAll();
    }
}

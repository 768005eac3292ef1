/*
 * Declares the Room database type that exposes one favorite-history DAO and a shared volatile
 * instance field.
 */
package com.example.simplecalculate.ui.history.database;

import androidx.room.RoomDatabase;

import dao.FavoriteHistoryDao;

/**
 * FavoriteHistoryData 的数据库类
 */
public abstract class FavoriteHistoryDataBase extends RoomDatabase {
    /**
     * 数据库单例
     */
    public static volatile FavoriteHistoryDataBase instance;

    public abstract FavoriteHistoryDao favoriteHistoryDao();
}

/*
 * An abstract Room database whose single DAO accessor returns an AnimatorTransitionHolder. The
 * volatile static instance field makes a stored database reference visible across threads.
 */
package com.example.simplecalculate.ui.weight;

import androidx.room.RoomDatabase;

import app.weight.support.AnimatorTransitionHolder;

public abstract class BmiDatabase extends RoomDatabase {
    public static volatile BmiDatabase instance;

    public abstract AnimatorTransitionHolder getBmiDao();
}

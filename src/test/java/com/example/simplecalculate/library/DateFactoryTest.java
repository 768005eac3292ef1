/*
 * Checks that the two ViewModel factories from DateTaskCallback build view models whose
 * repositories hold the DAO objects of the matching database singletons, and that the date factory
 * throws IllegalArgumentException for another ViewModel class.
 */
package com.example.simplecalculate.library;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.datepicker.DateTaskCallback;
import app.datestate.DateStateHolder;

import com.example.simplecalculate.ui.date.database.DateDataBase;
import com.example.simplecalculate.ui.history.database.FavoriteHistoryDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parcel.StateHolder;

/** The ViewModel factories the date and favourite screens get from DateTaskCallback. */
@RunWith(RobolectricTestRunner.class)
public class DateFactoryTest {
    @Test
    public void factoriesBuildViewModelsOverTheirDatabases() {
        Context context = RuntimeEnvironment.getApplication();
        // A new ViewModelStore for each provider means the factory builds the model instead of
        // returning a cached one.
        ViewModelProvider dates = new ViewModelProvider(new ViewModelStore(), DateTaskCallback.createDateFactory(context));
        DateStateHolder dateModel = dates.get(DateStateHolder.class);
        assertNotNull(dateModel.repository);
        // assertSame shows the repository holds the very DAO object of the DateDataBase singleton,
        // which is set by the time the factory has built the model.
        assertSame(DateDataBase.instance.dateDao(), dateModel.repository.dao);

        ViewModelProvider favourites = new ViewModelProvider(new ViewModelStore(), DateTaskCallback.createFavoriteHistoryFactory(context));
        StateHolder favouriteModel = favourites.get(StateHolder.class);
        assertSame(FavoriteHistoryDataBase.instance.favoriteHistoryDao(), favouriteModel.repository.dao);
    }

    @Test(expected = IllegalArgumentException.class)
    public void dateFactoryRejectsOtherModels() {
        // create is called on the factory directly, with no provider in between.
        DateTaskCallback.createDateFactory(RuntimeEnvironment.getApplication()).create(StateHolder.class);
    }
}

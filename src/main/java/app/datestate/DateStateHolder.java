package app.datestate;

import androidx.lifecycle.ViewModel;

import app.datestore.DateDaoHolder;

/**
 * ViewModel of the date screens; DateTaskCallback's factory (type 1) sets its repository.
 */
public final class DateStateHolder extends ViewModel {
    /**
     * Null until the factory sets it.
     */
    public DateDaoHolder repository;
}

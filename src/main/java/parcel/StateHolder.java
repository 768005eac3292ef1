package parcel;

import androidx.lifecycle.ViewModel;

import app.history.HistoryDaoHolder;

/**
 * ViewModel of the favourite history screens; repository is null until the factory sets it.
 */
public final class StateHolder extends ViewModel {
    public HistoryDaoHolder repository;
}

package parcel;

import androidx.lifecycle.b0_2;

import state.StateData;

/**
 * Holds a StateData value; state is null until it is set.
 */
public final class StateHolder extends b0_2 {
    public StateData state;
}

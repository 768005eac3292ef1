package app.weight.support;

import androidx.lifecycle.G_2;
import androidx.lifecycle.ViewModel;

/**
 * Holds the shared LiveData for the weight screens.
 */
public final class WeightViewModel extends ViewModel {
    public G_2 liveData = new G_2();
}

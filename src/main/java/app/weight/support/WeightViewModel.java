/*
 * ViewModel holding one raw MutableLiveData, created empty along with the model.
 */
package app.weight.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WeightViewModel extends ViewModel {
    public MutableLiveData liveData = new MutableLiveData();
}

/*
 * Message callback for the weight fragment that shows a toast or passes text to d_2.m0. Its second
 * constructor instead stores the BMI DAO, opening the shared Room database on first use.
 */
package app.weight.support;

import android.content.Context;
import android.widget.Toast;

import com.example.simplecalculate.ui.weight.BmiDatabase;
import com.example.simplecalculate.ui.weight.WeightFragment;

import feedback.MessageCallback;
import androidx.room.Room;

public final class WeightFragmentMessenger implements MessageCallback {
    public final Object source;

    public WeightFragmentMessenger(WeightFragment weightFragment) {
        this.source = weightFragment;
    }

    public WeightFragmentMessenger(Context context) {
        // Lazily creates the shared database instance
        if (BmiDatabase.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // both building the database. The application context keeps the database from holding
            // a shorter-lived context.
            synchronized (BmiDatabase.class) {
                if (BmiDatabase.instance == null) {
                    BmiDatabase.instance = (BmiDatabase) Room.databaseBuilder(
                            context.getApplicationContext(), BmiDatabase.class, "bmi_database.db").build();
                }
            }
        }
        this.source = BmiDatabase.instance.getBmiDao();
    }

    /**
     * Both message methods require the WeightFragment constructor; with the DAO as source, this
     * cast throws.
     */
    @Override
    public final void showDefaultMessage() {
        Toast.makeText(
                        ((WeightFragment) source).requireContext().getApplicationContext(),
                        2131886904,
                        0)
                .show();
    }

    @Override
    public final void showMessage(String str) {
        com.bumptech.glide.d_2.m0(((WeightFragment) this.source).requireContext(), str);
    }
}

package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

/**
 * The two pages of the weight screen: the BMI keypad, then the records' chart and list.
 */
public final class WeightPagerAdapter extends FragmentPagerAdapter {
    public WeightPagerAdapter(FragmentManager manager, int behavior) {
        super(manager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position but 0 gives the chart. The manager calls this only when it holds no
        // fragment for that position yet.
        return position == 0 ? new WeightBmiFragment() : new WeightChartFragment();
    }

    @Override
    public int getCount() {
        // Must match the positions getItem tells apart.
        return 2;
    }
}

package loan;

import android.widget.RadioGroup;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.financial.LoanFragment;

/**
 * The repayment-method radio group of LoanFragment: marks the checked button selected (calculate
 * reads isSelected: equal instalment or equal principal) and recalculates.
 */
public final class LoanTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LoanFragment fragment;

    public LoanTypeChangeListener(LoanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports checkedId -1, and then neither button is selected.
        fragment.rbt_1.setSelected(checkedId == R.id.rbPIntpointerest);
        fragment.rbt_2.setSelected(checkedId == R.id.rbEqualPrincipal);
        // This runs after both flags are set, because calculate reads them.
        fragment.calculate();
    }
}

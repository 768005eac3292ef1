package l5;

import com.example.simplecalculate.ui.financial.TaxFragment;

/**
 * One step of the progressive income tax: takes the tax of the part of the income that lies in
 * the given bracket off the running value (which starts as the taxable income), so the chain in
 * TaxFragment.computeTax ends with the income after tax.
 */
public final class TaxCalculator {
    private TaxCalculator() {
    }

    public static double applyBracket(int bracket, double amountInBracket, double value) {
        // If rateForBracket gives 0.1, then 3000 in the bracket with value 20000 returns 19700.
        return value - amountInBracket * TaxFragment.rateForBracket(bracket);
    }
}

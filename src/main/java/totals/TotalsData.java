package totals;

import java.util.List;

/**
 * The header of a ledger summary list: five group totals in cents (income kinds, or the expense
 * groups daily / social / fixed / work / other), the per-month rows, and the page's title, year
 * total and currency unit.
 */
public class TotalsData {
    /**
     * The five slots follow the group order above for the page's mode. Values are cents.
     */
    public long amount1;
    public long amount2;
    public long amount3;
    public long amount4;
    public long amount5;
    /** The rows below the header: model.CategoryGroup per month. */
    public List categories;
    public String label;
    public long total;
    public String unit;
}

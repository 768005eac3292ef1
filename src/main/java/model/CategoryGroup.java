package model;

import java.util.List;

/**
 * A month's (or a day's) sum of one bill type: its key ("yyyy-MM"), the total in cents, and the
 * per-day sums of that month once loaded.
 */
public final class CategoryGroup {
    public String name;
    /**
     * In cents, so 12.50 is kept as 1250.
     */
    public long total;
    public List details;
}

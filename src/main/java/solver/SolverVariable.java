/*
 * A solver variable that tracks which rows reference it and carries a nine-slot weight vector read
 * and written by GoalRow. When it gets a fixed value (updateConstant) or a defining row
 * (substituteInRows), each registered row is told to update, and the reference list is then
 * emptied in one step.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable {
    public final float[] copyRow;
    public float constantValue;
    /**
     * Nine weights; GoalRow treats slot 8 as the most significant in its pivot comparison.
     */
    public final float[] coefficients;
    /**
     * Set to -1 at construction and by reset; GoalRow sorts by it and uses it to index the
     * excluded array.
     */
    public int index;
    public boolean inGoal;
    public int kind;
    public LinearRow[] rows;
    public int rowCount;
    public int definitionIndex = -1;
    public int type = 0;
    public boolean finalized = false;
    public int usageCount = 0;

    public SolverVariable(int kind) {
        this.index = -1;
        this.kind = kind;
        this.copyRow = new float[9];
        this.coefficients = new float[9];
        this.rows = new LinearRow[16];
        this.rowCount = 0;
    }

    /**
     * Ignores a row that is already listed, so repeated registration is harmless. The array starts
     * at 16 entries and doubles when full.
     */
    public final void addRow(LinearRow linearRow) {
        boolean contains = false;
        for (int i = 0; i < this.rowCount; i++) {
            if (this.rows[i] == linearRow) {
                contains = true;
            }
        }
        if (!contains) {
            if (this.rowCount >= this.rows.length) {
                this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
            }
            this.rows[this.rowCount] = linearRow;
            this.rowCount++;
        }
    }

    /**
     * Removes the first match and keeps the rest in order; a row not listed is ignored.
     */
    public final void removeRow(LinearRow linearRow) {
        int i = 0;
        while (true) {
            if (i >= this.rowCount) {
                break;
            } else if (this.rows[i] != linearRow) {
                i++;
            } else {
                int i2 = i;
                while (i2 < this.rowCount - 1) {
                    this.rows[i2] = this.rows[i2 + 1];
                    i2++;
                }
                this.rowCount--;
                return;
            }
        }
    }

    /**
     * Returns the variable to a reusable state with kind set to 5; copyRow is not cleared.
     */
    public final void reset() {
        this.kind = 5;
        this.type = 0;
        this.index = -1;
        this.definitionIndex = -1;
        this.constantValue = 0.0f;
        this.finalized = false;
        for (int i = 0; i < this.rowCount; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inGoal = false;
        Arrays.fill(this.coefficients, 0.0f);
    }

    public final void updateConstant(LinearSystem linearSystem, float value) {
        this.constantValue = value;
        this.finalized = true;
        // the rows may detach themselves while updating, so the count is taken up front
        int count = this.rowCount;
        this.definitionIndex = -1;
        for (int i2 = 0; i2 < count; i2++) {
            this.rows[i2].updateFromVariable(linearSystem, this, false);
        }
        // Rows are dropped by resetting the count, not through removeRow, so the notified rows
        // stay in the array past rowCount.
        this.rowCount = 0;
    }

    public final void substituteInRows(LinearSystem linearSystem, LinearRow linearRow) {
        int count = this.rowCount;
        for (int i2 = 0; i2 < count; i2++) {
            this.rows[i2].updateWithRow(linearSystem, linearRow, false);
        }
        this.rowCount = 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.index);
        return sb.toString();
    }
}

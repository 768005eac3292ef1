/*
 * Holds an objective as a list of variables whose weights live in each variable's own nine-slot
 * coefficients array, not in the row. addVariable appends and re-sorts. updateWithRow substitutes
 * a defining row into the goal by folding its weights into each of that row's variables. pickPivot
 * scans the list for the weight vector that is smallest when compared from the top slot down. The
 * cursor field is shared scratch: each method points cursor.current at the variable it works on
 * before reading or writing coefficients, and updateWithRow removes cancelled variables through
 * cursor.row.
 */
package solver;

import app.history.InAppMessageDisplay;

import java.util.Arrays;

public final class GoalRow extends LinearRow {
    public RowCursor cursor;
    /**
     * Goal variables occupy slots 0..size-1; entries past size are leftovers.
     */
    public SolverVariable[] rows;
    public SolverVariable[] sortBuffer;
    public int size;

    public GoalRow(InAppMessageDisplay display) {
        super(display);
    }

    public final void addVariable(SolverVariable v) {
        // pos is the length after appending, and capacity doubles only when it would overflow:
        // with 8 slots and size 8, pos is 9 and rows grows to 16.
        int pos = this.size + 1;
        SolverVariable[] arr = this.rows;
        int i = 0;
        if (pos > arr.length) {
            this.rows = Arrays.copyOf(arr, arr.length * 2);
            this.sortBuffer = Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        SolverVariable[] arr2 = this.rows;
        int i2 = this.size;
        arr2[i2] = v;
        this.size = i2 + 1;
        // A sort runs only when the new variable's index is below the previous last one's, so
        // appends in increasing index order skip the copy through sortBuffer and back.
        if (this.size > 1) {
            if (arr2[i2 - 1].index > v.index) {
                while (i < this.size) {
                    this.sortBuffer[i] = this.rows[i];
                    i++;
                }
                Arrays.sort(this.sortBuffer, 0, this.size, new VariableComparator(0, this));
                for (i = 0; i < this.size; i++) {
                    this.rows[i] = this.sortBuffer[i];
                }
            }
        }
        // The flag lets updateWithRow choose between accumulating and adding. This method does not
        // look for duplicates, so callers check inGoal first, as updateWithRow does.
        v.inGoal = true;
        v.addRow(this);
    }

    // Picks the non-excluded variable whose coefficients, compared from the highest slot down,
    // are smallest; the first pick must have a negative leading coefficient.
    @Override
    public final SolverVariable pickPivot(boolean[] excluded) {
        // i is the position in rows of the best candidate so far, -1 until one qualifies; excluded
        // is indexed by variable index, so it must be longer than the largest index.
        int i = -1;
        int j = 0;
        while (j < this.size) {
            SolverVariable candidate = this.rows[j];
            if (!excluded[candidate.index]) {
                this.cursor.current = candidate;
                // Before any pick, the top nonzero slot decides: zero in slot 8 and -2 in slot 7
                // qualifies, +1 in slot 8 is passed over, and an all-zero vector is passed over
                // too.
                if (i == -1) {
                    int k = 8;
                    while (true) {
                        if (k < 0) {
                            break;
                        } else if (this.cursor.current.coefficients[k] > 0.0f) {
                            break;
                        } else if (this.cursor.current.coefficients[k] < 0.0f) {
                            i = j;
                            break;
                        } else {
                            k--;
                        }
                    }
                } else {
                    // A later candidate replaces the pick at the first slot from the top where
                    // they differ, if its value there is smaller: slot 8 at -3 beats a pick at -1.
                    // Fully equal vectors keep the earlier one.
                    SolverVariable solverVariable = this.rows[i];
                    int k2 = 8;
                    while (true) {
                        if (k2 < 0) {
                            break;
                        } else if (this.cursor.current.coefficients[k2] == solverVariable.coefficients[k2]) {
                            k2--;
                        } else if (this.cursor.current.coefficients[k2] < solverVariable.coefficients[k2]) {
                            i = j;
                            break;
                        } else {
                            break;
                        }
                    }
                }
            }
            j++;
        }
        if (i == -1) {
            return null;
        }
        return this.rows[i];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateWithRow(LinearSystem linearSystem, LinearRow linearRow, boolean propagate) {
        // The row's variable is the one it defines; a row without one leaves the goal unchanged.
        SolverVariable solverVariable = linearRow.variable;
        if (solverVariable != null) {
            RowVariables rowVariables = linearRow.variables;
            int size = rowVariables.count();
            for (int i = 0; i < size; i++) {
                boolean all;
                SolverVariable entry = rowVariables.variableAt(i);
                float value = rowVariables.valueAt(i);
                this.cursor.current = entry;
                // Substitution adds the defined variable's weights times this entry's value:
                // weight 2 in slot 0 with value 0.5 adds 1 to the entry's slot 0. Results under
                // 1e-4 in magnitude snap to zero so rounding noise does not keep variables in the
                // goal.
                if (entry.inGoal) {
                    all = true;
                    for (int j = 0; j < 9; j++) {
                        float[] fArr = this.cursor.current.coefficients;
                        fArr[j] = fArr[j] + (solverVariable.coefficients[j] * value);
                        if (Math.abs(this.cursor.current.coefficients[j]) < 1.0E-4f) {
                            this.cursor.current.coefficients[j] = 0.0f;
                        } else {
                            all = false;
                        }
                    }
                    // every coefficient cancelled out, so the variable leaves the goal
                    if (all) {
                        this.cursor.row.removeVariable(this.cursor.current);
                    }
                } else {
                    // A variable new to the goal starts from the scaled weights alone, with the
                    // same snapping, then joins the list.
                    for (int j2 = 0; j2 < 9; j2++) {
                        if (solverVariable.coefficients[j2] != 0.0f) {
                            float f = solverVariable.coefficients[j2] * value;
                            if (Math.abs(f) < 1.0E-4f) {
                                f = 0.0f;
                            }
                            this.cursor.current.coefficients[j2] = f;
                        } else {
                            this.cursor.current.coefficients[j2] = 0.0f;
                        }
                    }
                    addVariable(entry);
                }
                this.constant += linearRow.constant * value;
            }
            // Last, the substituted variable leaves the goal, which also clears its inGoal flag.
            removeVariable(solverVariable);
        }
    }

    /**
     * Shifts later entries left so order is kept; a variable not in the list changes nothing. Only
     * this list and inGoal change, and the variable's own row list is left as it is.
     */
    public final void removeVariable(SolverVariable v) {
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == v) {
                for (int j = i; j < this.size - 1; j++) {
                    SolverVariable[] solverVariableArr = this.rows;
                    solverVariableArr[j] = solverVariableArr[j + 1];
                }
                this.size--;
                v.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Starts with the constant, then appends each variable as the cursor prints it.
        String str = CategoryUtil.appendFloatAndString(new StringBuilder(" goal -> ("), this.constant, ") : ");
        for (int i = 0; i < this.size; i++) {
            this.cursor.current = this.rows[i];
            str = str + this.cursor + " ";
        }
        return str;
    }
}

// Stand-in for the ConstraintLayout solver internals that the first commit's renamed copy of the solver
// (solver.GoalRow = PriorityGoalRow, solver.SolverVariable) names; the served solver's classes are
// typed with its own SolverVariable, so the copy can't use them. Called members only:
// ArrayRow: the row's basic variable, constant and variables; a finalized variable is folded into
// the constant.
package solver;

public abstract class LinearRow {
    public SolverVariable variable;
    public float constant;
    public RowVariables variables;

    public LinearRow(Object cache) {
    }

    public abstract SolverVariable pickPivot(boolean[] excluded);

    public abstract boolean isEmpty();

    /** Drops a variable from the row (GoalRow keeps its own list). */
    public void removeVariable(SolverVariable v) {
        if (variables != null) {
            variables.remove(v);
        }
    }

    public abstract void updateWithRow(LinearSystem linearSystem, LinearRow linearRow, boolean propagate);

    public void updateFromVariable(LinearSystem linearSystem, SolverVariable solved, boolean propagate) {
        if (variables == null || !solved.finalized) {
            return;
        }
        constant += solved.constantValue * variables.get(solved);
        variables.remove(solved);
        solved.removeRow(this);
    }
}

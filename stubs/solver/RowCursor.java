// Stand-in for the ConstraintLayout solver internals that the first commit's renamed copy of the solver
// (solver.GoalRow = PriorityGoalRow, solver.SolverVariable) names; the served solver's classes are
// typed with its own SolverVariable, so the copy can't use them. Called members only:
// PriorityGoalRow.GoalVariableAccessor (the goal variable being worked on and its row).
package solver;

public final class RowCursor {
    public SolverVariable current;
    public LinearRow row;

    public RowCursor(LinearRow row) {
        this.row = row;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        if (current != null) {
            for (float coefficient : current.coefficients) {
                sb.append(coefficient).append(' ');
            }
        }
        return sb.append("] ").append(current).toString();
    }
}

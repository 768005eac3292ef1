// Stand-in for the ConstraintLayout solver internals that the first commit's renamed copy of the solver
// (solver.GoalRow = PriorityGoalRow, solver.SolverVariable) names; the served solver's classes are
// typed with its own SolverVariable, so the copy can't use them. Called members only:
// the comparator that orders goal variables by index.
package solver;

import java.util.Comparator;

public final class VariableComparator implements Comparator<SolverVariable> {
    public final int kind;
    public final Object owner;

    public VariableComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.index - b.index;
    }
}

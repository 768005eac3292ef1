// Stand-in for the ConstraintLayout solver internals that the first commit's renamed copy of the solver
// (solver.GoalRow = PriorityGoalRow, solver.SolverVariable) names; the served solver's classes are
// typed with its own SolverVariable, so the copy can't use them. Called members only:
// ArrayRow.ArrayRowVariables (the row's variables and their values).
package solver;

public interface RowVariables {
    int count();

    SolverVariable variableAt(int index);

    float valueAt(int index);

    float get(SolverVariable variable);

    float remove(SolverVariable variable);
}

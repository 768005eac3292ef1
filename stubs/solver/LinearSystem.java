// Stand-in for the ConstraintLayout solver internals that the first commit's renamed copy of the solver
// (solver.GoalRow = PriorityGoalRow, solver.SolverVariable) names; the served solver's classes are
// typed with its own SolverVariable, so the copy can't use them. Called members only:
// LinearSystem (passed through; nothing of it is read by the copy).
package solver;

public class LinearSystem {
}

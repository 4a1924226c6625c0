// Stand-in for constraintlayout's SolverVariable goal strengths (goalStrengthVector is package-private).
package layout;

public final class GoalVariable {
    public final float[] strengths = new float[9];
}

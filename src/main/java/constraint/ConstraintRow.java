package constraint;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.c_2;

/**
 * Row whose variable removal also decrements the removed variable's j counter.
 */
public class ConstraintRow extends androidx.constraintlayout.solver.b_2 {
    public ConstraintRow(c_2 linearSystem) {
        super(linearSystem);
    }

    @Override
    public void b(SolverVariable variableToRemove) {
        super.b(variableToRemove);
        // Runs after the superclass removal, so the superclass sees the counter before it is
        // lowered.
        variableToRemove.j--;
    }
}

package constraint;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.SolverVariable;

/**
 * Row whose variable removal also decrements the removed variable's usageInRowCount counter.
 */
public class ConstraintRow extends ArrayRow {
    public ConstraintRow(Cache linearSystem) {
        super(linearSystem);
    }

    @Override
    public void addError(SolverVariable variableToRemove) {
        super.addError(variableToRemove);
        // Runs after the superclass removal, so the superclass sees the counter before it is
        // lowered.
        variableToRemove.usageInRowCount--;
    }
}

// Stand-in for the simulation library's event solver: advances an ODE by a step size in internal steps and reports failures.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private int maximumInternalSteps = 10000;
  private int errorCode;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public ODESolverInterpolator getSolver() {
    return solver;
  }

  public void initialize(double step) {
    stepSize = step;
    solver.setStepSize(step);
    errorCode = 0;
  }

  public void setStepSize(double step) {
    stepSize = step;
  }

  public void setInternalStepSize(double step) {
    solver.setStepSize(step);
  }

  public void setMaximumInternalSteps(int steps) {
    maximumInternalSteps = steps;
  }

  /** Interpolation is not used: the internal steps end at the step size. */
  public void setBestInterpolation(boolean best) {
  }

  /** The first step is the internal step size. */
  public void setEstimateFirstStep(boolean estimate) {
  }

  /** Failures are reported by the error code, never thrown. */
  public void setEnableExceptions(boolean enable) {
  }

  /** No events are added here. */
  public void removeAllEvents() {
  }

  /** The solver steps the ODE's own state, so taking it afresh clears the last error. */
  public void reinitialize() {
    errorCode = 0;
  }

  public void userReinitialize() {
    reinitialize();
  }

  /** Advances by the step size in internal steps, at most the maximum of them; returns the time advanced. */
  public double step() {
    double done = 0;
    double internal = solver.getInternalStepSize();
    for (int i = 0; done < stepSize - 1e-9 * Math.abs(stepSize); i++) {
      if (i >= maximumInternalSteps) {
        return fail(done, "The maximum of " + maximumInternalSteps + " internal steps was reached");
      }
      solver.setStepSize(Math.min(internal, stepSize - done));
      double advanced = internalStep();
      if (errorCode != 0) {
        solver.setStepSize(internal);
        return done;
      }
      done += advanced;
    }
    solver.setStepSize(internal);
    return done;
  }

  /** One internal step. */
  public double maxStep() {
    return internalStep();
  }

  private double internalStep() {
    double advanced;
    try {
      advanced = solver.step();
    } catch (RuntimeException e) {
      return fail(0, "The solver failed: " + e.getMessage());
    }
    for (double value : solver.getODE().getState()) {
      if (Double.isNaN(value) || Double.isInfinite(value)) {
        return fail(advanced, "A value of the state is not finite");
      }
    }
    errorCode = 0;
    return advanced;
  }

  private double fail(double advanced, String message) {
    errorCode = 1;
    errorMessage = message;
    return advanced;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }
}

// Stand-in for the simulation library's ODE solver: steps the ODE's own state in place, each step handed on to commons-math3.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;

public abstract class ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;

  protected ODESolverInterpolator(ODE ode) {
    this.ode = ode;
  }

  /** The commons-math3 integrator that takes one step of the given size. */
  protected abstract FirstOrderIntegrator integrator(double step);

  public double getInternalStepSize() {
    return stepSize;
  }

  public void setStepSize(double step) {
    stepSize = step;
  }

  /** One step of the state, time included; returns the time advanced. */
  public double step() {
    final double[] state = ode.getState();
    double t = state[state.length - 1];
    integrator(stepSize).integrate(new FirstOrderDifferentialEquations() {
      @Override
      public int getDimension() {
        return state.length;
      }

      @Override
      public void computeDerivatives(double time, double[] y, double[] rate) {
        ode.getRate(y, rate);
      }
    }, t, state, t + stepSize, state);
    return stepSize;
  }

  public ODE getODE() {
    return ode;
  }
}

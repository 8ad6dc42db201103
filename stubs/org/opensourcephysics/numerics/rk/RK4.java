// Stand-in for the simulation library's RK4 solver: the classical fourth-order Runge-Kutta step of commons-math3.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 extends ODESolverInterpolator {
  public RK4(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double step) {
    return new ClassicalRungeKuttaIntegrator(step);
  }
}

// Stand-in for the simulation library's Euler solver: Euler's step of commons-math3.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Euler extends ODESolverInterpolator {
  public Euler(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double step) {
    return new EulerIntegrator(step);
  }
}

// Stand-in for the simulation library's EulerRichardson solver: the Euler-Richardson (midpoint) step of commons-math3.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class EulerRichardson extends ODESolverInterpolator {
  public EulerRichardson(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double step) {
    return new MidpointIntegrator(step);
  }
}

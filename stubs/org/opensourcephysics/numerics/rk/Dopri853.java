// Stand-in for the simulation library's Dopri853 solver: the adaptive Dormand-Prince 8(5,3) steps of commons-math3, within each step.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Dopri853 extends ODESolverInterpolator {
  public Dopri853(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double step) {
    return new DormandPrince853Integrator(step * 1e-6, step, 1e-6, 1e-6);
  }
}

// Stand-in for the simulation library's Dopri5 solver: the adaptive Dormand-Prince 5(4) steps of commons-math3, within each step.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Dopri5 extends ODESolverInterpolator {
  public Dopri5(ODE ode) {
    super(ode);
  }

  @Override
  protected FirstOrderIntegrator integrator(double step) {
    return new DormandPrince54Integrator(step * 1e-6, step, 1e-6, 1e-6);
  }
}

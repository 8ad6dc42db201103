// Stand-in for the simulation library's model ODE: an ODE with a chosen solver and its event solver.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  String setSolverClass(String solverClassName);
}

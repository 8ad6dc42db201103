// Stand-in for the simulation library's ODE: a state whose last entry is the time, and its rate.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}

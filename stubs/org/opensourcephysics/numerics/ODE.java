// Stand-in for the simulation runtime's ODE type (see README): a state array and its rate.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}

// Stand-in for the simulation runtime's state event (see README): found where evaluate crosses zero.
package org.opensourcephysics.numerics;

public interface StateEvent {
  double getTolerance();
  double evaluate(double[] state);
  /** Runs at the event; true ends the solver's step there. */
  boolean action();
}

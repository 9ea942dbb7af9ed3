// Stand-in for the simulation runtime's event solver (see README): steps with the given solver and
// locates state events by bisection.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

public class ODEBisectionEventSolver {
  private final ODE ode;
  private final RK4 solver;
  private final List<StateEvent> events = new ArrayList<>();
  private double stepSize;

  public ODEBisectionEventSolver(ODE ode, Class<? extends RK4> solverClass) {
    this.ode = ode;
    try { solver = solverClass.getConstructor(ODE.class).newInstance(ode); }
    catch (ReflectiveOperationException exc) { throw new IllegalArgumentException(exc); }
  }

  public void addEvent(StateEvent event) { events.add(event); }
  public void initialize(double stepSize) { this.stepSize = stepSize; solver.initialize(stepSize); }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /**
   * One step of the set size. An event whose value is positive at the start and zero or negative
   * at the end is bisected until its value lies within its tolerance; the state is left there and
   * its action runs. A true action ends the step at the event; otherwise the rest of the step runs.
   * Returns the time advanced.
   */
  public double step() {
    double[] state = ode.getState();
    double[] start = state.clone();
    advance(start, stepSize);
    for (StateEvent event : events) {
      if (event.evaluate(start) <= 0 || event.evaluate(state) > 0) continue;
      double low = 0, high = stepSize, time = high;
      for (int i = 0; i < 200 && Math.abs(event.evaluate(state)) > event.getTolerance(); i++) {
        time = (low + high)/2;
        advance(start, time);
        if (event.evaluate(state) > 0) low = time; else high = time;
      }
      if (event.action()) return time;
      advance(state.clone(), stepSize - time);
      return stepSize;
    }
    return stepSize;
  }

  /** Sets the state to from, then steps it by h. */
  private void advance(double[] from, double h) {
    System.arraycopy(from, 0, ode.getState(), 0, from.length);
    solver.setStepSize(h);
    solver.step();
  }
}

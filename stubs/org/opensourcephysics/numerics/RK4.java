// Stand-in for the simulation runtime's RK4 solver (see README): classic fourth-order Runge-Kutta.
package org.opensourcephysics.numerics;

public class RK4 {
  private final ODE ode;
  private double stepSize;

  public RK4(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) { this.stepSize = stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public double getStepSize() { return stepSize; }

  /** Advances the ODE's state in place by one step and returns the step taken. */
  public double step() {
    double[] state = ode.getState();
    int n = state.length;
    double h = stepSize;
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n], tmp = new double[n];
    ode.getRate(state, k1);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h/2*k1[i];
    ode.getRate(tmp, k2);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h/2*k2[i];
    ode.getRate(tmp, k3);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h*k3[i];
    ode.getRate(tmp, k4);
    for (int i = 0; i < n; i++) state[i] += h/6*(k1[i] + 2*k2[i] + 2*k3[i] + k4[i]);
    return h;
  }
}

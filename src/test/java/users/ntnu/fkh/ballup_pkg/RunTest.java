/*
 * Runs ballup through the simulation loop and through direct steps. It checks play and pause, the
 * stage each run ends in, the traces the run fills, and that momentum and energy hold while stage
 * is 1. Tests that use the loop poll with await, because the loop steps on a thread of its own.
 */
package users.ntnu.fkh.ballup_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

class RunTest {
  static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls every 10 ms for up to 3000 tries, about 30 seconds, then asserts, so a timeout fails
    // the test.
    for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) Thread.sleep(10);
    assertTrue(condition.getAsBoolean());
  }

  /** Plays from the current state at a high frame rate until the run pauses itself. */
  static void runUntilItPauses(ballup model) throws Exception {
    // At 1000 frames per second the loop aims at 1000/1000 = 1 ms per frame and always sleeps at
    // least 1 ms.
    model._simulation.setFPS(1000);
    model._method_for_playpause_action();
    await(() -> !model._isPlaying());
  }

  @Test
  void playAdvancesTimeAndPauseStopsIt() throws Exception {
    ballup model = new ballup(new String[0]);
    model._method_for_playpause_action();
    assertSame(model.l_pause, model.label);
    await(() -> model.t > 0.2);
    model._method_for_playpause_action();
    assertSame(model.l_play, model.label);
    double t = model.t;
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void defaultRunSlidesBackAndPausesAtTheEdgeWithThePlotsFilled() throws Exception {
    ballup model = new ballup(new String[0]);
    runUntilItPauses(model);
    assertEquals(3, model.stage);
    assertTrue(model.x - model.size2 < model.xmin);
    double[] vx = model._view.Tracevx.getBounds(), energy = model._view.TraceK.getBounds();
    assertEquals(model.t, vx[1], 0.1);
    assertEquals(25, vx[3], 1e-9);
    // With vx0 at 25, the expected top of the energy trace is 0.5 * 25 * 25 = 312.5.
    assertEquals(0.5*25*25, energy[3], 1e-3);
    assertNotNull(model._view.Trace3.getBounds());
  }

  @Test
  void fastBallLeavesTheTop() throws Exception {
    ballup model = new ballup(new String[0]);
    model.vx0 = 50;
    // _initialize reruns the model and view initialization, so the new vx0 takes effect before the
    // run is played.
    model._initialize();
    runUntilItPauses(model);
    assertEquals(2, model.stage);
  }

  @Test
  void eventPlacesTheBallAtTheBlockWithinTolerance() {
    ballup model = new ballup(new String[0]);
    while (model.stage == 0) model.step();
    assertEquals(0, model.x2 - model.x, 0.001);
  }

  @Test
  void momentumAndEnergyStayOnTheRamp() {
    ballup model = new ballup(new String[0]);
    while (model.stage != 3) {
      model._simulation.step();
      if (model.stage != 1) continue;
      assertEquals(model.m*model.vx0, model.m*model.vx + model.M*model.vx2, 1e-5);
      assertEquals(0.5*model.m*model.vx0*model.vx0, model.K, 1e-5);
    }
  }
}

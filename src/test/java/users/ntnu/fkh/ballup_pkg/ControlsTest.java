/*
 * Drives ballup's view controls on the Swing event thread and checks the model fields and view
 * elements they change. JUnit builds a fresh instance for each test, so every test gets its own
 * model and view. runSteps moves a run forward before a control is used.
 */
package users.ntnu.fkh.ballup_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class ControlsTest {
  final ballup model = new ballup(new String[0]);
  final ballupView view = model._view;

  /**
   * invokeAndWait blocks until the action has run on the event thread, so the asserts that follow
   * see its effects.
   */
  static void onEventThread(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * The first click starts the loop thread, the steps run in one event-thread task, and the second
   * click pauses. The loop may also step between these tasks, so only a lower bound on the steps
   * taken is known.
   */
  void runSteps(int steps) throws Exception {
    onEventThread(() -> view.playpause.doClick());
    onEventThread(() -> { for (int i = 0; i < steps; i++) model._simulation.step(); });
    onEventThread(() -> view.playpause.doClick());
  }

  @Test
  void resetBringsTheDefaultsBackAndIsEnabledOnlyWhilePaused() throws Exception {
    onEventThread(() -> { view.SliderM.setValue(view.SliderM.getMaximum()); view.Sliderm.setValue(view.Sliderm.getMaximum()); });
    runSteps(10);
    onEventThread(() -> view.playpause.doClick());
    // While the run plays, the reset button is disabled; the next click pauses the run and should
    // enable it again.
    assertFalse(view.reset.isEnabled());
    onEventThread(() -> view.playpause.doClick());
    assertTrue(view.reset.isEnabled());
    onEventThread(() -> view.reset.doClick());
    assertEquals(1, model.m);
    assertEquals(5, model.M);
    assertEquals(25, model.vx0);
    assertEquals(0, model.t);
    assertNull(view.Tracevx.getBounds());
    assertEquals("M=5.0", ((TitledBorder) view.SliderM.getBorder()).getTitle());
  }

  @Test
  void initializePutsTheBallBackWithTheCurrentValues() throws Exception {
    onEventThread(() -> view.SliderM.setValue(view.SliderM.getMaximum()));
    runSteps(10);
    assertTrue(model.t > 0);
    onEventThread(() -> view.initialize.doClick());
    assertEquals(model.x0, model.x);
    assertEquals(0, model.t);
    assertEquals(10, model.M);
    assertNull(view.Tracevx.getBounds());
  }

  @Test
  void slidersSnapToATickWriteTheModelAndReinitialize() throws Exception {
    runSteps(5);
    onEventThread(() -> view.SliderM.setValue(view.SliderM.getMaximum()));
    assertEquals(10, model.M);
    // With m left at 1 and M now at 10, the expected mu is 1/11.
    assertEquals(1.0/11, model.mu, 1e-12);
    assertEquals(0, model.t);
    assertEquals("M=10.0", ((TitledBorder) view.SliderM.getBorder()).getTitle());
    // The slider is set to 43 per cent of its maximum, and the test expects the value to land on
    // exactly 20, a tick value.
    onEventThread(() -> view.SliderV0.setValue(view.SliderV0.getMaximum()*43/100));
    assertEquals(20, model.vx0, 1e-12);
    assertEquals("vxi=20.0", ((TitledBorder) view.SliderV0.getBorder()).getTitle());
    // a value pushed by the view's update is no user change: the run is not re-initialized
    runSteps(5);
    model.m = 3.3;
    // updateAfterModelAction pushes m into the slider through ControlElement.update, which
    // re-applies only the properties whose value changed.
    onEventThread(() -> model._simulation.updateAfterModelAction());
    assertEquals("m=3.3", ((TitledBorder) view.Sliderm.getBorder()).getTitle());
    assertEquals(3.3, model.m);
    assertTrue(model.t > 0);
  }

  @Test
  void normalForceCheckBoxShowsTheForceArrows() throws Exception {
    assertFalse(view.N.visible || view.Arrowmg.visible);
    onEventThread(() -> view.show.doClick());
    assertTrue(view.N.visible && view.Arrowmg.visible);
    onEventThread(() -> view.show.doClick());
    assertFalse(view.N.visible || view.Arrowmg.visible);
  }

  @Test
  void draggingTheVelocityArrowHeadSetsVxAndVy() throws Exception {
    BufferedImage image = new BufferedImage(view.DrawingPanel.getWidth(), view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEventThread(() -> view.DrawingPanel.paint(image.getGraphics()));
    // The arrow head is taken at (x + vx, y), which assumes vy is zero before the drag.
    int headX = view.DrawingPanel.toPixelX(model.x + model.vx), headY = view.DrawingPanel.toPixelY(model.y);
    int toX = view.DrawingPanel.toPixelX(model.x + 10), toY = view.DrawingPanel.toPixelY(model.y + 5);
    onEventThread(() -> {
      view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, headX, headY, 1, false, MouseEvent.BUTTON1));
      view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_DRAGGED, 0, 0, toX, toY, 1, false, MouseEvent.BUTTON1));
      view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_RELEASED, 0, 0, toX, toY, 1, false, MouseEvent.BUTTON1));
    });
    // The drop point is rounded to whole pixels, so the expected velocity is that pixel's world
    // position minus the ball's position, not exactly (10, 5).
    assertEquals(view.DrawingPanel.toWorldX(toX) - model.x, model.vx, 1e-9);
    assertEquals(view.DrawingPanel.toWorldY(toY) - model.y, model.vy, 1e-9);
    assertEquals(model.vx, view.ArrowV.sizex, 1e-9);
  }
}

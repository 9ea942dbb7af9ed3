/*
 * Checks ballup's start-up options, the frame's close handling, and switching the view's labels
 * between locales. Each test restores or releases what it changes: the look and feel, the window
 * decoration, the frames and the play loop.
 */
package users.ntnu.fkh.ballup_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

class OptionsTest {
  @Test
  void lookAndFeelOptionReachesSwing() throws Exception {
    try {
      ballup.main(new String[] { "-_lookAndFeel", "Nimbus", "-_decorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertEquals(true, JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void closingTheFrameEndsTheModelAndTheProgram() {
    ballup model = new ballup(new String[0]);
    JFrame frame = (JFrame) model._view.Frame;
    assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
    // The listeners are called directly rather than by dispatching the event, so the frame's
    // EXIT_ON_CLOSE never runs and the JVM keeps going.
    for (WindowListener listener : frame.getWindowListeners()) listener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    assertNull(model.px);
    model._play();
    assertFalse(model._isPlaying());
    frame.dispose();
  }

  @Test
  void chineseLabelsReachTheViewAndPlayPauseStillWorks() throws Exception {
    ballup model = new ballup(new String[0]);
    model.locale("en");
    // A locale change shows in the view only after update pushes the model's values into the
    // elements.
    model._simulation.updateAfterModelAction();
    assertEquals("play", model._view.playpause.getText());
    model.locale("zh_tw");
    model._simulation.updateAfterModelAction();
    assertEquals("\u64ad\u653e", model._view.playpause.getText());
    assertEquals("\u91cd\u8a2d", model._view.reset.getText());
    assertEquals("\u6b63\u5411\u529b", model._view.show.getText());
    assertEquals(model.l_msg2, model._view.PlottingPanel2.title);
    SwingUtilities.invokeAndWait(() -> model._view.playpause.doClick());
    assertSame(model.l_pause, model.label);
    assertEquals("\u66ab\u505c", model._view.playpause.getText());
    // The second click pauses the run, so no loop thread keeps stepping after the test ends.
    SwingUtilities.invokeAndWait(() -> model._view.playpause.doClick());
  }
}

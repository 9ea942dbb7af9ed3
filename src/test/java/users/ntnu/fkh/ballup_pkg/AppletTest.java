/*
 * Hosts ballupApplet in an AppletHost frame, which runs init and start. It then checks that the
 * simulation's drawing panel now sits inside the applet, that clicking reset leaves the
 * simulation's own frame hidden, and that once stop has run, play no longer starts the loop.
 */
package users.ntnu.fkh.ballup_pkg;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import applethost.AppletHost;

class AppletTest {
  @Test
  void appletShowsTheSimulationWindowInsideAndStopEndsTheModel() throws Exception {
    ballupApplet applet = new ballupApplet();
    JFrame host = AppletHost.open(applet);
    ballup model = (ballup) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet));
    SwingUtilities.invokeAndWait(() -> model._view.reset.doClick());
    assertFalse(((Component) model._view.Frame).isVisible());
    applet.stop();
    assertNull(model.px);
    model._play();
    assertFalse(model._isPlaying());
    host.dispose();
  }
}

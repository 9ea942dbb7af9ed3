// Stand-in for the simulation runtime's window element (see README): a JFrame, shown at the view's
// reset when it waits for one, running its onExit action when closed.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean waitForReset, wasReset, visible, captured;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { act("onExit"); }
    });
  }

  public Object getObject() { return frame; }

  @Override protected void apply(String name, Object value) {
    switch (name) {
      case "title": frame.setTitle((String) value); break;
      case "exit": frame.setDefaultCloseOperation(toBoolean(value) ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "location": {
        String[] xy = ((String) value).split(",");
        Rectangle screen = EjsControl.getScreenBounds();
        frame.setLocation(screen.x + Integer.parseInt(xy[0].trim()), screen.y + Integer.parseInt(xy[1].trim()));
        break;
      }
      default: super.apply(name, value);
    }
  }

  @Override protected void reset() {
    wasReset = true;
    show();
  }

  private void show() { if (!waitForReset || wasReset) frame.setVisible(visible && !captured); }

  /** Hands the window's content to whoever shows it instead (an applet); the window is never shown again. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }
}

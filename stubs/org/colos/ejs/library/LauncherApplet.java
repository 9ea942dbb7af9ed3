// Stand-in for the simulation runtime's LauncherApplet (see README): an applet that shows a
// simulation's window inside itself.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame holding the applet, or null. */
  public Frame getParentFrame() {
    Component component = getParent();
    while (component != null && !(component instanceof Frame)) component = component.getParent();
    return (Frame) component;
  }

  /** Moves the content of the model's view window of this name into the applet. */
  public void captureWindow(AbstractModel model, String name) {
    ControlFrame window = (ControlFrame) model.getView().getElement(name);
    setPreferredSize(((JFrame) window.getObject()).getSize());
    setContentPane(window.capture());
    validate();
  }
}

// Stand-in for the simulation runtime's element of the same name (see README): holds an InteractivePoligon.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlElement {
  private final InteractivePoligon drawable = new InteractivePoligon();

  public Object getObject() { return drawable; }
}

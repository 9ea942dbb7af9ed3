// Stand-in for the simulation runtime's trace element (see README): each view update adds the
// trace's point; initializing the view clears it.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  public Object getObject() { return trace; }

  @Override protected void update() {
    super.update();
    trace.addPoint();
  }

  @Override protected void initialize() { trace.clear(); }
}

// Stand-in for the simulation runtime's arrow element (see README): dragging the head is a user
// change of the variables bound to sizex and sizey.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow() {
    @Override public void dragTo(double headX, double headY) {
      super.dragTo(headX, headY);
      control.userChange(properties.get("sizex"), sizex);
      control.userChange(properties.get("sizey"), sizey);
      act("dragaction");
    }
  };

  public Object getObject() { return arrow; }
}

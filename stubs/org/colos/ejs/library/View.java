// Stand-in for the simulation runtime's View (see README): the part of a view the simulation uses.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  void reset();
  void initialize();
  void update();
  /** Copies the view's value of this variable into the model. */
  void read(String name);
}

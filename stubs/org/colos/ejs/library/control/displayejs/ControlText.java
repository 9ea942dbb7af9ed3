// Stand-in for the simulation runtime's element of the same name (see README): holds an InteractiveText.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {
  private final InteractiveText drawable = new InteractiveText();

  public Object getObject() { return drawable; }
}

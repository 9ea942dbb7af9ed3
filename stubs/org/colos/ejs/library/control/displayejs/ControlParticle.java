// Stand-in for the simulation runtime's element of the same name (see README): holds an InteractiveParticle.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle drawable = new InteractiveParticle();

  public Object getObject() { return drawable; }
}

// Stand-in for the simulation runtime's external application link (see README): no external
// application is linked, so there is nothing to reset.
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}

// Stand-in for the simulation runtime's drawable type (see README): what a DrawingPanel2D draws.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);

  /** {xmin, xmax, ymin, ymax} of what it holds, for autoscaling, or null. */
  default double[] getBounds() { return null; }

  /** Whether a mouse press at this pixel takes hold of it for dragging. */
  default boolean isGrabbed(DrawingPanel2D panel, int pixelX, int pixelY) { return false; }

  default void dragTo(double x, double y) { }
}

// Stand-in for the simulation runtime's arrow (see README): from (x, y) by (sizex*scalex,
// sizey*scaley); when enabled, its head can be dragged.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow implements Drawable {
  public double x, y, sizex, sizey, scalex = 1, scaley = 1, stroke = 1;
  public boolean visible = true, enabled = true;
  public Color color = Color.black;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    int x0 = panel.toPixelX(x), y0 = panel.toPixelY(y);
    int x1 = panel.toPixelX(x + sizex*scalex), y1 = panel.toPixelY(y + sizey*scaley);
    g.setColor(color);
    g.setStroke(new BasicStroke((float) stroke));
    g.drawLine(x0, y0, x1, y1);
    if (x0 == x1 && y0 == y1) return;
    double angle = Math.atan2(y1 - y0, x1 - x0);
    g.fillPolygon(new int[] { x1, (int) (x1 - 10*Math.cos(angle - 0.4)), (int) (x1 - 10*Math.cos(angle + 0.4)) },
        new int[] { y1, (int) (y1 - 10*Math.sin(angle - 0.4)), (int) (y1 - 10*Math.sin(angle + 0.4)) }, 3);
  }

  @Override public boolean isGrabbed(DrawingPanel2D panel, int pixelX, int pixelY) {
    return enabled && visible && Math.hypot(pixelX - panel.toPixelX(x + sizex*scalex), pixelY - panel.toPixelY(y + sizey*scaley)) <= 6;
  }

  /** Moves the head to (x, y). */
  @Override public void dragTo(double headX, double headY) {
    sizex = (headX - x)/scalex;
    sizey = (headY - y)/scaley;
  }
}

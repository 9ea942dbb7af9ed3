// Stand-in for the simulation runtime's trace (see README): while active, each new (x, y) is kept;
// points taken while connected are joined to the one before.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements Drawable {
  public double x, y, stroke = 1;
  public boolean active = true, connected = true, norepeat, visible = true, enabled = true;
  /** At most this many points are kept; 0 keeps all. */
  public int maxpoints;
  public Color color = Color.black;
  private final List<double[]> points = new ArrayList<>();

  /** Adds the present (x, y) while active, unless norepeat and it repeats the last point. */
  public synchronized void addPoint() {
    if (!active) return;
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y, connected ? 1 : 0 });
    if (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    g.setColor(color);
    g.setStroke(new BasicStroke((float) stroke));
    for (int i = 0; i < points.size(); i++) {
      double[] point = points.get(i);
      int pixelX = panel.toPixelX(point[0]), pixelY = panel.toPixelY(point[1]);
      if (i > 0 && point[2] == 1) g.drawLine(panel.toPixelX(points.get(i - 1)[0]), panel.toPixelY(points.get(i - 1)[1]), pixelX, pixelY);
      else g.fillRect(pixelX - 1, pixelY - 1, 3, 3);
    }
  }

  @Override public synchronized double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]);
      bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]);
      bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }
}

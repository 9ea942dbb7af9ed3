// Stand-in for the simulation runtime's polygon (see README): the closed outline of the first
// maxpoints points of x[], y[], shifted by positionx.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon implements Drawable {
  public double[] x, y;
  public int maxpoints;
  public double positionx;
  public boolean visible = true, enabled = true;
  public Color color = Color.blue;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || x == null || y == null) return;
    int n = Math.min(maxpoints > 0 ? maxpoints : x.length, Math.min(x.length, y.length));
    int[] pixelX = new int[n], pixelY = new int[n];
    for (int i = 0; i < n; i++) {
      pixelX[i] = panel.toPixelX(positionx + x[i]);
      pixelY[i] = panel.toPixelY(y[i]);
    }
    g.setColor(color);
    g.drawPolygon(pixelX, pixelY, n);
  }
}

// Stand-in for the simulation runtime's text drawable (see README): text at (x, y), placed by
// elementposition.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText implements Drawable {
  public double x, y;
  public boolean visible = true, enabled = true;
  public Color color = Color.black;
  public String text = "", elementposition = "CENTERED";

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    FontMetrics metrics = g.getFontMetrics();
    Point corner = InteractiveParticle.corner(elementposition, panel.toPixelX(x), panel.toPixelY(y), metrics.stringWidth(text), metrics.getAscent());
    g.setColor(color);
    g.drawString(text, corner.x, corner.y + metrics.getAscent());
  }
}

// Stand-in for the simulation runtime's particle (see README): a filled ellipse or rectangle of
// sizex by sizey at (x, y), placed by elementposition.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle implements Drawable {
  public double x, y, sizex = 1, sizey = 1;
  public boolean visible = true, enabled = true;
  public Color color = Color.blue;
  public String style = "", elementposition = "CENTERED";

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    int width = Math.abs(panel.toPixelX(sizex) - panel.toPixelX(0)), height = Math.abs(panel.toPixelY(sizey) - panel.toPixelY(0));
    Point corner = corner(elementposition, panel.toPixelX(x), panel.toPixelY(y), width, height);
    g.setColor(color);
    if (style.equals("RECTANGLE")) g.fillRect(corner.x, corner.y, width, height);
    else g.fillOval(corner.x, corner.y, width, height);
  }

  /** Top left corner of a width by height box whose side or corner named by position is at (x, y). */
  static Point corner(String position, int x, int y, int width, int height) {
    return new Point(position.contains("EAST") ? x - width : position.contains("WEST") ? x : x - width/2,
        position.contains("SOUTH") ? y - height : position.contains("NORTH") ? y : y - height/2);
  }
}

// Stand-in for the simulation runtime's plotting panel (see README): a drawing panel with a title,
// an x-axis title and its limits written at the edges of the plot box.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "", titleX = "";

  @Override protected int[] margins() { return new int[] { 45, 20, 10, 30 }; }

  @Override protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int left = toPixelX(xmin), right = toPixelX(xmax), top = toPixelY(ymax), bottom = toPixelY(ymin);
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.black);
    g.drawRect(left, top, right - left, bottom - top);
    g.drawString(title, (getWidth() - metrics.stringWidth(title))/2, top - 5);
    g.drawString(titleX, (getWidth() - metrics.stringWidth(titleX))/2, getHeight() - 4);
    g.drawString(String.format("%.4g", xmin), left, bottom + metrics.getAscent() + 2);
    String text = String.format("%.4g", xmax);
    g.drawString(text, right - metrics.stringWidth(text), bottom + metrics.getAscent() + 2);
    text = String.format("%.4g", ymin);
    g.drawString(text, left - metrics.stringWidth(text) - 3, bottom);
    text = String.format("%.4g", ymax);
    g.drawString(text, left - metrics.stringWidth(text) - 3, top + metrics.getAscent());
  }
}

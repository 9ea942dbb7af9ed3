// Stand-in for the simulation runtime's 2D drawing panel (see README): draws its drawables in a
// world rectangle, square or autoscaled to them, and lets the mouse drag an enabled one.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square, autoscaleX, autoscaleY;
  private final List<Drawable> drawables = new CopyOnWriteArrayList<>();
  protected double xmin, xmax, ymin, ymax;
  private double scaleX = 1, scaleY = 1, originX, originY;
  private Drawable grabbed;

  public DrawingPanel2D() {
    setBackground(Color.white);
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) {
        grabbed = null;
        for (Drawable drawable : drawables) if (drawable.isGrabbed(DrawingPanel2D.this, event.getX(), event.getY())) grabbed = drawable;
      }
      @Override public void mouseDragged(MouseEvent event) {
        if (grabbed != null) grabbed.dragTo(toWorldX(event.getX()), toWorldY(event.getY()));
      }
      @Override public void mouseReleased(MouseEvent event) { grabbed = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  /** Margins left, top, right, bottom in pixels. */
  protected int[] margins() { return new int[] { 5, 5, 5, 5 }; }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    scale();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
  }

  /** Sets the world rectangle and the pixels per unit for the panel's present size. */
  private void scale() {
    xmin = minimumX; xmax = maximumX; ymin = minimumY; ymax = maximumY;
    if (autoscaleX || autoscaleY) {
      double[] all = null;
      for (Drawable drawable : drawables) {
        double[] b = drawable.getBounds();
        if (b == null) continue;
        all = all == null ? b.clone() : new double[] { Math.min(all[0], b[0]), Math.max(all[1], b[1]), Math.min(all[2], b[2]), Math.max(all[3], b[3]) };
      }
      if (all != null && autoscaleX) { xmin = all[0]; xmax = all[1] > all[0] ? all[1] : all[0] + 1; }
      if (all != null && autoscaleY) { ymin = all[2]; ymax = all[3] > all[2] ? all[3] : all[2] + 1; }
    }
    int[] m = margins();
    double width = getWidth() - m[0] - m[2], height = getHeight() - m[1] - m[3];
    scaleX = width/(xmax - xmin);
    scaleY = height/(ymax - ymin);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = m[0] + (width - scaleX*(xmax - xmin))/2;
    originY = m[1] + (height + scaleY*(ymax - ymin))/2;
  }

  public int toPixelX(double x) { return (int) Math.round(originX + (x - xmin)*scaleX); }
  public int toPixelY(double y) { return (int) Math.round(originY - (y - ymin)*scaleY); }
  public double toWorldX(int pixel) { return xmin + (pixel - originX)/scaleX; }
  public double toWorldY(int pixel) { return ymin + (originY - pixel)/scaleY; }
}

/*
 * Launches ballup through main and inspects the window it opens. It checks the window's size, then
 * the texts of its buttons, sliders and plot titles in component-tree order. Last, it checks the
 * colours painted at two world points of the drawing panel.
 */
package users.ntnu.fkh.ballup_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class StartTest {
  /**
   * Collects every descendant depth-first, each component before its children, which fixes the
   * order of the texts checked below.
   */
  static List<Component> components(Container container) {
    List<Component> all = new ArrayList<>();
    for (Component component : container.getComponents()) {
      all.add(component);
      if (component instanceof Container) all.addAll(components((Container) component));
    }
    return all;
  }

  static JFrame lastFrame() {
    JFrame found = null;
    // Keeps the last visible frame titled Frame in the order getFrames lists them, since frames
    // opened by earlier tests may still be showing.
    for (Frame frame : Frame.getFrames()) if (frame.isVisible() && "Frame".equals(frame.getTitle())) found = (JFrame) frame;
    return found;
  }

  @Test
  void mainOpensTheWindowWithItsControlsAndDrawing() throws Exception {
    ballup.main(new String[0]);
    JFrame frame = lastFrame();
    assertEquals(new Dimension(599, 607), frame.getSize());
    List<String> texts = new ArrayList<>();
    List<Object> panels = new ArrayList<>();
    SwingUtilities.invokeAndWait(() -> {
      for (Component component : components(frame.getContentPane())) {
        if (component instanceof AbstractButton) texts.add(((AbstractButton) component).getText());
        if (component instanceof JSlider) texts.add(((TitledBorder) ((JSlider) component).getBorder()).getTitle());
        // The else keeps every PlottingPanel2D out of panels, so panels holds only plain drawing
        // panels.
        if (component instanceof PlottingPanel2D) texts.add(((PlottingPanel2D) component).title);
        else if (component instanceof DrawingPanel2D) panels.add(component);
      }
    });
    assertEquals(List.of("Vx(red)/Vy(cyan)/ Vx2(blue)", "K1(red)/V1(cyan)/K2(blue)/E(green)", "m=1.0", "M=5.0",
        "vxi=25.0", "reset", "initialize", "Normal Force", "play"), texts);
    DrawingPanel2D drawing = (DrawingPanel2D) panels.get(0);
    // The panel is painted into an off-screen image so that single pixels can be read back.
    BufferedImage image = new BufferedImage(drawing.getWidth(), drawing.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> drawing.paint(image.getGraphics()));
    // the ball (lightGray) at x0 = -80, y1 = -30 and the floor (darkGray) under the block
    assertEquals(Color.lightGray.getRGB(), image.getRGB(drawing.toPixelX(-85), drawing.toPixelY(-25)));
    assertEquals(Color.darkGray.getRGB(), image.getRGB(drawing.toPixelX(-30), drawing.toPixelY(-45)));
    assertTrue(frame.isVisible());
  }
}

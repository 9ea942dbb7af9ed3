// Stand-in for the simulation runtime's slider element (see README): a JSlider over a double
// variable, its value shown with the format in the border's title.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSlider slider = new JSlider();
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum = 0, maximum = 1, value;
  private int ticks;
  private boolean closest, pushing;
  private DecimalFormat format = new DecimalFormat("0.0");

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(event -> {
      if (pushing) return;
      double newValue = minimum + (maximum - minimum)*slider.getValue()/slider.getMaximum();
      if (closest && ticks > 1) {
        double step = (maximum - minimum)/(ticks - 1);
        newValue = minimum + Math.round((newValue - minimum)/step)*step;
      }
      boolean changed = newValue != value;
      value = newValue;
      refresh();
      if (!changed) return;
      control.userChange(properties.get("variable"), value);
      act("dragaction");
    });
  }

  public Object getObject() { return slider; }

  @Override protected void apply(String name, Object value) {
    switch (name) {
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "ticks": ticks = (int) toDouble(value); break;
      case "closest": closest = toBoolean(value); break;
      case "format": format = new DecimalFormat((String) value, DecimalFormatSymbols.getInstance(Locale.US)); break;
      default: super.apply(name, value); return;
    }
    refresh();
  }

  @Override protected void update() {
    super.update();
    double newValue = toDouble(control.getValue(properties.get("variable")).getObject());
    if (newValue == value) return;
    value = newValue;
    refresh();
  }

  /** Puts the knob at the value, the tick marks in place and the value in the title; no user change. */
  private void refresh() {
    int resolution = ticks > 1 ? (ticks - 1)*100 : 1000;
    pushing = true;
    slider.setMaximum(resolution);
    slider.setMajorTickSpacing(ticks > 1 ? 100 : 0);
    slider.setPaintTicks(ticks > 1);
    slider.setValue((int) Math.round((value - minimum)/(maximum - minimum)*resolution));
    pushing = false;
    border.setTitle(format.format(value));
    slider.repaint();
  }
}

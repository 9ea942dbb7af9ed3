// Stand-in for the simulation runtime's view element (see README): holds an object and sets its
// properties from the strings a view gives, pushing variable values into them at every update.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JFrame;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlElement {
  /** Properties whose value is text, not a variable's name. */
  private static final Set<String> TEXT = Set.of("text", "title", "titleX", "format", "layout", "position",
      "parent", "style", "elementposition", "color", "secondaryColor", "memorycolor", "background", "location",
      "size", "variable", "action", "dragaction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  protected final Map<String, String> properties = new LinkedHashMap<>();
  private final Map<String, Object> applied = new HashMap<>();

  public abstract Object getObject();

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    Object object = control.evaluate(value, TEXT.contains(name));
    applied.put(name, object);
    apply(name, object);
    return this;
  }

  /** Pushes the properties whose value changed since it was last set. */
  protected void update() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      Object value = control.evaluate(property.getValue(), TEXT.contains(property.getKey()));
      if (!Objects.equals(value, applied.get(property.getKey()))) {
        applied.put(property.getKey(), value);
        apply(property.getKey(), value);
      }
    }
  }

  protected void initialize() { }
  protected void reset() { }

  /**
   * Sets one property on the object: the public field of that name on a drawable or panel, else the
   * common properties of a component. Properties it doesn't know are left without effect.
   */
  protected void apply(String name, Object value) {
    Object object = getObject();
    try {
      Field field = object.getClass().getField(name);
      Class<?> type = field.getType();
      field.set(object, type == double.class ? (Object) toDouble(value) : type == int.class ? (Object) (int) toDouble(value)
          : type == boolean.class ? (Object) toBoolean(value) : type == Color.class ? toColor(value)
          : type == String.class ? Objects.toString(value, "") : value);
      return;
    } catch (NoSuchFieldException exc) {
      // not a field: a component property below
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    switch (name) {
      case "parent": {
        Object parent = control.getElement((String) value).getObject();
        if (object instanceof Drawable) ((DrawingPanel2D) parent).addDrawable((Drawable) object);
        else {
          Container into = contentOf(parent);
          String position = properties.getOrDefault("position", "center");
          into.add((Component) object, into.getLayout() instanceof BorderLayout
              ? Character.toUpperCase(position.charAt(0)) + position.substring(1) : null);
        }
        break;
      }
      case "layout": {
        Container container = contentOf(object);
        String[] parts = ((String) value).split("[:,]");
        int[] n = new int[parts.length];
        for (int i = 1; i < parts.length; i++) n[i] = Integer.parseInt(parts[i].trim());
        container.setLayout(parts[0].equals("hbox") ? new BoxLayout(container, BoxLayout.X_AXIS)
            : parts[0].equals("grid") ? new GridLayout(n[1], n[2], n[3], n[4])
            : parts.length > 2 ? new BorderLayout(n[1], n[2]) : new BorderLayout());
        break;
      }
      case "size": {
        String[] parts = ((String) value).replace("\"", "").split(",");
        Dimension size = new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        if (object instanceof JFrame) ((JFrame) object).setSize(size);
        else ((Component) object).setPreferredSize(size);
        break;
      }
      case "enabled": ((Component) object).setEnabled(toBoolean(value)); break;
      case "visible": ((Component) object).setVisible(toBoolean(value)); break;
      case "background": ((Component) object).setBackground(toColor(value)); break;
      case "text": ((AbstractButton) object).setText(Objects.toString(value, "")); break;
      default: break;
    }
  }

  /** Where children go: a frame's content pane, or the container itself. */
  private static Container contentOf(Object object) {
    return object instanceof JFrame ? ((JFrame) object).getContentPane() : (Container) object;
  }

  /** Runs the action held in this property, then the second action, when the user acts. */
  protected void act(String actionProperty) {
    if (properties.containsKey(actionProperty)) control.invoke(properties.get(actionProperty));
    if (properties.containsKey("_ejs_SecondAction_")) control.invoke(properties.get("_ejs_SecondAction_"));
  }

  public static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
    return value == null ? 0 : Double.parseDouble(value.toString());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
  }

  /** A colour by its name in java.awt.Color, e.g. red, lightGray. */
  public static Color toColor(Object value) {
    try { return (Color) Color.class.getField(value.toString()).get(null); }
    catch (ReflectiveOperationException exc) { return Color.black; }
  }
}

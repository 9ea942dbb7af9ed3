// Stand-in for the simulation runtime's EjsControl (see README): the view's variables, its elements
// built from property strings, its listeners and the actions it calls on its targets.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private static final Pattern VARIABLE = Pattern.compile("%([^%]+)%");
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** A variable's value as the view holds it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String name, Frame frame) { this.simulation = simulation; }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The bounds of the default screen when it exists, else of the main one. */
  public static Rectangle getScreenBounds() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen]
        : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration().getBounds();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { }
  /** Popup menus belong to the host program: there are none to add. */
  public void addElementsMenuEntries() { }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public void addListener(String variable, String action) { listeners.put(variable, action); }

  public void setValue(String name, Object value) { values.put(name, value); }
  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }
  public int getInt(String name) { return (int) getDouble(name); }
  public String getString(String name) { return (String) values.get(name); }

  /** Overridden by the view to copy its variables into the model. */
  public void read(String name) { }
  public void propagateValues() { }
  /** The listeners' action: copies the variable into the model. */
  public void apply(String name) { read(name); }

  /** Takes the model's values, then pushes them into the elements. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void initialize() { for (ControlElement element : elements.values()) element.initialize(); }
  public void reset() { for (ControlElement element : elements.values()) element.reset(); }

  /** A user's change of a variable: set in the view, then its listener runs. */
  public void userChange(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation && listeners.containsKey(variable)) invoke(listeners.get(variable));
  }

  /**
   * The value of a property string: %target.method()% is called at every update; in text, each
   * %name% is that variable's value; otherwise a number or boolean is itself and a name is a
   * variable (which holds nothing until set).
   */
  Object evaluate(String text, boolean isText) {
    if (text.length() > 2 && text.startsWith("%_") && text.endsWith("%") && text.contains("(")) {
      return invoke(text.substring(1, text.length() - 1));
    }
    if (isText) {
      Matcher matcher = VARIABLE.matcher(text);
      StringBuffer buffer = new StringBuffer();
      while (matcher.find()) matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(values.get(matcher.group(1)))));
      return matcher.appendTail(buffer).toString();
    }
    if (text.equals("true") || text.equals("false")) return Boolean.valueOf(text);
    try { return Double.valueOf(text); }
    catch (NumberFormatException exc) { return values.get(text); }
  }

  /** Calls target.method() or method("argument"), on the view or else the simulation when no target is named. */
  Object invoke(String action) {
    Matcher matcher = CALL.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object[] arguments = matcher.group(3) == null ? new Object[0] : new Object[] { matcher.group(3) };
    Object[] candidates = matcher.group(1) != null ? new Object[] { targets.get(matcher.group(1)) } : new Object[] { this, simulation };
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(matcher.group(2)) || method.getParameterCount() != arguments.length) continue;
        try { return method.invoke(target, arguments); }
        catch (ReflectiveOperationException exc) { throw new IllegalStateException(action, exc); }
      }
    }
    throw new IllegalArgumentException("No method for " + action);
  }
}

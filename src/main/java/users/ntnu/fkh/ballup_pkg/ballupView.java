/*
 * Builds the Swing window for the ballup simulation and keeps its widgets and the ballup model in
 * step. The constructor resets the model and builds every element through createControl on the
 * Swing event thread. It then registers one listener per model variable. Values flow both ways:
 * propagateValues pushes each model field, plus the simulation's playing and paused flags, into
 * the view's named variables, while read(String) copies one named view variable back into the
 * matching model field. Elements refer to those variables by name, so the names used in
 * createControl, read and propagateValues must match exactly; reset restores each element's fixed
 * look before handing over to the superclass.
 */
package users.ntnu.fkh.ballup_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * ballupView: automatically generated view for ballup
 */
class ballupView extends EjsControl implements View {
// ----------------------------------------------------------
// Private variables
// ----------------------------------------------------------

  private ballupSimulation _simulation = null;
  /**
   * Cast once from _simulation.getModel() in the constructor; read and propagateValues go straight
   * through this reference to the model's public fields.
   */
  private ballup _model = null;

  /**
   * Holds the main window object returned for the Frame element; it is typed as Component, so
   * window-specific calls need a cast.
   */
  public Component Frame;
  /**
   * Panel2 fills the window centre and is split into Panel3 in its south and Panel5 in its centre.
   */
  public JPanel Panel2;
  /**
   * Panel3 holds the two plotting panels side by side in a one-row grid.
   */
  public JPanel Panel3;
  /**
   * Left plot: its three traces draw vy, vx and vx2 against t.
   */
  public PlottingPanel2D PlottingPanel;
  public InteractiveTrace Tracevy;
  public InteractiveTrace Tracevx;
  public InteractiveTrace Tracevx2;
  /**
   * Right plot: its four traces draw K1, K2, K and V1 against t.
   */
  public PlottingPanel2D PlottingPanel2;
  public InteractiveTrace TraceK1;
  public InteractiveTrace TraceK2;
  public InteractiveTrace TraceK;
  public InteractiveTrace TraceV1;
  public JPanel Panel5;
  /**
   * Scene with fixed axes; every shape from base through TextM is drawn on it.
   */
  public DrawingPanel2D DrawingPanel;
  public InteractiveParticle base;
  public InteractivePoligon PolygonM;
  public InteractiveParticle Particle;
  public InteractiveArrow ArrowV;
  public InteractiveTrace Trace3;
  public InteractiveArrow Arrowvx2;
  public InteractiveArrow N;
  public InteractiveArrow Arrowmg;
  public InteractiveText Textm;
  public InteractiveText TextM;
  public JPanel Panel;
  /**
   * The three sliders edit m, M and vx0 through their variable bindings.
   */
  public JSlider Sliderm;
  public JSlider SliderM;
  public JSlider SliderV0;
  public JPanel Panel4;
  /**
   * These four controls share Panel4's two-column grid, so they sit in a 2 by 2 block.
   */
  public JButton reset;
  public JButton initialize;
  public JCheckBox show;
  public JButton playpause;

// ----------------------------------------------------------
// Constructor
// ----------------------------------------------------------

  /**
   *  Creates a new view for the model and simulation of ballup
   */
  public ballupView(ballupSimulation _simulation, String _viewName, Frame _mainFrame) {
    // The superclass receives the simulation and frame first, because every later call in this
    // constructor works on the state it sets up.
    super(_simulation, _viewName, _mainFrame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be a ballup; any other model type throws
    // ClassCastException here, before any element is built.
    _model = (ballup) _simulation.getModel();
    // Registers the names _simulation and _model; action strings in createControl, such as
    // _model._method_for_reset_action(), start with the _model name registered here.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the first update below already carries the
    // model's starting values.
    _model.reset();
    // Initialize elements
    initialize();
    // Stop propagation to the simulation while the elements are built
    setUpdateSimulation(false);
    // Use the JNLP codebase, if any, for user resources
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {};
    // Create all interface elements
    update();
    // invokeAndWait must not be called from the event thread itself, so on that thread
    // createControl runs directly; from any other thread the constructor blocks until the elements
    // are built, and an InvocationTargetException or InterruptedException is caught and dropped.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {SwingUtilities.invokeAndWait(new Runnable() {public void run() {createControl();}});}
      catch (InvocationTargetException | InterruptedException exc) { }
    // Called only after createControl has returned, so it runs with the full set of elements in
    // place.
    addElementsMenuEntries();
    // A second update, now that the elements exist, sends the current model values into them; the
    // first update ran while no element had been created yet.
    update();
    // Restore propagation between view and simulation
    setUpdateSimulation(true);
    // Listeners
    addListener("range","apply(\"range\")");
    // As with range above, each listener pairs a variable name with an apply call on that same
    // name, and read(String) has a branch for each name registered here; adding a model variable
    // means adding it to this list, to read and to propagateValues together.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("r","apply(\"r\")");
    addListener("x0","apply(\"x0\")");
    addListener("x","apply(\"x\")");
    addListener("y1","apply(\"y1\")");
    addListener("y","apply(\"y\")");
    addListener("vx0","apply(\"vx0\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("x2","apply(\"x2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("R","apply(\"R\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    addListener("g","apply(\"g\")");
    addListener("m","apply(\"m\")");
    addListener("M","apply(\"M\")");
    addListener("L","apply(\"L\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    // The label strings l_play through l_show are registered the same way as the numbers; read
    // fetches them with getString.
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_msg1","apply(\"l_msg1\")");
    addListener("l_msg2","apply(\"l_msg2\")");
    addListener("l_show","apply(\"l_show\")");
    // n, px and py are registered like the rest, although read treats n as an int and px, py as
    // arrays.
    addListener("n","apply(\"n\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("K1","apply(\"K1\")");
    addListener("K2","apply(\"K2\")");
    addListener("V1","apply(\"V1\")");
    addListener("K","apply(\"K\")");
    // stage is an int field in the model, read with getInt rather than getDouble.
    addListener("stage","apply(\"stage\")");
    addListener("mu","apply(\"mu\")");
    addListener("mu2","apply(\"mu2\")");
    addListener("fcst","apply(\"fcst\")");
    addListener("Nx","apply(\"Nx\")");
    addListener("Ny","apply(\"Ny\")");
    addListener("ax2","apply(\"ax2\")");
    addListener("alpha","apply(\"alpha\")");
  }

// ----------------------------------------------------------
// Generated code
// ----------------------------------------------------------

  public void read() {
  }

  /**
   *  Sets the value of a variable.
   * @param name java.lang.String
   */
  public void read(String name) {
    // Every branch is tested in turn rather than chained with else; since all names differ at most
    // one branch matches, and a name with no branch changes nothing in the model.
    if ("range".equals(name)) {
      // Numeric fields are fetched with getDouble and written straight into the model, with no
      // range check, so a bad value goes into the model unchanged.
      _model.range = getDouble("range");
    }
    if ("xmin".equals(name)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(name)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(name)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(name)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(name)) {
      // t is written back like any other field, so setting it from the view replaces the model's
      // time value directly.
      _model.t = getDouble("t");
    }
    if ("dt".equals(name)) {
      // dt comes back the same way as t; read places no check on its sign or size.
      _model.dt = getDouble("dt");
    }
    if ("size".equals(name)) {
      _model.size = getDouble("size");
    }
    if ("size2".equals(name)) {
      _model.size2 = getDouble("size2");
    }
    if ("stroke".equals(name)) {
      _model.stroke = getDouble("stroke");
    }
    if ("r".equals(name)) {
      _model.r = getDouble("r");
    }
    if ("x0".equals(name)) {
      _model.x0 = getDouble("x0");
    }
    if ("x".equals(name)) {
      _model.x = getDouble("x");
    }
    if ("y1".equals(name)) {
      _model.y1 = getDouble("y1");
    }
    if ("y".equals(name)) {
      _model.y = getDouble("y");
    }
    if ("vx0".equals(name)) {
      _model.vx0 = getDouble("vx0");
    }
    if ("vx".equals(name)) {
      _model.vx = getDouble("vx");
    }
    if ("vy".equals(name)) {
      _model.vy = getDouble("vy");
    }
    if ("x2".equals(name)) {
      _model.x2 = getDouble("x2");
    }
    if ("vx2".equals(name)) {
      _model.vx2 = getDouble("vx2");
    }
    if ("R".equals(name)) {
      _model.R = getDouble("R");
    }
    if ("cta".equals(name)) {
      _model.cta = getDouble("cta");
    }
    if ("omega".equals(name)) {
      _model.omega = getDouble("omega");
    }
    if ("g".equals(name)) {
      _model.g = getDouble("g");
    }
    if ("m".equals(name)) {
      // m and M are the variables bound to Sliderm and SliderM, so dragging either slider ends up
      // in one of these two branches.
      _model.m = getDouble("m");
    }
    if ("M".equals(name)) {
      _model.M = getDouble("M");
    }
    if ("L".equals(name)) {
      _model.L = getDouble("L");
    }
    if ("l_play".equals(name)) {
      // The l_ fields and label are fetched with getString; their values show up in texts such as
      // %l_msg1% in a plot title and %label% on the play/pause button.
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(name)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(name)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(name)) {
      _model.l_init = getString("l_init");
    }
    if ("label".equals(name)) {
      _model.label = getString("label");
    }
    if ("l_step".equals(name)) {
      _model.l_step = getString("l_step");
    }
    if ("l_msg1".equals(name)) {
      _model.l_msg1 = getString("l_msg1");
    }
    if ("l_msg2".equals(name)) {
      _model.l_msg2 = getString("l_msg2");
    }
    if ("l_show".equals(name)) {
      _model.l_show = getString("l_show");
    }
    if ("n".equals(name)) {
      // n is fetched with getInt; PolygonM uses it as its maxpoints.
      _model.n = getInt("n");
    }
    if ("px".equals(name)) {
			     // The view's array is copied element by element into the model's existing px
			     // array instead of replacing the reference, so the model array keeps its own
			     // length.
			     double[] array = (double[]) getValue("px").getObject();
			     int length = array.length;
			     // The copy is capped at the shorter length: a view array of 6 into a model array
			     // of 4 copies 4 values, while a view array of 3 into 4 copies 3 and leaves px[3]
			     // as it was.
			     if(length > _model.px.length ) length = _model.px.length;
			     for(int i = 0; i < length; i++) _model.px[i] = array[i];
    }
    if ("py".equals(name)) {
			     // Same capped copy as for px, into py; px and py give the vertex coordinates of
			     // PolygonM.
			     double[] array = (double[]) getValue("py").getObject();
			     int length = array.length;
			     if(length > _model.py.length ) length = _model.py.length;
			     for(int i = 0; i < length; i++) _model.py[i] = array[i];
    }
    if ("K1".equals(name)) {
      // K1, K2, V1 and K are the values plotted in PlottingPanel2; writing them here changes what
      // the next trace point records.
      _model.K1 = getDouble("K1");
    }
    if ("K2".equals(name)) {
      _model.K2 = getDouble("K2");
    }
    if ("V1".equals(name)) {
      _model.V1 = getDouble("V1");
    }
    if ("K".equals(name)) {
      _model.K = getDouble("K");
    }
    if ("stage".equals(name)) {
      _model.stage = getInt("stage");
    }
    if ("mu".equals(name)) {
      _model.mu = getDouble("mu");
    }
    if ("mu2".equals(name)) {
      _model.mu2 = getDouble("mu2");
    }
    if ("fcst".equals(name)) {
      _model.fcst = getDouble("fcst");
    }
    if ("Nx".equals(name)) {
      // Nx and Ny are the components of the N arrow, scaled on screen by fcst.
      _model.Nx = getDouble("Nx");
    }
    if ("Ny".equals(name)) {
      _model.Ny = getDouble("Ny");
    }
    if ("ax2".equals(name)) {
      _model.ax2 = getDouble("ax2");
    }
    if ("alpha".equals(name)) {
      // alpha is the last of the names registered in the constructor; a new variable added to the
      // listeners needs a branch like this one.
      _model.alpha = getDouble("alpha");
    }
  }

  /**
   *  Sends the value of the variables to other objects
   */
  @Override
  public void propagateValues() {
    // These two flags come from the simulation, not the model; the traces use _isPlaying for
    // active and connected, and the reset and initialize buttons use _isPaused for enabled.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each model field goes out under the same name used in read and in the constructor's
    // listeners, so a name changed in one place must change in all three.
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("r", _model.r);
    setValue("x0", _model.x0);
    setValue("x", _model.x);
    setValue("y1", _model.y1);
    setValue("y", _model.y);
    setValue("vx0", _model.vx0);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("x2", _model.x2);
    setValue("vx2", _model.vx2);
    setValue("R", _model.R);
    setValue("cta", _model.cta);
    setValue("omega", _model.omega);
    setValue("g", _model.g);
    setValue("m", _model.m);
    setValue("M", _model.M);
    setValue("L", _model.L);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_msg1", _model.l_msg1);
    setValue("l_msg2", _model.l_msg2);
    setValue("l_show", _model.l_show);
    setValue("n", _model.n);
    // px and py are passed as array references, while read copies values into them element by
    // element in the other direction.
    setValue("px", _model.px);
    setValue("py", _model.py);
    setValue("K1", _model.K1);
    setValue("K2", _model.K2);
    setValue("V1", _model.V1);
    setValue("K", _model.K);
    setValue("stage", _model.stage);
    setValue("mu", _model.mu);
    setValue("mu2", _model.mu2);
    setValue("fcst", _model.fcst);
    setValue("Nx", _model.Nx);
    setValue("Ny", _model.Ny);
    setValue("ax2", _model.ax2);
    setValue("alpha", _model.alpha);
  }

  /**
   * Builds each element in parent-before-child order: addElement registers a control under a name,
   * chained setProperty calls configure it, and getObject returns the widget or drawing object
   * kept in the matching field. Property values that are model names such as t or vx refer to
   * variables sent by propagateValues, %name% inside a text refers to a variable, and
   * %_model.method()% values are computed by the model. Each element's _ejs_SecondAction_ is
   * updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 100 by 100 frame with waitForReset set, added before the visible window; no field
    // keeps it.
    addElement (new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing this window exits and runs _model._onExit(); its title and its size text pass
    // through translateString with a key and a default, here "599,607" for the size.
    Frame = (Component) addElement (new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title", _simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,-6").setProperty("size", _simulation.translateString("View.Frame.size","\"599,607\"")).getObject();
    Panel2 = (JPanel) addElement (new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","border:0,0").getObject();
    // Grid of one row and any number of columns, so PlottingPanel and PlottingPanel2 share this
    // strip side by side; its size text is 0,250.
    Panel3 = (JPanel) addElement (new ControlPanel(),"Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel2").setProperty("layout","grid:1,0,0,0").setProperty("size", _simulation.translateString("View.Panel3.size","0,250")).getObject();
    // Both axes autoscale, so the plot range follows the data instead of fixed limits; the title
    // text is %l_msg1%.
    PlottingPanel = (PlottingPanel2D) addElement (new ControlPlottingPanel(),"PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title", _simulation.translateString("View.PlottingPanel.title","%l_msg1%")).setProperty("titleX", _simulation.translateString("View.PlottingPanel.titleX","t(s)")).getObject();
    // active and connected both follow _isPlaying, so points are added and joined only while the
    // simulation plays; maxpoints is npt and norepeat is true.
    Tracevy = (InteractiveTrace) addElement (new ControlTrace(),"Tracevy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","vy").setProperty("maxpoints","npt").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","cyan").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    Tracevx = (InteractiveTrace) addElement (new ControlTrace(),"Tracevx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","vx").setProperty("maxpoints","npt").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","red").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    Tracevx2 = (InteractiveTrace) addElement (new ControlTrace(),"Tracevx2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","vx2").setProperty("maxpoints","npt").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","blue").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    // Same layout as PlottingPanel, with %l_msg2% as the title text; its traces show K1, K2, K and
    // V1.
    PlottingPanel2 = (PlottingPanel2D) addElement (new ControlPlottingPanel(),"PlottingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title", _simulation.translateString("View.PlottingPanel2.title","%l_msg2%")).setProperty("titleX", _simulation.translateString("View.PlottingPanel2.titleX","t(s)")).getObject();
    // Configured like the traces of the left plot, with active and connected tied to _isPlaying
    // and maxpoints set to npt.
    TraceK1 = (InteractiveTrace) addElement (new ControlTrace(),"TraceK1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel2").setProperty("x","t").setProperty("y","K1").setProperty("maxpoints","npt").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","red").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    // TraceK2 and TraceK set no maxpoints property, unlike the other traces here.
    TraceK2 = (InteractiveTrace) addElement (new ControlTrace(),"TraceK2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel2").setProperty("x","t").setProperty("y","K2").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","blue").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    TraceK = (InteractiveTrace) addElement (new ControlTrace(),"TraceK").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel2").setProperty("x","t").setProperty("y","K").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","green").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    TraceV1 = (InteractiveTrace) addElement (new ControlTrace(),"TraceV1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel2").setProperty("x","t").setProperty("y","V1").setProperty("maxpoints","npt").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","cyan").setProperty("stroke","stroke").setProperty("memory","5").getObject();
    // Panel5 takes the centre of Panel2 and holds the scene in its centre and the control row in
    // its south.
    Panel5 = (JPanel) addElement (new ControlPanel(),"Panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel2").setProperty("layout","border").getObject();
    // Autoscale is off on both axes, so the scene always spans xmin to xmax and ymin to ymax, and
    // square is set true on it.
    DrawingPanel = (DrawingPanel2D) addElement (new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel5").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // Ground strip placed at y = ymin with elementposition SOUTH so it sits against the bottom
    // edge; its width comes from a model method and its height from size2.
    base = (InteractiveParticle) addElement (new ControlParticle(),"base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","ymin").setProperty("sizex","%_model._method_for_base_sizex()%").setProperty("sizey","size2").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("color","darkGray").getObject();
    // Built from px and py with up to n vertices and offset horizontally by x2, so the block moves
    // when the model changes x2 rather than px.
    PolygonM = (InteractivePoligon) addElement (new ControlPoligon(),"PolygonM").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","n").setProperty("x","px").setProperty("y","py").setProperty("positionx","x2").setProperty("color","gray").getObject();
    // The ball is drawn at (x, y) with both sizes set to size.
    Particle = (InteractiveParticle) addElement (new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","lightGray").getObject();
    // Starts at the ball and spans (vx, vy); among the scene elements it is the only one with
    // enabled set to true.
    ArrowV = (InteractiveArrow) addElement (new ControlArrow(),"ArrowV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","stroke").getObject();
    // Records the ball's path only while playing, with the same _isPlaying rule as the plot traces
    // and memorycolor set to black.
    Trace3 = (InteractiveTrace) addElement (new ControlTrace(),"Trace3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("active","_isPlaying").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","blue").setProperty("memory","5").setProperty("memorycolor","black").getObject();
    // Horizontal arrow at height y1: sizey is zero, so its length is vx2 alone, and its x comes
    // from a model method.
    Arrowvx2 = (InteractiveArrow) addElement (new ControlArrow(),"Arrowvx2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrowvx2_x()%").setProperty("y","y1").setProperty("sizex","vx2").setProperty("sizey","zero").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // N and Arrowmg are visible only while show is true and are scaled by fcst in both directions,
    // so fcst sets how long the force arrows look on screen.
    N = (InteractiveArrow) addElement (new ControlArrow(),"N").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_N_x()%").setProperty("y","%_model._method_for_N_y()%").setProperty("sizex","Nx").setProperty("sizey","Ny").setProperty("scalex","fcst").setProperty("scaley","fcst").setProperty("visible","show").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black").getObject();
    // Vertical arrow from the ball: sizex is zero and the model computes sizey.
    Arrowmg = (InteractiveArrow) addElement (new ControlArrow(),"Arrowmg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowmg_sizey()%").setProperty("scalex","fcst").setProperty("scaley","fcst").setProperty("visible","show").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").getObject();
    // The label text goes through translateString with m as its default and is placed EAST of the
    // ball.
    Textm = (InteractiveText) addElement (new ControlText(),"Textm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("enabled","false").setProperty("text", _simulation.translateString("View.Textm.text","m")).setProperty("elementposition","EAST").getObject();
    // Positioned by model methods, so the M label follows wherever the model places it.
    TextM = (InteractiveText) addElement (new ControlText(),"TextM").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_TextM_x()%").setProperty("y","%_model._method_for_TextM_y()%").setProperty("enabled","false").setProperty("text", _simulation.translateString("View.TextM.text","M")).setProperty("elementposition","SOUTH_EAST").getObject();
    // Horizontal box holding the three sliders and Panel4 in a single row under the scene.
    Panel = (JPanel) addElement (new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel5").setProperty("layout","hbox").getObject();
    // Ranges from 1 to 10 with 10 ticks and snaps to the closest tick; a drag runs the model's
    // drag method, then updateAfterModelAction().
    Sliderm = (JSlider) addElement (new ControlSlider(),"Sliderm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","m").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format", _simulation.translateString("View.Sliderm.format","m=0.0")).setProperty("ticks","10").setProperty("closest","true").setProperty("dragaction","_model._method_for_Sliderm_dragaction()").getObject();
    // Same range, tick count and snapping as Sliderm, but bound to M and running its own drag
    // method.
    SliderM = (JSlider) addElement (new ControlSlider(),"SliderM").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","M").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format", _simulation.translateString("View.SliderM.format","M=0.0")).setProperty("ticks","10").setProperty("closest","true").setProperty("dragaction","_model._method_for_SliderM_dragaction()").getObject();
    // Its maximum is a model expression, so the vx0 range is set by the model; 11 ticks from 0
    // give 10 equal gaps, for example 0.5 apart when the maximum is 5.
    SliderV0 = (JSlider) addElement (new ControlSlider(),"SliderV0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","vx0").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_SliderV0_maximum()%").setProperty("format", _simulation.translateString("View.SliderV0.format","vxi=0.0")).setProperty("ticks","11").setProperty("closest","true").setProperty("dragaction","_model._method_for_SliderV0_dragaction()").getObject();
    // Grid with any number of rows and two columns, filled by the four controls below.
    Panel4 = (JPanel) addElement (new ControlPanel(),"Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:0,2,0,0").getObject();
    // Enabled only while _isPaused is true, so the model's reset action cannot run during play.
    reset = (JButton) addElement (new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("text", _simulation.translateString("View.reset.text","%l_reset%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject();
    // Also enabled only while paused; it runs the model's initialize action.
    initialize = (JButton) addElement (new ControlButton(),"initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("text", _simulation.translateString("View.initialize.text","%l_init%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()").getObject();
    // Bound to show, which controls whether the N and Arrowmg arrows are visible.
    show = (JCheckBox) addElement (new ControlCheckBox(),"show").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("variable","show").setProperty("text", _simulation.translateString("View.show.text","%l_show%")).getObject();
    // Always enabled; its text comes from %label%, the string the model keeps in its label field.
    playpause = (JButton) addElement (new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel4").setProperty("text", _simulation.translateString("View.playpause.text","%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
  }

  /**
   *  Resets the view to the state determined by the original EJS model
   */
  @Override
  public void reset() {
    // Re-applies only properties with fixed values; properties bound to model variables or model
    // methods, such as positions, sizes and SliderV0's maximum, are left to the normal updates.
    getElement("Frame").setProperty("title", _simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
    // Bare getElement calls set nothing; these elements have no fixed property to restore.
    getElement("Panel2");
    // Panel3's size is set again from the same translateString key and default used in
    // createControl.
    getElement("Panel3").setProperty("size", _simulation.translateString("View.Panel3.size","0,250"));
    getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("titleX", _simulation.translateString("View.PlottingPanel.titleX","t(s)"));
    getElement("Tracevy").setProperty("norepeat","true").setProperty("color","cyan").setProperty("memory","5");
    getElement("Tracevx").setProperty("norepeat","true").setProperty("color","red").setProperty("memory","5");
    getElement("Tracevx2").setProperty("norepeat","true").setProperty("color","blue").setProperty("memory","5");
    getElement("PlottingPanel2").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("titleX", _simulation.translateString("View.PlottingPanel2.titleX","t(s)"));
    getElement("TraceK1").setProperty("norepeat","true").setProperty("color","red").setProperty("memory","5");
    getElement("TraceK2").setProperty("norepeat","true").setProperty("color","blue").setProperty("memory","5");
    getElement("TraceK").setProperty("norepeat","true").setProperty("color","green").setProperty("memory","5");
    getElement("TraceV1").setProperty("norepeat","true").setProperty("color","cyan").setProperty("memory","5");
    getElement("Panel5");
    // Only the fixed settings are restored here; the axis limits stay tied to xmin, xmax, ymin and
    // ymax.
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    getElement("base").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("color","darkGray");
    getElement("PolygonM").setProperty("color","gray");
    getElement("Particle").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","lightGray");
    getElement("ArrowV").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("Trace3").setProperty("norepeat","true").setProperty("color","blue").setProperty("memory","5").setProperty("memorycolor","black");
    getElement("Arrowvx2").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("N").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
    getElement("Arrowmg").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
    getElement("Textm").setProperty("enabled","false").setProperty("elementposition","EAST");
    getElement("TextM").setProperty("enabled","false").setProperty("elementposition","SOUTH_EAST");
    getElement("Panel");
    getElement("Sliderm").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format", _simulation.translateString("View.Sliderm.format","m=0.0")).setProperty("ticks","10").setProperty("closest","true");
    getElement("SliderM").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format", _simulation.translateString("View.SliderM.format","M=0.0")).setProperty("ticks","10").setProperty("closest","true");
    // SliderV0 skips maximum because that value comes from a model method, not a fixed text.
    getElement("SliderV0").setProperty("minimum","0.0").setProperty("format", _simulation.translateString("View.SliderV0.format","vxi=0.0")).setProperty("ticks","11").setProperty("closest","true");
    getElement("Panel4");
    getElement("reset");
    getElement("initialize");
    getElement("show");
    // playpause is forced back to enabled, matching its createControl setting.
    getElement("playpause").setProperty("enabled","true");
    // The superclass reset runs last, once every element's fixed properties are back in place.
    super.reset();
  }

// ----------------------------------------------------------
// Generated code ends here
// ----------------------------------------------------------

} // end of ballupView class

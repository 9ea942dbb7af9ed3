/*
 * Simulates a ball of mass m that moves along the floor into a movable block of mass M with a
 * quarter-circle face. The ball rides up the curve, then either leaves the top in flight or slides
 * back down and moves away. An RK4 solver with one bisection event advances the shared public
 * fields through the stages in a fixed order. reset assigns the defaults and builds the solver,
 * initialize sets the start state and rebuilds the solver, step integrates, and update recomputes
 * the constrained position, the velocities, the normal force and the energies that the view reads.
 */
package users.ntnu.fkh.ballup_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

public class ballup extends AbstractModel {
  public ballupSimulation _simulation = null;
  public ballupView _view = null;
  public ballup _model = this;
  
  static public String _getEjsModel() { return "users/ntnu/fkh/ballup.xml"; }
  static public String _getModelDirectory() { return "users/ntnu/fkh/"; }
  static public Set<String> _getEjsResources() { return new HashSet<String>(); }
  /** Main method to run a simulation given the library file */
  static public void main(String args[]) {
    boolean decorate = true;
    String lookAndFeel = null; // "Nimbus" "Metal" "mac" ...
    // A "-_lookAndFeel" flag consumes the following argument as the look-and-feel name. The two
    // decorate flags only matter when a look and feel is given, because decorate is read only in
    // that branch.
    if (args != null) {
        for (int i=0; i<args.length; i++) {
            if (args[i].equals("-_lookAndFeel")) lookAndFeel = args[++i];
            else if (args[i].equals("-_decorateWindows")) decorate = true;
            else if (args[i].equals("-_doNotDecorateWindows")) decorate = false;
        }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorate,lookAndFeel);
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    boolean underEJS = false;
    // The osp_ejs system property marks a run under EJS; if reading it throws, underEJS stays
    // false. The library path is set in both cases.
    try { if (System.getProperty("osp_ejs")!=null)  { Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); underEJS = true; } } catch (Exception exc) { underEJS = false; }
    // A missing or non-numeric "screen" property throws inside parseInt and is ignored, so the
    // default screen is kept.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {  }
    if (!underEJS) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); 
    new ballup(args);
  }
  /** Construct a basic ballup */
  public ballup() { this(null,null,null,null,null,false); }
  /** Construct an ballup with arguments to the main method */
  public ballup(String[] args) { this(null,null,null,null,args,true); }
  /** Construct an ballup with a parent object */
  public ballup(String fullClassName,Frame parent,URL codebase,LauncherApplet applet,String[] arguments,boolean underEJS) {
    super();
    __theArguments = arguments;
    __theApplet = applet;
    NumberFormat nf = NumberFormat.getInstance(); if (nf instanceof DecimalFormat) ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation constructor stores itself and the new view into this model's fields, so _view
    // is read back afterwards and arguments are processed only once both exist.
    _simulation = new ballupSimulation(this,fullClassName,parent,codebase,underEJS);
    _view = (ballupView) _simulation.getView();
    _simulation.processArguments(arguments);
  }
  
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }
  
  /**
   * Rebuilds the solver from the current field values, so it must follow any change made to the
   * state fields outside step.
   */
  public void _resetSolvers() { _ODEi_evolution1.resetSolver(); _external.resetIC(); }
  public String _externalInitCommand(String text) {
    StringBuffer buffer = new StringBuffer();
    
    return buffer.toString();
  }
  public synchronized void _externalSetValues(boolean isPlaying,ExternalApp application) { }
  public synchronized void _externalGetValues(boolean isPlaying,ExternalApp application) { }
  
  /**
   * With range 100 the defaults give xmin -100, xmax 100, y1 -30, x0 -80, x2 -60, vx0 25, R 60, r
   * 10 and L 50; L is the radius of the circle the ball's centre follows on the block.
   */
  public double range = 100.0;
  public double xmin = (-range);
  public double xmax = range;
  public double ymin = (-(range/2.0));
  public double ymax = (range/2.0);
  public double t = (0);
  public double dt = (0.050);
  public double size = (range/5.0);
  public double size2 = (size/2.0);
  public double stroke = (2);
  public double r = (size2);
  public double x0 = (xmin+size);
  public double x = (x0);
  public double y1 = (ymin+size);
  public double y = (y1);
  public double vx0 = (xmax/4.0);
  public double vx = (vx0);
  public double vy = (0);
  public double x2 = (x+size);
  public double vx2 = (0);
  public double R = (3.0*size);
  public double cta = (0);
  public double omega = (0);
  public double g = (10.0);
  public double m = (1.0);
  public double M = (5.0);
  public double L = (R-r);
  public String l_play = ("play");
  public String l_pause = ("pause");
  public String l_reset = ("reset");
  public String l_init = ("initialize");
  /**
   * Must be the very same String object as l_play or l_pause, because playpause compares by
   * reference.
   */
  public String label = ("play");
  public String l_step = ("step");
  public String l_msg1 = ("Vx(red)/Vy(cyan)/ Vx2(blue)");
  public String l_msg2 = ("K1(red)/V1(cyan)/K2(blue)/E(green)");
  public String l_show = ("Normal Force");
  public int n = (31);
  public double[] px;
  public double[] py;
  public double K1 = (0);
  public double K2 = (0);
  public double V1 = (0);
  public double K = (0);
  /**
   * Motion phase: 0 on the floor heading for the block, 1 on the curved face, 2 in flight past the
   * top, 3 moving away after sliding back down. Only the event action, reset and initialization
   * change it.
   */
  public int stage = (0);
  public double mu = (0);
  public double mu2 = (0);
  public double fcst = (2);
  public double Nx = (0);
  public double Ny = (0);
  public double ax2 = (0);
  public double alpha = (0);
  private _ODE_evolution1 _ODEi_evolution1;
  // Fixed step
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    _ODE_evolution1() { 
      initArrays(); 
      resetSolver(); 
    }
    private void initArrays() { 
      // State layout is x, y, vy, cta, omega, x2, vx2, t. vx is not integrated, so the rate of x
      // reads the field vx, which only initialization, the stage-3 event and the stage-1
      // constraint set.
      __state = new double[8]; 
    }
    void resetSolver() {
      int i=0;
      __state[i++]=x;
      __state[i++]=y;
      __state[i++]=vy;
      __state[i++]=cta;
      __state[i++]=omega;
      __state[i++]=x2;
      __state[i++]=vx2;
      __state[i++]=t;
      __solver = new ODEBisectionEventSolver(this, RK4.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(dt);
    }
    void step() {
      // Picks up changes to dt made between steps.
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      // Fields are copied in before each step because update and the event action change them
      // between steps; without this the solver would continue from stale values.
      int i=0;
      __state[i++]=x;
      __state[i++]=y;
      __state[i++]=vy;
      __state[i++]=cta;
      __state[i++]=omega;
      __state[i++]=x2;
      __state[i++]=vx2;
      __state[i++]=t;
      __solver.step();
      int i1 = 0;
      x = __state[i1++];
      y = __state[i1++];
      vy = __state[i1++];
      cta = __state[i1++];
      omega = __state[i1++];
      x2 = __state[i1++];
      vx2 = __state[i1++];
      t = __state[i1++];
    }
    public double[] getState() { return __state; }
    public void getRate(double[] _state_,double[] _rate_) {
      int _state_i = 0;
      double x = _state_[_state_i++];
      double y = _state_[_state_i++];
      double vy = _state_[_state_i++];
      double cta = _state_[_state_i++];
      double omega = _state_[_state_i++];
      double x2 = _state_[_state_i++];
      double vx2 = _state_[_state_i++];
      double t = _state_[_state_i++];
      int _rate_i = 0;
      _rate_[_rate_i++] = vx;
      _rate_[_rate_i++] = vy;
      // In stage 2 this gives -g until the ball is back at floor height or stops moving right. The
      // rates give no vertical acceleration in any other stage.
      _rate_[_rate_i++] = getAy(stage);
      _rate_[_rate_i++] = omega;
      
      // alpha is stored in its field before ax2 is computed, because getAx2 reads the field rather
      // than a parameter; swapping these lines would use the previous evaluation's alpha.
      _rate_[_rate_i++] = alpha = (getAlpha(stage,cta,omega));
      _rate_[_rate_i++] = vx2;
      
      _rate_[_rate_i++] = ax2 = (getAx2(stage,cta,omega));
      _rate_[_rate_i++] = 1;
    }
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() { return ("\u4e8b\u4ef6"); }
      public double getTolerance() { return (0.001); }
      public double evaluate(double[] _state_) {
        int _state_i = 0;
        double x = _state_[_state_i++];
        double y = _state_[_state_i++];
        double vy = _state_[_state_i++];
        double cta = _state_[_state_i++];
        double omega = _state_[_state_i++];
        double x2 = _state_[_state_i++];
        double vx2 = _state_[_state_i++];
        double t = _state_[_state_i++];
        // Stage 0 crosses zero when x reaches x2: with the defaults they start 20 apart at speed
        // 25, so after 0.8 s. Stage 1 tracks L-(y-y1), which hits zero at the top of the arc, and
        // switches to cta below the top so a slide back to cta 0 also triggers. Later stages never
        // trigger.
        if(stage==0)
            return x2-x;
        else 
            if(stage==1)
                return y-y1<L ? cta : L-(y-y1);
            else return 1;
      }
      public boolean action() { 
        // The solver's state at the event point is copied into the fields so userDefinedAction
        // sees it, then copied back so its changes reach the integration.
        int i=0;
        x = __state[i++];
        y = __state[i++];
        vy = __state[i++];
        cta = __state[i++];
        omega = __state[i++];
        x2 = __state[i++];
        vx2 = __state[i++];
        t = __state[i++];
      	boolean stop = userDefinedAction();
        int i1=0;
        __state[i1++]=x;
        __state[i1++]=y;
        __state[i1++]=vy;
        __state[i1++]=cta;
        __state[i1++]=omega;
        __state[i1++]=x2;
        __state[i1++]=vx2;
        __state[i1++]=t;
        return stop;
      }
      private boolean userDefinedAction() {
        // Entering the curve, the floor speed becomes angular speed about the arc centre: with
        // defaults 25/50 = 0.5 rad/s.
        if(stage==0)  {
          stage = 1;
          omega = vx0/L;
        } else if(stage == 1) {
          // At the next stage-1 event, positive omega means the ball reached the top still
          // climbing and flies off. Otherwise it slid back to cta 0 and leaves with vx mixing vx0
          // and the tangential speed L*cos(cta)*omega, weighted by mu and mu2.
          if(omega>0)
                stage = 2;
              else
                  {
                  stage = 3;
                  vx = mu*vx0 + mu2*L*Math.cos(cta)*omega;
                  ax2 = 0;
                  vy = 0;
                }
        }
        return true;
      }
      
    }
  }
  public void _initialization1() {
    // px and py must already hold n entries, which reset allocates. Point 0 is (R, y1-size2), and
    // points 1 to n-1 sample the quarter circle from angle 0 to pi/2 in n-2 steps. With defaults
    // deltacta is (pi/2)/29 and the arc runs from (0,-40) to (60,20).
    double deltacta = ((Math.PI/2)/(n-2));
    px[0] = (R); py[0] = ((y1-size2));
    for(int i=1;i<n;i++) {
      px[i] = ((R*Math.sin((i-1)*deltacta)));
      py[i] = ((y1+R-size2-R*Math.cos((i-1)*deltacta)));
    };
    vx = (vx0); vy = (0);
    t = (0);
    x = (x0); y = (y1); x2 = (x+size); 
    cta = (0); omega = (0);
    // mu = m/(m+M) and mu2 = M/(m+M); the defaults give 1/6 and 5/6.
    stage = (0); mu = (m/(m+M)); mu2 = (1-mu); 
    vx2 = (0); 
  }
  public void _constraints1() {
    // On the curve, position and velocity are derived from cta and omega about the point (x2,
    // y1+L), overriding the x and y the solver produced.
    if(stage==1) {
      x = (x2+L*Math.sin(cta)); 
      y = (y1+L*(1-Math.cos(cta)));
      //Velocity
      vx = vx2 + L*Math.cos(cta)*omega;
      vy = L*Math.sin(cta)*omega;
      //normal force on the ball
      Nx = -M*ax2;
      // Ny adds the centripetal and tangential terms of the circular motion to gravity, using the
      // alpha stored by the last rate evaluation.
      Ny = (m*(L*(Math.cos(cta)*omega*omega + Math.sin(cta)*alpha) + g));
    }  else {
      Nx = 0;
      if(stage==0) 
        Ny =  m*g;
      else 
        Ny = 0;
    }
    if(_isPlaying()) {
      //stops the simulation 
      if((x2+R>xmax)||(x-size2<xmin)) playpause();
      // In flight, pauses once the ball is below the top of the arc yet outside the circle of
      // radius L about (x2, y1+L).
      if((stage==2)&&((y<(y1+(R-r)))&&((x-x2)*(x-x2) +(y1+L-y)*(y1+L-y)> L*L))) playpause();
    }
    
    //energies
    K1 = 0.5*m*vx*vx + 0.5*m*vy*vy;
    // V1 is measured from the floor-level centre height y1, so with defaults the start has K1 =
    // 312.5, V1 = 0 and K2 = 0.
    V1 = m*g*(y-y1);
    K2 = 0.5*M*vx2*vx2;
    K = K1+K2+V1;
  }
  
  public double getAlpha(int stage,double cta,double omega) {
    // Angular acceleration on the curve; it is zero in every other stage, which keeps omega
    // constant outside stage 1.
    if(stage==1)
        return -(mu*Math.cos(cta)*omega*omega + g/L)*Math.sin(cta)/(1-mu*Math.cos(cta)*Math.cos(cta));
    else 
        return 0;
  }
  
  public double getAx2(int stage,double angle,double angularVelocity) {
    // Block acceleration from the ball's push on the curve; it reads the field alpha, so it must
    // run after alpha is updated.
    if (stage==1)
        return mu*L*(Math.sin(angle)*angularVelocity*angularVelocity - Math.cos(angle)*alpha);
    else 
        return 0;
  }
  
  public double getAy(int stage) {
    if(stage==2) {
      if((vx>0)&&(y>y1)) return -g;
      else return 0;
    } 
    else 
        return 0;
  }
  
  public void zh_tw() {
    l_play = ("\u64ad\u653e");
    l_init = ("\u521d\u59cb\u5316");
    l_reset = ("\u91cd\u8a2d");
    l_pause = ("\u66ab\u505c");
    l_step = ("\u524d\u9032\u4e00\u683c");
    l_msg1 = ("Vx1(\u7d05)/Vy1(\u6de1\u85cd)/ Vx2(\u6df1\u85cd)");
    l_msg2 = ("\u52d5\u80fd1(\u7d05)/\u4f4d\u80fd1(\u6de1\u85cd)/\u52d5\u80fd2(\u6df1\u85cd)/\u7e3d\u80fd(\u7da0)");
    // label is reset to the new l_play object so playpause's reference test keeps working after
    // the labels change.
    label = (l_play);
    l_show = ("\u6b63\u5411\u529b");
  }
  /**
   * Only the exact string "zh_tw" switches labels; anything else keeps the English text.
   */
  public void locale(String curlocale) { if(curlocale.equals("zh_tw")) zh_tw(); }
  
  public double _method_for_base_sizex() { return xmax-xmin; }
  public double _method_for_Arrowvx2_x() { return x2+R-size; }
  /**
   * Point on the ball's surface at angle cta from straight below its centre.
   */
  public double _method_for_N_x() { return x+r*Math.sin(cta); }
  public double _method_for_N_y() { return y-r*Math.cos(cta); }
  public double _method_for_Arrowmg_sizey() { return -m*g; }
  public double _method_for_TextM_x() { return x2+R; }
  public double _method_for_TextM_y() { return y1-r; }
  
  public void playpause() { 
    // label names the action the button will perform next, so it flips together with the play
    // state.
    if (label==l_play) {
      label = (l_pause);
      _play();
    } else {
      label = (l_play);
      _pause();
    }
  }
  
  public void _method_for_Sliderm_dragaction() {
    // The loop is disabled around reinitialization so no step runs on partly reset fields; every
    // slider and button action below uses the same pattern.
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }
  
  public void _method_for_SliderM_dragaction() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }
  
  public double _method_for_SliderV0_maximum() { return xmax/2.0; }
  public void _method_for_SliderV0_dragaction() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }
  
  public void _method_for_reset_action() {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }
  
  public void _method_for_initialize_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }
  
  public void _method_for_playpause_action() {
    _simulation.disableLoop();
    playpause();
    _simulation.enableLoop();
  }
  /**
   * Restores defaults in declaration order, which matters since later values derive from earlier
   * ones. It allocates px and py with n entries and only then builds the solver, so the solver
   * copies the restored values.
   */
  public synchronized void reset() {
    // Simulation._init
    range = 100.0;
    xmin = (-range);
    xmax = range;
    ymin = (-(range/2.0));
    ymax = (range/2.0);
    t = (0);
    dt = (0.050);
    size = (range/5.0);
    size2 = (size/2.0);
    stroke = (2);
    r = (size2);
    x0 = (xmin+size);
    x = (x0);
    y1 = (ymin+size);
    y = (y1);
    vx0 = (xmax/4.0);
    vx = (vx0);
    vy = (0);
    x2 = (x+size);
    vx2 = (0);
    R = (3.0*size);
    cta = (0);
    omega = (0);
    g = (10.0);
    m = (1.0);
    M = (5.0);
    L = (R-r);
    l_play = ("play");
    l_pause = ("pause");
    l_reset = ("reset");
    l_init = ("initialize");
    label = ("play");
    l_step = ("step");
    l_msg1 = ("Vx(red)/Vy(cyan)/ Vx2(blue)");
    l_msg2 = ("K1(red)/V1(cyan)/K2(blue)/E(green)");
    l_show = ("Normal Force");
    n = (31);
    px = new double[n];
    for (int i = 0; i < n; i++) px[i] = 0;
    py = new double[n];
    for (int i = 0; i < n; i++) py[i] = 0;
    K1 = (0);
    K2 = (0);
    V1 = (0);
    K = (0);
    stage = (0);
    mu = (0);
    mu2 = (0);
    fcst = (2);
    Nx = (0);
    Ny = (0);
    ax2 = (0);
    alpha = (0);
    // Evolution given by an ODE
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  public synchronized void initialize() {
    // Start values are set first, then the solver is rebuilt from them.
    _initialization1();
    _resetSolvers();
  }
  public synchronized void step() {
    _ODEi_evolution1.step();
  }
  public synchronized void update() {
    _constraints1();
  }
  public void _freeMemory() {
    // Until reset runs again, step and _initialization1 would hit these null references.
    px = null;
    py = null;
    _ODEi_evolution1 = null;
    System.gc();
  }
  
}

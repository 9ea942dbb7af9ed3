/*
 * Applet entry point that builds a ballup model with this applet's codebase, takes its simulation
 * and view, and forwards reset, initialize and stop to the model.
 */
package users.ntnu.fkh.ballup_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class ballupApplet extends LauncherApplet {
   public void init() {
      super.init();
      ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
      ResourceLoader.addSearchPath("users/ntnu/fkh/");
      // With a parent frame the model gets the window name "Frame"; otherwise no name is passed.
      if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
         _model = new ballup("Frame",getParentFrame(),getCodeBase(),this,null,true) ;
          _simulation = _model.getSimulation();
          _view = _model.getView();
      } else {
         _model = new ballup(null,null,getCodeBase(),this,null,true) ;
         _simulation = _model.getSimulation();
         _view = _model.getView();
      }
      _simulation.initEmersion();
   }
   public void _reset() { 
      _model._reset();
   }
   public void _initialize() { 
      _model._initialize();
   }
   public void stop() { 
      _model._onExit();
   }
   
}

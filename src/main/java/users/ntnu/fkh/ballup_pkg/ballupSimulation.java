/*
 * Connects a ballup model to the EJS Simulation class. The constructor registers the model,
 * creates the view and stores it back into the model, and sets 20 frames per second with one step
 * per frame. It then calls reset with autoplay off. setViewLocale reapplies translated titles,
 * sizes and slider formats to named view elements, falling back to the given defaults.
 */
package users.ntnu.fkh.ballup_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

class ballupSimulation extends Simulation {
  static { ToolForData.setTool(new ToolForDataFull()); }
  
  public ballupSimulation(ballup _model,String __fullClassName,Frame parent,URL codebase,boolean _startsUnderEJS) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // If reading the osp_ejs property throws, the run counts as not under EJS.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception exc) { setUnderEjs(false); }
    setCodebase(codebase);
    setModel(_model);
    // Both model fields are assigned here, before the model constructor reads _view back.
    _model._simulation = this;
    setView(_model._view = new ballupView(this,__fullClassName,parent));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    setFPS(20);
    setStepsPerDisplay(1);
    // Under EJS autoplay is turned off before reset; otherwise reset runs first. Either way
    // autoplay ends up off.
    if (_startsUnderEJS) {
      setAutoplay(false);
      reset();
    } else { reset(); setAutoplay(false); }
    addDescriptionPage("Intro Page","ballup_Intro 1.html",563,381);
  }
  public ArrayList getWindowsList() {
    ArrayList list = new ArrayList(); list.add("Frame"); return list;
  }
  public String getMainWindow() { return "Frame"; }
  
  protected void setViewLocale() {
    // translateString looks up each key and falls back to the literal default, for example a frame
    // size of 599 by 607.
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"599,607\""));
    getView().getElement("Panel2");
    getView().getElement("Panel3").setProperty("size",translateString("View.Panel3.size","0,250"));
    getView().getElement("PlottingPanel").setProperty("titleX",translateString("View.PlottingPanel.titleX","t(s)"));
    getView().getElement("Tracevy");
    getView().getElement("Tracevx");
    getView().getElement("Tracevx2");
    getView().getElement("PlottingPanel2").setProperty("titleX",translateString("View.PlottingPanel2.titleX","t(s)"));
    getView().getElement("TraceK1");
    getView().getElement("TraceK2");
    getView().getElement("TraceK");
    getView().getElement("TraceV1");
    getView().getElement("Panel5");
    getView().getElement("DrawingPanel");
    getView().getElement("base");
    getView().getElement("PolygonM");
    getView().getElement("Particle");
    getView().getElement("ArrowV");
    getView().getElement("Trace3");
    getView().getElement("Arrowvx2");
    getView().getElement("N");
    getView().getElement("Arrowmg");
    getView().getElement("Textm");
    getView().getElement("TextM");
    getView().getElement("Panel");
    getView().getElement("Sliderm").setProperty("format",translateString("View.Sliderm.format","m=0.0"));
    getView().getElement("SliderM").setProperty("format",translateString("View.SliderM.format","M=0.0"));
    getView().getElement("SliderV0").setProperty("format",translateString("View.SliderV0.format","vxi=0.0"));
    getView().getElement("Panel4");
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("show");
    getView().getElement("playpause");
    super.setViewLocale();
  }
}

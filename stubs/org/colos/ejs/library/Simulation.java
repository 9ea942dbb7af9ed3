// Stand-in for the simulation runtime's Simulation (see README): the run loop joining model and view.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
  private static String pathToLibrary;
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, exited;
  private volatile boolean loopEnabled = true;
  private volatile Thread loop;
  private int fps = 20, stepsPerDisplay = 1;
  private final List<String> descriptionPages = new ArrayList<>();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  /** The options ballup's main reads are all it takes; nothing else is read here. */
  public void processArguments(String[] args) { }
  public void initEmersion() { }
  /** Records the page; this stand-in shows no description pages. */
  public void addDescriptionPage(String name, String file, int width, int height) { descriptionPages.add(name); }
  /** No translation files ship: the default is the text. */
  public String translateString(String key, String defaultValue) { return defaultValue; }
  protected void setViewLocale() { }

  public boolean isPlaying() { return loop != null; }
  public boolean isPaused() { return loop == null; }
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }

  /** Steps on a thread of its own at the set frames per second, each step on the event thread. */
  public synchronized void play() {
    if (loop != null || exited) return;
    Thread thread = loop = new Thread(() -> {
      Thread me = Thread.currentThread();
      while (loop == me) {
        long next = System.currentTimeMillis() + 1000/fps;
        try {
          SwingUtilities.invokeAndWait(() -> { if (loop == me && loopEnabled) step(); });
          Thread.sleep(Math.max(1, next - System.currentTimeMillis()));
        } catch (Exception exc) {
          exc.printStackTrace();
          pause();
        }
      }
    }, "Simulation loop");
    thread.setDaemon(true);
    thread.start();
  }

  /** Ends the loop after the step that runs now, if any; a step may call it. */
  public synchronized void pause() { loop = null; }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model.step();
      model.update();
    }
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.initialize();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    model.update();
    view.initialize();
    view.update();
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** Ends the loop for good. */
  public void onExit() {
    exited = true;
    pause();
  }
}

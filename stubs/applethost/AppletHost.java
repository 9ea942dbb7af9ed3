// Stand-in for an applet host (see README): a frame holding the applet, whose code base is the
// working folder; it runs init() and start(), and stop() and destroy() when the frame closes.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AppletHost {
  /** Starts the applet class named first. */
  public static void main(String[] args) throws Exception {
    open((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
  }

  public static JFrame open(Applet applet) throws MalformedURLException {
    URL base = new File("").getAbsoluteFile().toURI().toURL();
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    applet.setStub(new AppletStub() {
      public boolean isActive() { return frame.isVisible(); }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String name) { return null; }
      // Gives a null context, where a browser's applet host gives the applet a context.
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { frame.pack(); }
    });
    frame.add(applet);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }
}

// Stand-in for the simulation runtime's OSPRuntime (see README): look and feel by name.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Sets the installed Swing look and feel with this name (e.g. Nimbus, Metal) and window decorations. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name)) continue;
      try { UIManager.setLookAndFeel(info.getClassName()); }
      catch (Exception exc) { System.err.println("Look and feel " + name + ": " + exc); }
    }
  }
}

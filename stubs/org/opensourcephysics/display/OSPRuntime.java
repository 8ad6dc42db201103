// Stand-in for the simulation library's runtime settings: the Swing look and feel, and whether a launcher hosts the program.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** CROSS_PLATFORM or METAL, SYSTEM or DEFAULT, NIMBUS, or a LookAndFeel class name; false when it can't be set. */
  public static boolean setLookAndFeel(boolean decorate, String name) {
    String key = name.toUpperCase();
    String className = "CROSS_PLATFORM".equals(key) || "METAL".equals(key) ? UIManager.getCrossPlatformLookAndFeelClassName()
        : "SYSTEM".equals(key) || "DEFAULT".equals(key) ? UIManager.getSystemLookAndFeelClassName()
        : "NIMBUS".equals(key) ? "javax.swing.plaf.nimbus.NimbusLookAndFeel" : name;
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception e) {
      System.err.println("Look and feel not set: " + name);
      return false;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    return true;
  }

  /** No launcher hosts the program here. */
  public static boolean isLauncherMode() {
    return false;
  }
}

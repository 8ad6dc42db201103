// Stand-in for the web page host that ran the program as an applet: a panel made with the page's parameters.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JPanel {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    super(new BorderLayout());
    this.parameters = new HashMap<String, String>(parameters);
  }

  public String getParameter(String name) {
    return parameters.get(name);
  }

  /** Moves the content of the view's window into this panel; the window stays hidden. */
  public void captureWindow(Model model, String name) {
    ((ControlFrame) model._getView().getElement(name)).capture(this);
  }
}

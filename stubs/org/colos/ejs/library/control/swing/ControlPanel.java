// Stand-in for the simulation library's panel element: a JPanel placed in its parent.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  /** Without a background of its own, the panel shows its parent's. */
  public ControlPanel() {
    panel.setBackground(null);
  }

  @Override
  public Object getObject() {
    return panel;
  }
}

// Stand-in for the simulation library's View: what the host asks of a generated view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void update();

  void reset();

  void initialize();

  void read(String variable);
}

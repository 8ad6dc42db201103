// Stand-in for the simulation library's button element: a JButton that runs its action.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        clicked();
      }
    });
  }

  protected void clicked() {
    userAction(null, "action");
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("text".equals(property)) {
      button.setText(String.valueOf(value));
    } else {
      super.apply(property, value);
    }
  }
}

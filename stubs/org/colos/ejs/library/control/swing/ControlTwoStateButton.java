// Stand-in for the simulation library's two-state button: shows textOn and runs actionOn while its variable is true.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlTwoStateButton() {
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        boolean on = isOn();
        userAction(!on, on ? "actionOn" : "actionOff");
      }
    });
  }

  @Override
  public Object getObject() {
    return button;
  }

  private boolean isOn() {
    return toBoolean(values.get("variable"));
  }

  @Override
  protected void apply(String property, Object value) {
    if (!"variable".equals(property) && !"textOn".equals(property) && !"textOff".equals(property)) {
      super.apply(property, value);
    }
    Object text = values.get(isOn() ? "textOn" : "textOff");
    button.setText(text == null ? "" : text.toString());
  }
}

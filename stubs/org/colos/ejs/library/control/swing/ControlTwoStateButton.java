// Stand-in for the simulation library's two-state button: shows textOn and runs actionOn while its variable is true.
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean isOn() {
    return toBoolean(values.get("variable"));
  }

  @Override
  protected void clicked() {
    boolean on = isOn();
    userAction(!on, on ? "actionOn" : "actionOff");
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

// Stand-in for the simulation library's ControlElement: one generic mechanism that binds an element's property
// strings to constants, variables of the view's table, or calls, and re-reads the bound ones on each update.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.swing.BoxLayout;

public abstract class ControlElement {
  private static final Set<String> CALLS = new HashSet<String>(Arrays.asList("action", "actionOn", "actionOff",
      "pressaction", "dragaction", "onExit", "_ejs_SecondAction_"));
  protected EjsControl control;
  /** Property to the variable or call it is bound to. */
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  /** Property to the value it took last; calls are kept here as written. */
  protected final Map<String, Object> values = new HashMap<String, Object>();

  public abstract Object getObject();

  public Component getComponent() {
    return (Component) getObject();
  }

  public ControlElement setProperty(final String property, final String value) {
    EjsControl.onEventThread(new Runnable() {
      @Override
      public void run() {
        bindings.remove(property);
        if (CALLS.contains(property)) {
          values.put(property, value);
          return;
        }
        Object constant = value;
        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
          constant = value.substring(1, value.length() - 1);
        } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
          bindings.put(property, value.substring(1, value.length() - 1));
        } else if (!"parent".equals(property) && control.hasVariable(value)) {
          bindings.put(property, value);
        }
        set(property, bindings.containsKey(property) ? control.evaluate(bindings.get(property)) : constant);
      }
    });
    return this;
  }

  /** Applies a value; one that does not parse leaves the property as it was. */
  protected void set(String property, Object value) {
    Object old = values.put(property, value);
    try {
      apply(property, value);
    } catch (RuntimeException doesNotParse) {
      values.put(property, old);
    }
  }

  /** Re-reads the bound properties; on the event thread. */
  protected void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      Object value = control.evaluate(binding.getValue());
      if (value instanceof double[] || !Objects.equals(value, values.get(binding.getKey()))) {
        set(binding.getKey(), value);
      }
    }
  }

  /** A user action: the bound variable takes the value (if any), then the action and the second action run. */
  protected void userAction(Object variableValue, String action) {
    String variable = bindings.get("variable");
    if (variable != null && variableValue != null) {
      set("variable", variableValue);
      control.userChange(variable, variableValue);
    }
    runCall(action);
    runCall("_ejs_SecondAction_");
  }

  /** Runs the call that the property holds, if any. */
  protected void runCall(String property) {
    control.call((String) values.get(property));
  }

  /** The properties every Swing element shares. */
  protected void apply(String property, Object value) {
    Component component = getComponent();
    if ("parent".equals(property) || "position".equals(property)) {
      ControlElement parent = control.getElement((String) values.get("parent"));
      if (parent != null) {
        Container box = (Container) parent.getComponent();
        Object position = values.get("position");
        box.add(component, position == null ? BorderLayout.CENTER
            : position.toString().substring(0, 1).toUpperCase() + position.toString().substring(1).toLowerCase());
        box.validate();
      }
    } else if ("size".equals(property)) {
      int[] size = toInts(value);
      component.setPreferredSize(new Dimension(size[0], size[1]));
    } else if ("background".equals(property)) {
      component.setBackground(toColor(value));
    } else if ("foreground".equals(property)) {
      component.setForeground(toColor(value));
    } else if ("visible".equals(property)) {
      component.setVisible(toBoolean(value));
    } else if ("enabled".equals(property)) {
      component.setEnabled(toBoolean(value));
    } else if ("layout".equals(property)) {
      Container box = (Container) component;
      String[] layout = value.toString().split(":");
      if ("HBOX".equalsIgnoreCase(layout[0])) {
        box.setLayout(new BoxLayout(box, BoxLayout.X_AXIS));
      } else {
        int[] gaps = layout.length > 1 ? toInts(layout[1]) : new int[2];
        box.setLayout(new BorderLayout(gaps[0], gaps[1]));
      }
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  /** A Boolean, or "true"; null is false. */
  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString().trim());
  }

  /** "a,b,…" as integers. */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",", -1);
    int[] ints = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      ints[i] = Integer.parseInt(parts[i].trim());
    }
    return ints;
  }

  /** A java.awt.Color name in any case, "r,g,b", "r,g,b,a", or "null" for none. */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if ("null".equals(text)) {
      return null;
    }
    if (text.indexOf(',') >= 0) {
      int[] c = toInts(text);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException e) {
          break;
        }
      }
    }
    throw new IllegalArgumentException("No color " + text);
  }

  /** "name,STYLE,size", as "Dialog,BOLD,15". */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = "BOLD".equalsIgnoreCase(parts[1].trim()) ? Font.BOLD
        : "ITALIC".equalsIgnoreCase(parts[1].trim()) ? Font.ITALIC : Font.PLAIN;
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }
}

// Stand-in for the simulation library's EjsControl: the view's variable table, its elements, and the calls they make.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;

public abstract class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String replaceName;
  private final Frame replaceOwner;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = Collections.synchronizedMap(new HashMap<String, Object>());
  private final Map<String, ControlElement> elements = Collections.synchronizedMap(new LinkedHashMap<String, ControlElement>());
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A value of the table: getObject() is the value itself. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwner) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwner = replaceOwner;
  }

  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public static int getDefaultScreen() {
    return defaultScreen;
  }

  /** Runs the task on the event thread, at once when already there, and waits for it. */
  public static void onEventThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (InvocationTargetException e) {
      e.getCause().printStackTrace();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public abstract void propagateValues();

  public abstract void read(String variable);

  public abstract void blockVariable(String variable);

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** The elements forget what they collected; none here collects anything. */
  public void initialize() {
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /** No element menu in this stand-in. */
  public void addElementsMenuEntries() {
  }

  public void update() {
    propagateValues();
    onEventThread(new Runnable() {
      @Override
      public void run() {
        for (ControlElement element : getElements()) {
          element.update();
        }
      }
    });
  }

  public void reset() {
    update();
  }

  public void addListener(String variable, String call) {
    if (!listeners.containsKey(variable)) {
      listeners.put(variable, new ArrayList<String>());
    }
    listeners.get(variable).add(call);
  }

  public void setValue(String name, Object value) {
    variables.put(name, value);
  }

  public Value getValue(String name) {
    return new Value(variables.get(name));
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) variables.get(name)).intValue();
  }

  public String getString(String name) {
    return String.valueOf(variables.get(name));
  }

  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(variables.get(name));
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(replaceName) && replaceOwner != null) {
      ((ControlFrame) element).capture(replaceOwner instanceof JFrame ? ((JFrame) replaceOwner).getContentPane() : replaceOwner);
    }
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  private List<ControlElement> getElements() {
    synchronized (elements) {
      return new ArrayList<ControlElement>(elements.values());
    }
  }

  boolean hasVariable(String name) {
    return variables.containsKey(name);
  }

  /** A variable's value, or the result of a call such as "_model.method()". */
  Object evaluate(String binding) {
    return binding.indexOf('(') >= 0 ? call(binding) : variables.get(binding);
  }

  /** A user change: the variable takes the value, then the simulation reads it through its listeners. */
  void userChange(String variable, Object value) {
    setValue(variable, value);
    blockVariable(variable);
    if (updateSimulation && listeners.containsKey(variable)) {
      for (String call : listeners.get(variable)) {
        call(call);
      }
    }
  }

  /** Runs "target.method(args)", or "method(args)" on the simulation; the arguments are string literals. */
  Object call(String call) {
    if (call == null) {
      return null;
    }
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim();
    String inside = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Object[] args = inside.isEmpty() ? new Object[0] : inside.split(",");
    for (int i = 0; i < args.length; i++) {
      args[i] = ((String) args[i]).trim().replaceAll("^\"|\"$", "");
    }
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String name = head.substring(dot + 1);
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
        try {
          return method.invoke(target, args);
        } catch (InvocationTargetException e) {
          e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
        return null;
      }
    }
    System.err.println("No method for the call " + call);
    return null;
  }
}

// Stand-in for the simulation library's frame element: a window whose content pane holds the view, or a host that took that content.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(screen().getDefaultConfiguration());
  private final JPanel content = new JPanel(new BorderLayout());
  private boolean hosted;

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (toBoolean(values.get("exit"))) {
          runCall("onExit");
          System.exit(0);
        }
      }
    });
  }

  /** The default screen, when the machine has it. */
  private static GraphicsDevice screen() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    return screen >= 0 && screen < screens.length ? screens[screen] : environment.getDefaultScreenDevice();
  }

  @Override
  public Object getObject() {
    return frame;
  }

  @Override
  public Component getComponent() {
    return content;
  }

  /** Moves the content into the host; the window stays hidden from then on. */
  public void capture(final Container host) {
    EjsControl.onEventThread(new Runnable() {
      @Override
      public void run() {
        hosted = true;
        frame.setVisible(false);
        host.add(content, BorderLayout.CENTER);
        host.validate();
      }
    });
  }

  @Override
  protected void apply(String property, Object value) {
    if ("title".equals(property)) {
      frame.setTitle(value.toString());
    } else if ("size".equals(property)) {
      int[] size = toInts(value);
      frame.setSize(size[0], size[1]);
    } else if ("location".equals(property)) {
      int[] at = toInts(value);
      Rectangle bounds = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(bounds.x + at[0], bounds.y + at[1]);
    } else if ("visible".equals(property)) {
      frame.setVisible(toBoolean(value) && !hosted);
    } else if (!"exit".equals(property)) {
      super.apply(property, value);
    }
  }
}

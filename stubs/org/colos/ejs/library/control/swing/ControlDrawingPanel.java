// Stand-in for the simulation library's drawing panel element: the world bounds of a DrawingPanel2D, repainted on each update.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void update() {
    super.update();
    panel.repaint();
  }

  @Override
  protected void apply(String property, Object value) {
    if ("minimumX".equals(property)) {
      panel.minimumX = toDouble(value);
    } else if ("maximumX".equals(property)) {
      panel.maximumX = toDouble(value);
    } else if ("minimumY".equals(property)) {
      panel.minimumY = toDouble(value);
    } else if ("maximumY".equals(property)) {
      panel.maximumY = toDouble(value);
    } else if ("square".equals(property)) {
      panel.square = toBoolean(value);
    } else {
      super.apply(property, value);
    }
  }
}

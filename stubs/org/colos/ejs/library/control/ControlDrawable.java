// Stand-in for the simulation library's drawable elements: the properties of a 2D element drawn in a drawing panel.
package org.colos.ejs.library.control;

import java.awt.Component;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlDrawable extends ControlElement {
  private final Element element;

  protected ControlDrawable(Element element) {
    this.element = element;
  }

  @Override
  public Object getObject() {
    return element;
  }

  @Override
  public Component getComponent() {
    return null;
  }

  @Override
  protected void apply(String property, Object value) {
    String name = property.toLowerCase();
    if ("parent".equals(name)) {
      ((DrawingPanel2D) control.getElement(value.toString()).getObject()).addElement(element);
    } else if ("x".equals(name) || "y".equals(name)) {
      double[] points = value instanceof double[] ? (double[]) value : null;
      double at = points == null ? toDouble(value) : 0;
      if ("x".equals(name)) {
        element.xPoints = points;
        element.x = at;
      } else {
        element.yPoints = points;
        element.y = at;
      }
    } else if ("sizex".equals(name)) {
      element.sizeX = toDouble(value);
    } else if ("sizey".equals(name)) {
      element.sizeY = toDouble(value);
    } else if ("positionx".equals(name)) {
      element.positionX = toDouble(value);
    } else if ("positiony".equals(name)) {
      element.positionY = toDouble(value);
    } else if ("transformation".equals(name)) {
      element.angle = toDouble(value);
    } else if ("maxpoints".equals(name)) {
      element.maxPoints = (int) toDouble(value);
    } else if ("closed".equals(name)) {
      element.closed = toBoolean(value);
    } else if ("visible".equals(name)) {
      element.visible = toBoolean(value);
    } else if ("style".equals(name)) {
      element.style = value.toString();
    } else if ("elementposition".equals(name)) {
      element.position = value.toString();
    } else if ("color".equals(name) || "fillcolor".equals(name)) {
      element.fillColor = toColor(value);
    } else if ("secondarycolor".equals(name) || "linecolor".equals(name)) {
      element.lineColor = toColor(value);
    } else if ("stroke".equals(name) || "linewidth".equals(name)) {
      element.lineWidth = (float) toDouble(value);
    } else if ("text".equals(name)) {
      element.text = String.valueOf(value);
    } else if ("font".equals(name)) {
      element.font = toFont(value);
    }
  }
}

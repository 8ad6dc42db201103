// Stand-in for the simulation library's 2D shape: a rectangle, a wheel (a circle with a cross) or an ellipse, turned about its centre.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double w = Math.abs(sizeX * panel.getScaleX()), h = Math.abs(sizeY * panel.getScaleY());
    AffineTransform at = AffineTransform.getTranslateInstance(panel.xToPix(x),
        panel.yToPix(y) - ("SOUTH".equals(position) ? h / 2 : 0));
    at.rotate(-angle);
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(-w / 2, -h / 2, w, h)
        : new Ellipse2D.Double(-w / 2, -h / 2, w, h);
    paint(g, at.createTransformedShape(shape), true);
    if ("WHEEL".equals(style)) {
      Path2D cross = new Path2D.Double();
      cross.moveTo(-w / 2, 0);
      cross.lineTo(w / 2, 0);
      cross.moveTo(0, -h / 2);
      cross.lineTo(0, h / 2);
      paint(g, at.createTransformedShape(cross), false);
    }
  }
}

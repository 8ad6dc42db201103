// Stand-in for the simulation library's polygon: the first maxpoints points of its arrays, offset by (positionx, positiony).
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractivePoligon extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (xPoints == null || yPoints == null) {
      return;
    }
    int n = Math.min(xPoints.length, yPoints.length);
    if (maxPoints >= 0) {
      n = Math.min(n, maxPoints);
    }
    Path2D path = new Path2D.Double();
    for (int i = 0; i < n; i++) {
      double px = panel.xToPix(xPoints[i] + positionX), py = panel.yToPix(yPoints[i] + positionY);
      if (i == 0) {
        path.moveTo(px, py);
      } else {
        path.lineTo(px, py);
      }
    }
    if (closed && n > 0) {
      path.closePath();
    }
    paint(g, path, closed);
  }
}

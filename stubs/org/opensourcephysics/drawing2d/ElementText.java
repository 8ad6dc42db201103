// Stand-in for the simulation library's 2D text: a text centred at its point, or with its top-left there (NORTH_WEST).
package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {
  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (font != null) {
      g.setFont(font);
    }
    FontMetrics metrics = g.getFontMetrics();
    double px = panel.xToPix(x), py = panel.yToPix(y);
    if ("NORTH_WEST".equals(position)) {
      py += metrics.getAscent();
    } else {
      px -= metrics.stringWidth(text) / 2.0;
      py += (metrics.getAscent() - metrics.getDescent()) / 2.0;
    }
    g.setColor(lineColor != null ? lineColor : fillColor);
    g.drawString(text, (float) px, (float) py);
  }
}

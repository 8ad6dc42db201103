// Stand-in for the simulation library's 2D drawable: what every element of a drawing panel holds, in world units.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class Element {
  public double x, y, sizeX, sizeY, positionX, positionY, angle;
  public double[] xPoints, yPoints;
  public int maxPoints = -1;
  public boolean closed = true, visible = true;
  public String style = "", position = "CENTERED", text = "";
  public Color lineColor = Color.BLACK, fillColor;
  public float lineWidth = 1;
  public Font font;

  /** Draws the element in the panel's pixels. */
  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Fills the shape when fill is given, then outlines it. */
  protected void paint(Graphics2D g, Shape shape, boolean fill) {
    if (fill && fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
      g.draw(shape);
    }
  }
}

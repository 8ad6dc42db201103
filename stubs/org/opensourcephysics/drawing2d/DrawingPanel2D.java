// Stand-in for the simulation library's drawing panel: a JPanel with world coordinates (y up) that draws its elements in order.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One scale for both axes. */
  public boolean square;
  private final List<Element> elements = new CopyOnWriteArrayList<Element>();
  private double scaleX, scaleY, left, bottom;

  public void addElement(Element element) {
    elements.add(element);
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    scaleX = getWidth() / (maximumX - minimumX);
    scaleY = getHeight() / (maximumY - minimumY);
    if (square) {
      scaleX = scaleY = Math.min(scaleX, scaleY);
    }
    left = (getWidth() - scaleX * (maximumX - minimumX)) / 2;
    bottom = (getHeight() - scaleY * (maximumY - minimumY)) / 2;
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) {
        element.draw(g2, this);
      }
    }
    g2.dispose();
  }

  public double xToPix(double x) {
    return left + (x - minimumX) * scaleX;
  }

  public double yToPix(double y) {
    return getHeight() - bottom - (y - minimumY) * scaleY;
  }

  /** Pixels per world unit along x and y. */
  public double getScaleX() {
    return scaleX;
  }

  public double getScaleY() {
    return scaleY;
  }
}

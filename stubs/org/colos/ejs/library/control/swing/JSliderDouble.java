// Stand-in for the simulation library's double slider: a JSlider over a range of doubles, titled with its formatted value.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum, maximum = 1;
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  private DecimalFormat format;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(title);
    setBackground(null);
  }

  public double getDoubleValue() {
    return minimum + (maximum - minimum) * getValue() / STEPS;
  }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }

  void setRange(double minimum, double maximum) {
    double value = getDoubleValue();
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public double getMinimumValue() {
    return minimum;
  }

  public double getMaximumValue() {
    return maximum;
  }

  /** Ticks over the whole range; with closest, the value snaps to them. */
  void setTicks(int ticks, boolean closest) {
    setMajorTickSpacing(STEPS / Math.max(1, ticks - 1));
    setPaintTicks(ticks > 1);
    setSnapToTicks(closest);
  }

  void setFormat(DecimalFormat format) {
    this.format = format;
    showValue();
  }

  void showValue() {
    title.setTitle(format == null ? "" : format.format(getDoubleValue()));
    title.setTitleColor(getForeground());
    repaint();
  }
}

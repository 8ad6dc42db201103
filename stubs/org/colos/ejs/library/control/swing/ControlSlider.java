// Stand-in for the simulation library's slider element: a JSliderDouble bound to a variable, with press, drag and release actions.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean fromModel, adjusting;

  public ControlSlider() {
    slider.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        slider.showValue();
        if (fromModel) {
          return;
        }
        boolean wasAdjusting = adjusting;
        adjusting = slider.getValueIsAdjusting();
        userAction(slider.getDoubleValue(), !adjusting ? "action" : wasAdjusting ? "dragaction" : "pressaction");
      }
    });
  }

  @Override
  public Object getObject() {
    return slider;
  }

  @Override
  protected void apply(String property, Object value) {
    fromModel = true;
    try {
      if ("variable".equals(property) || "value".equals(property)) {
        slider.setDoubleValue(toDouble(value));
      } else if ("minimum".equals(property)) {
        slider.setRange(toDouble(value), slider.getMaximumValue());
      } else if ("maximum".equals(property)) {
        slider.setRange(slider.getMinimumValue(), toDouble(value));
      } else if ("format".equals(property)) {
        slider.setFormat(new DecimalFormat(value.toString()));
      } else if ("ticks".equals(property) || "closest".equals(property)) {
        Object ticks = values.get("ticks"), closest = values.get("closest");
        slider.setTicks(ticks == null ? 0 : (int) toDouble(ticks), toBoolean(closest));
      } else {
        super.apply(property, value);
        slider.showValue();
      }
    } finally {
      fromModel = false;
    }
  }
}

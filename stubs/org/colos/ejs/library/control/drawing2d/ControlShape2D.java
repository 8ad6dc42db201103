// Stand-in for the simulation library's 2D shape element: a rectangle, ellipse or wheel.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlDrawable {
  public ControlShape2D() {
    super(new ElementShape());
  }
}

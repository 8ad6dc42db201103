// Stand-in for the simulation library's 2D segment element: a line from a point by a size.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlDrawable {
  public ControlSegment2D() {
    super(new ElementSegment());
  }
}

// Stand-in for the simulation library's 2D text element: a text at a point.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlDrawable {
  public ControlText2D() {
    super(new ElementText());
  }
}

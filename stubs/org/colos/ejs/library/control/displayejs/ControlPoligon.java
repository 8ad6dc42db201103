// Stand-in for the simulation library's polygon element: a line through arrays of points.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlDrawable {
  public ControlPoligon() {
    super(new InteractivePoligon());
  }
}

// Stand-in for the simulation library's particle element: a shape drawn at its centre.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
  public ControlParticle() {
    super(new InteractiveParticle());
  }
}

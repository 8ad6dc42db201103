// Stand-in for the simulation library's particle: a shape of sizex by sizey at its centre (x, y).
package org.opensourcephysics.displayejs;

import org.opensourcephysics.drawing2d.ElementShape;

public class InteractiveParticle extends ElementShape {
}

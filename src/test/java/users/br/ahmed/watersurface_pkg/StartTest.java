/*
 * Builds the model from an empty argument list and checks that the window comes up showing, with
 * its title, size, place and children, and that the model holds its start values.
 */
package users.br.ahmed.watersurface_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class StartTest extends WindowTest {
  @Test
  void mainOpensTheWindowAtTheResetValues() {
    watersurface model = new watersurface(new String[0]);
    watersurfaceView view = model._view;
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(381, 490), frame.getSize());
    assertEquals(new Point(243, 252), frame.getLocation());
    // The element named _TOP_SECRET_ is expected to be a JFrame that stays hidden.
    assertFalse(((JFrame) view.getElement("_TOP_SECRET_").getObject()).isVisible());
    assertTrue(SwingUtilities.isDescendingFrom(view.DrawingPanel, frame));
    assertTrue(SwingUtilities.isDescendingFrom(view.Sliderai, frame));
    assertEquals("Reset", view.reset.getText());
    assertEquals("Iniciar", view.twoStateButton.getText());
    // The slider is expected to span -5 to 5; ControlsTest sets a through this same slider.
    assertEquals(-5, view.Sliderai.getMinimumValue());
    assertEquals(5, view.Sliderai.getMaximumValue());
    assertEquals(0, model.t);
    assertEquals(-125, model.GX[0]);
    assertEquals("a=0.0", model.msg);
  }
}

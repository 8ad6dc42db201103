/*
 * Checks the two ways the program runs inside a host. The first test calls getModelPane, which is
 * expected to put the model's pane inside a launcher's JFrame. The second test gives a
 * LauncherApplet to the six-argument constructor, which is expected to move the window's content
 * into the applet panel. The applet's parameter map supplies the locale and the remote-lab
 * address. The address is read back from Simulation's protected eMersion field by reflection.
 */
package users.br.ahmed.watersurface_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The program inside a launcher's frame, and on the applet host. */
class EmbeddingTest extends WindowTest {
  @Test
  void modelPaneLiesInTheGivenFrameAndHoldsTheDrawingPanel() {
    JFrame launcher = new JFrame();
    JComponent pane = watersurface.getModelPane(new String[0], launcher);
    assertTrue(SwingUtilities.isDescendingFrom(pane, launcher));
    // The pane is expected to use a BorderLayout with the DrawingPanel2D in its center.
    assertTrue(((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.CENTER) instanceof DrawingPanel2D);
  }

  @Test
  void appletCapturesTheWindowAndTakesLocaleAndEmersionFromItsParameters() throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    parameters.put("locale", "es");
    parameters.put("eMersionURL", "http://localhost/lab");
    LauncherApplet applet = new LauncherApplet(parameters);
    // Only the applet argument is given; the other arguments are null or false.
    watersurface model = new watersurface(null, null, null, applet, null, false);
    assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet));
    // Once its content is captured, the original frame is expected to stay hidden.
    assertFalse(model._view.Frame.isVisible());
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    Field eMersion = Simulation.class.getDeclaredField("eMersion");
    eMersion.setAccessible(true);
    assertEquals("http://localhost/lab", ((EmersionConnection) eMersion.get(model._simulation)).getURL());
    // An applet with no eMersionURL parameter is expected to leave eMersion null.
    watersurface withoutURL = new watersurface(null, null, null, new LauncherApplet(Collections.<String, String>emptyMap()), null, false);
    assertNull(eMersion.get(withoutURL._simulation));
  }
}

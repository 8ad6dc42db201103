/*
 * Drives the window's play/pause button, slider and reset button on the event thread, then checks
 * the model's fields. Time advances while the test thread waits, so the tests poll the model with
 * waitUntil instead of reading it once. Each test builds its own model and view, and WindowTest
 * disposes the windows afterwards. The slider test pauses the run itself at its end so that
 * stepping stops before the windows close.
 */
package users.br.ahmed.watersurface_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The window's controls, driven as a user drives them. */
class ControlsTest extends WindowTest {
  private final watersurface model = new watersurface(new String[0]);
  private final watersurfaceView view = model._view;

  @Test
  void playAdvancesTimeAndPauseStopsIt() throws Exception {
    // The first click starts the run; while it plays, the button is expected to read "Pausa" and
    // reset to be disabled.
    onEventThread(view.twoStateButton::doClick);
    assertTrue(waitUntil(() -> model.t > 0.2), "t " + model.t);
    assertEquals("Pausa", view.twoStateButton.getText());
    assertFalse(view.reset.isEnabled());
    onEventThread(view.twoStateButton::doClick);
    // The test sleeps before reading t so that a step already under way when pause was clicked can
    // finish; after that, t must stay fixed for the next 300 ms.
    sleep(200);
    double stopped = model.t;
    sleep(300);
    assertEquals(stopped, model.t);
    assertEquals("Iniciar", view.twoStateButton.getText());
    assertTrue(view.reset.isEnabled());
  }

  @Test
  void heldSliderStartsTheRunAndTiltsTheSurfaceReleaseBringsABack() throws Exception {
    // Pressing the slider, before any value is set, is expected to start the run on its own.
    onEventThread(() -> view.Sliderai.setValueIsAdjusting(true));
    assertTrue(model._simulation.isPlaying());
    onEventThread(() -> view.Sliderai.setDoubleValue(3));
    assertEquals(3, model.a);
    assertTrue(waitUntil(() -> model.t >= 1.5), "t " + model.t);
    // With a = 3, c is expected to equal atan(0.3), about 0.2915, to within 1e-12.
    assertEquals(Math.atan(0.3), model.c, 1e-12);
    assertEquals("a=3.0", model.msg);
    // By t = 1.5, cta is expected to have grown past 0.1, so the check on PY[0] that follows
    // compares a nonzero tilt.
    assertTrue(model.cta > 0.1, "cta " + model.cta);
    assertEquals(model.ymin * Math.tan(model.cta), model.PY[0], 1e-9);
    assertTrue(model.gvx > 3, "gvx " + model.gvx);
    assertTrue(model.cta2 < 0, "cta2 " + model.cta2);
    assertTrue(model.gx >= 0 && model.gx <= 25, "gx " + model.gx);
    // Releasing the slider is expected to put a back to 0; the explicit pause after it stops the
    // run before the windows are disposed.
    onEventThread(() -> view.Sliderai.setValueIsAdjusting(false));
    assertEquals(0, model.a);
    model._pause();
  }

  @Test
  void resetAfterARunRestoresTheInitialValues() throws Exception {
    // a is set before playing so that cta moves away from 0 and the reset has a value to undo.
    model.a = 3;
    onEventThread(view.twoStateButton::doClick);
    assertTrue(waitUntil(() -> model.t > 0.2), "t " + model.t);
    onEventThread(view.twoStateButton::doClick);
    assertNotEquals(0, model.cta);
    onEventThread(view.reset::doClick);
    assertEquals(0, model.t);
    assertEquals(0, model.a);
    assertEquals(0, model.cta);
    assertEquals(0, model.gx);
    assertEquals(0, model.PY[0], 0);
    // On reset, GX[0] is expected to return to -125, the same start value that StartTest checks.
    assertEquals(-125, model.GX[0]);
    assertEquals("a=0.0", model.msg);
    assertEquals("Iniciar", view.twoStateButton.getText());
  }
}

/*
 * Exercises the model's ODE machinery through its underscore methods: swapping solvers with
 * _setSolverClass, switching pages off with _setPageEnabled, and the question shown when a step
 * fails. The first two tests step the model directly with _stepModel. The failure test starts a
 * run with _play and finds the question dialog among the open windows.
 */
package users.br.ahmed.watersurface_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.Euler;

/** The ODE's solver, its error path, and the pages that can be switched off. */
class SolverTest extends WindowTest {
  private final watersurface model = new watersurface(new String[0]);
  /**
   * The first key of _privateOdesList names the ODE; nextElement throws NoSuchElementException
   * when that list is empty.
   */
  private final String ode = model._privateOdesList.keys().nextElement();

  /**
   * Takes ten steps with a = 3 from the current state and returns a clone of the state, so the
   * result stays a snapshot even if getState hands back the live array.
   */
  private double[] stateAfterTenSteps() {
    model.a = 3;
    for (int i = 0; i < 10; i++) {
      model._stepModel();
    }
    return model._getODE(ode).getState().clone();
  }

  @Test
  void aMappedNameSwitchesTheSolverAndAnUnmatchedOneReturnsNull() {
    double[] rk4 = stateAfterTenSteps();
    // The model is reset between the two runs so that both solvers start from the same state.
    model._reset();
    assertEquals("org.opensourcephysics.numerics.rk.Euler", model._setSolverClass(ode, "Euler"));
    assertTrue(model._getEventSolver(ode).getSolver() instanceof Euler);
    double[] euler = stateAfterTenSteps();
    assertEquals(rk4[7], euler[7], 1e-12);
    assertNotEquals(rk4[0], euler[0], 1e-9);
    assertNull(model._setSolverClass(ode, "leapfrog"));
    assertEquals("org.opensourcephysics.numerics.rk.CashKarp45", model._setSolverClass(ode, "cash"));
    assertTrue(model._getEventSolver(ode).getSolver() instanceof Euler);
    assertNull(model._getODE("no such ODE"));
    assertNull(model._getEventSolver("no such ODE"));
  }

  @Test
  void pagesSwitchedOffAreSkipped() {
    // With Init Page off, _initialize is expected to leave gx at the 7 the test set.
    model._setPageEnabled("Init Page", false);
    model.gx = 7;
    model._initialize();
    assertEquals(7, model.gx);
    // With Cons Page off, msg and c are expected to keep their start values even though a is 3.
    model._setPageEnabled("Cons Page", false);
    model.a = 3;
    model._updateModel();
    assertEquals("a=0.0", model.msg);
    assertEquals(0, model.c);
    // With the ODE page off, a step is expected to leave t at 0; once the page is back on, one
    // step adds 0.05.
    model._setPageEnabled(ode, false);
    model._stepModel();
    assertEquals(0, model.t);
    model._setPageEnabled(ode, true);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    // Switching Cons Page back on lets _updateModel pick up the a = 3 set earlier, giving "a=3.0".
    model._setPageEnabled("Cons Page", true);
    model._updateModel();
    assertEquals("a=3.0", model.msg);
  }

  @Test
  void aFailingStepAsksAndCancelPausesTheRun() throws Exception {
    // R = 0 with gvx = 1 is expected to make the ODE step fail, so that the run raises the
    // solver's question.
    model.R = 0;
    model.gvx = 1;
    model._play();
    assertTrue(waitUntil(() -> shownQuestion() != null));
    JOptionPane question = shownQuestion();
    assertEquals(Simulation.getEjsString("ODEError.Continue"), question.getMessage());
    // A click that comes before the dialog has handled its own "shown" event is lost, and the
    // run asks again: press Cancel on whichever question is showing until the run pauses.
    assertTrue(waitUntil(() -> {
      JOptionPane shown = shownQuestion();
      if (shown != null) {
        // Cancel is taken as the third button in the option pane's second child. The click is
        // queued with invokeLater so that the polling loop is not held while it runs.
        SwingUtilities.invokeLater(((JButton) ((java.awt.Container) shown.getComponent(1)).getComponent(2))::doClick);
      }
      return model._isPaused();
    }));
    assertFalse(question.isShowing());
  }

  /**
   * Returns the first showing JDialog's option pane, on the assumption that it is the first child
   * of the content pane; returns null when no dialog is showing.
   */
  private static JOptionPane shownQuestion() {
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) {
        return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
      }
    }
    return null;
  }
}

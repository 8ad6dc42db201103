package users.br.ahmed.watersurface_pkg;

import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;

/** Tests that open the program's windows: they run Swing calls on the event thread and close every window after. */
abstract class WindowTest {
  @AfterEach
  void closeWindows() throws Exception {
    onEventThread(() -> {
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
    });
  }

  static void onEventThread(Runnable task) throws Exception {
    SwingUtilities.invokeAndWait(task);
  }

  static void sleep(long millis) throws InterruptedException {
    Thread.sleep(millis);
  }

  /** Waits up to ten seconds for the condition; true when it came. */
  static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      sleep(50);
    }
    return condition.getAsBoolean();
  }
}

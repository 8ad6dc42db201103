/*
 * Passes look-and-feel options to the static _common_initialization, which is expected to return
 * true each time. The test then reads the result from UIManager and from JFrame's decoration flag.
 * The three calls share global Swing state, so each check depends on the calls before it.
 */
package users.br.ahmed.watersurface_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class OptionsTest {
  @Test
  void lookAndFeelOptionsTakeEffectAndAnUnknownNameStillStarts() {
    assertTrue(watersurface._common_initialization(new String[] {"-_lookAndFeel", "NIMBUS", "-_decorateWindows"}));
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    assertTrue(watersurface._common_initialization(new String[] {"-_lookAndFeel", "CROSS_PLATFORM", "-_doNotDecorateWindows"}));
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // An unknown name is expected to keep the Metal look and feel left by the previous call.
    assertTrue(watersurface._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLookAndFeel"}));
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
  }
}

/*
 * Checks the language switch and the table of HTML pages for each language. The locale test sets t
 * first, to show that changing the language leaves the model's state alone. The page test
 * registers pages through the static _addHtmlPageInfo and looks them up by LocaleItem.
 */
package users.br.ahmed.watersurface_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class LocaleTest extends WindowTest {
  @Test
  void zhTwRelabelsTheResetButtonAndOtherCodesChangeNothing() {
    watersurface model = new watersurface(new String[0]);
    model.t = 1;
    model.locale("es");
    assertEquals("Reset", model._view.reset.getText());
    // Only zh_tw is expected to give the reset button a translated label, taken from l_reset; es
    // leaves it as "Reset".
    model.locale("zh_tw");
    assertNotEquals("Reset", model.l_reset);
    assertEquals(model.l_reset, model._view.reset.getText());
    assertEquals(1, model.t);
  }

  @Test
  void pageLookUpTakesTheExactLanguageElseTheDefault() {
    watersurface._addHtmlPageInfo("Intro", "_default_", "Intro", "intro.html");
    watersurface._addHtmlPageInfo("Intro", "es", "Introducción", "intro_es.html");
    // A page registered only under an unknown language name is expected to be found under no item
    // at all, not even the default one.
    watersurface._addHtmlPageInfo("Other", "no such language", "Other", "other.html");
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertEquals(es, watersurface._getHtmlPageClassInfo("Intro", es).getLocaleItem());
    // fr has no page of its own, so the lookup is expected to fall back to the "_default_" entry.
    HtmlPageInfo fallback = watersurface._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr"));
    assertTrue(fallback.getLocaleItem().isDefaultItem());
    assertNull(watersurface._getHtmlPageClassInfo("Other", LocaleItem.getLocaleItem("_default_")));
    assertNull(watersurface._getHtmlPageClassInfo("No such page", es));
  }
}

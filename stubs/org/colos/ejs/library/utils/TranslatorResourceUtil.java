// Stand-in for the simulation library's translator: the texts of a resource bundle, of which none ships here.
package org.colos.ejs.library.utils;

import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) {
    this.bundleName = bundleName;
  }

  /** The text for key in the item's language, or null when there is none. */
  public String getString(String key, LocaleItem item) {
    try {
      return ResourceBundle.getBundle(bundleName, item.getLocale()).getString(key);
    } catch (RuntimeException none) {
      return null;
    }
  }
}

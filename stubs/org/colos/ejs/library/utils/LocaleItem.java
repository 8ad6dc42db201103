// Stand-in for the simulation library's LocaleItem: a language the program can be shown in, or the default one.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  /** "_default_", or a language code java.util.Locale knows with an optional country; else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) {
      return DEFAULT;
    }
    String[] parts = name.split("_");
    if (!Arrays.asList(Locale.getISOLanguages()).contains(parts[0].toLowerCase())) {
      return null;
    }
    return new LocaleItem(parts.length > 1 ? new Locale(parts[0], parts[1].toUpperCase()) : new Locale(parts[0]));
  }

  public boolean isDefaultItem() {
    return locale.equals(Locale.ROOT);
  }

  public Locale getLocale() {
    return locale;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale);
  }

  @Override
  public int hashCode() {
    return locale.hashCode();
  }
}

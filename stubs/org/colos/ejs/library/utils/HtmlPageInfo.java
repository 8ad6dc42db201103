// Stand-in for the simulation library's description page entry: a page's language, title and address.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem item;
  private final String title, link;

  public HtmlPageInfo(LocaleItem item, String title, String link) {
    this.item = item;
    this.title = title;
    this.link = link;
  }

  public LocaleItem getLocaleItem() {
    return item;
  }
}

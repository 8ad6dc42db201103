// Stand-in for the connection to a remote-lab server, which can't be had: it keeps the address and opens nothing.
package org.colos.ejs.library;

public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet launcher, Simulation simulation) {
    url = launcher.getParameter("eMersionURL");
  }

  public String getURL() {
    return url;
  }
}

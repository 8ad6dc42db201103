// Stand-in for the simulation library's resource loader: keeps the paths where resources are searched.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) {
      searchPaths.add(path);
    }
  }
}

// Stand-in for the simulation runtime's ResourceLoader (see README): records the search paths.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }
}

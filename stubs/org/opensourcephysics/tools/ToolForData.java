// Stand-in for the simulation runtime's data tool holder (see README): keeps the tool it is given.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}

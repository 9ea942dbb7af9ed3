// Stand-in for the simulation runtime's full data tool (see README): no data tool window is offered.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}

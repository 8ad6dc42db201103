// Stand-in for the simulation library's full data tool; nothing in this view opens one.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}

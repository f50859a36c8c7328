/*
 * Stand-in for the missing primitives library: what a drawing canvas calls on the object it
 * shows.
 */
package primitives.machines;

import java.awt.Graphics;

public interface MachineListener {
  void redraw(Graphics g);

  void mouseClicked(int x, int y);
}

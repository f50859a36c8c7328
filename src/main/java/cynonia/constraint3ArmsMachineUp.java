/*
 * Draws the inherited three-leg machine, then adds a red line from the center to the second
 * anchor.
 */
package cynonia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class constraint3ArmsMachineUp extends constraint3ArmsMachine {
  public constraint3ArmsMachineUp(Canvas p, MachineSpace dual) {
    super(p, dual);

  }

  public void redraw(Graphics g) {
    super.redraw(g);
    g.setColor(Color.red);
    drawLine(g, machine.center, machine.anchors[1]);
  }
}

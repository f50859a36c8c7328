/*
 * Animates two half circles sliding toward each other by one pixel per redraw, with four dots that
 * blink between green and yellow; key input is ignored.
 */
package cynonia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import primitives.machines.MachineException;

class Demo extends MachineSpace {
  int offset;
  boolean green = true;

  /* init function
   *
   * @param p Canvas
   * @param dual MachineSpace
   */
  public Demo(Canvas p, MachineSpace dual) {
    super(p, dual);
  }

  public void redraw(Graphics g) {
    int R = super.drawArea.getSize().width;
    Dimension dim = super.drawArea.getSize();
    int r = Math.min(R, dim.height);
    g.setColor(Color.black);
    g.drawArc(offset, 2, r - 4, r - 4, 90, 180);
    g.drawArc(R - r - offset, 2, r - 4, r - 4, 90, -180);

    if (green)
      g.setColor(Color.green);
    else
      g.setColor(Color.yellow);
    green = !green;
    g.fillOval(offset + r / 2 - 4, 0, 6, 6);
    g.fillOval(offset + r / 2 - 4, r - 4, 6, 6);
    g.fillOval(R - offset - r / 2 - 1, 1, 6, 6);
    g.fillOval(R - offset - r / 2 - 1, r - 4, 6, 6);
    // The offset grows only while the left dots are still left of the right dots, so the arcs stop
    // once the dots meet.
    if (offset + r / 2 - 2<R - offset - r / 2) offset++;
  }

  /* do nothing
   *
   */
  public void keyTyped(int k) throws MachineException {}

}

/*
 * Shows a dot moving along a half circle in step with its dual machine. The upper flag picks which
 * half is drawn and where the dot starts, keyTyped moves the dot's angle one scaled step in the
 * given direction, and redraw paints the arc and the dot.
 */
package cynonia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import primitives.machines.MachineException;

class ConstraintedSpaceUp extends MachineSpace {
  public Point state;
  double alpha;
  boolean upper;
  Point p = new Point();

  /* init function

   * @param p Canvas
    * @param dual MachineSpace
    * @param upper boolean
    */
  public ConstraintedSpaceUp(Canvas p, MachineSpace dual, boolean upper) {

    super(p, dual);
    this.state = new Point(0, 0);
    this.upper = upper;
    // With AWT's y axis pointing down, 3*PI/2 puts the dot at the top of the circle and PI/2 at
    // the bottom, at one end of the arc that redraw draws.
    if (upper) {
      alpha = 3 * Math.PI / 2;
    }
    else
      alpha = Math.PI / 2;
    // Same scaling as the full-circle view: a sweep of the dual across angles[1] to angles[2]
    // moves the dot a quarter turn; the dual's range must be recorded before this runs.
    this.dAlpha = Math.PI * dual.dAlpha / (2 * (dual.angles[2] - dual.angles[1]));
  }

  /* draw constrainted space
   *
   * @param g Graphics
   */
  public void redraw(Graphics g) {
    Dimension dim = drawArea.getSize();
    int r = Math.min(dim.width, dim.height);
    g.setColor(Color.black);
    if (upper) {
      // Runs clockwise from the top down the right half; the other branch runs from the top down
      // the left half, each two degrees short of a half turn.
      g.drawArc(2, 2, r - 4, r - 4, 90, -178);
    }
    else {
      g.drawArc(2, 2, r - 4, r - 4, 91, 178);
    }
    g.setColor(Color.green);
    g.fillOval(state.x - 3, state.y - 3, 6, 6);

  }

  /*
   * response to keytyped event
   *
   * @param state int
   */
  public void keyTyped(int state) throws MachineException {
    Dimension d = drawArea.getSize();
    int R = Math.min(d.width, d.height) / 2;
    switch (state) {
      case -1: {
        alpha -= dAlpha; break;
      }
      case 1: {
        alpha += dAlpha; break;
      }
    }
    // R is half the smaller side, so this circle matches the arc of diameter r - 4 drawn at (2,
    // 2).
    p.move(R, R);
    this.state = Geomtry.getPointByVector(p, R - 2, alpha);

  }

  public void finalize() throws Throwable {
    state = null;
    p = null;
    super.finalize();
  }

}

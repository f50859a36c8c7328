/*
 * Drives a three-legged machine by rotating its third leg: the constructor lowers the center as
 * far as the legs allow and takes the starting angle, keyTyped turns the leg one step and records
 * the angle where a step fails, and mouseClicked flips the first or second leg's elbow.
 */
package cynonia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import primitives.geomtry.Coordinate;
import primitives.geomtry.ExtPoint;
import primitives.machines.MachineException;

class constraint3ArmsMachine extends MachineSpace {
  double alpha;

  public constraint3ArmsMachine(Canvas p, MachineSpace dual) {
    super(p, dual);
    machine = new Machine(3, p.getSize());
    try {
      // Moves down one pixel at a time until moveCenter throws, which first restores the last
      // legal center.
      while (true) {
        //move down a position
        machine.moveCenter(machine.center.x, machine.center.y + 1);
      }
    }
    catch (MachineException ex) {
      try {
        // Then one pixel back up; a failure here is ignored.
        machine.moveCenter(machine.center.x, machine.center.y - 1);
      }
      catch (MachineException ex1) {
      }
      alpha = Geomtry.getAngle(machine.center, machine.anchors[2]);
      angles[0] = alpha;
      dAlpha = 0.005;
      // get the bottom position of center

    }
  }

  /*
   draw this machine
   *
   @param g Graphics
   */
  public void redraw(Graphics g) {
    ExtPoint[] a = machine.anchors;
    Point[] j = machine.joints;
    Point c = machine.center;

    // The first two legs bend at their joints; the third is one straight line with a dot at its
    // middle, since rotateLeg puts the center twice legLength from the third anchor.
    for (int i = 0; i < 3; i++) {
      g.setColor(Color.black);
      if (i < 2) {
        drawLine(g, a[i], j[i]);
        drawLine(g, j[i], c);
      }
      else {
        drawLine(g, c, a[2]);
      }
      g.setColor(Color.green);
      if (i < 2) {
        g.fillOval(j[i].x - 3, j[i].y - 3, 6, 6);
      }
      else {
        Coordinate d = Geomtry.getMidPoint(a[2], c, 0.5);
        g.fillOval(d.toPoint().x - 3, d.toPoint().y - 3, 6, 6);
      }
      g.setColor(Color.red);
      primitives.geomtry.Geomtry.drawAnchor(g, a[i]);
    }
    g.setColor(Color.green);
    g.fillOval(c.x - 3, c.y - 3, 6, 6);

  }

  /*
   do rotate leg three
   *
   @param state int
   @throws MachineException
   */
  public void keyTyped(int state) throws MachineException {
    switch (state) {
      default:
        alpha += state * dAlpha;
        try {
          machine.rotateLeg(2, alpha);
        }
        catch (MachineException ex) {
          // alpha keeps the refused value; a positive step marks the upper limit, any other the
          // lower, and rethrowing lets the caller turn back.
          if (state > 0)
            angles[2] = alpha;
          else
            angles[1] = alpha;
          throw ex;
        }
    }
  }

  /*
   set leg one and leg two's state
   *
   @param x int
   @param y int
   */
  public void mouseClicked(int x, int y) {
    Point p = new Point(x, y);
    // A tie goes to the second leg.
    if (Geomtry.distance(p, machine.anchors[0]) < Geomtry.distance(p, machine.anchors[1])) {
      machine.state[0] *= -1;
    }
    else
      machine.state[1] *= -1;
  }
}

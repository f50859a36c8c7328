package cynonia;

import java.awt.Dimension;
import java.awt.Point;

import primitives.geomtry.Coordinate;
import primitives.geomtry.ExtPoint;
import primitives.machines.MachineException;

/**
 * Each leg is two links of legLength joining a fixed anchor to the shared center. The joint is
 * legLength from both ends.
 */
public class Machine {
  public ExtPoint[] anchors;
  public Point[] joints;
  public ExtPoint center;
  public int[] state;
  public int legs;
  private double legLength;
  private Point border;
  Coordinate legVector = new Coordinate();
  Coordinate legVectorEx = new Coordinate();

  /*
   Instantiation function
   *
   @param legs int
   @param dim Dimensions
   */
  public Machine(int legs, Dimension dim) {
    anchors = new ExtPoint[legs];
    joints = new Point[legs];
    state = new int[legs];
    this.legs = legs;
    border = new Point(dim.width, dim.height);
    center = new ExtPoint(dim.width / 2, dim.height / 2);
    // Integer division: a 400x300 area gives 75.
    legLength = Math.min(dim.width, dim.height) / 4;
    for (int i = 0; i < legs; i++) {
      // state[i] is -1 or 1 and picks which side of the center-anchor line joint i bends to.
      state[i] = -1;
      // Anchors lie 1.9*legLength from the center, within the 2*legLength reach. The angle is
      // 2*PI*i/legs + 0.2, so 3 legs give 0.2, about 2.29 and about 4.39 rad.
      anchors[i] = Geomtry.getPointByVector(center.toCoordinate(), 1.9 * legLength,
                                            2 * (Math.PI * i / legs + .1)).toPoint();
      joints[i] = getJoint(center, anchors[i], state[i]);
    }
  }

  public Coordinate getConstraints(int i, int j) {
    // Point 2*legLength from anchors[i] toward anchors[j], the furthest leg i reaches on that
    // line. The two anchors must differ.
    double k = 2 * legLength / Geomtry.distance(anchors[i], anchors[j]);
    return Geomtry.getMidPoint(anchors[j], anchors[i], k);
  }

  /*
   move center of this machine
   *
   @param x int
   @param y int
   @throws MachineException
   */
  public void moveCenter(int x, int y) throws MachineException {

    // Copies kept so the center and joints can be put back when a leg cannot reach.
    ExtPoint original = new ExtPoint(center.x, center.y);
    Point[] originalJoints = joints.clone();
    center.move(x, y);
    for (int i = 0; i < legs; i++) {
      joints[i] = getJoint(center, anchors[i], state[i]);
      if (joints[i] == null) {
        center = original;
        System.arraycopy(originalJoints, 0, joints, 0, legs);
        throw new MachineException("illegalmove");
      }
    }
  }

  /*
   move center of Machine
   *
   @param x int
   @param y int
   */
  public void moveCenterEx(int x, int y) {
    // Never fails. An unreachable leg gets its joint at the center-anchor midpoint.
    center.move(x, y);
    for (int i = 0; i < legs; i++) {
      joints[i] = getJointEx(center, anchors[i], state[i]);
    }
  }

  /* assume we already choose the distince constraints
   *
   @param center Point
   @param anchor Point
   @param state int
   @return Point
   */
  private Point getJoint(Point p1, Point p2, int state) {
    Coordinate midPoint;
    midPoint = Geomtry.getMidPoint(p1, p2, 0.5);
    // legVector is a scratch field overwritten on every call.
    legVector.move(p1.x - p2.x, p1.y - p2.y);
    double midDistance = (p1.x - midPoint.x) * (p1.x - midPoint.x) +
        (p1.y - midPoint.y) * (p1.y - midPoint.y);
    double summit = legLength * legLength - midDistance;
    double halfL = Math.sqrt(summit);
    // Allows summit down to -2 squared pixels for rounding; the joint then collapses to the
    // midpoint. Below that, center and anchor are more than 2*legLength apart.
    if (summit < -2) return null;
    if (summit < 0) halfL = 0;
    double dx, dy;
    // (dx, dy) is the perpendicular to the leg with length halfL. A horizontal leg gives a
    // vertical offset, and k == 0 gives a horizontal one.
    if (legVector.y != 0) {
      double k = -legVector.x / legVector.y;
      dy = halfL * k / Math.sqrt(1 + Math.pow(k, 2));
      if (k == 0)
        dx = halfL;
      else
        dx = dy / k;
    }
    else {
      dy = halfL;
      dx = 0;
    }
    midPoint.move(midPoint.x + state * dx, midPoint.y + state * dy);
    return midPoint.toPoint();
  }

  /* used to automaticaly simulate the rotateLeg function
   *
   @param p1 Point
   @param p2 Point
   @param state int
   @return Point
   */
  private Point getJointEx(Point p1, Point p2, int state) {
    Coordinate midPoint;
    midPoint = Geomtry.getMidPoint(p1, p2, 0.5);
    legVectorEx.move(p1.x - p2.x, p1.y - p2.y);
    double midDistance = (p1.x - midPoint.x) * (p1.x - midPoint.x) +
        (p1.y - midPoint.y) * (p1.y - midPoint.y);
    double summit = legLength * legLength - midDistance;
    double halfL = Math.sqrt(summit);
    if (summit < 0) halfL = 0;

    double dx, dy;
    if (legVectorEx.y != 0) {
      double k = -legVectorEx.x / legVectorEx.y;
      dy = halfL * k / Math.sqrt(1 + Math.pow(k, 2));
      if (k == 0)
        dx = halfL;
      else
        dx = dy / k;
    }
    else {
      dy = halfL;
      dx = 0;
    }
    midPoint.move(midPoint.x + state * dx, midPoint.y + state * dy);
    return midPoint.toPoint();
  }

  /**
   * release all fields
   */
  public void finalize() throws Throwable {
    anchors = null;
    joints = null;
    border = null;
    center = null;
    state = null;
  }

  /*
   we do an test to decide if this move is feasible
   *
   @param index int
   @param angle double
   @throws MachineException
   */

  public void rotateLeg(int index, double angle) throws MachineException {
    // Snapshot of joints and center, restored if the move fails.
    Point[] joints = new Point[legs];
    System.arraycopy(this.joints, 0, joints, 0, legs);
    ExtPoint o = new ExtPoint(center.x, center.y);
    // Leg index is held straight at full length 2*legLength, so the center follows angle from its
    // anchor.
    Coordinate c = Geomtry.getPointByVector(anchors[index].toCoordinate(), 2 * legLength, angle);
    moveCenterEx(c.toPoint().x, c.toPoint().y);
    int success = 1;
    for (int i = 0; i < legs - 1; i++) {
      // Only legs before the last are checked; callers rotate the last leg. A clamped joint sits
      // more than legLength from the center. The int cast lets under 1 px of excess pass.
      if ( (int) Geomtry.distance(center, this.joints[i]) > legLength)
        success = 0;
    }
    if (success == 0) {
      System.arraycopy(joints, 0, this.joints, 0, legs);
      center = o;
      throw new MachineException("illegal Move");
    }

  }

}

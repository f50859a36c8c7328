package cynonia;

import java.awt.Point;

import primitives.geomtry.Coordinate;

final class Geomtry {
  private Geomtry() {
  }

  /*
   distance between two points
   *
   @param a point
   @param b point
   @return double
   */
  static public double distance(Point a, Point b) {
    // The squares are summed as int values before the square root.
    return Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
  }

  /*
   get point in the distance r with angle alpha
   from origin.
   *
   @param origin Point
   @param r double
   @param alpha double
   @return Coordinate
   */
  static public Coordinate getPointByVector(Coordinate origin, double r, double alpha) {
    // Angles are in radians. With AWT's y axis pointing down, a growing angle turns clockwise on
    // screen.
    return new Coordinate(origin.x + r * Math.cos(alpha), origin.y + r * Math.sin(alpha));

  }

  /* public version.
   *
   @param origin Point
   @param distance double
   @param angle double
   @return Point
   */
  static public Point getPointByVector(Point origin, double distance, double angle) {
    return new Coordinate(origin.x + distance * Math.cos(angle),
                          origin.y + distance * Math.sin(angle)).toPoint();
  }

  /*
   get angle of the direction from a to b
   *
   @param a Point
   @param b Point
   @return double
   */
  static public double getAngle(Point a, Point b) {
    // atan gives (-PI/2, PI/2), so a to b and b to a yield the same angle. Vertical pairs return
    // PI/2.
    if (a.x != b.x)
      return Math.atan((double) (b.y - a.y) / (b.x - a.x));
    else
      return Math.PI / 2;
  }

  /* find the a - point which is the mid-point of line ab
   * scale*a+(1-scale)*b
   * @param a Point
   * @param b Point
   * @param scale double
   * @return Coordinate
   */
  static public Coordinate getMidPoint(Point a, Point b, double scale) {
    // scale 1 gives a, 0 gives b, and 0.5 the midpoint. Values outside [0,1] extrapolate. Example:
    // a=(10,0), b=(0,0), scale 2 gives (20,0).
    return new Coordinate(scale * a.x + (1 - scale) * b.x, scale * a.y + (1 - scale) * b.y);
  }

  /* accept wrap parameters
   *
   * @param center Point
   * @param distance1 double
   * @param anchor Point
   * @param distance2 double
   * @return Coordinate[]
   * @throws ArithmeticException
   */
  static public Coordinate[] getTriPoint(Point center, double distance1, Point anchor,
                                         double distance2) throws ArithmeticException {

    // Converts the int Points for the library call. Its ArithmeticException propagates.
    return primitives.geomtry.Geomtry.getTriPoint(new Coordinate(center.x, center.y), distance1,
                                                  new Coordinate(anchor.x, anchor.y), distance2);
  }

}

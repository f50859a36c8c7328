/*
 * Stand-in for the missing primitives library: circle intersection and the anchor mark, written
 * from their callers in cynonia.
 */
package primitives.geomtry;

import java.awt.Graphics;
import java.awt.Point;

public final class Geomtry {
  private Geomtry() {
  }

  /* the two points that lie distance1 from center and distance2 from anchor
   *
   @throws ArithmeticException where the circles do not meet
   */
  public static Coordinate[] getTriPoint(Coordinate center, double distance1, Coordinate anchor,
                                         double distance2) throws ArithmeticException {
    double dx = anchor.x - center.x, dy = anchor.y - center.y;
    double d = Math.sqrt(dx * dx + dy * dy);
    if (d == 0 || d > distance1 + distance2 || d < Math.abs(distance1 - distance2))
      throw new ArithmeticException("no point at these distances");
    // a: distance from center, along the center-anchor line, to the chord joining the two points.
    double a = (distance1 * distance1 - distance2 * distance2 + d * d) / (2 * d);
    double h = Math.sqrt(Math.max(0, distance1 * distance1 - a * a));
    double mx = center.x + a * dx / d, my = center.y + a * dy / d;
    return new Coordinate[] {
        new Coordinate(mx - h * dy / d, my + h * dx / d),
        new Coordinate(mx + h * dy / d, my - h * dx / d)};
  }

  /* a small fixed-ground mark at p in the current colour
   *
   @param g Graphics
   @param p Point
   */
  public static void drawAnchor(Graphics g, Point p) {
    g.fillPolygon(new int[] {p.x, p.x - 5, p.x + 5}, new int[] {p.y, p.y + 8, p.y + 8}, 3);
    g.drawLine(p.x - 7, p.y + 9, p.x + 7, p.y + 9);
  }
}

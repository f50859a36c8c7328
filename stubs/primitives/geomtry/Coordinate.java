/*
 * Stand-in for the missing primitives library: a point with double coordinates, written from
 * its callers in cynonia.
 */
package primitives.geomtry;

public class Coordinate {
  public double x;
  public double y;

  public Coordinate() {
  }

  public Coordinate(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public void move(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /* the nearest pixel
   *
   @return ExtPoint
   */
  public ExtPoint toPoint() {
    return new ExtPoint((int) Math.round(x), (int) Math.round(y));
  }
}

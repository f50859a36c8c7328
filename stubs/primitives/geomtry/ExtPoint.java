/*
 * Stand-in for the missing primitives library: an AWT point that converts to a Coordinate.
 */
package primitives.geomtry;

import java.awt.Point;

public class ExtPoint extends Point {
  public ExtPoint(int x, int y) {
    super(x, y);
  }

  public Coordinate toCoordinate() {
    return new Coordinate(x, y);
  }
}

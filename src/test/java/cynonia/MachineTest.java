/*
 * Checks that Machine moves its center only to points every leg can reach, and that a refused move
 * leaves the center and joints as they were. It checks that getConstraints(0, 1) gives a point at
 * full reach of both legs. It then drives constraint3ArmsMachine.keyTyped until leg 2 fails on
 * each side, and checks which angle it records.
 */
package cynonia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Point;

import org.junit.jupiter.api.Test;

import primitives.geomtry.Coordinate;
import primitives.machines.MachineException;

class MachineTest {

  @Test
  void machineMovesOnlyWhereEveryLegReaches() throws Exception {
    // 400x300 gives legs of 75 + 75.
    Machine m = new Machine(3, new Dimension(400, 300));
    m.moveCenter(203, 154);
    assertEquals(new Point(203, 154), m.center);
    for (int i = 0; i < 3; i++) {
      assertEquals(75, m.joints[i].distance(m.center), 1.5);
      assertEquals(75, m.joints[i].distance(m.anchors[i]), 1.5);
    }

    // This copy is a snapshot, so the array comparisons after each refused move catch any joint
    // written before the exception was thrown.
    Point[] joints = m.joints.clone();
    assertThrows(MachineException.class, () -> m.moveCenter(0, 0));
    assertEquals(new Point(203, 154), m.center);
    assertArrayEquals(joints, m.joints);

    // Points leg 2 along the direction from anchor 0 to anchor 2, which the machine must refuse.
    double away = Math.atan2(m.anchors[2].y - m.anchors[0].y, m.anchors[2].x - m.anchors[0].x);
    assertThrows(MachineException.class, () -> m.rotateLeg(2, away));
    assertEquals(new Point(203, 154), m.center);
    assertArrayEquals(joints, m.joints);

    Coordinate c = m.getConstraints(0, 1);
    Point p = new Point((int) Math.round(c.x), (int) Math.round(c.y));
    // The point sits 150 from anchor 0, both legs straight (75 + 75), and on the segment between
    // anchors 0 and 1. The tolerance of 1 covers the rounding to a pixel.
    assertEquals(150, p.distance(m.anchors[0]), 1);
    assertEquals(m.anchors[0].distance(m.anchors[1]),
                 p.distance(m.anchors[0]) + p.distance(m.anchors[1]), 1);
  }

  @Test
  void keyTypedRecordsTheFirstFailingAngleOnEachSide() {
    Canvas area = new Canvas();
    area.setSize(350, 340);
    constraint3ArmsMachine arms = new constraint3ArmsMachine(area, null);
    double start = arms.angles[0];
    // Leg 2 starts at the angle it rests at, from its anchor to the center.
    Point c = arms.machine.center, a = arms.machine.anchors[2];
    assertEquals(Math.atan2(c.y - a.y, c.x - a.x), start, 1e-3);
    int steps = 0;
    try {
      // The loop ends only through MachineException. steps counts the turns that succeeded.
      while (true) {
        arms.keyTyped(1);
        steps++;
      }
    }
    catch (MachineException ex) {
    }
    // After the refused turn, alpha is expected to hold the angle stored for this side.
    assertEquals(arms.alpha, arms.angles[2]);
    assertTrue(arms.angles[2] > start && steps > 0);
    // One step back from the limit must succeed before the loop runs to the other side's limit.
    assertDoesNotThrow(() -> arms.keyTyped(-1));
    try {
      while (true) arms.keyTyped(-1);
    }
    catch (MachineException ex) {
    }
    assertEquals(arms.alpha, arms.angles[1]);
    assertTrue(arms.angles[1] < start);
  }
}

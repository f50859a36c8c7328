/*
 * Runs the Receiver applet the way its host does: init(), start(), the scene switch
 * changeFrame(k), and stop(). Most tests end the animation thread first and then call
 * changeFrames() themselves, so no other thread moves the state between a step and its assertions.
 * Canvases are painted into a BufferedImage so that pixel colours can be checked.
 */
package cynonia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/* The applet as its host runs it: init(), start(), the scene buttons, stop(). */
class ReceiverTest {

  /* started as the host starts it: init(), then start() */
  private static Receiver started() {
    Receiver r = new Receiver();
    // The size is set before init(), because init() lays the canvases out, and start() needs their
    // sizes.
    r.setSize(900, 360);
    r.init();
    r.start();
    return r;
  }

  /* started, then switched to scene k, with its thread ended so that the test steps the
   * animation itself
   */
  private static Receiver scene(int k) throws InterruptedException {
    Receiver r = started();
    // Scene 0 is the one start() shows, so it needs no switch.
    if (k != 0) r.changeFrame(k);
    r.run = false;
    // Waits for the loop to see run == false and exit, so no step runs concurrently with the test.
    r.t.join();
    return r;
  }

  private static BufferedImage paint(Canvas area) {
    BufferedImage image = new BufferedImage(area.getWidth(), area.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    area.paint(image.getGraphics());
    return image;
  }

  /* the marker of scene k over many steps: on the circle, and on the given side of its centre */
  private static void assertMarkerOnHalf(int k, int side) throws InterruptedException {
    Receiver r = scene(k);
    ConstraintedSpaceUp space = (ConstraintedSpaceUp) r.currentSpace;
    Dimension d = r.frames[1].drawArea.getSize();
    // The marker must stay on the circle of radius R - 2 centred at (R, R). For example, a 440x300
    // canvas gives R = 150, so the marker must be 148 ± 1.5 from (150, 150).
    int R = Math.min(d.width, d.height) / 2;
    int top = R, bottom = R;
    for (int i = 0; i < 400; i++) {
      r.changeFrames();
      Point s = space.state;
      assertEquals(R - 2, s.distance(R, R), 1.5);
      // With side 1 the marker's x must be at least R - 1, and with side -1 at most R + 1, which
      // allows one pixel of slack.
      assertTrue((s.x - R) * side >= -1, "marker left its half at " + s);
      top = Math.min(top, s.y);
      bottom = Math.max(bottom, s.y);
    }
    // Reaching within 10 px of both the top and the bottom shows the marker covered its whole
    // half, not just part of it.
    assertTrue(top < 10 && bottom > 2 * R - 10, "marker did not run the whole half");
  }

  @Test
  void startShowsScene0AndGoesThroughFourConfigurations() throws Exception {
    Receiver r = started();
    assertEquals("Configuration Space ?", r.labels[1].getText());
    assertNull(r.currentSpace);
    Machine m = r.currentMachine.machine;
    Point first = new Point(m.center);
    // Polls for up to 100 × 20 ms for the thread to move the center.
    for (int i = 0; i < 100 && first.equals(m.center); i++) Thread.sleep(20);
    assertNotEquals(first, m.center, "the animation thread does not move the machine");
    r.run = false;
    r.t.join();

    BufferedImage image = paint(r.frames[0].drawArea);
    assertEquals(Color.green.getRGB(), image.getRGB(m.joints[0].x, m.joints[0].y));
    assertEquals(Color.green.getRGB(), image.getRGB(m.center.x, m.center.y));
    Set<String> configurations = new HashSet<>();
    // Leg 2's length is measured once, before stepping, and must stay within 1.5 px on every
    // frame.
    double bar = m.center.distance(m.anchors[2]);
    for (int i = 0; i < 400; i++) {
      r.changeFrames();
      configurations.add(m.state[0] + "," + m.state[1]);
      assertEquals(bar, m.center.distance(m.anchors[2]), 1.5, "leg 2 is not a straight bar");
    }
    // Four distinct state pairs means every combination of the two legs' states appeared.
    assertEquals(4, configurations.size());
  }

  @Test
  void scene1MovesTheMarkerOnTheRightHalf() throws Exception {
    assertMarkerOnHalf(1, 1);
  }

  @Test
  void scene2FlipsLeg1AndMovesTheMarkerOnTheLeftHalf() throws Exception {
    assertEquals(1, scene(2).currentMachine.machine.state[1]);
    assertMarkerOnHalf(2, -1);
  }

  @Test
  void scene3HalvesSlideTogetherAndStopWhenTheMarkersMeet() throws Exception {
    Receiver r = scene(3);
    Demo demo = (Demo) r.currentSpace;
    // Here R is the full width of the canvas, not a radius.
    int R = r.frames[1].drawArea.getWidth();
    int h = Math.min(R, r.frames[1].drawArea.getHeight());
    int last = -1;
    for (int i = 0; i < 200; i++) {
      last = demo.offset;
      // In scene 3, painting is what advances the slide. If offset is the same before and after
      // the final paint, the halves have stopped.
      paint(r.frames[1].drawArea);
    }
    assertEquals(last, demo.offset, "the halves did not stop");
    assertTrue(last >= 20, "the halves slid only " + last + " px");
    // The x positions of the two markers, derived from the final offset and half the shorter side.
    // They must end within 2 px of each other.
    int left = last + h / 2 - 4, right = R - last - h / 2 - 1;
    assertTrue(Math.abs(left - right) <= 2, "markers stopped apart: " + left + " " + right);
    BufferedImage image = paint(r.frames[0].drawArea);
    // The machine panel's centre has the same colour as its corner, so nothing is drawn there in
    // scene 3.
    assertEquals(image.getRGB(0, 0), image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
  }

  @Test
  void scene4TakesTheMarkerRoundTheWholeCircle() throws Exception {
    Receiver r = scene(4);
    ConstraintSpaceDemo space = (ConstraintSpaceDemo) r.currentSpace;
    Dimension d = r.frames[1].drawArea.getSize();
    int c = Math.min(d.width, d.height) / 2;
    Set<String> quadrants = new HashSet<>();
    for (int i = 0; i < 400; i++) {
      r.changeFrames();
      Point s = space.state;
      assertEquals(c - 2, s.distance(d.width / 2 - 1, c), 1.5);
      // The key records which side of each axis the marker is on. Four keys means it visited every
      // quadrant.
      quadrants.add((s.x < d.width / 2) + "," + (s.y < c));
    }
    assertEquals(4, quadrants.size());
  }

  @Test
  void clickFlipsTheNearerLegOnlyInTheMachinePanel() throws Exception {
    Receiver r = scene(0);
    Machine m = r.currentMachine.machine;
    Canvas area = r.frames[0].drawArea;
    // A click 5 px right of anchor 0 flips only leg 0, from -1 to 1.
    area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_CLICKED, 0, 0, m.anchors[0].x + 5,
                                      m.anchors[0].y, 1, false));
    assertArrayEquals(new int[] {1, -1, -1}, m.state);
    area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_CLICKED, 0, 0, m.anchors[1].x,
                                      m.anchors[1].y - 5, 1, false));
    assertArrayEquals(new int[] {1, 1, -1}, m.state);
    Canvas other = r.frames[1].drawArea;
    // The same kind of click in the configuration panel must leave the state unchanged.
    other.dispatchEvent(new MouseEvent(other, MouseEvent.MOUSE_CLICKED, 0, 0, m.anchors[0].x,
                                       m.anchors[0].y, 1, false));
    assertArrayEquals(new int[] {1, 1, -1}, m.state);
  }

  @Test
  void stopEndsTheAnimationBeforeClearingTheScene() throws Exception {
    Receiver r = started();
    r.changeFrame(4);
    Thread animation = r.t;
    // Lets the animation thread run a few steps before stop() is called.
    Thread.sleep(100);
    r.stop();
    assertFalse(animation.isAlive());
    assertNull(r.currentMachine);
  }
}

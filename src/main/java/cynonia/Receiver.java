/*
 * Runs the demo scenes: changeFrame builds the machine and, for most scenes, a configuration-space
 * view, then starts the animation, and each changeFrames call steps both by one tick. When the
 * machine reaches a limit, changeFrames flips an elbow or the view's direction and reverses the
 * machine, so it sweeps back and forth.
 */
package cynonia;

import java.awt.Point;

import primitives.frames.Frames;
import primitives.frames.FramesListener;
import primitives.machines.MachineException;

public class Receiver extends Frames implements FramesListener {

  MachineSpace currentSpace, currentMachine;
  int frameNumber;
  int times;
  int sign;
  int spaceSign = 1;
  Point[] anchors;

  public void changeFrame(int k) {
    run = true;
    try {
      if (t != null) t.stop();
    }
    catch (SecurityException ex) {
    }
    t = null;
    frames[0].drawArea.setCurrentObject(null);
    frames[1].drawArea.setCurrentObject(null);
    currentSpace = null;
    currentMachine = null;
    frameNumber = k;
    switch (k) {
      case 0: {
        labels[1].setText("Configuration Space ?");
        // Scene 0 shows only the machine; the second area gets no object.
        currentMachine = new constraint3ArmsMachine(frames[0].drawArea, null);
        frames[0].drawArea.setCurrentObject(currentMachine);
        frames[1].drawArea.repaint();
        break;
      }
      case 1: {
        labels[1].setText("Configuration Space");
        currentMachine = new constraint3ArmsMachineUp(frames[0].drawArea, null);
        // Must run before the view is built, since the view's constructor divides by the angle
        // range that testRun records.
        testRun();
        currentSpace = new ConstraintedSpaceUp(frames[1].drawArea, currentMachine, true);
        frames[0].drawArea.setCurrentObject(currentMachine);
        frames[1].drawArea.setCurrentObject(currentSpace);
        break;
      }
      case 2: {
        labels[1].setText("Configuration Space");
        currentMachine = new constraint3ArmsMachineUp(frames[0].drawArea, null);
        testRun();
        currentSpace = new ConstraintedSpaceUp(frames[1].drawArea, currentMachine, false);
        frames[0].drawArea.setCurrentObject(currentMachine);
        frames[1].drawArea.setCurrentObject(currentSpace);
        break;
      }
      case 3: {
        // currentMachine was cleared above, so Demo gets a null dual and the block after the
        // switch skips this scene.
        currentSpace = new Demo(frames[1].drawArea, currentMachine);
        frames[1].drawArea.setCurrentObject(currentSpace);
        break;
      }
      case 4: {
        labels[1].setText("Configuration Space");
        currentMachine = new constraint3ArmsMachine(frames[0].drawArea, null);
        testRun();
        currentSpace = new ConstraintSpaceDemo(frames[1].drawArea, currentMachine);
        frames[0].drawArea.setCurrentObject(currentMachine);
        frames[1].drawArea.setCurrentObject(currentSpace);
        break;
      }
    }
    if (this.frameNumber != 3) {
      this.sign = 1;
      anchors = currentMachine.machine.anchors;
      if (this.frameNumber == 2) {
        // A click exactly on the second anchor flips the second leg's elbow (state[1]), so scene 2
        // starts on the other branch.
        currentMachine.mouseClicked(anchors[1].x, anchors[1].y);
      }
      this.spaceSign = 1;
      this.times = 0;
    }
    this.startThread();
  }

  public void start() {
    changeFrame(0);
  }

  /**
   * Steps forward until rotateLeg refuses, which records angles[2], then backward until it refuses
   * again, which records angles[1]; the machine ends at its lower limit.
   */
  private void testRun() {
    int test = 0, k = 1;
    while (test < 2) {
      try {
        currentMachine.keyTyped(k);
      }
      catch (MachineException ex) {
        test++;
        k = -1 * k;
      }
    }

  }

  /* release all fields
   *
   */
  public void stop() {
    super.stop();
    currentMachine = null;
    currentSpace = null;
    anchors = null;
  }

  /**
   * rotate machine with sign direction
   */
  public void changeFrames() {
    if (frameNumber == 3) {
      frames[1].drawArea.repaint();
      return;
    }
    try {
      // The view steps only after the machine step succeeds, so the two stay in step.
      currentMachine.keyTyped(sign);
      frames[0].drawArea.repaint();
      if (currentSpace == null) return;
      currentSpace.keyTyped(spaceSign);
      frames[1].drawArea.repaint();
    }
    catch (MachineException ex) {
      // At the upper limit the first leg's elbow flips; at the lower limit scenes 1 and 2 reverse
      // the view instead, and the others flip the second leg's elbow.
      switch (this.sign) {
        case 1:
          currentMachine.mouseClicked(anchors[0].x, anchors[0].y);
          break;
        case -1:
          if (frameNumber != 2 && frameNumber != 1)
          currentMachine.mouseClicked(anchors[1].x, anchors[1].y);
          else
            spaceSign *=-1;
          break;
      }
      this.sign *= -1;
      if (this.times == 0) {
        this.times++;
        return;
      }
      else this.times = 0;
    }
  }
}

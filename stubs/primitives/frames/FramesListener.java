/*
 * Stand-in for the missing primitives library: the scene switch and the animation step of an
 * applet built on Frames.
 */
package primitives.frames;

public interface FramesListener {
  void changeFrame(int k);

  void changeFrames();
}

/*
 * Stand-in for the missing primitives library: one panel of a Frames applet, a title above a
 * drawing canvas.
 */
package primitives.frames;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;

public class FramePanel extends Panel {
  public DrawArea drawArea = new DrawArea();

  public FramePanel(Label title) {
    super(new BorderLayout());
    add(title, BorderLayout.NORTH);
    add(drawArea, BorderLayout.CENTER);
  }
}

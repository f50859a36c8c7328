/*
 * Stand-in for the missing primitives library: an applet of two drawing panels side by side,
 * the machine and its configuration space, with one button a scene and an animation thread.
 */
package primitives.frames;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

abstract public class Frames extends Applet implements FramesListener {
  private static final int SCENES = 5;
  public volatile boolean run;
  public Thread t;
  public FramePanel[] frames;
  public Label[] labels;

  public void init() {
    setLayout(new BorderLayout());
    Panel panels = new Panel(new GridLayout(1, 2));
    frames = new FramePanel[2];
    labels = new Label[] {new Label("Machine"), new Label("Configuration Space ?")};
    for (int i = 0; i < 2; i++) {
      frames[i] = new FramePanel(labels[i]);
      panels.add(frames[i]);
    }
    Panel buttons = new Panel();
    for (int i = 0; i < SCENES; i++) {
      final int k = i;
      Button b = new Button("Scene " + k);
      b.addActionListener(e -> changeFrame(k));
      buttons.add(b);
    }
    add(panels, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    // The host calls start() before it lays the children out; the canvases need their size then.
    layout(this);
  }

  private static void layout(Container c) {
    c.doLayout();
    for (Component child : c.getComponents())
      if (child instanceof Container) layout((Container) child);
  }

  /* calls changeFrames() every 40 ms while run is true
   *
   */
  public void startThread() {
    Thread thread = new Thread(() -> {
      while (run) {
        changeFrames();
        try {
          Thread.sleep(40);
        }
        catch (InterruptedException ex) {
          return;
        }
      }
    });
    t = thread;
    thread.start();
  }

  /* ends the animation thread before returning
   *
   */
  public void stop() {
    run = false;
    Thread thread = t;
    t = null;
    if (thread == null) return;
    thread.interrupt();
    try {
      thread.join();
    }
    catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
    }
  }
}

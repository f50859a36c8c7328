/*
 * Stand-in for the missing primitives library: a canvas that draws its current object and hands
 * it the clicks.
 */
package primitives.frames;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import primitives.machines.MachineListener;

public class DrawArea extends Canvas {
  private MachineListener current;

  public DrawArea() {
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        MachineListener object = current;
        if (object == null) return;
        object.mouseClicked(e.getX(), e.getY());
        repaint();
      }
    });
  }

  /* null leaves the canvas blank
   *
   @param object MachineListener
   */
  public void setCurrentObject(MachineListener object) {
    current = object;
    repaint();
  }

  /* draws off screen first, so a frame is never seen half drawn
   *
   @param g Graphics
   */
  public void update(Graphics g) {
    Image buffer = createImage(Math.max(1, getWidth()), Math.max(1, getHeight()));
    Graphics b = buffer.getGraphics();
    b.setColor(getBackground());
    b.fillRect(0, 0, getWidth(), getHeight());
    paint(b);
    b.dispose();
    g.drawImage(buffer, 0, 0, null);
  }

  public void paint(Graphics g) {
    MachineListener object = current;
    if (object != null) object.redraw(g);
  }
}

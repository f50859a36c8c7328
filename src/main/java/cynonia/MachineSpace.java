package cynonia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Point;

import primitives.machines.MachineException;
import primitives.machines.MachineListener;

/**
 * Base for one drawing panel. dual links a configuration-space view to the machine view it
 * follows.
 */
abstract public class MachineSpace implements MachineListener {
  public Machine machine;
  public double[] angles;
  public double dAlpha;
  public Canvas drawArea;
  public MachineSpace dual;

  /**
   * constructor
   * @param p Canvas
   * @param dual MachineSpace
   */
  protected MachineSpace(Canvas p,MachineSpace dual){
    this.dual=dual;
    this.drawArea=p;
    // Slot 0 holds the start angle, 1 the limit reached with negative steps, and 2 the limit
    // reached with positive steps.
    angles=new double[3];
  }

  /**
   * draw itself
   * @param g Graphics
   */
  public abstract void  redraw(Graphics g);

  /**
   * step in the given direction
   * @param state int
   * @throws MachineException
   */
  abstract void keyTyped(int state)throws MachineException;

  /**
   * do nothing
   * @param x int
   * @param y int
   */
  public void mouseClicked(int x,int y){}

  /**
   * draw line with Point
   * @param g Graphics
   * @param a Point
   * @param b Point
   */
  protected void drawLine(Graphics g,Point a,Point b){
    g.drawLine(a.x,a.y,b.x,b.y);
  }

  /**
   * release all fields
   */
  public void finalize()throws Throwable{
    this.machine=null;
    this.angles=null;
    this.dual=null;
    this.drawArea=null;
  }
}

/*
 * Shows a dot moving around a full circle in step with its dual machine: each keyTyped call moves
 * an angle one step in the given direction and places the dot on the circle at that angle, and
 * redraw paints the circle and the dot.
 */
package cynonia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import primitives.machines.MachineException;

class ConstraintSpaceDemo extends MachineSpace {
    double alpha = Math.PI / 2;
    Point state;//indicate the state of dual.machine
    Point p = new Point();


    public ConstraintSpaceDemo(Canvas p, MachineSpace dual) {
        super(p, dual);
        state = new Point(0, 0);
        // Scaled so one sweep of the dual across its recorded range angles[1] to angles[2] turns
        // this angle a quarter turn; e.g. a dual step of 0.005 over a range of 0.5 gives about
        // 0.0157, and 100 steps give PI/2.
        dAlpha = Math.PI * this.dual.dAlpha / (2 * (this.dual.angles[2] - this.dual.angles[1]));
    }

    public void keyTyped(int k) throws MachineException {
        int R = super.drawArea.getSize().width;
        int r = Math.min(super.drawArea.getSize().width, super.drawArea.getSize().height) / 2;
        switch (k) {
            case -1: {
                alpha -= dAlpha;
                break;
            }
            case 1: {
                alpha += dAlpha;
                break;
            }
        }
        p.move((R / 2 - 1), r);
        state = Geomtry.getPointByVector(p, r - 2, alpha);

    }

    public void redraw(Graphics g) {
        int R = super.drawArea.getSize().width;
        Dimension dim = super.drawArea.getSize();
        int r = Math.min(dim.width, dim.height);
        g.setColor(Color.black);
        g.drawOval((R - r) / 2, 2, r - 4, r - 4);
        g.setColor(Color.green);
        g.fillOval(state.x - 3, state.y - 3, 6, 6);
    }


}

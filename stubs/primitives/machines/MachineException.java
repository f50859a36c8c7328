/*
 * Stand-in for the missing primitives library: a move the machine cannot make.
 */
package primitives.machines;

public class MachineException extends Exception {
  public MachineException(String message) {
    super(message);
  }
}

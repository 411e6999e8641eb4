/*
 * Unchecked exception with only a no-argument constructor, carrying no message.
 */
package app.date;

public class UnusedException extends RuntimeException {

  public UnusedException() {

    super();

  }

}

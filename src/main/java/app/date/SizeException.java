/*
 * Unchecked exception with only a no-argument constructor, carrying no message.
 */
package app.date;

public class SizeException extends RuntimeException {

  public SizeException() {

    super();

  }

}

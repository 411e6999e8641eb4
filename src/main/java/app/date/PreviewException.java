/*
 * Unchecked exception with only a no-argument constructor, carrying no message.
 */
package app.date;

public class PreviewException extends RuntimeException {

  public PreviewException() {

    super();

  }

}

/*
 * Unchecked exception; ConnectionHolder's listener-set queries catch it and answer false.
 */
package app.binding;

public class BindingException extends RuntimeException {
}

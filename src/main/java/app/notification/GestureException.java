/*
 * Plain unchecked exception type that declares no state.
 */
package app.notification;

public class GestureException extends RuntimeException {}

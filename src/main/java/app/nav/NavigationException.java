/*
 * Plain unchecked exception with no cause, message or fields.
 */
package app.nav;

public class NavigationException extends RuntimeException {}

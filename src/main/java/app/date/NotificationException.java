/*
 * An unchecked exception with no message, cause or fields.
 */
package app.date;

public class NotificationException extends RuntimeException {}

/*
 * Unchecked exception type declaring no members of its own.
 */
package app.nav;

public class ActionException extends RuntimeException {}

/*
 * Unchecked exception type declaring no members of its own.
 */
package app.resource;

public class ResourceException extends RuntimeException {}

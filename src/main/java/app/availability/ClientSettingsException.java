/*
 * Unchecked exception with no members beyond those RuntimeException already has.
 */
package app.availability;

public class ClientSettingsException extends RuntimeException {}

/*
 * Plain unchecked exception type with no state of its own.
 */
package app.task;

public class DownloadException extends RuntimeException {}

package exceptions;

/** The exception that PrintStatusCallback.onStart catches; nothing throws it, so that catch swallows no failure. */
public class LocationException extends RuntimeException {}

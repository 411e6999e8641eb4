package errors;

/** The exception that CancelClickListener catches around the cancel of its dialog; nothing throws it, so that catch swallows no failure. */
public class CancelException extends RuntimeException {}

package errors;

/** The exception that clas_actualizar, DownloadsActivity and clas_info catch; nothing throws it, so those catches swallow no failure. */
public class AppException extends RuntimeException {}

package errors;

/** The exception that clas_imprimir's dialog handlers catch; nothing throws it, so those catches swallow no failure. */
public class LocationException extends RuntimeException {}

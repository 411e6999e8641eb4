package errors;

/** The exception that clas_captura's loadCortes and removeAccents catch; nothing throws it, so those catches swallow no failure. */
public class DecodeException extends RuntimeException {}

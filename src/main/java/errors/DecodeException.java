package errors;

public class DecodeException extends RuntimeException {}

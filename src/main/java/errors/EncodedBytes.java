package errors;

public class EncodedBytes extends RuntimeException {}

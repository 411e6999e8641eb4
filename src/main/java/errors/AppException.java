package errors;

public class AppException extends RuntimeException {}

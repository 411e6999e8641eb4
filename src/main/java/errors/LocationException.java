package errors;

public class LocationException extends RuntimeException {}

package exceptions;

public class LocationException extends RuntimeException {}

package errors;

public class NavigationException extends RuntimeException {}

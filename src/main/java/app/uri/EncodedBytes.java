package app.uri;

public class EncodedBytes extends RuntimeException {}

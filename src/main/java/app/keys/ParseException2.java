package app.keys;

public class ParseException2 extends RuntimeException {}

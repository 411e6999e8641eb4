package app.location2;

public class IdStringPairCreator extends RuntimeException {}

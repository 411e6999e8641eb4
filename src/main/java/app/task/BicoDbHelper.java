package app.task;

public class BicoDbHelper extends RuntimeException {}

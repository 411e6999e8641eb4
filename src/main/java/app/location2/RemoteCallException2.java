package app.location2;

public class RemoteCallException2
  extends RuntimeException
{}

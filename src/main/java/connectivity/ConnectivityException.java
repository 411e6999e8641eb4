package connectivity;

public class ConnectivityException extends RuntimeException {}

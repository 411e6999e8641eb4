package connectivity;

/** The exception that ConnectivityReceiver.onReceive catches; nothing throws it, so that catch swallows no failure. */
public class ConnectivityException extends RuntimeException {}

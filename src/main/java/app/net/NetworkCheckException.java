package app.net;

public class ClientSettingsException extends RuntimeException {}

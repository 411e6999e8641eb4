package app.drawable;

public class ClientSettingsException extends RuntimeException {}

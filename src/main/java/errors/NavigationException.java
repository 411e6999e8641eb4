package errors;

/** The exception that VideoPreviewActivity.onOptionsItemSelected catches; nothing throws it, so that catch swallows no failure. */
public class NavigationException extends RuntimeException {}

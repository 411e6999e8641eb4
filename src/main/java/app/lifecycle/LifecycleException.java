/*
 * Unchecked exception type that declares no fields, messages or constructors.
 */
package app.lifecycle;

public class LifecycleException extends RuntimeException {
}

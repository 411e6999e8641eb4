/*
 * Unchecked exception that BaseStub.onTransact catches to report a transaction as not handled.
 */
package app.ipc2;

public class BinderException extends RuntimeException{
    public BinderException() {
        super();
    }
}

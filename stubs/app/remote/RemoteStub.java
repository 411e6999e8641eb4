// Stand-in: Play services' binder stub base under another of its renamed names (app.binder.BaseStub).
package app.remote;

public abstract class RemoteStub extends app.binder.BaseStub {
    protected RemoteStub(String descriptor) {
        super(descriptor);
    }
}

// Stand-in for Play services' BaseImplementation.ResultHolder (renamed): takes a call's result.
package app.gms.api;

public interface ResultCallback<R> {
    void setResult(R result);
}

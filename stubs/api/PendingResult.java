// Stand-in for Play services' api.PendingResult: a call's result that arrives later (nothing here waits on it).
package api;

public interface PendingResult<R extends Result> {
}

// Stand-in for Play services' TaskCompletionSource (renamed): makes a Task and completes it with a result or a
// failure.
package app.tasks;

public final class TaskSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}

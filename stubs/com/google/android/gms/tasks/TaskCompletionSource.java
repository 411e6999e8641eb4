// Stand-in for Play services' com.google.android.gms.tasks.TaskCompletionSource: makes a Task and completes it
// with a result or a failure.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        // Null here gives success; Play services rejects null.
        task.complete(null, exception);
    }
}

// Stand-in for Play services' com.google.android.gms.tasks.Task: the result of an operation that completes later,
// with its result or its failure (set once, by its TaskCompletionSource).
package com.google.android.gms.tasks;

public final class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    Task() {
    }

    public synchronized T getResult() {
        // A failed task throws IllegalStateException here, where Play services throws
        // RuntimeExecutionException wrapping the failure.
        if (!complete || exception != null) {
            throw new IllegalStateException("Task has no result", exception);
        }
        return result;
    }

    synchronized void complete(T result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }
}

/*
 * Gathers one completion per API key into a single Task. The constructor registers each
 * GoogleApi's key with no status and counts the keys. setResult records a status and message per
 * key. When the count reaches zero, it either fails the task with an AvailabilityException over
 * all statuses, or completes the task with the message map.
 */
package app.gms.api;

import androidx.collection.ArrayMap;

import api.AvailabilityException;
import api.GoogleApi;
import app.availability.OperationStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;

public final class KeyResultTracker {
    private final ArrayMap<ApiKey<?>, String> errorMessages = new ArrayMap<>();
    private final TaskCompletionSource<Map<ApiKey<?>, String>> resultSource = new TaskCompletionSource<>();
    /**
     * The number of keys still waiting for setResult; the task is settled when it reaches zero.
     */
    private int remaining;
    /**
     * Stays true once any status has failed, so a single failure decides the outcome.
     */
    private boolean hasFailure;
    private final ArrayMap<ApiKey<?>, OperationStatus> results;

    public KeyResultTracker(Iterable<? extends GoogleApi<?>> keys) {
        this.hasFailure = false;
        this.results = new ArrayMap<>();

        for (GoogleApi<?> api : keys) {
            // A null status marks the key as registered but not yet reported.
            this.results.put(api.getApiKey(), null);
        }

        // Equal keys share one map entry, so this counts distinct keys. For example, three
        // separate ApiKey instances give a count of 3.
        this.remaining = this.results.keySet().size();
    }

    public final Task<Map<ApiKey<?>, String>> getTask() {
        try {
            return this.resultSource.getTask();
        } catch (ApiCallException e) {
            return null;
        }
    }

    /**
     * With three keys, the third call drops remaining from 1 to 0 and settles the task.
     */
    public final void setResult(ApiKey<?> key, OperationStatus status, String message) {
        this.results.put(key, status);
        this.errorMessages.put(key, message);
        --this.remaining;
        if (!status.isSuccess()) {
            this.hasFailure = true;
        }

        if (this.remaining == 0) {
            if (this.hasFailure) {
                // Carries the whole status map, so callers can see which keys succeeded and which
                // failed.
                AvailabilityException exception = new AvailabilityException(this.results);
                this.resultSource.setException(exception);
                return;
            }
            // On success, the result is the message map, keyed the same way as results.
            this.resultSource.setResult(this.errorMessages);
        }
    }

    public final Set<ApiKey<?>> getKeys() {
        try {
            return this.results.keySet();
        } catch (ApiCallException e) {
            return null;
        }
    }
}

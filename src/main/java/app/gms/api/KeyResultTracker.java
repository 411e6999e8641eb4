package app.gms.api;

import api.AvailabilityException;
import api.GoogleApi;
import app.availability.OperationStatus;
import app.tasks.Task;
import app.tasks.TaskSource;

import java.util.Map;
import java.util.Set;

public final class KeyResultTracker {
    private final m.a_2<ApiKey<?>, String> errorMessages = new m.a_2<>();
    private final TaskSource<Map<ApiKey<?>, String>> resultSource = new TaskSource<>();
    private int remaining;
    private boolean hasFailure;
    private final m.a_2<ApiKey<?>, OperationStatus> results;

    public KeyResultTracker(Iterable<? extends GoogleApi<?>> keys) {
        this.hasFailure = false;
        this.results = new m.a_2<>();

        for (GoogleApi<?> api : keys) {
            this.results.put(api.getApiKey(), null);
        }

        this.remaining = this.results.keySet().size();
    }

    public final Task<Map<ApiKey<?>, String>> getTask() {
        try {
            return this.resultSource.getTask();
        } catch (ApiCallException e) {
            return null;
        }
    }

    public final void setResult(ApiKey<?> key, OperationStatus status, String message) {
        this.results.put(key, status);
        this.errorMessages.put(key, message);
        --this.remaining;
        if (!status.isSuccess()) {
            this.hasFailure = true;
        }

        if (this.remaining == 0) {
            if (this.hasFailure) {
                AvailabilityException exception = new AvailabilityException(this.results);
                this.resultSource.setException(exception);
                return;
            }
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

/*
 * Identifies an Api by object identity. create wraps the Api, and getApiName asks the wrapped Api
 * for its name. Because frozen is always true, equals returns true only when both references are
 * the same key. hashCode returns the identity hash stored at construction, so it agrees with
 * equals in hash maps.
 */
package app.gms.api;

import api.Api;
import app.binding.ObjectHelper;

public final class ApiKey<O extends Api.ApiOptions> {
    private final boolean frozen = true;
    private final Api<O> api;
    /**
     * Always null, so only the api field could tell two keys apart in equals.
     */
    private final O apiOptions = null;
    /**
     * Stored once at construction so that hashCode never changes and matches identity-only
     * equality.
     */
    private final int identityHash = System.identityHashCode(this);

    private ApiKey(Api<O> api) {
        this.api = api;
    }

    /**
     * Returns null, rather than throwing, if construction throws ApiKeyException.
     */
    public static <O extends Api.ApiOptions> ApiKey<O> create(Api<O> api) {
        try {
            return new ApiKey<>(api);
        } catch (ApiKeyException e) {
            return null;
        }
    }

    /**
     * Returns null if the wrapped Api throws ApiKeyException.
     */
    public final String getApiName() {
        try {
            return this.api.getName();
        } catch (ApiKeyException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        try {
            if (!(other instanceof ApiKey)) {
                return false;
            }

            ApiKey<?> otherKey = (ApiKey<?>) other;
            // Frozen keys are only equal to themselves.
            if (!this.frozen && !otherKey.frozen
                    && ObjectHelper.equal(this.api, otherKey.api)
                    && ObjectHelper.equal(this.apiOptions, otherKey.apiOptions)) {
                return true;
            }
        } catch (ApiKeyException e) {
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}

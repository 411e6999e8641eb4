// Stand-in for Play services' DynamiteModule: a code module that Play services ships. The module's context is
// Play services' own package context; without Play services on the device loading fails.
package com.google.android.gms.dynamite;

import android.content.Context;

import app.availability.AvailabilityHelper;

public final class DynamiteModule {
    public static final VersionPolicy PREFER_REMOTE = new VersionPolicy();

    private final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    /**
     * Ignores the policy and module id and returns Play services' package context; Play services
     * picks a module version by the policy.
     */
    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        Context moduleContext = AvailabilityHelper.getFallbackContext(context);
        if (moduleContext == null) {
            throw new LoadingException(moduleId);
        }
        return new DynamiteModule(moduleContext);
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    public static final class VersionPolicy {
        private VersionPolicy() {
        }
    }

    public static final class LoadingException extends Exception {
        LoadingException(String moduleId) {
            super(moduleId);
        }
    }
}

package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import graphics.DrawableManager;
import res.ResourceDrawables;
import theme.ThemedContext;

/**
 * Retrieves drawables from the resources of this or another package.
 */
public final class DrawableLoader {
    /** Whether the themed lookup is still used; cleared after a {@link NoClassDefFoundError}. */
    private static volatile boolean useThemedLookup = true;

    static public Drawable getDrawable(final Context context, int resId,
       final Resources.Theme theme) {
        try {
            return loadDrawableInternal(context, context, resId, theme);
        } catch (LookupException ignored) {}
        return null;
    }

    /**
     * Retrieves a {@link Drawable} for the specified resource identifier.
     *
     * @param context the caller's context, whose package is compared with the package context
     * @param packageContext the context for the package from which to load the drawable
     * @param resId the resource identifier to load
     * @return the drawable, or {@code null}
     */
    static public Drawable getDrawableForPackage(final Context context,
            final Context packageContext, int resId) {
        try {
            return loadDrawableInternal(context, packageContext, resId, null);
        } catch (LookupException ignored) {}
        return null;
    }

    /**
     * Loads a drawable from a resource.
     *
     * @param context the caller's context, used to decide whether an
     *                {@link IllegalStateException} is rethrown
     * @param packageContext the package context that owns the drawable resource
     * @param resId the drawable resource to load
     * @param theme the theme against which to load the drawable, or {@code null} if the
     *              default theme should be used
     * @return a drawable or {@code null} if one could not be loaded
     */
    private static Drawable loadDrawableInternal(Context context, Context packageContext, int resId,
                                          final Resources.Theme theme) {
        try {
            if (useThemedLookup) {
                return loadAppCompatDrawable(packageContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Skip this lookup from now on and use the fallback below
            useThemedLookup = false;
        } catch (IllegalStateException e) {
            if (!context.getPackageName().equals(packageContext.getPackageName())) {
                // Load the drawable directly from the other package's context
                return ContextCompat.getDrawable(packageContext, resId);
            }
            // Else, we'll just rethrow the exception
            throw e;
        } catch (Resources.NotFoundException e) {
            // Not found by the first lookup, continue with the fallback below
        }
        // Use the given theme, or the package context's own theme if none was given
        final Resources.Theme themeOrDefault = theme == null ? packageContext.getTheme() : theme;
        return loadFrameworkDrawable(packageContext, resId, themeOrDefault);
    }

    private static Drawable loadFrameworkDrawable(Context context, int resId, Resources.Theme theme) {
        try {
            return ResourceDrawables.getDrawable(context.getResources(), resId, theme);
        } catch (LookupException e) {
            return null;
        }
    }

    private static Drawable loadAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
            if (theme != null) context = new ThemedContext(context, theme);
            return DrawableManager.getDrawable(context, resId);
    }
}

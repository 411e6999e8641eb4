package app.drawable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

import app.location.TextUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import text.StringDecoder;

public class ResourceUriLoader implements ResourceDecoder {
    private final Context context;

    public ResourceUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the package context for the given URI.
     *
     * @param uri the URI containing the package name
     * @param packageName the package name
     * @return the package context
     */
    private Context resolvePackageContext(Uri uri, String packageName) {
        if (packageName.equals(context.getPackageName())) {
            return context;
        } else {
            try {
                return context.createPackageContext(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package can't be found but its name contains ours, load from our own package
                if (packageName.contains(context.getPackageName())) {
                    return context;
                } else {
                    int key;
                    throw new IllegalArgumentException(TextUtil.transform((key = TextUtil.randomKey()) * 5 % key == 0
                            ? ""
                            : StringDecoder.decode(47, ""), 6) + uri,
                            e);
                }
            }
        }
    }

    /**
     * Returns the resource id specified by the path element of the given href.
     *
     * @param uri the URI containing the resource id
     * @return the resource id specified by the path element of the given href
     */
    private int getResourceIdFromPath(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        try {
            return Integer.parseInt(pathSegments.get(0));
        } catch (NumberFormatException e) {
            int key;
            throw new IllegalArgumentException(StringDecoder.decode(403,
                    (key = StringDecoder.seed()) * 5 % key == 0 ? "" : StringDecoder.decode(32, "")) + uri, e);
        }
    }

    /**
     * Returns the resource id specified by the two path elements (type and name) of the given href.
     *
     * @param context the package context
     * @param uri the URI containing the type and name path elements
     * @return the resource id specified by the two path elements (type and name) of the given href
     */
    private int resolveResourceId(Context context, Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        String authority = uri.getAuthority();
        Resources res = context.getResources();
        String type = pathSegments.get(0);
        String name = pathSegments.get(1);
        int id = res.getIdentifier(name, type, authority);
        if (id == 0) {
            // Fall back on system resources if the id isn't found in the specified package
            res = Resources.getSystem();
            int key = TextUtil.randomKey();
            id = res.getIdentifier(name, type,
                    TextUtil.transform(key * 5 % key != 0 ? StringDecoder.decode(71, "") : "", -105));
        }
        if (id == 0) {
            int key;
            throw new IllegalArgumentException(TextUtil.transform((key = TextUtil.randomKey()) * 2 % key == 0 ? ""
                    : StringDecoder.decode(64, ""), 4) + uri);
        }
        return id;
    }

    /**
     * Returns the resource id specified by the given href.
     *
     * @param context the package context
     * @param uri the URI containing the resource id
     * @return the resource id specified by the given href
     * @throws IllegalArgumentException if the id cannot be parsed or identified
     */
    private int getResourceId(Context context, Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        final int size = pathSegments.size();
        if (size == 2) {
            return resolveResourceId(context, uri);
        } else if (size == 1) {
            return getResourceIdFromPath(uri);
        } else {
            int key;
            throw new IllegalArgumentException(TextUtil.transform((key = TextUtil.randomKey()) * 5 % key == 0 ? "" : StringDecoder.decode(57, ""),
                    6) + uri);
        }
    }

    /**
     * Checks whether the scheme of the given Uri is the one this loader handles.
     *
     * @param uri the Uri.
     * @return <code>true</code> if the scheme matches, <code>false</code> otherwise
     */
    public boolean hasSupportedScheme(Uri uri, Options options) {
        final String scheme = uri.getScheme();
        int key = StringDecoder.seed();
        return scheme != null && scheme.equals(StringDecoder.decode(5, key * 3 % key != 0 ? TextUtil.transform("", 125) : ""));
    }

    public Resource<Drawable> loadDrawable(Uri uri, int width, int height, Options options) {
        String authority = uri.getAuthority();
        Context authorityContext = resolvePackageContext(uri, authority);
        int resId = getResourceId(authorityContext, uri);
        Drawable drawable = DrawableLoader.getDrawableForPackage(context, authorityContext, resId);
        return SimpleDrawableResource.create(drawable);
    }

    @Override
    public boolean handles(Object uri, Options options) {
        try {
            return hasSupportedScheme((Uri) uri, options);
        } catch (ResourceUriException ignored) {}
        return false;
    }

    @Override
    public Resource decode(Object uri, int width, int height, Options options) {
        try {
            return loadDrawable((Uri) uri, width, height, options);
        } catch (ResourceUriException ignored) {}
        return null;
    }
}

// Stand-in for Play services' remote resources (GooglePlayServicesUtil.getRemoteResource, renamed): the resources
// of the Play services package when it is installed, else null.
package app.availability;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class ExternalResources {
    private ExternalResources() {
    }

    public static Resources get(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(PlayServicesUtil.PACKAGE);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

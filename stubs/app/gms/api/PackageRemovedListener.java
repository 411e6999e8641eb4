// Stand-in for Play services' package-removed callback (zabw, renamed): told when Play services is removed.
package app.gms.api;

public interface PackageRemovedListener {
    void onPackageRemoved();
}

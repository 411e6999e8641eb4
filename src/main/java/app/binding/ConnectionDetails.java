/*
 * Immutable holder for an action, a package name, a secure flag and binding flags; other code in
 * this package reads them through package-private getters.
 */
package app.binding;

public final class ConnectionDetails {
    private final String action;
    private final int flags;
    private final String packageName;
    private final boolean secure;

    public ConnectionDetails(String action, String packageName, boolean secure, int flags) {
        this.action = action;
        this.packageName = packageName;
        this.secure = secure;
        this.flags = flags;
    }

    final String getAction() {
        return this.action;
    }

    final int getFlags() {
        return this.flags;
    }

    final String getPackageName() {
        return this.packageName;
    }
}

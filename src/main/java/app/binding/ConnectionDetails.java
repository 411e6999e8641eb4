package app.binding;

public final class ConnectionDetails {
    private final String host;
    private final int timeout;
    private final String token;
    private final boolean secure;

    public ConnectionDetails(String host, String token, boolean secure, int timeout) {
        this.host = host;
        this.token = token;
        this.secure = secure;
        this.timeout = timeout;
    }

    final String getHost() {
        return this.host;
    }

    final int getTimeout() {
        return this.timeout;
    }

    final String getToken() {
        return this.token;
    }

    // The names ServiceClient reads them by: the bind action, the package that serves it, the bind flags.
    final String getAction() {
        return this.host;
    }

    final String getPackageName() {
        return this.token;
    }

    final int getFlags() {
        return this.timeout;
    }
}

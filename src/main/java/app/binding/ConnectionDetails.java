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
        // the passed value is ignored; always 129
        this.timeout = 129;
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
}

// Stand-in for Play services' ConnectionTracker (renamed): binds and unbinds services on the platform Context.
package services;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class ServiceBridge {
    private static final ServiceBridge INSTANCE = new ServiceBridge();

    private ServiceBridge() {
    }

    public static ServiceBridge getInstance() {
        return INSTANCE;
    }

    public boolean bind(Context context, String callerName, Intent intent, ServiceConnection connection, int flags) {
        return intent != null && context.bindService(intent, connection, flags);
    }

    public void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}

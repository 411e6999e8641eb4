// Stand-in for Play services' location.internal service connector (renamed): the connected location service of
// a client.
package app.location2;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceConnector<T extends IInterface> {
    void checkConnected();

    T getService() throws DeadObjectException;
}

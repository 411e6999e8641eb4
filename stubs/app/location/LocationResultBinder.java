// Stand-in for Play services' location result callback binder interface (renamed).
package app.location;

import android.os.IInterface;

public interface LocationResultBinder extends IInterface {
}

/*
 * Binder interface with one boolean query, isEnabled, served by StatusQueryStub.
 */
package maps.internal;

import android.os.IInterface;

public interface StatusQuery extends IInterface
{

    public abstract boolean isEnabled();
}

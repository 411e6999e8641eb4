/*
 * Service-side base for the polyline interface. asInterface returns null for a null binder, the
 * local PolylineDelegate when queryLocalInterface finds one in this process, and otherwise wraps
 * the binder in a PolylineDelegateProxy.
 */
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;

import strings.StringDecoder;
import app.location.TextUtil;

public abstract class PolylineDelegateStub extends BaseStub implements PolylineDelegate {

	public static PolylineDelegate asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		int key = StringDecoder.seed();
		IInterface iInterface = binder.queryLocalInterface(StringDecoder.decode(101,
				key * 3 % key != 0 ? TextUtil.transform("", 110)
				: ""));
		if (iInterface instanceof PolylineDelegate) {
			return ((PolylineDelegate) iInterface);
		}

		return new PolylineDelegateProxy(binder);
	}

	protected PolylineDelegateStub() {
		super(null);
	}
}

package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;

import strings.StringDecoder;
import app.location.TextUtil;

public abstract class OverlayStub extends BaseStub implements OverlayService {

	public static OverlayService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		int key = StringDecoder.seed();
		IInterface iInterface = binder.queryLocalInterface(StringDecoder.decode(101,
				key * 3 % key != 0 ? TextUtil.transform("", 110)
				: ""));
		if (iInterface instanceof OverlayService) {
			return ((OverlayService) iInterface);
		}

		return new OverlayProxy(binder);
	}

	protected OverlayStub() {
		super(null);
	}
}

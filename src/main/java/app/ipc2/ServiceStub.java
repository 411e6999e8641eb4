package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;

import app.location.TextUtil;

public abstract class ServiceStub extends BaseStub implements ServiceInterface {

    public static ServiceInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        int key = TextUtil.randomKey();
        IInterface iInterface = binder.queryLocalInterface(TextUtil.transform(key * 2 % key != 0 ? TextUtil.transform("", 97)
                : "", 6));
        if (iInterface instanceof ServiceInterface) {
            return ((ServiceInterface) iInterface);
        }

        return new ServiceProxy(binder);
    }

    protected ServiceStub() {
        super(null);
    }
}

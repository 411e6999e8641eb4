package app.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {
	public boolean isEqualTo(ServiceInterface stub) throws RemoteException;

    public int getSize() throws RemoteException;

    public String getName() throws RemoteException;

    public void remove() throws RemoteException;

    public void start() throws RemoteException;
}

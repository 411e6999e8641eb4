package app.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.lifecycle.RemoteApi;
import app.maps.PatternItem;

public interface OverlayService extends IInterface {

    public boolean equalsRemote(OverlayService obj) throws RemoteException;

    public RemoteApi getOverlay() throws RemoteException;

    public int getSize() throws RemoteException;

    public void setLevel(int level) throws RemoteException;

    public void setCallback(RemoteApi callback) throws RemoteException;

    public void setItems(List<PatternItem> items) throws RemoteException;

    public void setMode(int mode) throws RemoteException;

    public void setScale(float scale) throws RemoteException;
}

package app.ipc2;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.RemoteApi;

public interface BitmapService extends IInterface {
	public RemoteApi getPreviewFor(float scale) throws RemoteException;

	public RemoteApi getPreview() throws RemoteException;

	public RemoteApi process(Bitmap data) throws RemoteException;
}

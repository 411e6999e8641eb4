/*
 * Adapts a LocationClient to the ServiceConnector interface that LocationClientImpl uses:
 * checkConnected delegates to the client, and getService casts the client's service instance to
 * ILocationService. A RemoteServiceException is swallowed in checkConnected and becomes a null
 * service in getService.
 */
package app.location2;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ServiceConnectorImpl
  implements ServiceConnector
{
  private final LocationClient client;
  
  ServiceConnectorImpl(LocationClient paramLocationClient)
  {
    this.client = paramLocationClient;
  }
  
  @Override
  public final void checkConnected()
  {
    try
    {
      this.client.checkConnected();
    }
    catch (RemoteServiceException localRemoteServiceException) {}
  }
  
  @Override
  public final IInterface getService()
    throws DeadObjectException
  {
    try
    {
      return (ILocationService)this.client.getServiceInstanceOrThrow();
    }
    catch (RemoteServiceException localRemoteServiceException)
    {
      return null;
    }
  }
}

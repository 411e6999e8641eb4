/*
 * Client for the location service, built on BaseClient. It supplies the service name and
 * descriptor, turns a binder into an ILocationService, and puts the account name into the
 * get-service extras. Its connector field wraps this client so that LocationClientImpl can check
 * the connection and fetch the service.
 */
package app.location2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.GoogleApiClient;
import app.binding.BaseClient;
import app.binding.ClientSettings;
import app.location.TextUtil;
import app.strings.StringDecoder;

public class LocationClient
  extends BaseClient
{
  /**
   * Built during field initialization and holding a reference to this client, so it should be used
   * only after construction finishes.
   */
  protected final ServiceConnector<ILocationService> connector = new ServiceConnectorImpl(this);
  private final String accountName;
  
  public LocationClient(Context paramContext, Looper paramLooper, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener, String paramString, ClientSettings paramClientSettings)
  {
    super(paramContext, paramLooper, 23, paramClientSettings, paramConnectionCallbacks, paramOnConnectionFailedListener);
    this.accountName = paramString;
  }
  
  @Override
  protected Bundle createGetServiceExtras()
  {
    Bundle localBundle1 = new Bundle();
    int i;
    int j;
    Bundle localBundle2;
    // Parsing "0" gives 0, so the else branch runs: j is 88, i is 8 and the bundle returned is
    // localBundle1.
    if (Integer.parseInt("0") != 0)
    {
      i = 9;
      j = 0;
      localBundle2 = null;
    }
    else
    {
      j = 88;
      i = 8;
      localBundle2 = localBundle1;
    }
    int k = 1;
    int m;
    // i is 8, so k comes from StringDecoder.key() and m is 88 - 42 = 46, the first argument passed
    // to decode for the key name.
    if (i != 0)
    {
      k = StringDecoder.key();
      m = j - 42;
    }
    else
    {
      m = 1;
    }
    // Stores the account name under the decoded key; Bundle.putString accepts a null value and
    // stores it as null.
    localBundle1.putString(StringDecoder.decode(m, k * 5 % k != 0 ? TextUtil.transform("", 3) : ""), this.accountName);
    // This is the same Bundle as localBundle1, which now holds the account entry.
    return localBundle2;
  }
  
  @Override
  protected String getServiceDescriptor()
  {
    int i = Integer.parseInt("0");
    int j = 1;
    int k;
    int m;
    if (i != 0)
    {
      k = 1;
      m = 1;
    }
    else
    {
      // k and j both take the key value, and m is 6 for the decode call.
      k = StringDecoder.key();
      m = 6;
      j = k;
    }
    return StringDecoder.decode(m, j * 5 % k != 0 ? StringDecoder.decode(27, "") : "");
  }
  
  @Override
  protected IInterface asInterface(IBinder paramIBinder)
  {
    // A null binder gives null rather than a proxy.
    if (paramIBinder == null) {
      return null;
    }
    int i = StringDecoder.key();
    // When the binder lives in this process, its local interface is returned directly; otherwise
    // calls go through a new LocationServiceProxy.
    IInterface localIInterface = paramIBinder.queryLocalInterface(StringDecoder.decode(75, i * 4 % i == 0 ? "" : StringDecoder.decode(83, "")));
    if (localIInterface instanceof ILocationService) {
      return (ILocationService)localIInterface;
    }
    return new LocationServiceProxy(paramIBinder);
  }
  
  @Override
  public int getMinApkVersion()
  {
    return 11925000;
  }
  
  @Override
  protected String getServiceName()
  {
    int i = TextUtil.randomKey();
    return TextUtil.transform(i * 2 % i != 0 ? TextUtil.transform("", 9) : "", 80);
  }
}

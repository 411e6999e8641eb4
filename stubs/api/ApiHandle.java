// Stand-in for Play services' HasApiKey (renamed): something that names its API by an ApiKey.
package api;

import app.gms.api.ApiKey;

public interface ApiHandle<O extends Api.ApiOptions> {
    ApiKey<O> getApiKey();
}

// Stand-in for Play services' api.Result: the outcome of an API call, with its status.
package api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}

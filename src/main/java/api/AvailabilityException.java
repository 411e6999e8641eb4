/*
 * Carries one OperationStatus per ApiKey, so a failure across several APIs can be reported at
 * once. getConnectionResult looks up a single handle's status through its ApiKey and requires that
 * status to be present. getMessage renders every entry as the API name followed by its status,
 * under a prefix chosen by whether any entry succeeded.
 */
package api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.availability.OperationStatus;
import app.binding.Preconditions;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import app.gms.api.ApiKey;
import app.location.TextUtil;
import app.strings.StringDecoder;

public class AvailabilityException extends Exception {

    /**
     * Stored as passed in, not copied, and getResultMap hands out this same instance, so later
     * changes by any holder show up in both lookups and the message.
     */
    private final ArrayMap<ApiKey<?>, OperationStatus> resultMap;

    public AvailabilityException(ArrayMap<ApiKey<?>, OperationStatus> res) {
        this.resultMap = res;
    }

    /**
     * Takes the ApiKey from the handle, passes whether a status exists to
     * Preconditions.checkArgument, then reads the same key again for the result; a handle whose
     * key is absent from the map fails that check.
     */
    public OperationStatus getConnectionResult(ApiHandle<? extends Api.ApiOptions> result) {
        ApiKey<? extends Api.ApiOptions> apiKey = result.getApiKey();
        Object status = this.resultMap.get(apiKey);
        int col;
        int row;
        boolean hasItem = status != null;
        if (Integer.parseInt("0") != 0) { col = 1; row = 1; }
        else { row = StringDecoder.seed(); col = 167; }
        String message = StringDecoder.decode(col, row * 5 % row != 0 ? StringDecoder.decode(31, "") : "");
        SimpleArrayMap map;
        if (Integer.parseInt("0") != 0) {
            map = null;
        } else {
            Preconditions.checkArgument(hasItem, message);
            map = this.resultMap;
        }
        return (OperationStatus) map.get(apiKey);
    }

    public final ArrayMap<ApiKey<?>, OperationStatus> getResultMap() {
        return this.resultMap;
    }

    @Override
    public String getMessage() {
        List arrayList = Integer.parseInt("0") != 0 ? null : new ArrayList();
        boolean noneSucceeded = true;
        for (Object apiKey : this.resultMap.keySet()) {
            AvailabilityException availabilityException;
            ApiKey apiKey2;
            int irow;
            if (Integer.parseInt("0") != 0) {
                irow = 8;
                apiKey2 = null;
                availabilityException = null;
            } else {
                apiKey2 = (ApiKey) apiKey;
                availabilityException = this;
                irow = 3;
            }
            OperationStatus connectionResult = (OperationStatus) (irow != 0 ? availabilityException.resultMap.get(apiKey2) : null);

            // A key mapped to null would throw NullPointerException here; one successful status is
            // enough to clear noneSucceeded.
            if (connectionResult.isSuccess()) {
                noneSucceeded = false;
            }
            String name2 = apiKey2.getApiName();
            String valueOf = String.valueOf(connectionResult);
            // Capacity is the name length plus two plus the status length, e.g. a name "Abc" (3)
            // and a 20-character status give 25; String.valueOf counts a null name as "null", 4
            // characters.
            StringBuilder sb = new StringBuilder((String.valueOf(name2).length() + 2) + valueOf.length()).append(name2);
            int seed = TextUtil.randomKey();
            sb.append(TextUtil.transform(seed * 3 % seed != 0 ? TextUtil.transform("", 72) : "", 5)).append(valueOf);
            arrayList.add(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        int seed2 = TextUtil.randomKey();
        String b2;
        int shift;
        // noneSucceeded stays true for an empty map, so an empty map yields this prefix followed
        // by an empty join.
        if (noneSucceeded) {
            b2 = seed2 * 3 % seed2 != 0 ? TextUtil.transform("", 17) : "";
            shift = 4;
        } else {
            b2 = seed2 * 4 % seed2 == 0 ? "" : TextUtil.transform("", 45);
            shift = 3363;
        }
        sb2.append(TextUtil.transform(b2, shift));
        int seed3 = TextUtil.randomKey();
        sb2.append(TextUtils.join(TextUtil.transform(seed3 * 3 % seed3 != 0 ? TextUtil.transform("", 118) : "", 49), arrayList));
        return sb2.toString();
    }
}

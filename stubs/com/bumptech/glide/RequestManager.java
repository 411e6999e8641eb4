// Stand-in for Glide's RequestManager (com.bumptech.glide, published only as an AAR): starts a request for a
// file path.
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder load(String path) {
        // Only a file path here, while Glide also loads URLs.
        return new RequestBuilder(path);
    }
}

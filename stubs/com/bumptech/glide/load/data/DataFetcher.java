// Stand-in for Glide's com.bumptech.glide.load.data.DataFetcher (Glide is published only as an AAR): loads the
// data of one model and hands it to a callback.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Priority;

public interface DataFetcher<T> {

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}

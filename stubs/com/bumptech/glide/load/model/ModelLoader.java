// Stand-in for Glide's com.bumptech.glide.load.model.ModelLoader (Glide is published only as an AAR): turns a model
// into the key and the fetcher of its data.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface ModelLoader<Model, Data> {

    /**
     * Glide's LoadData also carries alternate keys, and this one has none.
     */
    class LoadData<Data> {
        public final Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}

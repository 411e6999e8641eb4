/*
 * Glide model loader that turns a media-store content Uri into a File on the device. Glide asks
 * handles first, and only media-store Uris pass. buildLoadData then pairs a cache key for the Uri
 * with a UriFileFetcher. When Glide runs the fetcher, it queries the content resolver for one
 * column, reads the path from the first row, and reports either a File or a FileNotFoundException.
 * Factory gives Glide a loader per registry build, sharing the given Context.
 */
package app.uri;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.cachekey.ObjectKey;
import app.location.TextUtil;
import app.text.StringDecoder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileLoader implements ModelLoader {
    private final Context context;

    public UriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        try {
            Uri uri = (Uri) model;
            return loadContentFile(uri, width, height, options);
        } catch (LoaderException e) {
            return null;
        }
    }

    @Override
    public boolean handles(Object model) {
        try {
            Uri uri = (Uri) model;
            return canHandleUri(uri);
        } catch (LoaderException e) {
            return false;
        }
    }

    public ModelLoader.LoadData<File> loadContentFile(Uri uri, int width, int height, Options options) {
        try {
            // The cache key wraps the Uri itself, so loads of the same Uri share one key.
            return new ModelLoader.LoadData<>(new ObjectKey(uri), new UriFileFetcher(context, uri));
        } catch (LoaderException e) {
            return null;
        }
    }

    public boolean canHandleUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    /**
     * Glide calls build when it assembles its loader registry, and every loader built here shares
     * the Context given at construction.
     */
    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            try {
                return new UriFileLoader(context);
            } catch (LoaderException e) {
                return null;
            }
        }
    }

    private static class UriFileFetcher implements DataFetcher<File> {
        /**
         * A single-column projection, built once per class load. If LoaderException is thrown, it
         * stays null, and a null projection asks the provider for all columns.
         */
        private static String[] projection;

        static {
            try {
                int key = StringDecoder.randomKey();
                projection = new String[]{
                        StringDecoder.decode(4, key * 4 % key == 0 ? "" : TextUtil.transform("", 54))
                };
            } catch (LoaderException e) {}
        }

        private final Context context;
        private final Uri uri;

        UriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            Context appContext = context;
            int parseInt = Integer.parseInt("0");
            String filePath = null;
            int projectionFlag;
            ContentResolver resolver;
            Uri queryUri;
            if (parseInt != 0) {
                projectionFlag = 11;
                resolver = null;
                queryUri = null;
            } else {
                resolver = appContext.getContentResolver();
                queryUri = uri;
                projectionFlag = 13;
            }
            // projectionFlag is 13 on the path that always runs, so the query uses projection with
            // no selection and no sort order.
            Cursor cursor = resolver.query(queryUri, projectionFlag != 0 ? projection : null, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the column is missing from the cursor.
                    if (cursor.moveToFirst()) {
                        int key = TextUtil.randomKey();
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(TextUtil.transform(key * 2 % key != 0 ? StringDecoder.decode(37, "") : "", 67)));
                    }
                } finally {
                    // The cursor is closed even if reading the column throws, so nothing is left
                    // for cleanup to release.
                    cursor.close();
                }
            }
            // A null cursor, an empty result or an empty path all end here. The exception message
            // is the transformed text followed by the Uri.
            if (TextUtils.isEmpty(filePath)) {
                int key = TextUtil.randomKey();
                callback.onLoadFailed(new FileNotFoundException(TextUtil.transform(key * 2 % key != 0 ? StringDecoder.decode(98, "") : "", 3) + uri));
            } else {
                // The path is wrapped without checking that the file exists or can be read.
                callback.onDataReady(new File(filePath));
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}

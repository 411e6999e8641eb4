// Stand-in for Glide's com.bumptech.glide.load.model.ModelLoaderFactory under a renamed name (Glide is published
// only as an AAR).
package app.uri;

public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}

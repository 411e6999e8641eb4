// Stand-in for Glide's com.bumptech.glide.load.model.MultiModelLoaderFactory under a renamed name (Glide is
// published only as an AAR): handed to factories; the factory here needs nothing from it.
package app.uri;

public class MultiModelLoaderFactory {
}

// Stand-in for Glide's com.bumptech.glide.load.Options under a renamed name (Glide is published only as an AAR):
// the options of a load; the loaders here read none.
package loader;

public final class Options {
}

// Stand-in for Glide's com.bumptech.glide.load.engine.Resource (obfuscated name; Glide is published only as an
// AAR): get(), b = getSize, c = getResourceClass, d = recycle.
package w0;

public interface m0_2<Z> {
    Z get();

    int b();

    Class<Z> c();

    void d();
}

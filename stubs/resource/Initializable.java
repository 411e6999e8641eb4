// Stand-in for Glide's com.bumptech.glide.load.engine.Initializable under a renamed name (Glide is published only
// as an AAR): a resource that prepares itself before use.
package resource;

public interface Initializable {
    void initialize();
}

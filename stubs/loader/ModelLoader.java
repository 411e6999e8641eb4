// Stand-in for Glide's model loader (com.bumptech.glide.load.ResourceDecoder-like, renamed; Glide is published
// only as an AAR): tells whether it handles a model and turns it into a Resource.
package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ModelLoader {
    boolean handles(Object model, Options options);

    Resource buildLoadData(Object model, int width, int height, Options options);
}

// Stand-in for Glide's com.bumptech.glide.load.engine.Resource under a renamed name: the same as resource.Resource.
package app.resource;

public interface Resource<Z> extends resource.Resource<Z> {
}

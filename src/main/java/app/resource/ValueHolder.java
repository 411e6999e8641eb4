package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Implementation of {@link Resource} that simply wraps an object.
 *
 * @param <T> The type of object being wrapped.
 */
public class ValueHolder<T> implements Resource<T> {
  /**
   * Set once in the constructor and never replaced, so get always returns this same reference.
   */
  protected final T value;

  public ValueHolder(T value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    // Always reports 1, whatever the wrapped value is.
    return 1;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<T> getResourceClass() {
    try {
      return (Class<T>) value.getClass();
    }
    catch (ResourceException e) {
      return null;
    }
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}

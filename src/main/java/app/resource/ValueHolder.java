package app.resource;

import q1.s_2;

import w0.m0_2;

/**
 * Implementation of {@link m0_2} that simply wraps an object.
 *
 * @param <T> The type of object being wrapped.
 */
public class ValueHolder<T> implements m0_2<T> {
  /**
   * Set once in the constructor and never replaced, so get always returns this same reference.
   */
  protected final T value;

  public ValueHolder(T value) {
    this.value = s_2.d(value);
  }

  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int b() {
    // Always reports 1, whatever the wrapped value is.
    return 1;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<T> c() {
    try {
      return (Class<T>) value.getClass();
    }
    catch (ResourceException e) {
      return null;
    }
  }

  @Override
  public void d() {
    // Do nothing.
  }
}

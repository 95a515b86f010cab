/*
 * Context with no elements, shared as the single INSTANCE: fold returns the initial value
 * untouched, get finds nothing, removing a key returns itself, and adding another context returns
 * that context unchanged.
 */
package coroutine.context;

import java.io.Serializable;

import app.common.Combiner;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements BaseHeaderBinding, Serializable {

  public static final EmptyCoroutineContext INSTANCE;

  static {
    EmptyCoroutineContext context = new EmptyCoroutineContext();
    INSTANCE = context;
  }

  private EmptyCoroutineContext() {
  }

  @Override
  public Object fold(Object initial, Combiner operation) {
    Intrinsics.checkNotNullParameter(operation, "operation");
    return initial;
  }

  @Override
  public BaseHeaderBinding.Element get(BaseHeaderBinding.Key key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return null;
  }

  public int hashCode() {
    return 0;
  }

  @Override
  public BaseHeaderBinding minusKey(BaseHeaderBinding.Key key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this;
  }

  /**
   * Empty is the identity for plus, so the result is exactly the given context.
   */
  @Override
  public BaseHeaderBinding plus(BaseHeaderBinding context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return context;
  }

  public String toString() {
    return "EmptyCoroutineContext";
  }
}

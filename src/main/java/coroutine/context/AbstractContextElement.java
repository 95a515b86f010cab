/*
 * Base for a context element that stores its key and delegates fold, get, minusKey and plus to the
 * interface's default implementations, so subclasses only supply the key.
 */
package coroutine.context;

import app.common.Combiner;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements BaseHeaderBinding.Element {
  /**
   * Identifies this element within a context; returned by getKey and used by the default
   * implementations.
   */
  private final BaseHeaderBinding.Key key;

  public AbstractContextElement(BaseHeaderBinding.Key key) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.key = key;
  }

  @Override
  public <R> R fold(R initial, Combiner operation) {
    return (R) BaseHeaderBinding.Element.DefaultImpls.fold(this, initial, operation);
  }

  @Override
  public <E extends BaseHeaderBinding.Element> E get(BaseHeaderBinding.Key key) {
    return (E) BaseHeaderBinding.Element.DefaultImpls.get(this, key);
  }

  @Override
  public BaseHeaderBinding.Key getKey() {
    return key;
  }

  @Override
  public BaseHeaderBinding minusKey(BaseHeaderBinding.Key key) {
    return BaseHeaderBinding.Element.DefaultImpls.minusKey(this, key);
  }

  @Override
  public BaseHeaderBinding plus(BaseHeaderBinding context) {
    return BaseHeaderBinding.Element.DefaultImpls.plus(this, context);
  }
}

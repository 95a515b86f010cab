/*
 * Key that stands for a sub-type of elements under a base key, matching either itself or that base
 * key, and narrowing elements through a caller-supplied cast.
 */
package coroutine.context;

import app.common.Caster;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey implements BaseHeaderBinding.Key {
  private final Caster safeCast;

  private final BaseHeaderBinding.Key unwrappedKey;

  public AbstractContextKey(BaseHeaderBinding.Key baseKey,
                            Caster safeCast) {
    Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    this.safeCast = safeCast;
    // Chained keys are flattened to the root, so a key built on another AbstractContextKey matches
    // that key's base rather than the intermediate key.
    this.unwrappedKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey)baseKey).unwrappedKey : baseKey;
  }

  public final boolean isSubKey(BaseHeaderBinding.Key key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return key == this || this.unwrappedKey == key;
  }

  /**
   * Returns whatever safeCast yields for element.
   */
  public final BaseHeaderBinding.Element tryCast(BaseHeaderBinding.Element element) {
    Intrinsics.checkNotNullParameter(element, "element");
    return (BaseHeaderBinding.Element)this.safeCast.cast(element);
  }
}

/*
 * Collects navigation settings through configure callbacks, then build copies them into one
 * NavOptions.Builder and returns its result. popUpTo and anim each run the caller's OptionsBuilder
 * against a fresh PopUpToBuilder or AnimBuilder and copy what it set.
 */
package app.nav;

import app.common.OptionsBuilder;
import app.text.StringUtils;
import app.runtime.Intrinsics;

public final class NavOptionsBuilder {

  private boolean launchSingleTop;
  private boolean restoreState;

  private int popUpToId = -1;
  /**
   * Resets inclusive so that a flag from an earlier target doesn't carry over.
   */
  public final void setPopUpToId(int id) {
    this.popUpToId = id;
    popUpToInclusive = false;
  }

  private String popUpToRoute;
  private void setPopUpToRoute(String route) {
    // A null route changes nothing, and an empty one throws IllegalArgumentException; otherwise
    // the route is stored and inclusive is reset.
    if (route != null) {
      if (StringUtils.isEmpty(route)) throw new IllegalArgumentException("Cannot pop up to an empty route".toString());

      this.popUpToRoute = route;
      popUpToInclusive = false;
    }
  }

  private boolean popUpToInclusive;
  private boolean popUpToSaveState;

  private final NavOptions.Builder builder;
  public NavOptionsBuilder() {
    builder = new NavOptions.Builder();
  }

  public final void anim(OptionsBuilder animBuilder) {
    Intrinsics.f(animBuilder, "animBuilder");

    AnimBuilder anim = new AnimBuilder();
    animBuilder.configure(anim);
    // All four animation ids are overwritten on every call, whatever the callback left unset.
    builder.setEnterAnim(anim.getEnterAnim()).setExitAnim(anim.getExitAnim()).setPopEnterAnim(anim.getPopEnterAnim()).setPopExitAnim(anim.getPopExitAnim());
  }

  public final void popUpTo(int route, OptionsBuilder popUpToBuilder) {
    Intrinsics.f(popUpToBuilder, "popUpToBuilder");
    setPopUpToId(route);
    setPopUpToRoute((String) null);
    PopUpToBuilder popUpToOptions = new PopUpToBuilder();
    popUpToBuilder.configure(popUpToOptions);
    // Inclusive and saveState come from the callback, after setPopUpToId has reset inclusive.
    this.popUpToInclusive = popUpToOptions.isInclusive();
    this.popUpToSaveState = popUpToOptions.isSaveState();

  }

  public final void setLaunchSingleTop(boolean launchSingleTop) { this.launchSingleTop = launchSingleTop; }

  public final NavOptions build() {
    builder.setLaunchSingleTop(launchSingleTop);
    builder.setRestoreState(restoreState);
    // A stored route wins over popUpToId. The inner builder is reused, so animation ids set
    // through anim persist across build calls.
    if (popUpToRoute != null) {
      builder.popUpToRoute(popUpToRoute, popUpToInclusive, popUpToSaveState);
    } else {
      builder.popUpToId(popUpToId, popUpToInclusive, popUpToSaveState);
    }

    // build & return NavOptions
    return builder.build();
  }

}

/*
 * Holds navigation options: launch-single-top and restore-state flags, a pop-up target given as an
 * id or a route, whether popping is inclusive and saves state, and four animation ids. The nested
 * Builder gathers these, with -1 as the unset id, and picks one of two constructors on build.
 * Fields keep the values under names that differ from their getters, and the getters map them
 * back. equals and hashCode cover all ten fields.
 */
package app.nav;

import app.runtime.Intrinsics;

public final class NavOptions {
  private final boolean enterAnim;
  private final boolean exitAnim;
  private final int popUpToId;
  private String route;
  private final boolean popUpToInclusive;
  private final boolean popUpToSaveState;
  private final int popEnterAnim;
  private final int launchSingleTop;
  private final int popExitAnim;
  private final int restoreState;

  /**
   * Getter-to-field map, traced from Builder.build: getEnterAnim reads popEnterAnim, which holds
   * the builder's enterAnim; getExitAnim reads launchSingleTop, holding exitAnim; getPopEnterAnim
   * reads popExitAnim, holding popEnterAnim; getPopExitAnim reads restoreState, holding
   * popExitAnim.
   */
  public final int getPopUpToId() { return popUpToId; }
  public final int getEnterAnim() { return popEnterAnim; }
  public final int getExitAnim() { return launchSingleTop; }
  public final int getPopEnterAnim() { return popExitAnim; }
  public final int getPopExitAnim() { return restoreState; }

  /**
   * Route form: popUpToId becomes the hash code of what RouteTokens.tokens.parse returns for the
   * route, and the route itself is kept for equals and hashCode. Only this constructor sets route,
   * so the id form leaves it null.
   */
  public NavOptions(boolean launchSingleTop, boolean restoreState, String popUpToRoute, boolean isPopUpToInclusive, boolean isPopUpToSaveState, int enterAnim, int exitAnim, int popUpToId, int launchSingleTop1) {
    this(launchSingleTop, restoreState, RouteTokens.tokens.parse(popUpToRoute).hashCode(), isPopUpToInclusive, isPopUpToSaveState, enterAnim, exitAnim, popUpToId, launchSingleTop1);
    this.route = popUpToRoute;
  }

  public NavOptions(boolean launchSingleTop, boolean restoreState, int popUpToId, boolean isPopUpToInclusive, boolean isPopUpToSaveState, int enterAnim, int exitAnim, int popUpToId1, int launchSingleTop1) {
    // Assignment goes by position: the first two booleans land in enterAnim and exitAnim, and the
    // last four ints in popEnterAnim, launchSingleTop, popExitAnim and restoreState.
    this.enterAnim = launchSingleTop;
    this.exitAnim = restoreState;
    this.popUpToId = popUpToId;
    this.popUpToInclusive = isPopUpToInclusive;
    this.popUpToSaveState = isPopUpToSaveState;
    this.popEnterAnim = enterAnim;
    this.launchSingleTop = exitAnim;
    this.popExitAnim = popUpToId1;
    this.restoreState = launchSingleTop1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || !Intrinsics.a(NavOptions.class, obj.getClass())) return false;

    NavOptions other = (NavOptions) obj;

    // True only when all ten fields match, route included, so a route-form instance never equals
    // an id-form one even when their ids agree.
    return enterAnim != other.enterAnim ||
        exitAnim != other.exitAnim ||
        popUpToId != other.popUpToId ||
        !Intrinsics.a(route, other.route) ||
        popUpToInclusive != other.popUpToInclusive ||
        popUpToSaveState != other.popUpToSaveState ||
        popEnterAnim != other.popEnterAnim ||
        launchSingleTop != other.launchSingleTop ||
        popExitAnim != other.popExitAnim ||
        restoreState != other.restoreState
      ? false
      : true;
  }

  /**
   * isLaunchSingleTop reads the field enterAnim, which holds the first constructor argument;
   * isRestoreState reads exitAnim, which holds the second.
   */
  public final boolean isLaunchSingleTop() { return enterAnim; }
  public final boolean isRestoreState() { return exitAnim; }
  public final boolean isPopUpToInclusive() { return popUpToInclusive; }
  public final boolean isPopUpToSaveState() { return popUpToSaveState; }

  @Override
  public int hashCode() {
    // Booleans count as 1 or 0 and a null route as 0, with the running result multiplied by 31
    // before each field is added.
    int result = isLaunchSingleTop() ? 1 : 0;
    result = 31 * result + (isRestoreState() ? 1 : 0);
    result = 31 * result + popUpToId;
    result = 31 * result + (route != null ? route.hashCode() : 0);
    result = 31 * result + (isPopUpToInclusive() ? 1 : 0);
    result = 31 * result + (isPopUpToSaveState() ? 1 : 0);
    result = 31 * result + popEnterAnim;
    result = 31 * result + launchSingleTop;
    result = 31 * result + popExitAnim;
    result = 31 * result + restoreState;

    return result;
  }

  public final static class Builder {
      private boolean launchSingleTop;
      private boolean restoreState;
      private boolean popUpToInclusive;
      private boolean popUpToSaveState;
      private String popUpToRoute;
      /**
       * -1 marks an unset pop-up id or animation, and build passes it on unchanged.
       */
      private int popUpToId = -1;
      private int exitAnim = -1;
      private int popEnterAnim = -1;
      private int popExitAnim = -1;
      private int enterAnim = -1;

      public final Builder setLaunchSingleTop(boolean singleTop) {
        launchSingleTop = singleTop;
        return this;
      }

      public final Builder setRestoreState(boolean restore) {
        restoreState = restore;
        return this;
      }

      public final Builder popUpToRoute(String route, boolean inclusive, boolean saveState) {
        popUpToRoute = route;
        // A route target replaces any earlier id target by resetting the id to -1; the last
        // popUpTo call wins.
        popUpToId = -1;

        popUpToInclusive = inclusive;
        popUpToSaveState = saveState;

        return this;
      }

      public final Builder popUpToId(int id, boolean inclusive, boolean saveState) {
        popUpToId = id;
        // Clearing the route makes build take the id form.
        popUpToRoute = null;

        popUpToInclusive = inclusive;
        popUpToSaveState = saveState;

        return this;
      }

      // Bit 2 of the mask means saveState was not given and defaults to false.
      public static Builder popUpToId$default(Builder builder, int id, boolean inclusive, boolean saveState, int mask, Object marker) {
        // Only the bit with value 4 is read and the marker is ignored; for example, mask 4 with
        // saveState true still passes false.
        return builder.popUpToId(id, inclusive, (mask & 4) != 0 ? false : saveState);
      }

      public final Builder setEnterAnim(int anim) {
        enterAnim = anim;
        return this;
      }

      public final Builder setExitAnim(int anim) {
        exitAnim = anim;
        return this;
      }

      public final Builder setPopEnterAnim(int anim) {
        popEnterAnim = anim;
        return this;
      }

      public final Builder setPopExitAnim(int anim) {
        popExitAnim = anim;
        return this;
      }



      public final NavOptions build() {
          // A non-null route wins, and the id then comes from the route rather than from
          // popUpToId.
          if (popUpToRoute != null)
            return new NavOptions(launchSingleTop, restoreState, popUpToRoute, popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
          else
            return new NavOptions(launchSingleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
      }
  }
}

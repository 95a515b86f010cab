/*
 * Runs the caller's OptionsBuilder against a new NavOptionsBuilder and returns the NavOptions
 * built from the settings it made.
 */
package app.nav;

import app.common.OptionsBuilder;
import app.runtime.Intrinsics;

public abstract class NavOptionsKt {
  public static final NavOptions navOptions(OptionsBuilder optionsBuilder) {
    Intrinsics.f(optionsBuilder, "optionsBuilder");

    NavOptionsBuilder navOptionsBuilder = new NavOptionsBuilder();
    optionsBuilder.configure(navOptionsBuilder);

    return navOptionsBuilder.build();
  }
}

/*
 * Creates a k0_2 for the model class named by the string.
 */
package app.nav;

import androidx.lifecycle.k0_2;

public interface ViewModelFactory {
    k0_2 create(String modelClass);
}

/*
 * Holds a settings screen: a main container, an info container, a switch, an included button-box
 * binding and a MainViewModel2 that the subclass stores through setViewModel. The constructor
 * keeps the views and the include that SettingsFragmentBinding maps from binding slots 6, 13, 5
 * and 4.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MainViewModel2;

public abstract class SettingsBinding extends ViewDataBinding {
    public final ButtonBox1Binding infoBox;
    public final LinearLayout infoContainer;
    public final SwitchCompat infoSwitch;
    public final LinearLayout mainContainer;
    protected MainViewModel2 viewModel;

    public abstract void setViewModel(MainViewModel2 mainViewModel2);

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainContainer, ButtonBox1Binding infoBox, LinearLayout infoContainer, SwitchCompat infoSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.infoBox = infoBox;
        this.infoContainer = infoContainer;
        this.infoSwitch = infoSwitch;
    }
}

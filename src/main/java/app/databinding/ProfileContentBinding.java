/*
 * Abstract base for the profile binding. It holds top and bottom containers passed in by a
 * subclass and a bindable LongEditViewModel. ProfileBinding implements setViewModel by storing the
 * model and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LongEditViewModel;

public abstract class ProfileContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    @Bindable
    protected LongEditViewModel viewModel;

    /**
     * ProfileBinding passes 6 here for its local field ids 0 to 5.
     */
    protected ProfileContentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout topContainer
            , LinearLayout bottomContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }
    public abstract void setViewModel(@Nullable LongEditViewModel ViewModel);
}

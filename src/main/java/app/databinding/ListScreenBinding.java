/*
 * Abstract base for a list-screen binding. It keeps an action button, a ConstraintLayout
 * container, a RecyclerView and an empty-state image, plus two bindable variables: a
 * CodeListViewModel and a loading flag. Subclasses implement the setters for those variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CodeListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView emptyIcon;

    @Bindable
    protected CodeListViewModel viewModel;

    @Bindable
    protected boolean loading;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observable
     * registrations. The four views are stored exactly as the subclass passes them.
     */
    protected ListScreenBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , Button actionButton
        , ConstraintLayout listContainer
        , RecyclerView recyclerView
        , ImageView emptyIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
    }
    public abstract void setListViewModel(@Nullable CodeListViewModel CodeListViewModel);
    public abstract void setLoading(boolean loading);
}

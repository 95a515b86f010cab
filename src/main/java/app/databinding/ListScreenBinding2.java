/*
 * Binds a searchable list screen to a CodeListViewModel, whose four observables (searchEnabled,
 * progressField, clearVisible, searchText) drive the list container's visibility, a waiting
 * indicator, the action button's enabled state and the search field's text. Setting the view
 * model, or a change in any observable, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the affected values,
 * re-registers their listeners and updates the views. Text typed into the search field flows back
 * into searchText through textCallback, which is attached on a full rebind. The included
 * separators and indicator are invalidated and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import events.ViewStateAdapter;
import app.viewmodel.CodeListViewModel;

public class ListScreenBinding2 extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total: slot 1 includes a separator bound at slot 7, slot 2 a waiting
        // indicator at slot 9, and slot 3 a separator at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_separator"},
            new int[] {7},
            new int[] {sk.alsato.sksapa.R.layout.view_separator});
        sIncludes.setIncludes(2, 
            new String[] {"waiting_indicator"},
            new int[] {9},
            new int[] {sk.alsato.sksapa.R.layout.waiting_indicator});
        sIncludes.setIncludes(3, 
            new String[] {"view_separator"},
            new int[] {8},
            new int[] {sk.alsato.sksapa.R.layout.view_separator});
        // Views that are only looked up by id, with no bound expressions, go to slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.alsato.sksapa.R.id.view1, 10);
        sViewsWithIds.put(sk.alsato.sksapa.R.id.item_list, 11);
    }
    // views
    @Nullable
    private final ToolbarBinding includedBinding;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final SeparatorBindingBase separatorTop;
    @NonNull
    private final android.widget.RelativeLayout overlay;
    @NonNull
    private final FlagBinding waitingIndicator;
    @NonNull
    private final SeparatorBindingBase separatorBottom;
    @NonNull
    private final android.widget.EditText inputField;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textCallback = new androidx.databinding.InverseBindingListener() {
        // Runs when the search field's text changes and does nothing if the view model or its
        // searchText is null, so typed text is dropped until a view model with searchText is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get(): writes the field's text back into viewModel.searchText
            java.lang.String inputFieldgetText = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel
            CodeListViewModel viewModel = ListScreenBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    // Setting searchText notifies the listener registered on local field 3, which
                    // sets bit 0x8 and schedules a rebind that writes the value back into
                    // inputField.
                    viewModelSearchText.set(((java.lang.String) inputFieldgetText));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree and fills a 12-slot array, which the private
     * constructor then unpacks by index.
     */
    public ListScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved, matching registrations 0 to 3 in executeBindings; slot 5
        // becomes the action button, slot 3 the list container, slot 11 the item list and slot 10
        // an image view.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tag that mapBindings used to find this view.
        this.actionButton.setTag(null);
        this.listContainer.setTag(null);
        Object includedRoot = bindings[6];
        // A ToolbarBinding is bound only when slot 6 holds a view; otherwise includedBinding stays
        // null.
        this.includedBinding = includedRoot != null ? ToolbarBinding.bind((View) includedRoot) : null;
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.separatorTop = (SeparatorBindingBase) bindings[7];
        // Makes this binding the container of the included separator binding; its invalidation and
        // execution are driven from invalidateAll and executeBindings below.
        setContainedBinding(this.separatorTop);
        this.overlay = (android.widget.RelativeLayout) bindings[2];
        this.overlay.setTag(null);
        this.separatorBottom = (SeparatorBindingBase) bindings[8];
        setContainedBinding(this.separatorBottom);
        this.waitingIndicator = (FlagBinding) bindings[9];
        setContainedBinding(this.waitingIndicator);
        this.inputField = (android.widget.EditText) bindings[4];
        this.inputField.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40 and schedules the first full bind, which
        // also attaches the text watcher.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of ORing it, which drops earlier bits; this is safe because 0x40 is
     * part of every mask in executeBindings, so the next pass re-reads every value anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        separatorTop.invalidateAll();
        separatorBottom.invalidateAll();
        waitingIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding or any of its three included bindings still has
     * dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorTop.hasPendingBindings()) {
            return true;
        }
        if (separatorBottom.hasPendingBindings()) {
            return true;
        }
        if (waitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any other id and leaves state untouched; passing something other than a
     * CodeListViewModel for the matching id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 208 is the binding id of the list view model variable
            if (208 == variableId) {
                setListViewModel((CodeListViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
    }

    /**
     * Bit 0x20 is in all four read masks, so every observable is re-read and re-registered against
     * the new view model, or unregistered when it is null.
     */
    @Override
    public void setListViewModel(@Nullable CodeListViewModel ListViewModel) {
        this.viewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    /**
     * Routes a change from the observable registered under localFieldId to the handler that sets
     * its bit; returning true makes the base class schedule a rebind, and false means the change
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThirdObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSearchTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeFirstObservable(androidx.databinding.ObservableBoolean FirstObservable, int fieldId) {
        // Local field 0 is viewModel.searchEnabled, and its bit 0x1 is tested only by the 0x61
        // masks, so only the list container's visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is progressField; bit 0x2 reaches only the 0x62 masks that drive the waiting
     * indicator.
     */
    private boolean onChangeSecondObservable(androidx.databinding.ObservableBoolean SecondObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is clearVisible; bit 0x4 reaches only the 0x64 masks that set the action
     * button's enabled state.
     */
    private boolean onChangeThirdObservable(androidx.databinding.ObservableBoolean ThirdObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is searchText; bit 0x8 reaches only the 0x68 masks that write the search
     * field's text.
     */
    private boolean onChangeSearchTextObservable(androidx.databinding.ObservableField<java.lang.String> SearchTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive while the views
        // are updated set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.progressField
        androidx.databinding.ObservableBoolean viewModelProgressField = null;
        // viewModel.clearVisible.get()
        boolean viewModelClearVisibleGet = false;
        // viewModel
        CodeListViewModel viewModel = this.viewModel;
        // viewModel.searchText.get()
        java.lang.String viewModelSearchTextGet = null;
        // viewModel.searchText
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        // viewModel.searchEnabled
        androidx.databinding.ObservableBoolean viewModelSearchEnabled = null;
        // viewModel.searchEnabled.get()
        boolean viewModelSearchEnabledGet = false;
        // viewModel.clearVisible
        androidx.databinding.ObservableBoolean viewModelClearVisible = null;
        // viewModel.progressField.get()
        boolean viewModelProgressFieldGet = false;

        // 0x6f is the union of the four read masks, and each mask is the observable's own bit plus
        // 0x20 (view model set) and 0x40 (full invalidation). For example, when only searchText
        // changed, dirtyFlags is 0x8; ANDed with 0x61, 0x62 or 0x64 that gives zero, so only the
        // searchText block runs.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchEnabled
                        viewModelSearchEnabled = viewModel.getSearchEnabled();
                    }
                    // Registering under the same local field id moves the listener onto the
                    // current observable; a null observable leaves nothing registered, and the
                    // value keeps its default of false.
                    updateRegistration(0, viewModelSearchEnabled);


                    if (viewModelSearchEnabled != null) {
                        // read viewModel.searchEnabled.get()
                        viewModelSearchEnabledGet = viewModelSearchEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressField
                        viewModelProgressField = viewModel.getProgressField();
                    }
                    updateRegistration(1, viewModelProgressField);


                    if (viewModelProgressField != null) {
                        // read viewModel.progressField.get()
                        viewModelProgressFieldGet = viewModelProgressField.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearVisible
                        viewModelClearVisible = viewModel.getClearVisible();
                    }
                    updateRegistration(2, viewModelClearVisible);


                    if (viewModelClearVisible != null) {
                        // read viewModel.clearVisible.get()
                        viewModelClearVisibleGet = viewModelClearVisible.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    updateRegistration(3, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }
            }
        }
        // Each update uses the same mask as its read block, so a value is pushed only after it was
        // re-read; with no view model, false and null are pushed.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewStateAdapter.setEnabled(this.actionButton, viewModelClearVisibleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewStateAdapter.setVisible(this.listContainer, viewModelSearchEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.waitingIndicator.setFlag(viewModelProgressFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelSearchTextGet);
        }
        // Only invalidateAll sets bit 0x40, so the watcher is attached on the first bind and after
        // each full invalidation, not on every text change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textCallback);
        }
        // The included bindings run after this binding's own updates, whether or not this binding
        // had dirty bits.
        executeBindingsOn(separatorTop);
        executeBindingsOn(separatorBottom);
        executeBindingsOn(waitingIndicator);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchEnabled
        flag 1 (0x2L): viewModel.progressField
        flag 2 (0x4L): viewModel.clearVisible
        flag 3 (0x8L): viewModel.searchText
        flag 5 (0x20L): listViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

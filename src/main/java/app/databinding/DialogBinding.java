/*
 * Keeps a dialog's views and a CodeListViewModel in step in both directions. Observable callbacks
 * set dirty bits, executeBindings reads only the fields whose bits are set and pushes them to the
 * views, and textListener writes typed text back into searchText. The constructor maps eight
 * views, hands four of them to ResultsListBinding and ends with invalidateAll, so the first pass
 * fills everything and attaches the listener. mDirtyFlags is shared by the callbacks and
 * executeBindings and is only touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.events.ViewBindingAdapter;
import app.viewmodel.CodeListViewModel;
import sk.alsato.sksapa.R;

/**
 * Binds a CodeListViewModel to the search field, title, progress bar and an included waiting
 * indicator. Each observable has its own dirty bit (searchEnabled 0x1, progressField 0x2, title
 * 0x4, searchText 0x8, refreshing 0x10), and invalidateAll sets 0x80.
 */
public class DialogBinding extends ResultsListBinding  {

    /**
     * Layout index 0 includes waiting_indicator, whose binding is placed in slot 4 of the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views located by resource id, with their slots in the bindings array: header panel 5, close
     * button 6, item list 7.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * The -1 start value never reaches a pass, because the constructor's invalidateAll replaces it
     * with 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    private final FlagBinding waitingIndicator;
    private final ProgressBar progressBar;
    private final TextView titleView;
    /**
     * Inverse half of the two-way search binding: it copies the field's text into
     * viewModel.searchText after each edit, and drops it silently if viewModel or searchText is
     * null. Setting searchText schedules a pass that writes the same text back, and
     * TextViewBindingAdapter.setText skips text equal to what is shown, which ends the loop.
     */
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.searchText.get()

                String viewModelSearchTextJava = TextViewBindingAdapter.getTextString(searchInput);
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.searchText
                    androidx.databinding.ObservableField<String> viewModelSearchText = null;
                    // viewModel
                    CodeListViewModel viewModel = DialogBinding.this.mViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelSearchText = viewModel.getSearchText();

                        if (viewModelSearchText != null) {
                            viewModelSearchText.set(viewModelSearchTextJava);
                        }
                    }
            }
        };

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[] {"waiting_indicator"},
            new int[] {4},
            new int[] {R.layout.waiting_indicator});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dialog_header_panel, 5);
        VIEW_IDS.put(R.id.dialog_close, 6);
        VIEW_IDS.put(R.id.item_list, 7);
    }

    public DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array, indices 0 to 7, which the private constructor casts
        // by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the updateRegistration indices 0 to 4 used
        // in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The views are already collected in bindings, so their tags are cleared.
        this.searchInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waitingIndicator = (FlagBinding) bindings[4];
        // Makes this binding the parent of the included one, so the child's rebind requests are
        // routed through here.
        setContainedBinding(this.waitingIndicator);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Observable primitives report a change with fieldId 0; any other id leaves the flags alone
     * and returns false, so no rebind is requested. The four methods below follow the same pattern
     * with their own bits.
     */
    private boolean onChangeViewModelSearchEnabled(androidx.databinding.ObservableBoolean ViewModelSearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressField(androidx.databinding.ObservableBoolean ViewModelProgressField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the index given to updateRegistration and maps to dirty bit 1 << n; a title
        // change arrives as slot 2 and sets 0x4. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgressField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.searchEnabled.get()
        boolean viewModelSearchEnabledGet = false;
        // viewModel.progressField.get()
        boolean viewModelProgressFieldGet = false;
        // viewModel.searchText.get()
        java.lang.String viewModelSearchTextGet = null;
        // viewModel.refreshing.get()
        boolean viewModelRefreshingGet = false;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel
        CodeListViewModel viewModel = this.mViewModel;
        // viewModel.searchText
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        // viewModel.refreshing
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        // viewModel.searchEnabled
        androidx.databinding.ObservableBoolean viewModelSearchEnabled = null;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.progressField
        androidx.databinding.ObservableBoolean viewModelProgressField = null;

        // Each inner mask pairs one field bit with 0xc0, so 0x40 or 0x80 re-reads every field.
        // After only a searchText change the flags are 0x8: 0x8 & 0xc8 is nonzero while 0xc1,
        // 0xc2, 0xc4 and 0xd0 give zero, so only searchText is read and set.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchEnabled
                        viewModelSearchEnabled = viewModel.getSearchEnabled();
                    }
                    // Registering a null observable detaches the listener from the previous one,
                    // so a replaced or cleared view model stops triggering this binding.
                    updateRegistration(0, viewModelSearchEnabled);


                    if (viewModelSearchEnabled != null) {
                        // read viewModel.searchEnabled.get()
                        viewModelSearchEnabledGet = viewModelSearchEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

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
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateRegistration(4, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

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
        // Writes use the same masks as the reads, so a view whose field was not re-read is left
        // untouched rather than reset to a default.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapter.setVisible(this.searchInput, viewModelSearchEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only bit 0x80 installs the watcher, so it is attached once per invalidateAll, not on
            // every text change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // This only records the flag on the included binding; its view changes when
            // executeBindingsOn runs it below.
            this.waitingIndicator.setFlag(viewModelProgressFieldGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // Called every pass; the included binding does nothing when it has no pending work.
        ViewDataBinding.executeBindingsOn(waitingIndicator);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also pending while the included binding is, so the parent is not settled before its
        // child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone is in every mask of executeBindings.
                mDirtyFlags = 0x80L;
        }
        waitingIndicator.invalidateAll();
        requestRebind();
    }

}

/*
 * Base for data-binding models, holding a title, paging values, load and refresh state, an active
 * flag and a timestamp. The setters only store values. Views learn of a change only when a
 * subclass calls notifyChange, notifyChanged or markDirty with a field id, and each of these
 * forwards to notifyPropertyChanged.
 */
package model.base;

import androidx.databinding.BaseObservable;

public abstract class ObservableModel extends BaseObservable {
    private String title;
    private int pageIndex;
    private int pageSize;
    private boolean loaded;
    private boolean refreshing;
    private boolean active;
    private long timestamp;

    public ObservableModel() {
    }

    public final boolean isActive() {
        return this.active;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Page index and size are stored as given, with no range check.
     */
    public final void setPageIndex(int page) {
        this.pageIndex = page;
    }

    public final void setPageSize(int size) {
        this.pageSize = size;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * Always true and final, so no subclass can mark a model as not persistent.
     */
    public final boolean isPersistent() {
        return true;
    }

    /** Validity check of the model; true unless a subclass says otherwise. */
    public boolean isValid() {
        return true;
    }

    // Other names the models use for notifyPropertyChanged.
    public final void notifyChange(int fieldId) {
        // The id is passed on unchanged, so it must be a binding field id that the views observe.
        notifyPropertyChanged(fieldId);
    }

    public final void notifyChanged(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public final void markDirty(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}

/*
 * Abstract RecyclerView holder for list cells that show an ObservableModel; each subclass decides
 * in bind how its item fills the views.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.base.ObservableModel;

/**
 * Common base of the list cells; each cell shows its item in bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ObservableModel item);
}

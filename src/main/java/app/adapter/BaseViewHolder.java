package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.base.ObservableModel;

/**
 * Spoločný predok buniek zoznamov; každá bunka zobrazí svoju položku v bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ObservableModel item);
}

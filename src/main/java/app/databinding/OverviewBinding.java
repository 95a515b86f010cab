/*
 * Holds the bindings of six included two-label rows and one included data row, bound to a
 * DetailViewModel. Its fields match DetailBinding's, and only the view model type differs. A
 * subclass maps the views, passes the child bindings to this constructor and implements
 * setViewModel to store the model in the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DetailViewModel;

public abstract class OverviewBinding extends ViewDataBinding {
    public final TwoLabelBinding detail1;
    public final TwoLabelBinding detail2;
    public final TwoLabelBinding detail3;
    public final TwoLabelBinding detail4;
    public final TwoLabelBinding detail5;
    public final TwoLabelBinding detail6;
    public final DataRowBinding sumbmit;
    protected DetailViewModel viewModel;

    public abstract void setViewModel(DetailViewModel detailViewModel);

    protected OverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoLabelBinding detail1, TwoLabelBinding detail2, TwoLabelBinding detail3, TwoLabelBinding detail4, TwoLabelBinding detail5, TwoLabelBinding detail6, DataRowBinding sumbmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
        this.detail4 = detail4;
        this.detail5 = detail5;
        this.detail6 = detail6;
        this.sumbmit = sumbmit;
    }
}

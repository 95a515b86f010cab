/*
 * Declares the views that a generated content layout binding exposes (an included
 * EditTextFormBinding, two LinearLayouts and a TextView) along with the LoginViewModel it binds;
 * the constructor only stores views the subclass has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoginViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    public final EditTextFormBinding appBar;

    public final LinearLayout contentLayout;
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditTextFormBinding appBar, LinearLayout contentLayout, LinearLayout footer, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.emptyText = emptyText;
    }
    protected LoginViewModel viewModel;
    public final LinearLayout footer;

    public final TextView emptyText;

    public abstract void setViewModel (LoginViewModel viewModel);
}

/*
 * Abstract base for a schedule screen's binding, holding final references to a swipe-refresh
 * layout, nine TextFieldBinding sections, two ViewHours views and thirteen container layouts, all
 * handed in by a subclass constructor, plus a PersonViewModel variable. A subclass supplies
 * setViewModel and decides how the view model reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.PersonViewModel;
import sk.alsato.sksapa.view.ViewHours;

public abstract class ScheduleBinding extends ViewDataBinding {
    // views
    public final SwipeRefreshLayout swipeRefresh;
    public final TextFieldBinding bindingSection1;
    public final LinearLayoutCompat container1;
    public final LinearLayout container2;
    public final TextFieldBinding section2;
    public final LinearLayoutCompat container3;
    public final ViewHours hours1View;
    public final LinearLayoutCompat container4;
    public final TextFieldBinding section3;
    public final LinearLayoutCompat container5;
    public final TextFieldBinding section4;
    public final LinearLayoutCompat container6;
    public final TextFieldBinding section5;
    public final LinearLayoutCompat container7;
    public final TextFieldBinding section6;
    public final LinearLayoutCompat container8;
    public final LinearLayout container9;
    public final TextFieldBinding section7;
    public final LinearLayoutCompat container10;
    public final ViewHours hours2View;
    public final LinearLayoutCompat container11;
    public final TextFieldBinding section8;
    public final LinearLayoutCompat container12;
    public final TextFieldBinding section9;
    public final LinearLayoutCompat container13;
    // variables
    protected PersonViewModel viewModel;

    /**
     * Parameters are assigned one-to-one to the same-named fields, so a subclass must pass them in
     * exactly this order; swapping two neighbours of the same type, such as LinearLayoutCompat
     * containers or TextFieldBinding sections, compiles without error but wires the wrong view.
     */
    protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefresh
        , TextFieldBinding bindingSection1
        , LinearLayoutCompat container1
        , LinearLayout container2
        , TextFieldBinding section2
        , LinearLayoutCompat container3
        , ViewHours hours1View
        , LinearLayoutCompat container4
        , TextFieldBinding section3
        , LinearLayoutCompat container5
        , TextFieldBinding section4
        , LinearLayoutCompat container6
        , TextFieldBinding section5
        , LinearLayoutCompat container7
        , TextFieldBinding section6
        , LinearLayoutCompat container8
        , LinearLayout container9
        , TextFieldBinding section7
        , LinearLayoutCompat container10
        , ViewHours hours2View
        , LinearLayoutCompat container11
        , TextFieldBinding section8
        , LinearLayoutCompat container12
        , TextFieldBinding section9
        , LinearLayoutCompat container13
        ) {
        // _localFieldCount sizes the table of observable registrations that a subclass addresses
        // by slot index through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.bindingSection1 = bindingSection1;
        this.container1 = container1;
        this.container2 = container2;
        this.section2 = section2;
        this.container3 = container3;
        this.hours1View = hours1View;
        this.container4 = container4;
        this.section3 = section3;
        this.container5 = container5;
        this.section4 = section4;
        this.container6 = container6;
        this.section5 = section5;
        this.container7 = container7;
        this.section6 = section6;
        this.container8 = container8;
        this.container9 = container9;
        this.section7 = section7;
        this.container10 = container10;
        this.hours2View = hours2View;
        this.container11 = container11;
        this.section8 = section8;
        this.container12 = container12;
        this.section9 = section9;
        this.container13 = container13;
    }
    /**
     * Abstract, so each subclass decides how it stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(PersonViewModel viewModel);
}

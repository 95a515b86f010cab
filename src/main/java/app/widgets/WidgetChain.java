package app.widgets;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import q.d_2;
import t.b_2;
import t.e_2;
import t.f_2;

/**
 * A group of widgets solved together along one orientation. Chains merge by moving their widgets
 * into the chain whose id matches parentId.
 */
public class WidgetChain {
    /**
     * Shared by all chains. Each constructor takes its current value as instanceId, so ids run 0,
     * 1, 2 in creation order.
     */
    static int idCounter;
    ArrayList chainMembers;
    int instanceId;
    boolean measured;
    int orientation;
    /**
     * -1 means this chain has not been linked into another.
     */
    private int parentId;
    ArrayList widgets;

    class ChainMember {
        int baseline;
        int bottom;
        int left;
        int orientation;
        int right;
        int top;
        /**
         * Held weakly so a recorded member does not keep its widget alive; get() may return null.
         */
        WeakReference widget;

        public ChainMember(e_2 widget, d_2 system, int orientation) {
            this.widget = new WeakReference(widget);
            this.left = system.x(widget.O);
            this.top = system.x(widget.P);
            this.right = system.x(widget.Q);
            this.bottom = system.x(widget.R);
            this.baseline = system.x(widget.S);
            this.orientation = orientation;
        }
    }

    private String orientationName() {
        int i = this.orientation;
        return i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown";
    }

    // solves the chain in the given axis and returns its resulting extent
    private int measureChain(d_2 system, ArrayList widgetList, int axis) {
        int start;
        t.d_2 endAnchor;
        // The container comes from the first widget, so widgetList must not be empty. measure
        // returns 0 for an empty list before this runs.
        f_2 container = (f_2) ((e_2) widgetList.get(0)).I();
        system.D();
        container.g(system, false);
        for (int i = 0; i < widgetList.size(); i++) {
            ((e_2) widgetList.get(i)).g(system, false);
        }
        if (axis == 0 && container.W0 > 0) {
            b_2.b(container, system, widgetList, 0);
        }
        if (axis == 1 && container.X0 > 0) {
            b_2.b(container, system, widgetList, 1);
        }
        // A failure in z is printed and swallowed, and the values below are still read from the
        // system.
        try {
            system.z();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.chainMembers = new ArrayList();
        // Members are captured after z, so they record values taken after solving.
        for (int i = 0; i < widgetList.size(); i++) {
            this.chainMembers.add(new ChainMember((e_2) widgetList.get(i), system, axis));
        }
        if (axis == 0) {
            start = system.x(container.O);
            endAnchor = container.Q;
        } else {
            start = system.x(container.P);
            endAnchor = container.R;
        }
        int end = system.x(endAnchor);
        system.D();
        // The extent is end minus start; for example, start 10 and end 250 give 240.
        return end - start;
    }

    public boolean addWidget(e_2 widget) {
        if (this.widgets.contains(widget)) {
            return false;
        }
        this.widgets.add(widget);
        return true;
    }

    public void resolveChain(ArrayList arrayList) {
        int size = this.widgets.size();
        int i = this.parentId;
        // Only a linked, non-empty chain forwards its widgets to its parent. An empty chain
        // removes itself from the given list.
        if (i != -1 && size > 0) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                WidgetChain widgetChain = (WidgetChain) arrayList.get(i2);
                if (this.parentId == widgetChain.instanceId) {
                    linkTo(this.orientation, widgetChain);
                }
            }
        }
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    public WidgetChain(int i) {
        this.widgets = new ArrayList();
        this.measured = false;
        this.chainMembers = null;
        this.parentId = -1;
        this.orientation = i;
        int i2 = idCounter;
        this.instanceId = i2;
        idCounter = i2 + 1;
    }

    public int getInstanceId() {
        return this.instanceId;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int measure(d_2 system, int i) {
        if (this.widgets.size() == 0) {
            return 0;
        }
        return measureChain(system, this.widgets, i);
    }

    /**
     * Copies every widget into the target, skipping ones it already holds. Each widget gets the
     * target id in I0 for orientation 0, otherwise in J0. This chain keeps its own list.
     */
    public void linkTo(int i, WidgetChain widgetChain) {
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            e_2 widget = (e_2) it.next();
            widgetChain.addWidget(widget);
            int instanceId = widgetChain.getInstanceId();
            if (i == 0) {
                widget.I0 = instanceId;
            } else {
                widget.J0 = instanceId;
            }
        }
        this.parentId = widgetChain.instanceId;
    }

    public void setMeasured(boolean z) {
        this.measured = z;
    }

    public void setOrientation(int i) {
        this.orientation = i;
    }

    @Override
    public String toString() {
        String str = orientationName() + " [" + this.instanceId + "] <";
        Iterator it = this.widgets.iterator();
        while (it.hasNext()) {
            str = str + " " + ((e_2) it.next()).r();
        }
        return str + " >";
    }
}

// Stand-in for androidx.databinding:databinding-runtime ObservableField (not served): a value that notifies when it changes.
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        // Compares with equals, so an equal but distinct new object sends no change; the library
        // compares references and notifies in that case.
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            notifyChange();
        }
    }
}

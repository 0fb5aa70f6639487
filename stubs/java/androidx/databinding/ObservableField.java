// Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime), not served by any registry.
package androidx.databinding;

import androidx.annotation.Nullable;

/**
 * Holds one value; set tells the observers when the value changes.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

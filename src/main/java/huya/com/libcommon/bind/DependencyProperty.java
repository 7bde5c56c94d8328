package huya.com.libcommon.bind;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * A value that can be observed: subscribers get the current value at once (when there is one)
 * and every later change. Setting the same value again notifies nobody unless forced. Null is a
 * valid value that is kept but not emitted (Rx streams carry no nulls).
 */
public class DependencyProperty<T> extends Observable<T> {

    private final BehaviorSubject<T> latest = BehaviorSubject.create();
    private final Subject<T> subject = latest.toSerialized();
    private volatile T value;

    public DependencyProperty(T initValue) {
        value = initValue;
        if (initValue != null) {
            subject.onNext(initValue);
        }
    }

    public static <T> DependencyProperty<T> create() {
        return new DependencyProperty<>(null);
    }

    public T getPropertiesValue() {
        return value;
    }

    public T getValue() {
        return value;
    }

    public void setPropertiesValue(T newValue) {
        setPropertiesValue(newValue, false);
    }

    /**
     * @param force notify the observers even when the value did not change
     */
    public synchronized void setPropertiesValue(T newValue, boolean force) {
        T old = value;
        boolean changed = old == null ? newValue != null : !old.equals(newValue);
        value = newValue;
        if ((changed || force) && newValue != null) {
            subject.onNext(newValue);
        }
    }

    @Override
    protected synchronized void subscribeActual(Observer<? super T> observer) {
        if (value == null && latest.hasValue()) {
            // the held value is stale: the current value is null and is not emitted
            subject.skip(1).subscribe(observer);
        } else {
            subject.subscribe(observer);
        }
    }
}

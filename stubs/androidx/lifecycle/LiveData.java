// Stand-in for the lifecycle library's LiveData: holds a value and hands each new one to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    public Object value;
    public final List<Observer> observers = new ArrayList<>();

    /**
     * The owner is ignored here, and unlike LiveData a new observer is not handed the current
     * value.
     */
    public void observe(Object owner, Observer observer) {
        observers.add(observer);
    }

    public void setValue(Object value) {
        this.value = value;
        for (Observer observer : new ArrayList<>(observers)) observer.onChanged(value);
    }
}

// Stand-in for the lifecycle library's LiveData: holds a value and hands each new one to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    public Object value;
    public final List<Observer> observers = new ArrayList<>();

    public void d(Object owner, Observer observer) {
        observers.add(observer);
    }

    public void set(Object value) {
        this.value = value;
        for (Observer observer : new ArrayList<>(observers)) observer.onChanged(value);
    }
}

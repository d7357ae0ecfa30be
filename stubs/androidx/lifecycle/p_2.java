// Stand-in for the lifecycle library's MutableLiveData: j posts the value to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class p_2<T> extends LiveData {
    public void j(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> set(value));
    }
}

// Stand-in for the lifecycle library's MutableLiveData: postValue posts the value to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> extends LiveData {
    /**
     * Each post is delivered here; LiveData keeps only the last value that is still pending.
     */
    public void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}

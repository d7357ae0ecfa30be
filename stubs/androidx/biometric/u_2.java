// Stand-in for the biometric prompt's view model: live data for help text, errors, results and failures.
package androidx.biometric;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;

public final class u_2 {
    public MutableLiveData<CharSequence> t;
    public final MutableLiveData<Object> error = new MutableLiveData<>(), result = new MutableLiveData<>(), failed = new MutableLiveData<>();
    public final b_2 c = new b_2(this);

    // Sets the value at once on the main thread, posts it from any other.
    public static void o(MutableLiveData<?> data, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value); else data.postValue(value);
    }

    // The prompt's listener; it publishes to the model only while the model is alive.
    public static final class b_2 {
        public final WeakReference<u_2> a;

        b_2(u_2 model) {
            this.a = new WeakReference<>(model);
        }

        public void a(int code, CharSequence message) {
            if (a.get() != null) o(a.get().error, Pair.create(code, message));
        }

        public void b() {
            if (a.get() != null) o(a.get().failed, true);
        }

        public void c(r result) {
            if (a.get() != null) o(a.get().result, result);
        }
    }
}

// Stand-in for the biometric prompt's view model: live data for help text, errors, results and failures.
package androidx.biometric;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.p_2;

import java.lang.ref.WeakReference;

public final class u_2 {
    public p_2<CharSequence> t;
    public final p_2<Object> error = new p_2<>(), result = new p_2<>(), failed = new p_2<>();
    public final b_2 c = new b_2(this);

    // Sets the value at once on the main thread, posts it from any other.
    public static void o(p_2<?> data, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.set(value); else data.j(value);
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

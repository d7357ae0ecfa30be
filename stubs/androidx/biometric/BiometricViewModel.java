// Stand-in for the biometric prompt's view model: live data for help text, errors, results and failures.
package androidx.biometric;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;

public final class BiometricViewModel {
    public MutableLiveData<CharSequence> authenticationHelpMessage;
    public final MutableLiveData<Object> error = new MutableLiveData<>(), result = new MutableLiveData<>(), failed = new MutableLiveData<>();
    public final CallbackListener callbackListener = new CallbackListener(this);

    // Sets the value at once on the main thread, posts it from any other.
    public static void updateValue(MutableLiveData<?> data, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value); else data.postValue(value);
    }

    // The prompt's listener; it publishes to the model only while the model is alive.
    public static final class CallbackListener {
        public final WeakReference<BiometricViewModel> viewModelRef;

        CallbackListener(BiometricViewModel model) {
            this.viewModelRef = new WeakReference<>(model);
        }

        public void onError(int code, CharSequence message) {
            if (viewModelRef.get() != null) updateValue(viewModelRef.get().error, Pair.create(code, message));
        }

        public void onFailure() {
            if (viewModelRef.get() != null) updateValue(viewModelRef.get().failed, true);
        }

        public void onSuccess(BiometricPrompt.AuthenticationResult result) {
            if (viewModelRef.get() != null) updateValue(viewModelRef.get().result, result);
        }
    }
}

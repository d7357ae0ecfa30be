/*
 * Adapts framework fingerprint authentication events to a biometric view model's callback
 * listener. Each handler casts the stored callback to AuthenticationCallbackProvider and reaches
 * its viewModel.callbackListener, so a callback of any other type makes every event throw
 * ClassCastException. Errors and failures go straight to the listener. Help text is written into
 * the model's help LiveData. On success the framework crypto result is first converted into a
 * BiometricPrompt.CryptoObject.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.AuthenticationCallbackProvider;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.lifecycle.MutableLiveData;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Forwards each framework fingerprint event to the wrapped callback, which must be an
 * AuthenticationCallbackProvider.
 */
public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    /**
     * Target of every forwarded event. Only its view model's callback listener is used, reached
     * through the cast to AuthenticationCallbackProvider.
     */
    public final Fingerprint.Callback callback;

    public FingerprintCallback(Fingerprint.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        ((AuthenticationCallbackProvider) this.callback).viewModel.callbackListener.onError(errorCode, errString);
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        BiometricViewModel.CallbackListener listener = ((AuthenticationCallbackProvider) this.callback).viewModel.callbackListener;
        // Help text is published only while the listener's view model reference still yields a
        // model. Its help message holder is created on first use.
        if (listener.viewModelRef.get() != null) {
            BiometricViewModel model = listener.viewModelRef.get();
            if (model.authenticationHelpMessage == null) {
                model.authenticationHelpMessage = new MutableLiveData<>();
            }

            BiometricViewModel.updateValue(model.authenticationHelpMessage, helpString);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The framework result's crypto object is converted into a result that exposes cipher,
        // signature and mac fields. When that result is null, or all three fields are null,
        // cryptoObject stays null and success is still reported.
        Fingerprint.CryptoResult cryptoResult = Fingerprint.CryptoUtils.unwrapCryptoObject(Fingerprint.CryptoUtils.getCryptoObject(result));
        AuthenticationCallbackProvider provider = (AuthenticationCallbackProvider) this.callback;
        // Wrap whichever crypto primitive the result carries: cipher first, then signature, then mac.
        BiometricPrompt.CryptoObject cryptoObject = null;
        if (cryptoResult != null) {
            Cipher cipher = cryptoResult.cipher;
            if (cipher != null) {
                cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            } else {
                Signature signature = cryptoResult.signature;
                if (signature != null) {
                    cryptoObject = new BiometricPrompt.CryptoObject(signature);
                } else {
                    Mac mac = cryptoResult.mac;
                    if (mac != null) {
                        cryptoObject = new BiometricPrompt.CryptoObject(mac);
                    }
                }
            }
        }
        BiometricPrompt.AuthenticationResult authResult = new BiometricPrompt.AuthenticationResult(cryptoObject, 2);
        // Success goes through the same listener as errors and failures, so one listener sees
        // every event.
        provider.viewModel.callbackListener.onSuccess(authResult);
    }

    @Override
    public final void onAuthenticationFailed() {
        ((AuthenticationCallbackProvider) this.callback).viewModel.callbackListener.onFailure();
    }
}

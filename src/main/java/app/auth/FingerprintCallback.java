package app.auth;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.r;
import androidx.biometric.s_2;
import androidx.biometric.u_2;
import androidx.lifecycle.MutableLiveData;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Forwards each framework fingerprint event to the wrapped callback, which must be an
 * androidx.biometric.a_2.
 */
public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final Fingerprint.Callback callback;

    public FingerprintCallback(Fingerprint.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        ((androidx.biometric.a_2) this.callback).a.c.a(errorCode, errString);
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        u_2.b_2 listener = (u_2.b_2) ((androidx.biometric.a_2) this.callback).a.c;
        // Help text is published only while listener.a still yields a model. Its holder field t is
        // created on first use.
        if (listener.a.get() != null) {
            u_2 model = listener.a.get();
            if (model.t == null) {
                model.t = new MutableLiveData<>();
            }

            u_2.o(model.t, helpString);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Fingerprint.CryptoResult cryptoResult = Fingerprint.CryptoUtils.unwrapCryptoObject(Fingerprint.CryptoUtils.getCryptoObject(result));
        androidx.biometric.a_2 provider = (androidx.biometric.a_2) this.callback;
        // Wrap whichever crypto primitive the result carries: cipher first, then signature, then mac.
        s_2 cryptoObject = null;
        // With no crypto object in the result, null is wrapped and passed on.
        if (cryptoResult != null) {
            Cipher cipher = cryptoResult.cipher;
            if (cipher != null) {
                cryptoObject = new s_2(cipher);
            } else {
                Signature signature = cryptoResult.signature;
                if (signature != null) {
                    cryptoObject = new s_2(signature);
                } else {
                    Mac mac = cryptoResult.mac;
                    if (mac != null) {
                        cryptoObject = new s_2(mac);
                    }
                }
            }
        }
        r authResult = new r(cryptoObject, 2);
        provider.a.c.c(authResult);
    }

    @Override
    public final void onAuthenticationFailed() {
        ((androidx.biometric.a_2) this.callback).a.c.b();
    }
}

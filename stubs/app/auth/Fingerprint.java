// Stand-in for the support library's fingerprint compat layer over Android's FingerprintManager.
package app.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class Fingerprint {

    public interface Callback {
    }

    public static final class CryptoResult {
        public final Cipher cipher;
        public final Signature signature;
        public final Mac mac;

        CryptoResult(Cipher cipher, Signature signature, Mac mac) {
            this.cipher = cipher;
            this.signature = signature;
            this.mac = mac;
        }
    }

    public static final class CryptoUtils {
        public static FingerprintManager.CryptoObject getCryptoObject(FingerprintManager.AuthenticationResult result) {
            return result.getCryptoObject();
        }

        public static CryptoResult unwrapCryptoObject(FingerprintManager.CryptoObject crypto) {
            return crypto == null ? null : new CryptoResult(crypto.getCipher(), crypto.getSignature(), crypto.getMac());
        }
    }

    public static void authenticate(Context context, FingerprintManager.CryptoObject crypto, CancellationSignal cancel, Callback callback) {
        // Calls the platform manager directly; the compat layer first checks for fingerprint
        // hardware support and otherwise does nothing.
        context.getSystemService(FingerprintManager.class).authenticate(crypto, cancel, 0, new FingerprintCallback(callback), null);
    }
}

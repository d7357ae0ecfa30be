// Stand-in for the biometric prompt's result types: the crypto object (one of a cipher, a signature or a mac) and the authentication result.
package androidx.biometric;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricPrompt {
    public static final class CryptoObject {
        public Cipher cipher;
        public Signature signature;
        public Mac mac;

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
        }

        public CryptoObject(Signature signature) {
            this.signature = signature;
        }

        public CryptoObject(Mac mac) {
            this.mac = mac;
        }
    }

    public static final class AuthenticationResult {
        public final CryptoObject cryptoObject;
        public final int authenticationType;

        public AuthenticationResult(CryptoObject crypto, int type) {
            this.cryptoObject = crypto;
            this.authenticationType = type;
        }
    }
}

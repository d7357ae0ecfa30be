// Stand-in for the biometric library's crypto object: one of a cipher, a signature or a mac.
package androidx.biometric;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class s_2 {
    public Cipher cipher;
    public Signature signature;
    public Mac mac;

    public s_2(Cipher cipher) {
        this.cipher = cipher;
    }

    public s_2(Signature signature) {
        this.signature = signature;
    }

    public s_2(Mac mac) {
        this.mac = mac;
    }
}

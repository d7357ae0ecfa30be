/*
 * Robolectric tests for the bridge from fingerprint callbacks to a BiometricViewModel. succeed
 * starts authentication with a crypto object and a callback provider bound to the shared model. It
 * then fakes a successful scan through the shadow fingerprint manager and reads the result stored
 * in the model. The tests check that each kind of crypto object comes back as the very same
 * instance. They also check that failure, error and help reach the model only while the listener
 * still references it.
 */
package app.auth;

import static org.junit.Assert.*;

import android.hardware.fingerprint.FingerprintManager.*;
import android.util.Pair;
import androidx.biometric.*;
import java.security.Signature;
import javax.crypto.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private final BiometricViewModel model = new BiometricViewModel();

    private BiometricPrompt.AuthenticationResult succeed(CryptoObject crypto) {
        var ctx = RuntimeEnvironment.getApplication();
        Fingerprint.authenticate(ctx, crypto, null, new AuthenticationCallbackProvider(model));
        ((ShadowFingerprintManager) Shadow.extract(ctx.getSystemService("fingerprint"))).authenticationSucceeds();
        return (BiometricPrompt.AuthenticationResult) model.result.value;
    }

    @Test
    public void successWithEachCrypto() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        Signature signature = Signature.getInstance("SHA256withRSA");
        Mac mac = Mac.getInstance("HmacSHA256");
        assertSame(cipher, succeed(new CryptoObject(cipher)).cryptoObject.cipher);
        assertSame(signature, succeed(new CryptoObject(signature)).cryptoObject.signature);
        assertSame(mac, succeed(new CryptoObject(mac)).cryptoObject.mac);
        // Authenticating without a crypto object gives a result without one.
        assertNull(succeed(null).cryptoObject);
    }

    @Test
    public void failureErrorAndHelp() {
        // Called only so that the shadow manager holds a pending callback to drive by hand.
        succeed(null);
        // Reads the callback the shadow kept from the authenticate call, so that failure, error
        // and help can be fired directly.
        AuthenticationCallback cb = org.robolectric.util.ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        cb.onAuthenticationFailed();
        assertEquals(true, model.failed.value);
        cb.onAuthenticationError(7, "locked");
        assertEquals(Pair.create(7, "locked"), model.error.value);
        cb.onAuthenticationHelp(1, "move finger");
        assertEquals("move finger", model.authenticationHelpMessage.value);
        model.callbackListener.viewModelRef.clear(); // the prompt is gone
        // With the reference cleared, this help message is dropped and the earlier one stays.
        cb.onAuthenticationHelp(1, "again");
        assertEquals("move finger", model.authenticationHelpMessage.value);
    }
}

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
    private final u_2 model = new u_2();

    private r succeed(CryptoObject crypto) {
        var ctx = RuntimeEnvironment.getApplication();
        Fingerprint.authenticate(ctx, crypto, null, new a_2(model));
        ((ShadowFingerprintManager) Shadow.extract(ctx.getSystemService("fingerprint"))).authenticationSucceeds();
        return (r) model.result.value;
    }

    @Test
    public void successWithEachCrypto() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        Signature signature = Signature.getInstance("SHA256withRSA");
        Mac mac = Mac.getInstance("HmacSHA256");
        assertSame(cipher, succeed(new CryptoObject(cipher)).a.cipher);
        assertSame(signature, succeed(new CryptoObject(signature)).a.signature);
        assertSame(mac, succeed(new CryptoObject(mac)).a.mac);
        assertNull(succeed(null).a);
    }

    @Test
    public void failureErrorAndHelp() {
        succeed(null);
        AuthenticationCallback cb = org.robolectric.util.ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        cb.onAuthenticationFailed();
        assertEquals(true, model.failed.value);
        cb.onAuthenticationError(7, "locked");
        assertEquals(Pair.create(7, "locked"), model.error.value);
        cb.onAuthenticationHelp(1, "move finger");
        assertEquals("move finger", model.t.value);
        model.c.a.clear(); // the prompt is gone
        cb.onAuthenticationHelp(1, "again");
        assertEquals("move finger", model.t.value);
    }
}

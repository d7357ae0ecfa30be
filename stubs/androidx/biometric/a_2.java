// Stand-in for the biometric library's fingerprint callback: holds the prompt's view model, whose listener gets the events.
package androidx.biometric;

import app.auth.Fingerprint;

public final class a_2 implements Fingerprint.Callback {
    public final u_2 a;

    public a_2(u_2 model) {
        this.a = model;
    }
}

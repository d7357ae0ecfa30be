// Stand-in for the biometric library's fingerprint callback: holds the prompt's view model, whose listener gets the events.
package androidx.biometric;

import app.auth.Fingerprint;

public final class AuthenticationCallbackProvider implements Fingerprint.Callback {
    public final BiometricViewModel viewModel;

    public AuthenticationCallbackProvider(BiometricViewModel model) {
        this.viewModel = model;
    }
}

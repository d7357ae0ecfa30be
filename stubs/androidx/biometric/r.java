// Stand-in for the biometric library's authentication result: crypto object and result type.
package androidx.biometric;

public final class r {
    public final s_2 a;
    public final int b;

    public r(s_2 crypto, int type) {
        this.a = crypto;
        this.b = type;
    }
}

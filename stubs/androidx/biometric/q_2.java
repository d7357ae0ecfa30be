// Stand-in for the persistence library's base DAO with insert-or-update.
package androidx.biometric;

public abstract class q_2 {
    public abstract Long r(Object o);

    public abstract void I(Object o);

    public void s(Object o) {
        if (r(o) == -1) {
            I(o);
        }
    }
}

// Stand-in for the lifecycle library's ViewModel base.
package androidx.lifecycle;

public abstract class ViewModel {
}

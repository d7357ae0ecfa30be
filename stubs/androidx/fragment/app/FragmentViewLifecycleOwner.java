// Stand-in for the fragment library's view lifecycle owner (exists while the fragment has a view).
package androidx.fragment.app;

public class FragmentViewLifecycleOwner {
}

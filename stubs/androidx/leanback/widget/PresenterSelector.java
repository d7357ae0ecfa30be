// Stand-in for the leanback PresenterSelector: picks the presenter for an item.
package androidx.leanback.widget;

public abstract class PresenterSelector {
    public abstract Presenter get(Object item);
}

/*
 * Subclass with no members of its own; it inherits every site request unchanged.
 */
package viewmodel;

public class VodViewModel extends SiteViewModel {
}

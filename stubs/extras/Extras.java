// Stand-in for a media item's extras.
package extras;

public class Extras {
}

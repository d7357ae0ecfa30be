// Stand-in for a media service listener.
package service;

public interface Listener {
    Headers getHeaders();

    Session getSession();
}

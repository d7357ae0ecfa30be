// Stand-in for a media service controller.
package service;

public interface Controller {
    Headers getHeaders();
}

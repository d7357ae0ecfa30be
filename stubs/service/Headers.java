// Stand-in for a media service's playback header: pause and resume.
package service;

public interface Headers {
    void pause();

    void resume();
}

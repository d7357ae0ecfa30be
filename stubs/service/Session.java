// Stand-in for a media service session.
package service;

public interface Session {
}

// Stand-in for a web server's response body stream.
package web;

public interface ResponseOutput {
}

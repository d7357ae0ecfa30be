// Stand-in for a web server's response.
package web;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public interface Response {
    void flushBuffer();

    void setContentType(String type);

    PrintWriter getWriter() throws UnsupportedEncodingException;

    boolean isCommitted();

    ResponseOutput getOutputStream();

    String getContentType();

    void setBufferSize(int size);
}

// Stand-in for a message received over the stream transport.
package message;

public final class StreamMessage {
    public final String body;

    public StreamMessage(String body) {
        this.body = body;
    }
}

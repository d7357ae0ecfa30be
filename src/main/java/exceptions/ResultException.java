/*
 * Checked exception that carries only a message string.
 */
package exceptions;

public class ResultException extends Exception {

    public ResultException(String message) {
        super(message);
    }
}

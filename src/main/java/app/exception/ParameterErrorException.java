/*
 * Unchecked exception with a fixed message signalling an invalid parameter.
 */
package app.exception;

public class ParameterErrorException extends RuntimeException {

    public ParameterErrorException() {
        super("Parameter Error Exception");
    }
}

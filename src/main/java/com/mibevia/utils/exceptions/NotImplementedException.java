/*
 * Unchecked exception for paths without an implementation, carrying either a fixed default message
 * or the caller's message.
 */
package com.mibevia.utils.exceptions;

public class NotImplementedException extends RuntimeException {

    private static final long serialVersionUID = -7576985126664553575L;

    public NotImplementedException() {
        super("Not impelemented Exception");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}

/*
 * Unchecked wrapper for encryption failures, so callers need not declare checked cipher
 * exceptions.
 */
package com.quarotia.encodelibrary.aes;

public class EncryptException extends RuntimeException {

    public EncryptException(Throwable cause) {
        super(cause);
    }

    public EncryptException(String message) {
        super(message);
    }

    public EncryptException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception that carries an integer error code with its message; the message must be
 * non-empty, and wrapping another exception gives a fixed internal-error message with code 13.
 */
package app.mlkit;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitException extends Exception {
    public final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = errorCode;
    }

    public MlKitException(Exception cause) {
        super("Internal error has occurred when executing ML Kit tasks", cause);
        Preconditions.checkNotEmpty("Internal error has occurred when executing ML Kit tasks", "Provided message must not be empty.");
        this.errorCode = 13;
    }
}

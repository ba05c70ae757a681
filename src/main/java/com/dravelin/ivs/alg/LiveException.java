/*
 * An exception whose message is either given directly or built by describe from an int code.
 */
package com.dravelin.ivs.alg;

/**
 * Error of the liveness SDK; a code comes from the SDK itself (1) or from native init.
 */
public class LiveException extends Exception {

    public LiveException(String message) {
        super(message);
    }

    public LiveException(int code) {
        super(describe(code));
    }

    public static String describe(int code) {
        switch (code) {
            case 1:
                return "sign key must be ASCII (1)";
            case 2:
                return "sdk init failed: model files not found (2)";
            case 3:
                return "sdk init failed: license is invalid (3)";
            default:
                // Any other code still yields a message, with the number in parentheses: 7 gives
                // "sdk init failed (7)".
                return "sdk init failed (" + code + ")";
        }
    }
}

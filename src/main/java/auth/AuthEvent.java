package auth;

/**
 * Authentication state change event.
 */
public interface AuthEvent
{
    
    /**
     * The current user ID.
     */
    String getUserId();
    
    /**
     * The type of the authentication state change event.
     */
    EventType getState();
    
    /**
     * The stage of the authentication.
     */
    enum EventType
    {
        /**
         * A user has signed in.
         */
        SIGNED_IN,
        /**
         * The authentication token has been updated.
         */
        TOKEN_UPDATED,
        /**
         * The authentication token has become invalid.
         */
        TOKEN_INVALID,
        /**
         * The current user has signed out.
         */
        SIGNED_OUT,
    }
    
}

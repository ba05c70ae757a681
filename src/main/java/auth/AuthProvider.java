package auth;

import tasks.Task;

/**
 * Provides authentication tokens and authentication events.
 */
public interface AuthProvider
{
    
    /**
     * The provider ID.
     */
    String getId();
    
    /**
     * Fetches an authentication token.
     * @param force whether a new token is requested
     * @return The authentication token.
     */
    Task<TokenInfo> fetchToken(boolean force);
    
    /**
     * Refreshes the authentication token.
     * @return The authentication token.
     */
    Task<TokenInfo> refreshToken();
    
    /**
     * Listen to authentication events.
     */
    void addListener(AuthListener listener);
    
    /**
     * Stop listening to authentication events.
     */
    void removeListener(AuthListener listener);
    
}

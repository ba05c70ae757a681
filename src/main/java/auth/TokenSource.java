/*
 * Supplies authentication tokens asynchronously through fetchToken or refreshToken, each returning
 * a Task.
 */
package auth;

import tasks.Task;

public interface TokenSource
{
    
    Task<TokenInfo> fetchToken(boolean force);
    
    Task<TokenInfo> refreshToken();
    
}

/*
 * Fetches a token asynchronously as a Task, with a force-refresh flag.
 */
package app.config;

import auth.TokenInfo;

import tasks.Task;

public interface TokenRefresher
{
    Task<TokenInfo> fetchToken(final boolean forceRefresh);
}

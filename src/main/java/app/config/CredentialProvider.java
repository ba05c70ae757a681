/*
 * Supplies a credential string and fetches tokens asynchronously, with a flag to force a refresh.
 */
package app.config;

import auth.TokenInfo;

import tasks.Task;

public interface CredentialProvider
{
    String getCredential();

    Task<TokenInfo> fetchToken(final boolean forceRefresh);
}

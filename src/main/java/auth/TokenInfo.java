/*
 * Describes an authentication token: its value and its issue, expiry and refresh times.
 */
package auth;

public interface TokenInfo
{
    
    String getValue();
    long getIssuedAt();
    long getExpiresAt();
    
    long getRefreshAt();
    
}

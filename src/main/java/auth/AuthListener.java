/*
 * Receives authentication state changes as AuthEvent objects once registered with
 * AuthProvider.addListener.
 */
package auth;

public interface AuthListener
{
    
    void onAuthEvent(AuthEvent event);
    
}

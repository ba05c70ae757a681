/*
 * Exposes a user's display name and email address as strings.
 */
package user;

public interface UserProfile
{
    
    String getDisplayName();
    
    String getEmail();
    
}

/*
 * Provides a user name asynchronously, wrapped in a Task, with a force flag per request.
 */
package user;

import tasks.Task;

public interface UserRepository
{
    
    Task<String> fetchName(boolean force);
    
}

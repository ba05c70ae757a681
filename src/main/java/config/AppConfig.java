/*
 * Holds one shared configuration object, reached through getInstance, whose language setting
 * starts as "Java" and can be changed with setLanguage.
 */
package config;

public class AppConfig
{
    
    public static final AppConfig instance = new AppConfig();
    
    public static AppConfig getInstance()
    {
        return instance;
    }
    
    public String language = "Java";
    
    public String getLanguage()
    {
        return language;
    }
    
    public void setLanguage(String language)
    {
        this.language = language;
    }
    
}

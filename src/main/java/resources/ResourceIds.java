/*
 * Gathers generated R resource IDs into nested static holder classes by resource kind: layout,
 * drawable icon, color theme, string and raw. Callers name a value through its holder, such as
 * ResourceIds.LayoutIds.mainLayoutId, rather than through R.
 */
package resources;

/**
 * Application resources file.
 */
public final class ResourceIds
{
    
    public static final class LayoutIds
    {
        
        public static final int mainLayoutId = R.layout.main;
        
    }
    
    public static final class IconIds
    {
        
        public static final int appIconId = R.drawable.us_gender_male_sign_outline;
        
    }
    
    /**
     * Each theme ID refers to a color resource, not a style, so callers must resolve it as a
     * color.
     */
    public static final class ThemeIds
    {
        
        public static final int primaryThemeId = R.color.purple_medium_2;
        public static final int secondaryThemeId = R.color.purple_dark_2;
        public static final int accentThemeId = R.color.cyan;
        
    }
    
    public static final class StringIds
    {
        
        public static final int titleStringId = R.string.main_title;
        public static final int subtitleStringId = R.string.main_subtitle;
        public static final int messageStringId = R.string.main_message;
        public static final int errorStringId = R.string.error;
        public static final int okStringId = R.string.ok;
        public static final int cancelStringId = R.string.cancel;
        
    }
    
    public static final class RawIds
    {
        
        public static final int configRawId = R.raw.app_config;
        
    }
    
}

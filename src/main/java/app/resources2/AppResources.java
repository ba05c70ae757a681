/*
 * Gathers generated R resource IDs into nested static holder classes, one per resource kind:
 * layout, drawable icon, color theme, string and raw. Callers read a value through its holder,
 * such as AppResources.StringIds.okStringId, instead of naming R directly.
 */
package app.resources2;

/**
 * Application resources file.
 */
public final class AppResources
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
     * Despite the holder name, each theme ID here points at a color resource, not a style.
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
        public static final int signInStringId = R.string.sign_in;
        public static final int signOutStringId = R.string.sign_out;
        
    }
    
    /**
     * Holds only the ID of the raw app_config resource; reading its contents is left to callers.
     */
    public static final class RawIds
    {
        
        public static final int configRawId = R.raw.app_config;
        
    }
    
}

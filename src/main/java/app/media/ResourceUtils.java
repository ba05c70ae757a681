/*
 * Resolves a resource id from its type and name through getIdentifier in the app's own package;
 * getResId only delegates to getResourceId.
 */
package app.media;

import android.content.Context;

/**
 * Looks resources up by name in the app's package; 0 when there is none.
 */
public class ResourceUtils {
	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getResId(Context context, String type, String name) {
		return getResourceId(context, type, name);
	}
}

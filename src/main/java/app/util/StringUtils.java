/*
 * Treats null, empty and whitespace-only strings all as empty.
 */
package app.util;

public class StringUtils {
   public static boolean isEmpty(String str) {
      return str == null || "".equals(str) || "".equals(str.trim());
   }
}

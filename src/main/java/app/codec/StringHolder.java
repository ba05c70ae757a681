/*
 * Holds one static, mutable string that any code in the process can read or replace.
 */
package app.codec;

public class StringHolder {
    public static String lastMessage;
}

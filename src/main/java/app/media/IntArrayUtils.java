/*
 * Static helpers for a non-empty string test, a linear search in an int array, and parsing a
 * string of digits.
 */
package app.media;

public class IntArrayUtils {
	public static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}
	
	public static boolean contains(int[]a, int v) {
		int c = a.length;
	    for(int i=0; i < c; i++) {
	    	if(v == a[i]) {
	    		return true;
	    	}
	    }
	    return false;
	}
	/**
	 * Each character left after removing spaces becomes one digit: " 1 2 3" gives [1,2,3] and "12"
	 * gives [1,2]. A blank string gives an empty array, and any non-digit throws
	 * NumberFormatException.
	 */
	public static int[] parseIntArray(String s) {
		if(!isNotEmpty(s))
			return null;
		s = s.trim();
		s = s.replace(" ", "");
		int c = s.length();
		int[] a = new int[c];
		for(int i =0; i < c; i++) {
			a[i] = Integer.parseInt(s.substring(i, i+1));
		}
		return a;
	}
}

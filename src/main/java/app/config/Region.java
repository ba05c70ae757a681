/*
 * Identifies a service region by an integer, with constants for 0 to 4. getCode maps values 1 to 4
 * to their two-letter codes and any other value to "UNKNOWN". Equality and hashing use only value,
 * so new Region(2) equals DE.
 */
package app.config;

import java.util.Arrays;

public final class Region
{
    public static final Region UNKNOWN = new Region(0);

    public static final Region CN = new Region(1);
    public static final Region DE = new Region(2);
    public static final Region RU = new Region(3);
    public static final Region SG = new Region(4);

    public final int value;

    /**
     * The constructor is public, so values outside the constants can exist: new
     * Region(9).getCode() returns "UNKNOWN", yet it does not equal UNKNOWN.
     */
    public Region(int value)
    {
        this.value = value;
    }

    public String getCode()
    {
        switch (value)
        {
            case 1:
                return "CN";
            case 2:
                return "DE";
            case 3:
                return "RU";
            case 4:
                return "SG";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (other == null || getClass() != other.getClass())
        {
            return false;
        }

        final Region otherRegion = (Region) other;
        return value == otherRegion.value;
    }

    @Override
    public int hashCode()
    {
        return hashOf(value);
    }

    /**
     * Boxes the arguments into an array for Arrays.hashCode. For a single int the result is 31 +
     * value, e.g. 33 for DE.
     */
    public final int hashOf(final Object... a)
    {
        return Arrays.hashCode(a);
    }
}

/*
 * Holds mutable size, offset, padding and selection data for one node of a tree linked through
 * parent and children.
 */
package sdk.layout;

import OooOOOO.OooOo_2;

import java.util.ArrayList;
import java.util.List;

public class LayoutNode {
    public static final int START_INDEX = 0;
    /**
     * Sentinel meaning no child is selected; selectedIndex starts with it.
     */
    public static final int NO_INDEX = -1;

    public int width;
    public int height;
    public int startOffset;
    public int endOffset;
    public boolean visible;
    @OooOo_2
    public int weight;
    public int depth;
    public LayoutNode parent;
    @OooOo_2
    public int[] ranges = null;
    public int paddingLeft = 0;
    public int paddingTop = 0;

    /**
     * The reference is final, so children are added to or removed from this list rather than
     * replacing it.
     */
    public final List<LayoutNode> children = new ArrayList<>();
    public int selectedIndex = NO_INDEX;

    public int getHeight() {
        return height;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getWidth() {
        return width;
    }
}

// Stand-in: the effect engine's beauty renderer (vendor native code); keeps the basic-beauty slots it is given.
package org.light;

import java.util.HashMap;
import java.util.Map;

public class BeautyController {

    /** What one basic-beauty slot was last given. */
    public static class Slot {
        public final String path;
        public final boolean exposure;
        public final String strength;

        Slot(String path, boolean exposure, String strength) {
            this.path = path;
            this.exposure = exposure;
            this.strength = strength;
        }
    }

    public final Map<Integer, Slot> slots = new HashMap<>();

    public void updateBasicBeauty(int slot, String path, boolean exposure, String strength) {
        slots.put(slot, new Slot(path, exposure, strength));
    }
}

/*
 * Gathers fixed integer identifiers into nested holder classes, one per kind of value, plus
 * Styleable, which pairs small integers with ordered arrays of identifiers. Nothing is computed at
 * run time: each scalar field is a compile-time constant that Java copies into every class reading
 * it, so a changed value reaches callers only after they are recompiled, while the arrays are real
 * objects read at run time. Most Attr values reappear inside the Styleable arrays, so an edit to
 * one group has to be mirrored in the other.
 */
package app.keyboardvisibility;

/**
 * Final outer holder declaring only nested classes, so a value is always named through two levels,
 * such as AppResources.Drawable.DRAWABLE_1.
 */
public final class AppResources {
    /**
     * All thirty Attr values share the prefix 0x7f03 and are distinct. The number in each name
     * follows declaration order, not value order, so ATTR_1 (0x7f03018b) is larger than ATTR_2
     * (0x7f030024); every value except ATTR_19 is repeated verbatim in at least one Styleable
     * array.
     */
    public static final class Attr {
        public static final int ATTR_1 = 0x7f03018b;
        public static final int ATTR_2 = 0x7f030024;
        public static final int ATTR_3 = 0x7f030026;
        public static final int ATTR_4 = 0x7f03002c;
        public static final int ATTR_5 = 0x7f03002f;
        public static final int ATTR_6 = 0x7f030172;
        public static final int ATTR_7 = 0x7f0300a6;
        public static final int ATTR_8 = 0x7f030173;
        public static final int ATTR_9 = 0x7f030189;
        public static final int ATTR_10 = 0x7f03018c;
        public static final int ATTR_11 = 0x7f03018d;
        public static final int ATTR_12 = 0x7f03018e;
        /**
         * ATTR_13 and ATTR_14 are declared opposite to their values (0x7f030190 before
         * 0x7f03018f); ATTR_17/ATTR_18 and ATTR_28/ATTR_29 are swapped the same way, which shows
         * up wherever an array orders them by value.
         */
        public static final int ATTR_13 = 0x7f030190;
        public static final int ATTR_14 = 0x7f03018f;
        public static final int ATTR_15 = 0x7f030191;
        public static final int ATTR_16 = 0x7f030192;
        public static final int ATTR_17 = 0x7f030194;
        public static final int ATTR_18 = 0x7f030193;
        public static final int ATTR_19 = 0x7f030296;
        public static final int ATTR_20 = 0x7f0302e9;
        public static final int ATTR_21 = 0x7f0302c9;
        public static final int ATTR_22 = 0x7f0302bb;
        public static final int ATTR_23 = 0x7f0302ce;
        public static final int ATTR_24 = 0x7f0302e8;
        public static final int ATTR_25 = 0x7f03030b;
        public static final int ATTR_26 = 0x7f0302f4;
        public static final int ATTR_27 = 0x7f03030c;
        public static final int ATTR_28 = 0x7f03030e;
        public static final int ATTR_29 = 0x7f03030d;
        public static final int ATTR_30 = 0x7f0303b3;
    }

    /**
     * Six values under the prefix 0x7f05; BOOL_5 (0x7f050112) is larger than BOOL_6 (0x7f050110),
     * so here too the name number gives no numeric order.
     */
    public static final class Bool {
        public static final int BOOL_1 = 0x7f05001b;
        public static final int BOOL_2 = 0x7f05001c;
        public static final int BOOL_3 = 0x7f0500fe;
        public static final int BOOL_4 = 0x7f0500ff;
        public static final int BOOL_5 = 0x7f050112;
        public static final int BOOL_6 = 0x7f050110;
    }

    /**
     * Color2 values all start 0x7f06 and are distinct, in two contiguous runs: COLOR2_2 to
     * COLOR2_8 fill 0x7f06005c to 0x7f060062, and the other fifteen fill 0x7f06018a to 0x7f060198,
     * with COLOR2_1 taken from the second run.
     */
    public static final class Color2 {
        public static final int COLOR2_1 = 0x7f06018b;
        public static final int COLOR2_2 = 0x7f06005c;
        public static final int COLOR2_3 = 0x7f06005d;
        public static final int COLOR2_4 = 0x7f06005e;
        public static final int COLOR2_5 = 0x7f06005f;
        public static final int COLOR2_6 = 0x7f060061;
        public static final int COLOR2_7 = 0x7f060060;
        public static final int COLOR2_8 = 0x7f060062;
        public static final int COLOR2_9 = 0x7f06018a;
        public static final int COLOR2_10 = 0x7f06018c;
        public static final int COLOR2_11 = 0x7f06018d;
        public static final int COLOR2_12 = 0x7f06018e;
        public static final int COLOR2_13 = 0x7f060190;
        public static final int COLOR2_14 = 0x7f06018f;
        public static final int COLOR2_15 = 0x7f060191;
        public static final int COLOR2_16 = 0x7f060192;
        public static final int COLOR2_17 = 0x7f060194;
        public static final int COLOR2_18 = 0x7f060193;
        public static final int COLOR2_19 = 0x7f060195;
        public static final int COLOR2_20 = 0x7f060197;
        public static final int COLOR2_21 = 0x7f060196;
        public static final int COLOR2_22 = 0x7f060198;
    }

    /**
     * The twelve values fill 0x7f07009e to 0x7f0700a9 with no gaps, but DIMEN_1 takes 0x7f0700a6
     * from the middle and DIMEN_6/DIMEN_7 are swapped, so names cannot be mapped to values by
     * counting.
     */
    public static final class Dimen {
        public static final int DIMEN_1 = 0x7f0700a6;
        public static final int DIMEN_2 = 0x7f07009e;
        public static final int DIMEN_3 = 0x7f07009f;
        public static final int DIMEN_4 = 0x7f0700a0;
        public static final int DIMEN_5 = 0x7f0700a1;
        public static final int DIMEN_6 = 0x7f0700a3;
        public static final int DIMEN_7 = 0x7f0700a2;
        public static final int DIMEN_8 = 0x7f0700a4;
        public static final int DIMEN_9 = 0x7f0700a5;
        public static final int DIMEN_10 = 0x7f0700a7;
        public static final int DIMEN_11 = 0x7f0700a8;
        public static final int DIMEN_12 = 0x7f0700a9;
    }

    /**
     * Largest group, 76 distinct values under the prefix 0x7f08 with gaps between them:
     * DRAWABLE_31 is 0x7f08002d, DRAWABLE_32 jumps to 0x7f080073 and DRAWABLE_33 drops back to
     * 0x7f08003a, so neighbouring names say nothing about neighbouring values.
     */
    public static final class Drawable {
        public static final int DRAWABLE_1 = 0x7f080017;
        public static final int DRAWABLE_2 = 0x7f08000f;
        public static final int DRAWABLE_3 = 0x7f080010;
        public static final int DRAWABLE_4 = 0x7f080011;
        public static final int DRAWABLE_5 = 0x7f080012;
        public static final int DRAWABLE_6 = 0x7f080014;
        public static final int DRAWABLE_7 = 0x7f080013;
        public static final int DRAWABLE_8 = 0x7f080015;
        public static final int DRAWABLE_9 = 0x7f080016;
        public static final int DRAWABLE_10 = 0x7f080018;
        public static final int DRAWABLE_11 = 0x7f080019;
        public static final int DRAWABLE_12 = 0x7f08001a;
        public static final int DRAWABLE_13 = 0x7f08001c;
        public static final int DRAWABLE_14 = 0x7f08001b;
        public static final int DRAWABLE_15 = 0x7f08001d;
        public static final int DRAWABLE_16 = 0x7f08001e;
        public static final int DRAWABLE_17 = 0x7f080020;
        public static final int DRAWABLE_18 = 0x7f08001f;
        public static final int DRAWABLE_19 = 0x7f080021;
        public static final int DRAWABLE_20 = 0x7f080026;
        public static final int DRAWABLE_21 = 0x7f080023;
        public static final int DRAWABLE_22 = 0x7f080022;
        public static final int DRAWABLE_23 = 0x7f080024;
        public static final int DRAWABLE_24 = 0x7f080025;
        public static final int DRAWABLE_25 = 0x7f080028;
        public static final int DRAWABLE_26 = 0x7f080027;
        public static final int DRAWABLE_27 = 0x7f080029;
        public static final int DRAWABLE_28 = 0x7f08002b;
        public static final int DRAWABLE_29 = 0x7f08002a;
        public static final int DRAWABLE_30 = 0x7f08002c;
        public static final int DRAWABLE_31 = 0x7f08002d;
        public static final int DRAWABLE_32 = 0x7f080073;
        public static final int DRAWABLE_33 = 0x7f08003a;
        public static final int DRAWABLE_34 = 0x7f08002e;
        public static final int DRAWABLE_35 = 0x7f08002f;
        public static final int DRAWABLE_36 = 0x7f080038;
        public static final int DRAWABLE_37 = 0x7f08003b;
        public static final int DRAWABLE_38 = 0x7f080041;
        public static final int DRAWABLE_39 = 0x7f080049;
        public static final int DRAWABLE_40 = 0x7f080042;
        public static final int DRAWABLE_41 = 0x7f08004e;
        public static final int DRAWABLE_42 = 0x7f080057;
        public static final int DRAWABLE_43 = 0x7f0800d6;
        public static final int DRAWABLE_44 = 0x7f0800c5;
        public static final int DRAWABLE_45 = 0x7f080094;
        public static final int DRAWABLE_46 = 0x7f0800d5;
        public static final int DRAWABLE_47 = 0x7f0800db;
        public static final int DRAWABLE_48 = 0x7f0800ef;
        public static final int DRAWABLE_49 = 0x7f0800f1;
        public static final int DRAWABLE_50 = 0x7f0800f8;
        public static final int DRAWABLE_51 = 0x7f0800f9;
        public static final int DRAWABLE_52 = 0x7f08013c;
        public static final int DRAWABLE_53 = 0x7f08013d;
        public static final int DRAWABLE_54 = 0x7f08013e;
        public static final int DRAWABLE_55 = 0x7f08013f;
        public static final int DRAWABLE_56 = 0x7f080163;
        public static final int DRAWABLE_57 = 0x7f080164;
        public static final int DRAWABLE_58 = 0x7f0801a2;
        public static final int DRAWABLE_59 = 0x7f080168;
        public static final int DRAWABLE_60 = 0x7f0801a3;
        public static final int DRAWABLE_61 = 0x7f0801a4;
        public static final int DRAWABLE_62 = 0x7f0800de;
        public static final int DRAWABLE_63 = 0x7f0801a7;
        public static final int DRAWABLE_64 = 0x7f0801a8;
        public static final int DRAWABLE_65 = 0x7f0801a9;
        public static final int DRAWABLE_66 = 0x7f0801aa;
        public static final int DRAWABLE_67 = 0x7f0801ae;
        public static final int DRAWABLE_68 = 0x7f0801ad;
        public static final int DRAWABLE_69 = 0x7f0801ab;
        public static final int DRAWABLE_70 = 0x7f0801c6;
        public static final int DRAWABLE_71 = 0x7f0801a5;
        public static final int DRAWABLE_72 = 0x7f0801b3;
        public static final int DRAWABLE_73 = 0x7f0801b4;
        public static final int DRAWABLE_74 = 0x7f0801c3;
        public static final int DRAWABLE_75 = 0x7f0801ac;
        public static final int DRAWABLE_76 = 0x7f0801a6;
    }

    /**
     * One value under the prefix 0x7f09. Its simple name is the same as java.lang.Integer, so
     * inside AppResources, or anywhere this nested class is imported, a bare Integer means this
     * holder and the boxed type must be written out in full.
     */
    public static final class Integer {
        public static final int INTEGER_1 = 0x7f09001b;
    }

    /**
     * Seven distinct values under the prefix 0x7f0b; LAYOUT_5 (0x7f0b006b) and LAYOUT_6
     * (0x7f0b0067) break value order.
     */
    public static final class Layout {
        public static final int LAYOUT_1 = 0x7f0b0022;
        public static final int LAYOUT_2 = 0x7f0b005e;
        public static final int LAYOUT_3 = 0x7f0b005f;
        public static final int LAYOUT_4 = 0x7f0b0066;
        public static final int LAYOUT_5 = 0x7f0b006b;
        public static final int LAYOUT_6 = 0x7f0b0067;
        public static final int LAYOUT_7 = 0x7f0b006c;
    }

    /**
     * A single value under the prefix 0x7f0f.
     */
    public static final class Raw {
        public static final int RAW_1 = 0x7f0f01fb;
    }

    /**
     * Seven values under the prefix 0x7f10, in two clusters: ID_1 to ID_4 and ID_6 lie between
     * 0x7f10016c and 0x7f100174, while ID_5 and ID_7 are 0x7f10025c and 0x7f10025d.
     */
    public static final class Id {
        public static final int ID_1 = 0x7f10016c;
        public static final int ID_2 = 0x7f10016d;
        public static final int ID_3 = 0x7f10016f;
        public static final int ID_4 = 0x7f100172;
        public static final int ID_5 = 0x7f10025c;
        public static final int ID_6 = 0x7f100174;
        public static final int ID_7 = 0x7f10025d;
    }

    /**
     * Mixes scalars between 0 and 11 with eleven identifier arrays. Every array is sorted in
     * ascending numeric order, and where both kinds appear, entries starting 0x0101 come before
     * entries starting 0x7f03, so an identifier's place in an array follows from its size and not
     * from its Attr name.
     */
    public static final class Styleable {
        /**
         * Scalars repeat freely: STYLEABLE_INT_1, _3, _4 and _6 are all 0, so two of them with the
         * same value cannot be told apart without the name.
         */
        public static final int STYLEABLE_INT_1 = 0x00000000;
        public static final int STYLEABLE_INT_2 = 0x00000001;
        public static final int STYLEABLE_INT_3 = 0x00000000;
        public static final int STYLEABLE_INT_4 = 0x00000000;
        public static final int STYLEABLE_INT_5 = 0x00000001;
        public static final int STYLEABLE_INT_6 = 0x00000000;
        public static final int STYLEABLE_INT_7 = 0x00000001;
        public static final int STYLEABLE_INT_8 = 0x00000002;
        public static final int STYLEABLE_INT_9 = 0x00000004;
        public static final int STYLEABLE_INT_10 = 0x00000003;
        public static final int STYLEABLE_INT_11 = 0x00000000;
        public static final int STYLEABLE_INT_12 = 0x00000002;
        public static final int STYLEABLE_INT_13 = 0x00000001;
        public static final int STYLEABLE_INT_14 = 0x00000003;
        public static final int STYLEABLE_INT_15 = 0x00000000;
        public static final int STYLEABLE_INT_16 = 0x00000005;
        public static final int STYLEABLE_INT_17 = 0x00000004;
        public static final int STYLEABLE_INT_18 = 0x00000006;
        public static final int STYLEABLE_INT_19 = 0x00000002;
        public static final int STYLEABLE_INT_20 = 0x00000001;
        public static final int STYLEABLE_INT_21 = 0x00000003;
        public static final int STYLEABLE_INT_22 = 0x00000005;
        public static final int STYLEABLE_INT_23 = 0x00000004;
        public static final int STYLEABLE_INT_24 = 0x00000006;
        public static final int STYLEABLE_INT_25 = 0x00000007;
        public static final int STYLEABLE_INT_26 = 0x00000007;
        public static final int STYLEABLE_INT_27 = 0x00000000;
        public static final int STYLEABLE_INT_28 = 0x00000008;
        public static final int STYLEABLE_INT_29 = 0x00000009;
        public static final int STYLEABLE_INT_30 = 0x00000001;
        public static final int STYLEABLE_INT_31 = 0x00000002;
        public static final int STYLEABLE_INT_32 = 0x00000004;
        public static final int STYLEABLE_INT_33 = 0x00000003;
        public static final int STYLEABLE_INT_34 = 0x00000005;
        public static final int STYLEABLE_INT_35 = 0x00000006;
        /**
         * 0x0000000b is 11, the largest scalar; STYLEABLE_ARRAY_7, the longest array at twelve
         * entries, has 11 as its last index, so no scalar here exceeds the length of every array.
         */
        public static final int STYLEABLE_INT_36 = 0x0000000b;
        public static final int STYLEABLE_INT_37 = 0x00000009;
        public static final int STYLEABLE_INT_38 = 0x00000008;
        public static final int STYLEABLE_INT_39 = 0x0000000a;
        public static final int STYLEABLE_INT_40 = 0x00000001;
        public static final int STYLEABLE_INT_41 = 0x00000000;
        public static final int STYLEABLE_INT_42 = 0x00000001;
        public static final int STYLEABLE_INT_43 = 0x00000002;
        public static final int STYLEABLE_INT_44 = 0x00000000;
        public static final int STYLEABLE_INT_45 = 0x00000001;
        public static final int STYLEABLE_INT_46 = 0x00000002;
        public static final int STYLEABLE_INT_47 = 0x00000003;
        public static final int STYLEABLE_INT_48 = 0x00000005;
        public static final int STYLEABLE_INT_49 = 0x00000004;
        public static final int STYLEABLE_INT_50 = 0x00000006;
        public static final int STYLEABLE_INT_51 = 0x00000000;
        public static final int STYLEABLE_INT_52 = 0x00000002;
        public static final int STYLEABLE_INT_53 = 0x00000003;
        public static final int STYLEABLE_INT_54 = 0x00000004;
        public static final int STYLEABLE_INT_55 = 0x00000000;
        public static final int STYLEABLE_INT_56 = 0x00000001;
        /**
         * Exactly ATTR_2 and ATTR_3, in that order.
         */
        public static final int[] STYLEABLE_ARRAY_1 = new int[]{
                0x7f030024, 0x7f030026
        };
        /**
         * A single entry equal to ATTR_5.
         */
        public static final int[] STYLEABLE_ARRAY_2 = new int[]{
                0x7f03002f
        };
        /**
         * ATTR_23, then ATTR_26.
         */
        public static final int[] STYLEABLE_ARRAY_3 = new int[]{
                0x7f0302ce, 0x7f0302f4
        };
        /**
         * Three 0x0101 entries first, then ATTR_4 at position 3 and 0x7f0301e5, which shares the
         * Attr prefix but equals no Attr field.
         */
        public static final int[] STYLEABLE_ARRAY_4 = new int[]{
                0x010101a5, 0x0101031f, 0x01010647, 0x7f03002c, 0x7f0301e5
        };
        /**
         * Worked order: ATTR_1 at 0, ATTR_10 to ATTR_12 at 1 to 3, then ATTR_14 (0x7f03018f) at 4
         * before ATTR_13 (0x7f030190) at 5, and ATTR_15 at 6.
         */
        public static final int[] STYLEABLE_ARRAY_5 = new int[]{
                0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191
        };
        /**
         * Positions 0 to 4 hold 0x0101 values; then ATTR_9 at 5, ATTR_16 at 6, ATTR_18 at 7,
         * ATTR_17 at 8 and ATTR_30 at 9, the value order reversing the ATTR_17/ATTR_18 names.
         */
        public static final int[] STYLEABLE_ARRAY_6 = new int[]{
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030189, 0x7f030192, 0x7f030193, 0x7f030194, 0x7f0303b3
        };
        /**
         * The longest array, whose twelve entries all start 0x0101 and equal no Attr field.
         */
        public static final int[] STYLEABLE_ARRAY_7 = new int[]{
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        /**
         * Its first entry, 0x010101a5, also opens STYLEABLE_ARRAY_4.
         */
        public static final int[] STYLEABLE_ARRAY_8 = new int[]{
                0x010101a5, 0x01010514
        };
        /**
         * ATTR_21, ATTR_24, then ATTR_20 last: at 0x7f0302e9 it is the largest despite its lower
         * name number.
         */
        public static final int[] STYLEABLE_ARRAY_9 = new int[]{
                0x7f0302c9, 0x7f0302e8, 0x7f0302e9
        };
        /**
         * ATTR_7 (0x7f0300a6) leads as the smallest; positions 3 to 6 hold 0x7f03030b to
         * 0x7f03030e, that is ATTR_25, ATTR_27, ATTR_29 and ATTR_28.
         */
        public static final int[] STYLEABLE_ARRAY_10 = new int[]{
                0x7f0300a6, 0x7f030172, 0x7f030173, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e
        };
        /**
         * Holds the same four values as STYLEABLE_ARRAY_10's last four, but at positions 1 to 4
         * behind ATTR_22, so one position picks different values in the two arrays.
         */
        public static final int[] STYLEABLE_ARRAY_11 = new int[]{
                0x7f0302bb, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e
        };
    }
}

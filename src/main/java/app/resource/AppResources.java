/*
 * Holds fixed integer identifiers, grouped into nested classes by the kind of item each group is
 * named for: style attributes, integers, colors, dimensions, drawables, layouts, strings, menus
 * and ids. There are no methods and no runtime state; other code reads the fields directly. The
 * Styleables group ties the parts together: its arrays list identifiers, many of them equal to
 * StyleAttrs constants, and its index constants are positions inside those arrays. An edit to one
 * array therefore has to be matched in the indices and, where values repeat, in StyleAttrs.
 */
package app.resource;

/**
 * Every int field here is a compile-time constant, so Java copies its value into each class that
 * reads it. A changed value reaches other classes only after they are recompiled. The values of
 * different groups fall in separate ranges, for example StyleAttrs from 2130903076 to 2130903987
 * and Integers from 2131034139 to 2131034386, so no value is shared across groups.
 */
public final class AppResources {

    /**
     * The numeric suffix does not follow value order. attr1 is 2130903435 while attr2 is
     * 2130903076, and attr13 (2130903440) is larger than attr14 (2130903439), so a name's suffix
     * says nothing about where its value sorts inside a Styleables array.
     */
    public static final class StyleAttrs {

        public static final int attr1 = 2130903435;
        public static final int attr2 = 2130903076;
        public static final int attr3 = 2130903078;
        public static final int attr4 = 2130903084;
        public static final int attr5 = 2130903087;
        public static final int attr6 = 2130903410;
        public static final int attr7 = 2130903206;

        /**
         * attr9 through attr18, together with attr1, are exactly the values that make up
         * styleableArray5 and the tail of styleableArray6. Changing one of them here without
         * changing the matching array entry leaves the two out of step.
         */
        public static final int attr8 = 2130903411;
        public static final int attr9 = 2130903433;
        public static final int attr10 = 2130903436;
        public static final int attr11 = 2130903437;
        public static final int attr12 = 2130903438;
        public static final int attr13 = 2130903440;
        public static final int attr14 = 2130903439;
        public static final int attr15 = 2130903441;
        public static final int attr16 = 2130903442;
        public static final int attr17 = 2130903444;
        public static final int attr18 = 2130903443;

        /**
         * attr20 to attr29 reappear in styleableArray3, 9, 10 and 11. attr25, attr27, attr28 and
         * attr29 each occur in two arrays.
         */
        public static final int attr19 = 2130903702;
        public static final int attr20 = 2130903785;
        public static final int attr21 = 2130903753;
        public static final int attr22 = 2130903739;
        public static final int attr23 = 2130903758;
        public static final int attr24 = 2130903784;
        public static final int attr25 = 2130903819;

        /**
         * attr30 is the largest StyleAttrs value and is the last entry of styleableArray6.
         */
        public static final int attr26 = 2130903796;
        public static final int attr27 = 2130903820;
        public static final int attr28 = 2130903822;
        public static final int attr29 = 2130903821;
        public static final int attr30 = 2130903987;
    }

    /**
     * Integers span 2131034139 to 2131034386. As in the other groups, neighbouring suffixes need
     * not be neighbouring values: integer5 is 2131034386 but integer6 is 2131034384.
     */
    public static final class Integers {

        public static final int integer1 = 2131034139;
        public static final int integer2 = 2131034140;
        public static final int integer3 = 2131034366;

        public static final int integer4 = 2131034367;
        public static final int integer5 = 2131034386;
        public static final int integer6 = 2131034384;
    }

    /**
     * color1 (2131100043) sorts between color9 and color10 by value. color6 and color7 are swapped
     * in value (2131099745 against 2131099744), so walking the names in order does not walk the
     * values in order.
     */
    public static final class Colors {

        public static final int color1 = 2131100043;
        public static final int color2 = 2131099740;
        public static final int color3 = 2131099741;

        public static final int color4 = 2131099742;
        public static final int color5 = 2131099743;
        public static final int color6 = 2131099745;
        public static final int color7 = 2131099744;

        public static final int color8 = 2131099746;
        public static final int color9 = 2131100042;
        public static final int color10 = 2131100044;

        public static final int color11 = 2131100045;
        public static final int color12 = 2131100046;
        public static final int color13 = 2131100048;
        public static final int color14 = 2131100047;

        public static final int color15 = 2131100049;
        public static final int color16 = 2131100050;
        public static final int color17 = 2131100052;
        public static final int color18 = 2131100051;

        public static final int color19 = 2131100053;
        public static final int color20 = 2131100055;
        public static final int color21 = 2131100054;

        public static final int color22 = 2131100056;
    }

    /**
     * By value, dimen2 to dimen12 climb by one from 2131165342, except that dimen6 and dimen7 are
     * swapped and the slot at 2131165350 belongs to dimen1.
     */
    public static final class Dimens {

        public static final int dimen1 = 2131165350;
        public static final int dimen2 = 2131165342;
        public static final int dimen3 = 2131165343;

        public static final int dimen4 = 2131165344;
        public static final int dimen5 = 2131165345;
        public static final int dimen6 = 2131165347;
        public static final int dimen7 = 2131165346;

        public static final int dimen8 = 2131165348;
        public static final int dimen9 = 2131165349;
        public static final int dimen10 = 2131165351;

        public static final int dimen11 = 2131165352;
        public static final int dimen12 = 2131165353;
    }

    /**
     * This is the largest group, 76 constants spanning 2131230735 (drawable2) to 2131231174
     * (drawable70). The suffix is again no guide to value, for example drawable32 is 2131230835
     * while drawable33 is 2131230778.
     */
    public static final class Drawables {

        public static final int drawable1 = 2131230743;
        public static final int drawable2 = 2131230735;
        public static final int drawable3 = 2131230736;

        public static final int drawable4 = 2131230737;
        public static final int drawable5 = 2131230738;
        public static final int drawable6 = 2131230740;
        public static final int drawable7 = 2131230739;

        public static final int drawable8 = 2131230741;
        public static final int drawable9 = 2131230742;
        public static final int drawable10 = 2131230744;

        public static final int drawable11 = 2131230745;
        public static final int drawable12 = 2131230746;
        public static final int drawable13 = 2131230748;
        public static final int drawable14 = 2131230747;

        public static final int drawable15 = 2131230749;
        public static final int drawable16 = 2131230750;
        public static final int drawable17 = 2131230752;
        public static final int drawable18 = 2131230751;

        public static final int drawable19 = 2131230753;
        public static final int drawable20 = 2131230758;

        public static final int drawable21 = 2131230755;
        public static final int drawable22 = 2131230754;
        public static final int drawable23 = 2131230756;
        public static final int drawable24 = 2131230757;

        public static final int drawable25 = 2131230760;
        public static final int drawable26 = 2131230759;
        public static final int drawable27 = 2131230761;

        public static final int drawable28 = 2131230763;
        public static final int drawable29 = 2131230762;
        public static final int drawable30 = 2131230764;

        public static final int drawable31 = 2131230765;
        public static final int drawable32 = 2131230835;
        public static final int drawable33 = 2131230778;
        public static final int drawable34 = 2131230766;
        public static final int drawable35 = 2131230767;
        public static final int drawable36 = 2131230776;

        public static final int drawable37 = 2131230779;
        public static final int drawable38 = 2131230785;
        public static final int drawable39 = 2131230793;
        public static final int drawable40 = 2131230786;

        public static final int drawable41 = 2131230798;
        public static final int drawable42 = 2131230807;

        public static final int drawable43 = 2131230934;
        public static final int drawable44 = 2131230917;
        public static final int drawable45 = 2131230868;
        public static final int drawable46 = 2131230933;
        public static final int drawable47 = 2131230939;
        public static final int drawable48 = 2131230959;
        public static final int drawable49 = 2131230961;
        public static final int drawable50 = 2131230968;
        public static final int drawable51 = 2131230969;

        public static final int drawable52 = 2131231036;
        public static final int drawable53 = 2131231037;
        public static final int drawable54 = 2131231038;
        public static final int drawable55 = 2131231039;

        public static final int drawable56 = 2131231075;
        public static final int drawable57 = 2131231076;
        public static final int drawable58 = 2131231138;

        public static final int drawable59 = 2131231080;
        public static final int drawable60 = 2131231139;
        public static final int drawable61 = 2131231140;
        public static final int drawable62 = 2131230942;
        public static final int drawable63 = 2131231143;
        public static final int drawable64 = 2131231144;
        public static final int drawable65 = 2131231145;
        public static final int drawable66 = 2131231146;
        public static final int drawable67 = 2131231150;
        public static final int drawable68 = 2131231149;
        public static final int drawable69 = 2131231147;
        public static final int drawable70 = 2131231174;
        public static final int drawable71 = 2131231141;
        public static final int drawable72 = 2131231155;
        public static final int drawable73 = 2131231156;
        public static final int drawable74 = 2131231171;
        public static final int drawable75 = 2131231148;
        public static final int drawable76 = 2131231142;
    }

    /**
     * Layouts, Strings, Menus and Ids follow the same pattern with one to seven constants each.
     * Layouts and Menus each hold a single value.
     */
    public static final class Layouts {

        public static final int layout1 = 2131296283;
    }

    public static final class Strings {

        public static final int string1 = 2131427362;
        public static final int string2 = 2131427422;
        public static final int string3 = 2131427423;
        public static final int string4 = 2131427430;
        public static final int string5 = 2131427435;
        public static final int string6 = 2131427431;
        public static final int string7 = 2131427436;
    }

    public static final class Menus {

        public static final int menu1 = 2131689979;
    }

    /**
     * id5 and id7 (2131755612 and 2131755613) lie well above the other ids, which all fall between
     * 2131755372 and 2131755380.
     */
    public static final class Ids {

        public static final int id1 = 2131755372;
        public static final int id2 = 2131755373;
        public static final int id3 = 2131755375;
        public static final int id4 = 2131755378;
        public static final int id5 = 2131755612;
        public static final int id6 = 2131755380;
        public static final int id7 = 2131755613;
    }

    /**
     * The index fields are positions, not identifiers, and each is only valid against an array
     * longer than its value. index36 is 11, which fits only styleableArray7 with its 12 entries.
     * index29 and index37 are 9, which fit only styleableArray6 (10 entries) or styleableArray7.
     */
    public static final class Styleables {

        /**
         * Many indices share a value; index1, index3, index4 and index6 are all 0. Equal numbers
         * therefore do not mean the same array or the same attribute.
         */
        public static final int index1 = 0;
        public static final int index2 = 1;
        public static final int index3 = 0;
        public static final int index4 = 0;
        public static final int index5 = 1;
        public static final int index6 = 0;
        public static final int index7 = 1;
        public static final int index8 = 2;
        public static final int index9 = 4;
        public static final int index10 = 3;
        public static final int index11 = 0;
        public static final int index12 = 2;
        public static final int index13 = 1;
        public static final int index14 = 3;
        public static final int index15 = 0;
        public static final int index16 = 5;
        public static final int index17 = 4;
        public static final int index18 = 6;
        public static final int index19 = 2;
        public static final int index20 = 1;
        public static final int index21 = 3;
        public static final int index22 = 5;
        public static final int index23 = 4;
        public static final int index24 = 6;
        public static final int index25 = 7;

        /**
         * index26 to index39 between them cover every position from 0 to 11, which is the full
         * span of the longest array, styleableArray7.
         */
        public static final int index26 = 7;
        public static final int index27 = 0;
        public static final int index28 = 8;
        public static final int index29 = 9;
        public static final int index30 = 1;
        public static final int index31 = 2;
        public static final int index32 = 4;
        public static final int index33 = 3;
        public static final int index34 = 5;
        public static final int index35 = 6;
        public static final int index36 = 11;
        public static final int index37 = 9;
        public static final int index38 = 8;
        public static final int index39 = 10;
        public static final int index40 = 1;
        public static final int index41 = 0;

        public static final int index42 = 1;
        public static final int index43 = 2;
        public static final int index44 = 0;
        public static final int index45 = 1;
        public static final int index46 = 2;
        public static final int index47 = 3;
        public static final int index48 = 5;
        public static final int index49 = 4;
        public static final int index50 = 6;
        public static final int index51 = 0;

        public static final int index52 = 2;
        public static final int index53 = 3;
        public static final int index54 = 4;
        public static final int index55 = 0;
        public static final int index56 = 1;

        /**
         * Each array below lists its values in ascending order. Because the index constants count
         * positions, inserting or removing an entry shifts the meaning of every index at or above
         * that point. final fixes only the array reference, so all readers share the same array
         * object. styleableArray1 holds attr2 and attr3 at positions 0 and 1.
         */
        public static final int[] styleableArray1 = new int[]{
                2130903076, 2130903078
        };

        /**
         * Holds only attr5, so 0 is the only index in range.
         */
        public static final int[] styleableArray2 = new int[]{
                2130903087
        };

        public static final int[] styleableArray3 = new int[]{
                2130903758, 2130903796
        };

        /**
         * The values below 2130000000, such as 16843173, are not declared in this file and come
         * first because of the ascending order. 2130903084 is attr4 at position 3, while
         * 2130903525 at position 4 matches no constant here.
         */
        public static final int[] styleableArray4 = new int[]{
                16843173, 16843551, 16844359, 2130903084, 2130903525
        };

        /**
         * Holds attr1, attr10, attr11, attr12, attr14, attr13 and attr15 at positions 0 to 6.
         * attr13 comes after attr14 because its value, 2130903440, is the larger of the two.
         */
        public static final int[] styleableArray5 = new int[]{
                2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441
        };

        /**
         * Five values not declared in this file fill positions 0 to 4. attr9, attr16, attr18,
         * attr17 and attr30 then follow at positions 5 to 9.
         */
        public static final int[] styleableArray6 = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442, 2130903443, 2130903444, 2130903987
        };

        /**
         * This is the longest array, with 12 entries, so its valid positions run from 0 to 11.
         * Like styleableArray8, it contains no StyleAttrs constant.
         */
        public static final int[] styleableArray7 = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };

        /**
         * Its first value, 16843173, is also the first entry of styleableArray4.
         */
        public static final int[] styleableArray8 = new int[]{
                16843173, 16844052
        };

        /**
         * Holds attr21, attr24 and attr20 at positions 0 to 2, ordered by value rather than by
         * suffix.
         */
        public static final int[] styleableArray9 = new int[]{
                2130903753, 2130903784, 2130903785
        };

        /**
         * Holds attr7, attr6 and attr8, followed by attr25, attr27, attr29 and attr28. Those last
         * four also end styleableArray11, but there they sit at positions 1 to 4 instead of 3 to
         * 6. An index worked out for one of the two arrays cannot be reused for the other.
         */
        public static final int[] styleableArray10 = new int[]{
                2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821, 2130903822
        };

        /**
         * Starts with attr22 at position 0, followed by the four values it shares with
         * styleableArray10.
         */
        public static final int[] styleableArray11 = new int[]{
                2130903739, 2130903819, 2130903820, 2130903821, 2130903822
        };
    }
}

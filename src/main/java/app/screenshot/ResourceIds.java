/*
 * Declares compile-time integer constants grouped under the nested classes Attr, Color2, Dimen,
 * Drawable, Layout, Integer, Menu, String and Id, plus Styleable, which holds int arrays of such
 * IDs and small index constants. Nothing here runs or changes at runtime. Every field is a static
 * final constant, so Java copies its value into any class compiled against it. Changing a number
 * here affects only code that is recompiled with this file.
 */
package app.screenshot;

/**
 * Has only static nested classes and no instance state. Callers reach the groups as
 * ResourceIds.Attr, ResourceIds.Id and so on.
 */
public final class ResourceIds {
  /**
   * Each constant's value is the number in its own name, so a value can be matched to its name by
   * text. Declaration order is not numeric order: the first is 2130903435 and the next is
   * 2130903076.
   */
  public static final class Attr {
    public static final int attr_2130903435 = 2130903435;

    public static final int attr_2130903076 = 2130903076;

    public static final int attr_2130903078 = 2130903078;

    public static final int attr_2130903084 = 2130903084;

    public static final int attr_2130903087 = 2130903087;

    public static final int attr_2130903410 = 2130903410;

    public static final int attr_2130903206 = 2130903206;

    public static final int attr_2130903411 = 2130903411;

    public static final int attr_2130903433 = 2130903433;

    public static final int attr_2130903436 = 2130903436;

    public static final int attr_2130903437 = 2130903437;

    public static final int attr_2130903438 = 2130903438;

    public static final int attr_2130903440 = 2130903440;

    public static final int attr_2130903439 = 2130903439;

    public static final int attr_2130903441 = 2130903441;

    public static final int attr_2130903442 = 2130903442;

    public static final int attr_2130903444 = 2130903444;

    public static final int attr_2130903443 = 2130903443;

    public static final int attr_2130903702 = 2130903702;

    public static final int attr_2130903785 = 2130903785;

    public static final int attr_2130903753 = 2130903753;

    public static final int attr_2130903739 = 2130903739;

    public static final int attr_2130903758 = 2130903758;

    public static final int attr_2130903784 = 2130903784;

    public static final int attr_2130903819 = 2130903819;

    public static final int attr_2130903796 = 2130903796;

    public static final int attr_2130903820 = 2130903820;

    public static final int attr_2130903822 = 2130903822;

    public static final int attr_2130903821 = 2130903821;

    public static final int attr_2130903987 = 2130903987;
  }

  /**
   * Follows the same rule as Attr: each value equals the number after the prefix in its name. None
   * of these values appears in any Styleable array.
   */
  public static final class Color2 {
    public static final int color_2131034139 = 2131034139;

    public static final int color_2131034140 = 2131034140;

    public static final int color_2131034366 = 2131034366;

    public static final int color_2131034367 = 2131034367;

    public static final int color_2131034386 = 2131034386;

    public static final int color_2131034384 = 2131034384;
  }

  /**
   * Each value equals the number in its name. Entries are listed out of numeric order, with
   * 2131100043 ahead of 2131099740.
   */
  public static final class Dimen {
    public static final int dimen_2131100043 = 2131100043;

    public static final int dimen_2131099740 = 2131099740;

    public static final int dimen_2131099741 = 2131099741;

    public static final int dimen_2131099742 = 2131099742;

    public static final int dimen_2131099743 = 2131099743;

    public static final int dimen_2131099745 = 2131099745;

    public static final int dimen_2131099744 = 2131099744;

    public static final int dimen_2131099746 = 2131099746;

    public static final int dimen_2131100042 = 2131100042;

    public static final int dimen_2131100044 = 2131100044;

    public static final int dimen_2131100045 = 2131100045;

    public static final int dimen_2131100046 = 2131100046;

    public static final int dimen_2131100048 = 2131100048;

    public static final int dimen_2131100047 = 2131100047;

    public static final int dimen_2131100049 = 2131100049;

    public static final int dimen_2131100050 = 2131100050;

    public static final int dimen_2131100052 = 2131100052;

    public static final int dimen_2131100051 = 2131100051;

    public static final int dimen_2131100053 = 2131100053;

    public static final int dimen_2131100055 = 2131100055;

    public static final int dimen_2131100054 = 2131100054;

    public static final int dimen_2131100056 = 2131100056;
  }

  /**
   * Each value equals the number in its name, and none of these values is used by the Styleable
   * arrays below.
   */
  public static final class Drawable {
    public static final int drawable_2131165350 = 2131165350;

    public static final int drawable_2131165342 = 2131165342;

    public static final int drawable_2131165343 = 2131165343;

    public static final int drawable_2131165344 = 2131165344;

    public static final int drawable_2131165345 = 2131165345;

    public static final int drawable_2131165347 = 2131165347;

    public static final int drawable_2131165346 = 2131165346;

    public static final int drawable_2131165348 = 2131165348;

    public static final int drawable_2131165349 = 2131165349;

    public static final int drawable_2131165351 = 2131165351;

    public static final int drawable_2131165352 = 2131165352;

    public static final int drawable_2131165353 = 2131165353;
  }

  public static final class Layout {
    public static final int layout_2131427362 = 2131427362;

    public static final int layout_2131427422 = 2131427422;

    public static final int layout_2131427423 = 2131427423;

    public static final int layout_2131427430 = 2131427430;

    public static final int layout_2131427435 = 2131427435;

    public static final int layout_2131427431 = 2131427431;

    public static final int layout_2131427436 = 2131427436;
  }

  /**
   * Inside ResourceIds, the simple name Integer refers to this nested class, not
   * java.lang.Integer. Code added anywhere in this file that means the boxed type must write
   * java.lang.Integer.
   */
  public static final class Integer {
    public static final int integer_2131296283 = 2131296283;
  }

  public static final class Menu {
    public static final int menu_2131689979 = 2131689979;
  }

  /**
   * Inside ResourceIds, the simple name String refers to this nested class. Any text-typed field
   * or method added here must spell out java.lang.String, or it will not compile as intended.
   */
  public static final class String {
    public static final int string_2131755372 = 2131755372;

    public static final int string_2131755373 = 2131755373;

    public static final int string_2131755375 = 2131755375;

    public static final int string_2131755378 = 2131755378;

    public static final int string_2131755612 = 2131755612;

    public static final int string_2131755380 = 2131755380;

    public static final int string_2131755613 = 2131755613;
  }

  /**
   * Each value equals the number in its name. The list is not sorted, so look entries up by name
   * rather than by position.
   */
  public static final class Id {
    public static final int id_2131230743 = 2131230743;

    public static final int id_2131230735 = 2131230735;

    public static final int id_2131230736 = 2131230736;

    public static final int id_2131230737 = 2131230737;

    public static final int id_2131230738 = 2131230738;

    public static final int id_2131230740 = 2131230740;

    public static final int id_2131230739 = 2131230739;

    public static final int id_2131230741 = 2131230741;

    public static final int id_2131230742 = 2131230742;

    public static final int id_2131230744 = 2131230744;

    public static final int id_2131230745 = 2131230745;

    public static final int id_2131230746 = 2131230746;

    public static final int id_2131230748 = 2131230748;

    public static final int id_2131230747 = 2131230747;

    public static final int id_2131230749 = 2131230749;

    public static final int id_2131230750 = 2131230750;

    public static final int id_2131230752 = 2131230752;

    public static final int id_2131230751 = 2131230751;

    public static final int id_2131230753 = 2131230753;

    public static final int id_2131230758 = 2131230758;

    public static final int id_2131230755 = 2131230755;

    public static final int id_2131230754 = 2131230754;

    public static final int id_2131230756 = 2131230756;

    public static final int id_2131230757 = 2131230757;

    public static final int id_2131230760 = 2131230760;

    public static final int id_2131230759 = 2131230759;

    public static final int id_2131230761 = 2131230761;

    public static final int id_2131230763 = 2131230763;

    public static final int id_2131230762 = 2131230762;

    public static final int id_2131230764 = 2131230764;

    public static final int id_2131230765 = 2131230765;

    public static final int id_2131230835 = 2131230835;

    public static final int id_2131230778 = 2131230778;

    public static final int id_2131230766 = 2131230766;

    public static final int id_2131230767 = 2131230767;

    public static final int id_2131230776 = 2131230776;

    public static final int id_2131230779 = 2131230779;

    public static final int id_2131230785 = 2131230785;

    public static final int id_2131230793 = 2131230793;

    public static final int id_2131230786 = 2131230786;

    public static final int id_2131230798 = 2131230798;

    public static final int id_2131230807 = 2131230807;

    public static final int id_2131230934 = 2131230934;

    public static final int id_2131230917 = 2131230917;

    public static final int id_2131230868 = 2131230868;

    public static final int id_2131230933 = 2131230933;

    public static final int id_2131230939 = 2131230939;

    public static final int id_2131230959 = 2131230959;

    public static final int id_2131230961 = 2131230961;

    public static final int id_2131230968 = 2131230968;

    public static final int id_2131230969 = 2131230969;

    public static final int id_2131231036 = 2131231036;

    public static final int id_2131231037 = 2131231037;

    public static final int id_2131231038 = 2131231038;

    public static final int id_2131231039 = 2131231039;

    public static final int id_2131231075 = 2131231075;

    public static final int id_2131231076 = 2131231076;

    public static final int id_2131231138 = 2131231138;

    public static final int id_2131231080 = 2131231080;

    public static final int id_2131231139 = 2131231139;

    public static final int id_2131231140 = 2131231140;

    public static final int id_2131230942 = 2131230942;

    public static final int id_2131231143 = 2131231143;

    public static final int id_2131231144 = 2131231144;

    public static final int id_2131231145 = 2131231145;

    public static final int id_2131231146 = 2131231146;

    public static final int id_2131231150 = 2131231150;

    public static final int id_2131231149 = 2131231149;

    public static final int id_2131231147 = 2131231147;

    public static final int id_2131231174 = 2131231174;

    public static final int id_2131231141 = 2131231141;

    public static final int id_2131231155 = 2131231155;

    public static final int id_2131231156 = 2131231156;

    public static final int id_2131231171 = 2131231171;

    public static final int id_2131231148 = 2131231148;

    public static final int id_2131231142 = 2131231142;
  }

  /**
   * Pairs int arrays of IDs with index_N constants that name slots in those arrays. Nothing in the
   * code says which index belongs to which array, so that pairing is kept only by convention.
   * Inserting or removing an array entry shifts every later slot.
   */
  public static final class Styleable {
    /**
     * Index values run from 0 to 11 and many repeat: index_0, index_2 and index_3 are all 0, and
     * index_24 and index_25 are both 7. A value alone therefore does not tell which constant
     * produced it.
     */
    public static final int index_0 = 0;

    public static final int index_1 = 1;

    public static final int index_2 = 0;

    public static final int index_3 = 0;

    public static final int index_4 = 1;

    public static final int index_5 = 0;

    public static final int index_6 = 1;

    public static final int index_7 = 2;

    public static final int index_8 = 4;

    public static final int index_9 = 3;

    public static final int index_10 = 0;

    public static final int index_11 = 2;

    public static final int index_12 = 1;

    public static final int index_13 = 3;

    public static final int index_14 = 0;

    public static final int index_15 = 5;

    public static final int index_16 = 4;

    public static final int index_17 = 6;

    public static final int index_18 = 2;

    public static final int index_19 = 1;

    public static final int index_20 = 3;

    public static final int index_21 = 5;

    public static final int index_22 = 4;

    public static final int index_23 = 6;

    public static final int index_24 = 7;

    public static final int index_25 = 7;

    public static final int index_26 = 0;

    public static final int index_27 = 8;

    public static final int index_28 = 9;

    public static final int index_29 = 1;

    public static final int index_30 = 2;

    public static final int index_31 = 4;

    public static final int index_32 = 3;

    public static final int index_33 = 5;

    public static final int index_34 = 6;

    /**
     * Slot 11 exists only in attrs_16843165, the one array here with twelve entries. Used directly
     * on any other array below, 11 is past the end and throws ArrayIndexOutOfBoundsException.
     */
    public static final int index_35 = 11;

    public static final int index_36 = 9;

    public static final int index_37 = 8;

    /**
     * Slot 10 also fits only attrs_16843165. attrs_16844082 has ten entries, so its last valid
     * slot is 9.
     */
    public static final int index_38 = 10;

    public static final int index_39 = 1;

    public static final int index_40 = 0;

    public static final int index_41 = 1;

    public static final int index_42 = 2;

    public static final int index_43 = 0;

    public static final int index_44 = 1;

    public static final int index_45 = 2;

    public static final int index_46 = 3;

    public static final int index_47 = 5;

    public static final int index_48 = 4;

    public static final int index_49 = 6;

    public static final int index_50 = 0;

    public static final int index_51 = 2;

    public static final int index_52 = 3;

    public static final int index_53 = 4;

    public static final int index_54 = 0;

    public static final int index_55 = 1;

    /**
     * Every array in Styleable lists its IDs in ascending numeric order. For example,
     * ConstraintSet runs from 16843173 up to 2130903525. Keep that order when editing, and recheck
     * the index constants after any insertion.
     */
    public static final int[] AppCompatTextView = new int[] {
        2130903076, 2130903078
    };

    /**
     * The single entry equals Attr.attr_2130903087, so the only valid direct index is 0.
     */
    public static final int[] ColorStateListItem = new int[] {
        2130903087
    };

    public static final int[] ConstraintLayout_ReactiveGuide = new int[] {
        2130903758, 2130903796
    };

    /**
     * The entry 2130903084 matches Attr.attr_2130903084, but 2130903525 has no Attr constant. The
     * first entry, 16843173, is also the first entry of attrs_16843173.
     */
    public static final int[] ConstraintSet = new int[] {
        16843173, 16843551, 16844359, 2130903084, 2130903525
    };

    /**
     * The seven entries are exactly the Attr constants attr_2130903435 through attr_2130903441.
     * Attr declares 2130903440 before 2130903439, but the array keeps ascending order, so slot 4
     * holds 2130903439 and slot 5 holds 2130903440.
     */
    public static final int[] ConstraintSet_layout_constraintHorizontal_weight = new int[] {
        2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441
    };

    /**
     * Each attrs_ array is named after its first entry; here, slot 0 is 16844082. Its ten entries
     * give valid slots 0 to 9.
     */
    public static final int[] attrs_16844082 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442, 2130903443, 2130903444, 2130903987
    };

    /**
     * Twelve entries, so this is the only array with a slot 10 or 11.
     */
    public static final int[] attrs_16843165 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
        16844050, 16844051
    };

    public static final int[] attrs_16843173 = new int[] {
        16843173, 16844052
    };

    /**
     * All three entries match Attr constants, at slots 0, 1 and 2 in ascending order, even though
     * Attr declares attr_2130903785 before attr_2130903753.
     */
    public static final int[] attrs_2130903753 = new int[] {
        2130903753, 2130903784, 2130903785
    };

    /**
     * Shares its last four IDs, 2130903819 to 2130903822, with attrs_2130903739. Here those IDs
     * sit at slots 3 to 6, so one index constant cannot point at the same ID in both arrays.
     */
    public static final int[] attrs_2130903206 = new int[] {
        2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821, 2130903822
    };

    /**
     * The shared IDs 2130903819 to 2130903822 occupy slots 1 to 4 here, two places earlier than in
     * attrs_2130903206.
     */
    public static final int[] attrs_2130903739 = new int[] {
        2130903739, 2130903819, 2130903820, 2130903821, 2130903822
    };
  }
}

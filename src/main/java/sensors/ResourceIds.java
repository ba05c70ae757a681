/*
 * Groups the plugin's Android resource ids into one nested class per resource kind: attributes,
 * booleans, colors, dimensions, drawables, a view id, layouts, a string, styles and styleables.
 * Nothing here runs; other code only reads the fields. Each int field is a compile-time constant,
 * so its value is copied into every class that uses it, and a changed value reaches those classes
 * only when they are recompiled. Styleable is the one class that mixes kinds: its int arrays list
 * attribute ids, and its int fields are positions within those arrays.
 */
package sensors;

/** Resource ids of the plugin's Android resources. */
public final class ResourceIds {
  /**
   * Attribute ids. The numeric suffix does not follow value order (attr_0 is larger than attr_1),
   * so no value can be inferred from its name. Many of these values reappear inside the Styleable
   * arrays; for instance attr_1 and attr_2 together make up styleableArray_0.
   */
  public static final class Attr {
    public static final int attr_0 = 2130903435;
    public static final int attr_1 = 2130903076;
    public static final int attr_2 = 2130903078;
    public static final int attr_3 = 2130903084;
    public static final int attr_4 = 2130903087;
    public static final int attr_5 = 2130903410;
    public static final int attr_6 = 2130903206;
    public static final int attr_7 = 2130903411;
    public static final int attr_8 = 2130903433;
    public static final int attr_9 = 2130903436;
    public static final int attr_10 = 2130903437;
    public static final int attr_11 = 2130903438;
    public static final int attr_12 = 2130903440;
    public static final int attr_13 = 2130903439;
    public static final int attr_14 = 2130903441;
    public static final int attr_15 = 2130903442;
    public static final int attr_16 = 2130903444;
    public static final int attr_17 = 2130903443;
    public static final int attr_18 = 2130903702;
    public static final int attr_19 = 2130903785;
    public static final int attr_20 = 2130903753;
    public static final int attr_21 = 2130903739;
    public static final int attr_22 = 2130903758;
    public static final int attr_23 = 2130903784;
    public static final int attr_24 = 2130903819;
    public static final int attr_25 = 2130903796;
    public static final int attr_26 = 2130903820;
    public static final int attr_27 = 2130903822;
    public static final int attr_28 = 2130903821;
    public static final int attr_29 = 2130903987;
  }

  /**
   * Six boolean resource ids; here too the suffix and the value order differ, since bool_4 is
   * larger than bool_5.
   */
  public static final class Bool {
    public static final int bool_0 = 2131034139;
    public static final int bool_1 = 2131034140;
    public static final int bool_2 = 2131034366;
    public static final int bool_3 = 2131034367;
    public static final int bool_4 = 2131034386;
    public static final int bool_5 = 2131034384;
  }

  /**
   * Color ids are reached through ResourceIds.Color2. Values are not sorted by suffix: color_0 is
   * larger than every id from color_1 through color_7.
   */
  public static final class Color2 {
    public static final int color_0 = 2131100043;
    public static final int color_1 = 2131099740;
    public static final int color_2 = 2131099741;
    public static final int color_3 = 2131099742;
    public static final int color_4 = 2131099743;
    public static final int color_5 = 2131099745;
    public static final int color_6 = 2131099744;
    public static final int color_7 = 2131099746;
    public static final int color_8 = 2131100042;
    public static final int color_9 = 2131100044;
    public static final int color_10 = 2131100045;
    public static final int color_11 = 2131100046;
    public static final int color_12 = 2131100048;
    public static final int color_13 = 2131100047;
    public static final int color_14 = 2131100049;
    public static final int color_15 = 2131100050;
    public static final int color_16 = 2131100052;
    public static final int color_17 = 2131100051;
    public static final int color_18 = 2131100053;
    public static final int color_19 = 2131100055;
    public static final int color_20 = 2131100054;
    public static final int color_21 = 2131100056;
  }

  /**
   * Twelve dimension ids in a narrow range; dimen_0 sits between dimen_8 and dimen_9 by value, and
   * dimen_5 and dimen_6 are swapped relative to value order.
   */
  public static final class Dimen {
    public static final int dimen_0 = 2131165350;
    public static final int dimen_1 = 2131165342;
    public static final int dimen_2 = 2131165343;
    public static final int dimen_3 = 2131165344;
    public static final int dimen_4 = 2131165345;
    public static final int dimen_5 = 2131165347;
    public static final int dimen_6 = 2131165346;
    public static final int dimen_7 = 2131165348;
    public static final int dimen_8 = 2131165349;
    public static final int dimen_9 = 2131165351;
    public static final int dimen_10 = 2131165352;
    public static final int dimen_11 = 2131165353;
  }

  /**
   * The largest group, 76 ids from drawable_0 to drawable_75. The suffix carries no ordering
   * meaning because values jump, e.g. drawable_31 is larger than drawable_32 and drawable_61 is
   * smaller than drawable_60.
   */
  public static final class Drawable {
    public static final int drawable_0 = 2131230743;
    public static final int drawable_1 = 2131230735;
    public static final int drawable_2 = 2131230736;
    public static final int drawable_3 = 2131230737;
    public static final int drawable_4 = 2131230738;
    public static final int drawable_5 = 2131230740;
    public static final int drawable_6 = 2131230739;
    public static final int drawable_7 = 2131230741;
    public static final int drawable_8 = 2131230742;
    public static final int drawable_9 = 2131230744;
    public static final int drawable_10 = 2131230745;
    public static final int drawable_11 = 2131230746;
    public static final int drawable_12 = 2131230748;
    public static final int drawable_13 = 2131230747;
    public static final int drawable_14 = 2131230749;
    public static final int drawable_15 = 2131230750;
    public static final int drawable_16 = 2131230752;
    public static final int drawable_17 = 2131230751;
    public static final int drawable_18 = 2131230753;
    public static final int drawable_19 = 2131230758;
    public static final int drawable_20 = 2131230755;
    public static final int drawable_21 = 2131230754;
    public static final int drawable_22 = 2131230756;
    public static final int drawable_23 = 2131230757;
    public static final int drawable_24 = 2131230760;
    public static final int drawable_25 = 2131230759;
    public static final int drawable_26 = 2131230761;
    public static final int drawable_27 = 2131230763;
    public static final int drawable_28 = 2131230762;
    public static final int drawable_29 = 2131230764;
    public static final int drawable_30 = 2131230765;
    public static final int drawable_31 = 2131230835;
    public static final int drawable_32 = 2131230778;
    public static final int drawable_33 = 2131230766;
    public static final int drawable_34 = 2131230767;
    public static final int drawable_35 = 2131230776;
    public static final int drawable_36 = 2131230779;
    public static final int drawable_37 = 2131230785;
    public static final int drawable_38 = 2131230793;
    public static final int drawable_39 = 2131230786;
    public static final int drawable_40 = 2131230798;
    public static final int drawable_41 = 2131230807;
    public static final int drawable_42 = 2131230934;
    public static final int drawable_43 = 2131230917;
    public static final int drawable_44 = 2131230868;
    public static final int drawable_45 = 2131230933;
    public static final int drawable_46 = 2131230939;
    public static final int drawable_47 = 2131230959;
    public static final int drawable_48 = 2131230961;
    public static final int drawable_49 = 2131230968;
    public static final int drawable_50 = 2131230969;
    public static final int drawable_51 = 2131231036;
    public static final int drawable_52 = 2131231037;
    public static final int drawable_53 = 2131231038;
    public static final int drawable_54 = 2131231039;
    public static final int drawable_55 = 2131231075;
    public static final int drawable_56 = 2131231076;
    public static final int drawable_57 = 2131231138;
    public static final int drawable_58 = 2131231080;
    public static final int drawable_59 = 2131231139;
    public static final int drawable_60 = 2131231140;
    public static final int drawable_61 = 2131230942;
    public static final int drawable_62 = 2131231143;
    public static final int drawable_63 = 2131231144;
    public static final int drawable_64 = 2131231145;
    public static final int drawable_65 = 2131231146;
    public static final int drawable_66 = 2131231150;
    public static final int drawable_67 = 2131231149;
    public static final int drawable_68 = 2131231147;
    public static final int drawable_69 = 2131231174;
    public static final int drawable_70 = 2131231141;
    public static final int drawable_71 = 2131231155;
    public static final int drawable_72 = 2131231156;
    public static final int drawable_73 = 2131231171;
    public static final int drawable_74 = 2131231148;
    public static final int drawable_75 = 2131231142;
  }

  /**
   * A single view id.
   */
  public static final class Id {
    public static final int id_0 = 2131296283;
  }

  /**
   * Seven layout ids, again not ordered by suffix (layout_4 is larger than layout_5).
   */
  public static final class Layout {
    public static final int layout_0 = 2131427362;
    public static final int layout_1 = 2131427422;
    public static final int layout_2 = 2131427423;
    public static final int layout_3 = 2131427430;
    public static final int layout_4 = 2131427435;
    public static final int layout_5 = 2131427431;
    public static final int layout_6 = 2131427436;
  }

  /**
   * Because this nested class is named String, an unqualified String anywhere inside ResourceIds
   * means this class, not java.lang.String, so a text-typed field added to ResourceIds must spell
   * out java.lang.String.
   */
  public static final class String {
    public static final int string_0 = 2131689979;
  }

  /**
   * Seven style ids; style_4 and style_6 lie well above the other five.
   */
  public static final class Style {
    public static final int style_0 = 2131755372;
    public static final int style_1 = 2131755373;
    public static final int style_2 = 2131755375;
    public static final int style_3 = 2131755378;
    public static final int style_4 = 2131755612;
    public static final int style_5 = 2131755380;
    public static final int style_6 = 2131755613;
  }

  /**
   * Holds two kinds of member: int index constants and int[] arrays of attribute ids. An index is
   * a position inside one array, so equal values such as styleable_0 and styleable_2, both 0, are
   * expected and do not clash.
   */
  public static final class Styleable {
    /**
     * Indices run from 0 to 11. The longest array, styleableArray_6, has 12 entries, so every
     * index is in range for it, while shorter arrays accept only small ones; styleableArray_1 has
     * just position 0.
     */
    public static final int styleable_0 = 0;
    public static final int styleable_1 = 1;
    public static final int styleable_2 = 0;
    public static final int styleable_3 = 0;
    public static final int styleable_4 = 1;
    public static final int styleable_5 = 0;
    public static final int styleable_6 = 1;
    public static final int styleable_7 = 2;
    public static final int styleable_8 = 4;
    public static final int styleable_9 = 3;
    public static final int styleable_10 = 0;
    public static final int styleable_11 = 2;
    public static final int styleable_12 = 1;
    public static final int styleable_13 = 3;
    public static final int styleable_14 = 0;
    public static final int styleable_15 = 5;
    public static final int styleable_16 = 4;
    public static final int styleable_17 = 6;
    public static final int styleable_18 = 2;
    public static final int styleable_19 = 1;
    public static final int styleable_20 = 3;
    public static final int styleable_21 = 5;
    public static final int styleable_22 = 4;
    public static final int styleable_23 = 6;
    public static final int styleable_24 = 7;
    public static final int styleable_25 = 7;
    public static final int styleable_26 = 0;
    public static final int styleable_27 = 8;
    public static final int styleable_28 = 9;
    public static final int styleable_29 = 1;
    public static final int styleable_30 = 2;
    public static final int styleable_31 = 4;
    public static final int styleable_32 = 3;
    public static final int styleable_33 = 5;
    public static final int styleable_34 = 6;
    public static final int styleable_35 = 11;
    public static final int styleable_36 = 9;
    public static final int styleable_37 = 8;
    public static final int styleable_38 = 10;
    public static final int styleable_39 = 1;
    public static final int styleable_40 = 0;
    public static final int styleable_41 = 1;
    public static final int styleable_42 = 2;
    public static final int styleable_43 = 0;
    public static final int styleable_44 = 1;
    public static final int styleable_45 = 2;
    public static final int styleable_46 = 3;
    public static final int styleable_47 = 5;
    public static final int styleable_48 = 4;
    public static final int styleable_49 = 6;
    public static final int styleable_50 = 0;
    public static final int styleable_51 = 2;
    public static final int styleable_52 = 3;
    public static final int styleable_53 = 4;
    public static final int styleable_54 = 0;
    public static final int styleable_55 = 1;
    /**
     * Each array lists its ids in ascending order, smaller values first. Reordering or inserting
     * an entry shifts the positions that the index constants point at.
     */
    public static final int[] styleableArray_0 = new int[]{2130903076, 2130903078};
    public static final int[] styleableArray_1 = new int[]{2130903087};
    public static final int[] styleableArray_2 = new int[]{2130903758, 2130903796};
    /**
     * Three smaller ids followed by two larger ones; 2130903084 is the same value as Attr.attr_3.
     */
    public static final int[] styleableArray_3 = new int[]{16843173, 16843551, 16844359, 2130903084, 2130903525};
    /**
     * Holds the values of attr_0 and attr_9 through attr_14. The order follows value, not suffix,
     * so attr_13's value comes before attr_12's.
     */
    public static final int[] styleableArray_4 = new int[]{2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441};
    /**
     * Ten entries: five smaller ids, then the values of attr_8, attr_15, attr_17, attr_16 and
     * attr_29 in that value order.
     */
    public static final int[] styleableArray_5 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442, 2130903443, 2130903444, 2130903987};
    /**
     * Twelve entries, none of which match any Attr field.
     */
    public static final int[] styleableArray_6 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableArray_7 = new int[]{16843173, 16844052};
    public static final int[] styleableArray_8 = new int[]{2130903753, 2130903784, 2130903785};
    /**
     * Its last four ids are the same four that end styleableArray_10.
     */
    public static final int[] styleableArray_9 = new int[]{2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821, 2130903822};
    public static final int[] styleableArray_10 = new int[]{2130903739, 2130903819, 2130903820, 2130903821, 2130903822};
  }
}

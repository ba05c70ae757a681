/*
 * Declares int constants in nested classes grouped by the kind each class name gives, plus
 * Styleable int arrays with index constants into them. Each styleableIndexN is a position in the
 * styleableArray declared just before it, so an array and its indexes must change together. Many
 * array entries repeat values of Attr fields, which ties the Styleable group to the Attr group as
 * well.
 */
package app.resources;

/**
 * Suppresses every compiler warning for this class and its nested classes.
 */
@SuppressWarnings("all")
public final class ResourceIds {
  /**
   * These static final ints have literal values, so javac copies them into any class that reads
   * them; a changed value reaches those callers only after they are recompiled too.
   */
  public static final class Attr {
    /**
     * Field names do not follow value order: attr1 is 2130903435 while attr2 is 2130903076, so no
     * ordering can be inferred from the names.
     */
    public static final int attr1 = 2130903435;

    public static final int attr2 = 2130903076;

    public static final int attr3 = 2130903078;

    public static final int attr4 = 2130903084;

    public static final int attr5 = 2130903087;

    public static final int attr6 = 2130903410;

    public static final int attr7 = 2130903206;

    public static final int attr8 = 2130903411;

    public static final int attr9 = 2130903433;

    public static final int attr10 = 2130903436;

    public static final int attr11 = 2130903437;

    public static final int attr12 = 2130903438;

    public static final int attr13 = 2130903440;

    /**
     * attr14 (2130903439) is below attr13 (2130903440) in value, and styleableArray5 lists them by
     * value, so attr14 sits at styleableIndex15 and attr13 at styleableIndex16.
     */
    public static final int attr14 = 2130903439;

    public static final int attr15 = 2130903441;

    public static final int attr16 = 2130903442;

    public static final int attr17 = 2130903444;

    public static final int attr18 = 2130903443;

    public static final int attr19 = 2130903702;

    public static final int attr20 = 2130903785;

    public static final int attr21 = 2130903753;

    public static final int attr22 = 2130903739;

    public static final int attr23 = 2130903758;

    public static final int attr24 = 2130903784;

    public static final int attr25 = 2130903819;

    public static final int attr26 = 2130903796;

    public static final int attr27 = 2130903820;

    public static final int attr28 = 2130903822;

    public static final int attr29 = 2130903821;

    public static final int attr30 = 2130903987;
  }

  public static final class Color {
    public static final int color1 = 2131034139;

    public static final int color2 = 2131034140;

    public static final int color3 = 2131034366;

    public static final int color4 = 2131034367;

    public static final int color5 = 2131034386;

    public static final int color6 = 2131034384;
  }

  /**
   * dimen2 to dimen8 cover every value from 2131099740 to 2131099746, with dimen6 and dimen7
   * swapped in value order.
   */
  public static final class Dimen {
    public static final int dimen1 = 2131100043;

    public static final int dimen2 = 2131099740;

    public static final int dimen3 = 2131099741;

    public static final int dimen4 = 2131099742;

    public static final int dimen5 = 2131099743;

    public static final int dimen6 = 2131099745;

    public static final int dimen7 = 2131099744;

    public static final int dimen8 = 2131099746;

    public static final int dimen9 = 2131100042;

    public static final int dimen10 = 2131100044;

    public static final int dimen11 = 2131100045;

    public static final int dimen12 = 2131100046;

    public static final int dimen13 = 2131100048;

    public static final int dimen14 = 2131100047;

    public static final int dimen15 = 2131100049;

    public static final int dimen16 = 2131100050;

    public static final int dimen17 = 2131100052;

    public static final int dimen18 = 2131100051;

    public static final int dimen19 = 2131100053;

    public static final int dimen20 = 2131100055;

    public static final int dimen21 = 2131100054;

    public static final int dimen22 = 2131100056;
  }

  /**
   * The twelve values cover every number from 2131165342 to 2131165353 once each, though the names
   * do not run in that order.
   */
  public static final class Drawable {
    public static final int drawable1 = 2131165350;

    public static final int drawable2 = 2131165342;

    public static final int drawable3 = 2131165343;

    public static final int drawable4 = 2131165344;

    public static final int drawable5 = 2131165345;

    public static final int drawable6 = 2131165347;

    public static final int drawable7 = 2131165346;

    public static final int drawable8 = 2131165348;

    public static final int drawable9 = 2131165349;

    public static final int drawable10 = 2131165351;

    public static final int drawable11 = 2131165352;

    public static final int drawable12 = 2131165353;
  }

  /**
   * All 76 values are distinct; id1 to id31 together with id34 and id35 cover every value from
   * 2131230735 to 2131230767 once each.
   */
  public static final class Id {
    public static final int id1 = 2131230743;

    public static final int id2 = 2131230735;

    public static final int id3 = 2131230736;

    public static final int id4 = 2131230737;

    public static final int id5 = 2131230738;

    public static final int id6 = 2131230740;

    public static final int id7 = 2131230739;

    public static final int id8 = 2131230741;

    public static final int id9 = 2131230742;

    public static final int id10 = 2131230744;

    public static final int id11 = 2131230745;

    public static final int id12 = 2131230746;

    public static final int id13 = 2131230748;

    public static final int id14 = 2131230747;

    public static final int id15 = 2131230749;

    public static final int id16 = 2131230750;

    public static final int id17 = 2131230752;

    public static final int id18 = 2131230751;

    public static final int id19 = 2131230753;

    public static final int id20 = 2131230758;

    public static final int id21 = 2131230755;

    public static final int id22 = 2131230754;

    public static final int id23 = 2131230756;

    public static final int id24 = 2131230757;

    public static final int id25 = 2131230760;

    public static final int id26 = 2131230759;

    public static final int id27 = 2131230761;

    public static final int id28 = 2131230763;

    public static final int id29 = 2131230762;

    public static final int id30 = 2131230764;

    public static final int id31 = 2131230765;

    public static final int id32 = 2131230835;

    public static final int id33 = 2131230778;

    public static final int id34 = 2131230766;

    public static final int id35 = 2131230767;

    public static final int id36 = 2131230776;

    public static final int id37 = 2131230779;

    public static final int id38 = 2131230785;

    public static final int id39 = 2131230793;

    public static final int id40 = 2131230786;

    public static final int id41 = 2131230798;

    public static final int id42 = 2131230807;

    public static final int id43 = 2131230934;

    public static final int id44 = 2131230917;

    public static final int id45 = 2131230868;

    public static final int id46 = 2131230933;

    public static final int id47 = 2131230939;

    public static final int id48 = 2131230959;

    public static final int id49 = 2131230961;

    public static final int id50 = 2131230968;

    public static final int id51 = 2131230969;

    public static final int id52 = 2131231036;

    public static final int id53 = 2131231037;

    public static final int id54 = 2131231038;

    public static final int id55 = 2131231039;

    public static final int id56 = 2131231075;

    public static final int id57 = 2131231076;

    public static final int id58 = 2131231138;

    public static final int id59 = 2131231080;

    public static final int id60 = 2131231139;

    public static final int id61 = 2131231140;

    public static final int id62 = 2131230942;

    public static final int id63 = 2131231143;

    public static final int id64 = 2131231144;

    public static final int id65 = 2131231145;

    public static final int id66 = 2131231146;

    public static final int id67 = 2131231150;

    public static final int id68 = 2131231149;

    public static final int id69 = 2131231147;

    public static final int id70 = 2131231174;

    public static final int id71 = 2131231141;

    public static final int id72 = 2131231155;

    public static final int id73 = 2131231156;

    public static final int id74 = 2131231171;

    public static final int id75 = 2131231148;

    public static final int id76 = 2131231142;
  }

  /**
   * Inside ResourceIds the simple name Integer means this nested class rather than
   * java.lang.Integer, so code added to this file must write java.lang.Integer to mean the library
   * type.
   */
  public static final class Integer {
    public static final int integer1 = 2131296283;
  }

  public static final class Layout {
    public static final int layout1 = 2131427362;

    public static final int layout2 = 2131427422;

    public static final int layout3 = 2131427423;

    public static final int layout4 = 2131427430;

    public static final int layout5 = 2131427435;

    public static final int layout6 = 2131427431;

    public static final int layout7 = 2131427436;
  }

  /**
   * The same shadowing applies here: within this file String means this class, not
   * java.lang.String.
   */
  public static final class String {
    public static final int string1 = 2131689979;
  }

  /**
   * style5 and style7 (2131755612 and 2131755613) lie well above the other five, which run from
   * 2131755372 to 2131755380.
   */
  public static final class Style {
    public static final int style1 = 2131755372;

    public static final int style2 = 2131755373;

    public static final int style3 = 2131755375;

    public static final int style4 = 2131755378;

    public static final int style5 = 2131755612;

    public static final int style6 = 2131755380;

    public static final int style7 = 2131755613;
  }

  /**
   * Each styleableArrayN lists ids in ascending numeric order, and the index constants after it
   * number its slots from 0; inserting or reordering an entry shifts every later slot and makes
   * those indexes point at other ids.
   */
  public static final class Styleable {
    /**
     * Both entries equal attr2 and attr3, so styleableIndex1 selects attr2's value and
     * styleableIndex2 selects attr3's.
     */
    public static final int[] styleableArray1 = new int[]{
      2130903076,
      2130903078,
    };

    public static final int styleableIndex1 = 0;

    public static final int styleableIndex2 = 1;

    /**
     * A single entry equal to attr5, read through styleableIndex3.
     */
    public static final int[] styleableArray2 = new int[]{
      2130903087,
    };

    public static final int styleableIndex3 = 0;

    /**
     * Entries equal attr23 and attr26, at styleableIndex4 and styleableIndex5.
     */
    public static final int[] styleableArray3 = new int[]{
      2130903758,
      2130903796,
    };

    public static final int styleableIndex4 = 0;

    public static final int styleableIndex5 = 1;

    /**
     * Slot 3 equals attr4, while slot 4 (2130903525) and the first three entries match no Attr
     * field; 16843173 appears again as the first entry of styleableArray8.
     */
    public static final int[] styleableArray4 = new int[]{
      16843173,
      16843551,
      16844359,
      2130903084,
      2130903525,
    };

    public static final int styleableIndex6 = 0;

    public static final int styleableIndex7 = 1;

    public static final int styleableIndex8 = 2;

    public static final int styleableIndex9 = 3;

    public static final int styleableIndex10 = 4;

    public static final int[] styleableArray5 = new int[]{
      2130903435,
      2130903436,
      2130903437,
      2130903438,
      2130903439,
      2130903440,
      2130903441,
    };

    public static final int styleableIndex11 = 0;

    public static final int styleableIndex12 = 1;

    public static final int styleableIndex13 = 2;

    public static final int styleableIndex14 = 3;

    public static final int styleableIndex15 = 4;

    public static final int styleableIndex16 = 5;

    public static final int styleableIndex17 = 6;

    /**
     * Slots 5 to 9 hold attr9, attr16, attr18, attr17 and attr30, so styleableIndex25 (slot 7)
     * reads attr18 even though attr17 is declared first.
     */
    public static final int[] styleableArray6 = new int[]{
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903433,
      2130903442,
      2130903443,
      2130903444,
      2130903987,
    };

    public static final int styleableIndex18 = 0;

    public static final int styleableIndex19 = 1;

    public static final int styleableIndex20 = 2;

    public static final int styleableIndex21 = 3;

    public static final int styleableIndex22 = 4;

    public static final int styleableIndex23 = 5;

    public static final int styleableIndex24 = 6;

    public static final int styleableIndex25 = 7;

    public static final int styleableIndex26 = 8;

    public static final int styleableIndex27 = 9;

    /**
     * Twelve entries, none matching an Attr field, reached by styleableIndex28 (slot 0) through
     * styleableIndex39 (slot 11).
     */
    public static final int[] styleableArray7 = new int[]{
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051,
    };

    public static final int styleableIndex28 = 0;

    public static final int styleableIndex29 = 1;

    public static final int styleableIndex30 = 2;

    public static final int styleableIndex31 = 3;

    public static final int styleableIndex32 = 4;

    public static final int styleableIndex33 = 5;

    public static final int styleableIndex34 = 6;

    public static final int styleableIndex35 = 7;

    public static final int styleableIndex36 = 8;

    public static final int styleableIndex37 = 9;

    public static final int styleableIndex38 = 10;

    public static final int styleableIndex39 = 11;

    /**
     * 16843173 is also slot 0 of styleableArray4, so styleableIndex40 here and styleableIndex6
     * there read the same value from different arrays.
     */
    public static final int[] styleableArray8 = new int[]{
      16843173,
      16844052,
    };

    public static final int styleableIndex40 = 0;

    public static final int styleableIndex41 = 1;

    /**
     * Slots hold attr21, attr24 and attr20 in that order, so styleableIndex44 (slot 2) reads
     * attr20.
     */
    public static final int[] styleableArray9 = new int[]{
      2130903753,
      2130903784,
      2130903785,
    };

    public static final int styleableIndex42 = 0;

    public static final int styleableIndex43 = 1;

    public static final int styleableIndex44 = 2;

    /**
     * Slots 3 to 6 hold attr25, attr27, attr29 and attr28, the same four values as slots 1 to 4 of
     * styleableArray11; styleableIndex48 to 51 reach them here and styleableIndex53 to 56 reach
     * them there.
     */
    public static final int[] styleableArray10 = new int[]{
      2130903206,
      2130903410,
      2130903411,
      2130903819,
      2130903820,
      2130903821,
      2130903822,
    };

    public static final int styleableIndex45 = 0;

    public static final int styleableIndex46 = 1;

    public static final int styleableIndex47 = 2;

    public static final int styleableIndex48 = 3;

    public static final int styleableIndex49 = 4;

    public static final int styleableIndex50 = 5;

    public static final int styleableIndex51 = 6;

    /**
     * Slot 0 is attr22, and slots 1 to 4 repeat values from styleableArray10, so a change to one
     * of those four values must be made in both arrays and in Attr.
     */
    public static final int[] styleableArray11 = new int[]{
      2130903739,
      2130903819,
      2130903820,
      2130903821,
      2130903822,
    };

    public static final int styleableIndex52 = 0;

    public static final int styleableIndex53 = 1;

    public static final int styleableIndex54 = 2;

    public static final int styleableIndex55 = 3;

    /**
     * This is the last slot of a five-entry array; a sixth index would need a sixth entry above.
     */
    public static final int styleableIndex56 = 4;
  }
}

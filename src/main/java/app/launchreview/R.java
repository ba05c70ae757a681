package app.launchreview;

public final class R {
  public final static class attr {
    public static final int attr_7f03018b = 2130903435;
    public static final int attr_7f030024 = 2130903076;
    public static final int attr_7f030026 = 2130903078;
    public static final int attr_7f03002c = 2130903084;
    public static final int attr_7f03002f = 2130903087;
    public static final int attr_7f030172 = 2130903410;
    public static final int attr_7f0300a6 = 2130903206;
    public static final int attr_7f030173 = 2130903411;
    public static final int attr_7f030189 = 2130903433;
    public static final int attr_7f03018c = 2130903436;
    public static final int attr_7f03018d = 2130903437;
    public static final int attr_7f03018e = 2130903438;
    public static final int attr_7f030190 = 2130903440;
    public static final int attr_7f03018f = 2130903439;
    public static final int attr_7f030191 = 2130903441;
    public static final int attr_7f030192 = 2130903442;
    public static final int attr_7f030194 = 2130903444;
    public static final int attr_7f030193 = 2130903443;
    public static final int attr_7f030296 = 2130903702;
    public static final int attr_7f0302e9 = 2130903785;
    public static final int attr_7f0302c9 = 2130903753;
    public static final int attr_7f0302bb = 2130903739;
    public static final int attr_7f0302ce = 2130903758;
    public static final int attr_7f0302e8 = 2130903784;
    public static final int attr_7f03030b = 2130903819;
    public static final int attr_7f0302f4 = 2130903796;
    public static final int attr_7f03030c = 2130903820;
    public static final int attr_7f03030e = 2130903822;
    public static final int attr_7f03030d = 2130903821;
    public static final int attr_7f0303b3 = 2130903987;
  }
  public final static class color {
    public static final int color_7f05001b = 2131034139;
    public static final int color_7f05001c = 2131034140;
    public static final int color_7f0500fe = 2131034366;
    public static final int color_7f0500ff = 2131034367;
    public static final int color_7f050112 = 2131034386;
    public static final int color_7f050110 = 2131034384;
  }
  public final static class dimen {
    public static final int dimen_7f06018b = 2131100043;
    public static final int dimen_7f06005c = 2131099740;
    public static final int dimen_7f06005d = 2131099741;
    public static final int dimen_7f06005e = 2131099742;
    public static final int dimen_7f06005f = 2131099743;
    public static final int dimen_7f060061 = 2131099745;
    public static final int dimen_7f060060 = 2131099744;
    public static final int dimen_7f060062 = 2131099746;
    public static final int dimen_7f06018a = 2131100042;
    public static final int dimen_7f06018c = 2131100044;
    public static final int dimen_7f06018d = 2131100045;
    public static final int dimen_7f06018e = 2131100046;
    public static final int dimen_7f060190 = 2131100048;
    public static final int dimen_7f06018f = 2131100047;
    public static final int dimen_7f060191 = 2131100049;
    public static final int dimen_7f060192 = 2131100050;
    public static final int dimen_7f060194 = 2131100052;
    public static final int dimen_7f060193 = 2131100051;
    public static final int dimen_7f060195 = 2131100053;
    public static final int dimen_7f060197 = 2131100055;
    public static final int dimen_7f060196 = 2131100054;
    public static final int dimen_7f060198 = 2131100056;
  }
  public final static class drawable {
    public static final int drawable_7f0700a6 = 2131165350;
    public static final int drawable_7f07009e = 2131165342;
    public static final int drawable_7f07009f = 2131165343;
    public static final int drawable_7f0700a0 = 2131165344;
    public static final int drawable_7f0700a1 = 2131165345;
    public static final int drawable_7f0700a3 = 2131165347;
    public static final int drawable_7f0700a2 = 2131165346;
    public static final int drawable_7f0700a4 = 2131165348;
    public static final int drawable_7f0700a5 = 2131165349;
    public static final int drawable_7f0700a7 = 2131165351;
    public static final int drawable_7f0700a8 = 2131165352;
    public static final int drawable_7f0700a9 = 2131165353;
  }
  public final static class id {
    public static final int id_7f080017 = 2131230743;
    public static final int id_7f08000f = 2131230735;
    public static final int id_7f080010 = 2131230736;
    public static final int id_7f080011 = 2131230737;
    public static final int id_7f080012 = 2131230738;
    public static final int id_7f080014 = 2131230740;
    public static final int id_7f080013 = 2131230739;
    public static final int id_7f080015 = 2131230741;
    public static final int id_7f080016 = 2131230742;
    public static final int id_7f080018 = 2131230744;
    public static final int id_7f080019 = 2131230745;
    public static final int id_7f08001a = 2131230746;
    public static final int id_7f08001c = 2131230748;
    public static final int id_7f08001b = 2131230747;
    public static final int id_7f08001d = 2131230749;
    public static final int id_7f08001e = 2131230750;
    public static final int id_7f080020 = 2131230752;
    public static final int id_7f08001f = 2131230751;
    public static final int id_7f080021 = 2131230753;
    public static final int id_7f080026 = 2131230758;
    public static final int id_7f080023 = 2131230755;
    public static final int id_7f080022 = 2131230754;
    public static final int id_7f080024 = 2131230756;
    public static final int id_7f080025 = 2131230757;
    public static final int id_7f080028 = 2131230760;
    public static final int id_7f080027 = 2131230759;
    public static final int id_7f080029 = 2131230761;
    public static final int id_7f08002b = 2131230763;
    public static final int id_7f08002a = 2131230762;
    public static final int id_7f08002c = 2131230764;
    public static final int id_7f08002d = 2131230765;
    public static final int id_7f080073 = 2131230835;
    public static final int id_7f08003a = 2131230778;
    public static final int id_7f08002e = 2131230766;
    public static final int id_7f08002f = 2131230767;
    public static final int id_7f080038 = 2131230776;
    public static final int id_7f08003b = 2131230779;
    public static final int id_7f080041 = 2131230785;
    public static final int id_7f080049 = 2131230793;
    public static final int id_7f080042 = 2131230786;
    public static final int id_7f08004e = 2131230798;
    public static final int id_7f080057 = 2131230807;
    public static final int id_7f0800d6 = 2131230934;
    public static final int id_7f0800c5 = 2131230917;
    public static final int id_7f080094 = 2131230868;
    public static final int id_7f0800d5 = 2131230933;
    public static final int id_7f0800db = 2131230939;
    public static final int id_7f0800ef = 2131230959;
    public static final int id_7f0800f1 = 2131230961;
    public static final int id_7f0800f8 = 2131230968;
    public static final int id_7f0800f9 = 2131230969;
    public static final int id_7f08013c = 2131231036;
    public static final int id_7f08013d = 2131231037;
    public static final int id_7f08013e = 2131231038;
    public static final int id_7f08013f = 2131231039;
    public static final int id_7f080163 = 2131231075;
    public static final int id_7f080164 = 2131231076;
    public static final int id_7f0801a2 = 2131231138;
    public static final int id_7f080168 = 2131231080;
    public static final int id_7f0801a3 = 2131231139;
    public static final int id_7f0801a4 = 2131231140;
    public static final int id_7f0800de = 2131230942;
    public static final int id_7f0801a7 = 2131231143;
    public static final int id_7f0801a8 = 2131231144;
    public static final int id_7f0801a9 = 2131231145;
    public static final int id_7f0801aa = 2131231146;
    public static final int id_7f0801ae = 2131231150;
    public static final int id_7f0801ad = 2131231149;
    public static final int id_7f0801ab = 2131231147;
    public static final int id_7f0801c6 = 2131231174;
    public static final int id_7f0801a5 = 2131231141;
    public static final int id_7f0801b3 = 2131231155;
    public static final int id_7f0801b4 = 2131231156;
    public static final int id_7f0801c3 = 2131231171;
    public static final int id_7f0801ac = 2131231148;
    public static final int id_7f0801a6 = 2131231142;
  }
  public final static class integer {
    public static final int integer_7f09001b = 2131296283;
  }
  public final static class layout {
    public static final int layout_7f0b0022 = 2131427362;
    public static final int layout_7f0b005e = 2131427422;
    public static final int layout_7f0b005f = 2131427423;
    public static final int layout_7f0b0066 = 2131427430;
    public static final int layout_7f0b006b = 2131427435;
    public static final int layout_7f0b0067 = 2131427431;
    public static final int layout_7f0b006c = 2131427436;
  }
  public final static class string {
    public static final int string_7f0f01fb = 2131689979;
  }
  public final static class style {
    public static final int style_7f10016c = 2131755372;
    public static final int style_7f10016d = 2131755373;
    public static final int style_7f10016f = 2131755375;
    public static final int style_7f100172 = 2131755378;
    public static final int style_7f10025c = 2131755612;
    public static final int style_7f100174 = 2131755380;
    public static final int style_7f10025d = 2131755613;
  }
  public final static class styleable {
    public static final int styleable_7f030024_0 = 0;
    public static final int styleable_7f030024_1 = 1;
    public static final int styleable_7f03002f_0 = 0;
    public static final int styleable_7f0302ce_0 = 0;
    public static final int styleable_7f0302ce_1 = 1;
    public static final int styleable_7f03002c_0 = 0;
    public static final int styleable_7f03002c_1 = 1;
    public static final int styleable_7f03002c_2 = 2;
    public static final int styleable_7f03002c_4 = 4;
    public static final int styleable_7f03002c_3 = 3;
    public static final int styleable_7f03018b_0 = 0;
    public static final int styleable_7f03018b_2 = 2;
    public static final int styleable_7f03018b_1 = 1;
    public static final int styleable_7f03018b_3 = 3;
    public static final int styleable_7f030189_0 = 0;
    public static final int styleable_7f03018b_5 = 5;
    public static final int styleable_7f03018b_4 = 4;
    public static final int styleable_7f03018b_6 = 6;
    public static final int styleable_7f030189_2 = 2;
    public static final int styleable_7f030189_1 = 1;
    public static final int styleable_7f030189_3 = 3;
    public static final int styleable_7f030189_5 = 5;
    public static final int styleable_7f030189_4 = 4;
    public static final int styleable_7f030189_6 = 6;
    public static final int styleable_7f030189_7 = 7;
    public static final int styleable_0101019d_7 = 7;
    public static final int styleable_0101019d_0 = 0;
    public static final int styleable_7f030189_8 = 8;
    public static final int styleable_7f030189_9 = 9;
    public static final int styleable_0101019d_1 = 1;
    public static final int styleable_0101019d_2 = 2;
    public static final int styleable_0101019d_4 = 4;
    public static final int styleable_0101019d_3 = 3;
    public static final int styleable_0101019d_5 = 5;
    public static final int styleable_0101019d_6 = 6;
    public static final int styleable_0101019d_11 = 11;
    public static final int styleable_0101019d_9 = 9;
    public static final int styleable_0101019d_8 = 8;
    public static final int styleable_0101019d_10 = 10;
    public static final int styleable_010101a5_1 = 1;
    public static final int styleable_7f0302c9_0 = 0;
    public static final int styleable_7f0302c9_1 = 1;
    public static final int styleable_7f0302c9_2 = 2;
    public static final int styleable_7f0300a6_0 = 0;
    public static final int styleable_7f0300a6_1 = 1;
    public static final int styleable_7f0300a6_2 = 2;
    public static final int styleable_7f0300a6_3 = 3;
    public static final int styleable_7f0300a6_5 = 5;
    public static final int styleable_7f0300a6_4 = 4;
    public static final int styleable_7f0300a6_6 = 6;
    public static final int styleable_010101a5_0 = 0;
    public static final int styleable_7f0302bb_2 = 2;
    public static final int styleable_7f0302bb_3 = 3;
    public static final int styleable_7f0302bb_4 = 4;
    public static final int styleable_7f0302bb_0 = 0;
    public static final int styleable_7f0302bb_1 = 1;
    public static final int[] styleable_7f030024 = {2130903076, 2130903078};
    public static final int[] styleable_7f03002f = {2130903087};
    public static final int[] styleable_7f0302ce = {2130903758, 2130903796};
    public static final int[] styleable_7f03002c = {16843173, 16843551, 16844359, 2130903084, 2130903525};
    public static final int[] styleable_7f03018b = {2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440,
        2130903441};
    public static final int[] styleable_7f030189 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442,
        2130903443, 2130903444, 2130903987};
    public static final int[] styleable_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable_010101a5 = {16843173, 16844052};
    public static final int[] styleable_7f0302c9 = {2130903753, 2130903784, 2130903785};
    public static final int[] styleable_7f0300a6 = {2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821,
        2130903822};
    public static final int[] styleable_7f0302bb = {2130903739, 2130903819, 2130903820, 2130903821, 2130903822};
  }
}

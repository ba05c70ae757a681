package connectivity;

// Resource ids; each field is named after its id value.
public final class R {

  public static final class attr {

    public static final int attr_7f03018b = 0x7f03018b;

    public static final int attr_7f030024 = 0x7f030024;

    public static final int attr_7f030026 = 0x7f030026;

    public static final int attr_7f03002c = 0x7f03002c;

    public static final int attr_7f03002f = 0x7f03002f;

    public static final int attr_7f030172 = 0x7f030172;

    public static final int attr_7f0300a6 = 0x7f0300a6;

    public static final int attr_7f030173 = 0x7f030173;

    public static final int attr_7f030189 = 0x7f030189;

    public static final int attr_7f03018c = 0x7f03018c;

    public static final int attr_7f03018d = 0x7f03018d;

    public static final int attr_7f03018e = 0x7f03018e;

    public static final int attr_7f030190 = 0x7f030190;

    public static final int attr_7f03018f = 0x7f03018f;

    public static final int attr_7f030191 = 0x7f030191;

    public static final int attr_7f030192 = 0x7f030192;

    public static final int attr_7f030194 = 0x7f030194;

    public static final int attr_7f030193 = 0x7f030193;

    public static final int attr_7f030296 = 0x7f030296;

    public static final int attr_7f0302e9 = 0x7f0302e9;

    public static final int attr_7f0302c9 = 0x7f0302c9;

    public static final int attr_7f0302bb = 0x7f0302bb;

    public static final int attr_7f0302ce = 0x7f0302ce;

    public static final int attr_7f0302e8 = 0x7f0302e8;

    public static final int attr_7f03030b = 0x7f03030b;

    public static final int attr_7f0302f4 = 0x7f0302f4;

    public static final int attr_7f03030c = 0x7f03030c;

    public static final int attr_7f03030e = 0x7f03030e;

    public static final int attr_7f03030d = 0x7f03030d;

    public static final int attr_7f0303b3 = 0x7f0303b3;
  }

  public static final class bool {

    public static final int bool_7f05001b = 0x7f05001b;

    public static final int bool_7f05001c = 0x7f05001c;

    public static final int bool_7f0500fe = 0x7f0500fe;

    public static final int bool_7f0500ff = 0x7f0500ff;

    public static final int bool_7f050112 = 0x7f050112;

    public static final int bool_7f050110 = 0x7f050110;
  }

  public static final class color {

    public static final int color_7f06018b = 0x7f06018b;

    public static final int color_7f06005c = 0x7f06005c;

    public static final int color_7f06005d = 0x7f06005d;

    public static final int color_7f06005e = 0x7f06005e;

    public static final int color_7f06005f = 0x7f06005f;

    public static final int color_7f060061 = 0x7f060061;

    public static final int color_7f060060 = 0x7f060060;

    public static final int color_7f060062 = 0x7f060062;

    public static final int color_7f06018a = 0x7f06018a;

    public static final int color_7f06018c = 0x7f06018c;

    public static final int color_7f06018d = 0x7f06018d;

    public static final int color_7f06018e = 0x7f06018e;

    public static final int color_7f060190 = 0x7f060190;

    public static final int color_7f06018f = 0x7f06018f;

    public static final int color_7f060191 = 0x7f060191;

    public static final int color_7f060192 = 0x7f060192;

    public static final int color_7f060194 = 0x7f060194;

    public static final int color_7f060193 = 0x7f060193;

    public static final int color_7f060195 = 0x7f060195;

    public static final int color_7f060197 = 0x7f060197;

    public static final int color_7f060196 = 0x7f060196;

    public static final int color_7f060198 = 0x7f060198;
  }

  public static final class dimen {

    public static final int dimen_7f0700a6 = 0x7f0700a6;

    public static final int dimen_7f07009e = 0x7f07009e;

    public static final int dimen_7f07009f = 0x7f07009f;

    public static final int dimen_7f0700a0 = 0x7f0700a0;

    public static final int dimen_7f0700a1 = 0x7f0700a1;

    public static final int dimen_7f0700a3 = 0x7f0700a3;

    public static final int dimen_7f0700a2 = 0x7f0700a2;

    public static final int dimen_7f0700a4 = 0x7f0700a4;

    public static final int dimen_7f0700a5 = 0x7f0700a5;

    public static final int dimen_7f0700a7 = 0x7f0700a7;

    public static final int dimen_7f0700a8 = 0x7f0700a8;

    public static final int dimen_7f0700a9 = 0x7f0700a9;
  }

  public static final class drawable {

    public static final int drawable_7f080017 = 0x7f080017;

    public static final int drawable_7f08000f = 0x7f08000f;

    public static final int drawable_7f080010 = 0x7f080010;

    public static final int drawable_7f080011 = 0x7f080011;

    public static final int drawable_7f080012 = 0x7f080012;

    public static final int drawable_7f080014 = 0x7f080014;

    public static final int drawable_7f080013 = 0x7f080013;

    public static final int drawable_7f080015 = 0x7f080015;

    public static final int drawable_7f080016 = 0x7f080016;

    public static final int drawable_7f080018 = 0x7f080018;

    public static final int drawable_7f080019 = 0x7f080019;

    public static final int drawable_7f08001a = 0x7f08001a;

    public static final int drawable_7f08001c = 0x7f08001c;

    public static final int drawable_7f08001b = 0x7f08001b;

    public static final int drawable_7f08001d = 0x7f08001d;

    public static final int drawable_7f08001e = 0x7f08001e;

    public static final int drawable_7f080020 = 0x7f080020;

    public static final int drawable_7f08001f = 0x7f08001f;

    public static final int drawable_7f080021 = 0x7f080021;

    public static final int drawable_7f080026 = 0x7f080026;

    public static final int drawable_7f080023 = 0x7f080023;

    public static final int drawable_7f080022 = 0x7f080022;

    public static final int drawable_7f080024 = 0x7f080024;

    public static final int drawable_7f080025 = 0x7f080025;

    public static final int drawable_7f080028 = 0x7f080028;

    public static final int drawable_7f080027 = 0x7f080027;

    public static final int drawable_7f080029 = 0x7f080029;

    public static final int drawable_7f08002b = 0x7f08002b;

    public static final int drawable_7f08002a = 0x7f08002a;

    public static final int drawable_7f08002c = 0x7f08002c;

    public static final int drawable_7f08002d = 0x7f08002d;

    public static final int drawable_7f080073 = 0x7f080073;

    public static final int drawable_7f08003a = 0x7f08003a;

    public static final int drawable_7f08002e = 0x7f08002e;

    public static final int drawable_7f08002f = 0x7f08002f;

    public static final int drawable_7f080038 = 0x7f080038;

    public static final int drawable_7f08003b = 0x7f08003b;

    public static final int drawable_7f080041 = 0x7f080041;

    public static final int drawable_7f080049 = 0x7f080049;

    public static final int drawable_7f080042 = 0x7f080042;

    public static final int drawable_7f08004e = 0x7f08004e;

    public static final int drawable_7f080057 = 0x7f080057;

    public static final int drawable_7f0800d6 = 0x7f0800d6;

    public static final int drawable_7f0800c5 = 0x7f0800c5;

    public static final int drawable_7f080094 = 0x7f080094;

    public static final int drawable_7f0800d5 = 0x7f0800d5;

    public static final int drawable_7f0800db = 0x7f0800db;

    public static final int drawable_7f0800ef = 0x7f0800ef;

    public static final int drawable_7f0800f1 = 0x7f0800f1;

    public static final int drawable_7f0800f8 = 0x7f0800f8;

    public static final int drawable_7f0800f9 = 0x7f0800f9;

    public static final int drawable_7f08013c = 0x7f08013c;

    public static final int drawable_7f08013d = 0x7f08013d;

    public static final int drawable_7f08013e = 0x7f08013e;

    public static final int drawable_7f08013f = 0x7f08013f;

    public static final int drawable_7f080163 = 0x7f080163;

    public static final int drawable_7f080164 = 0x7f080164;

    public static final int drawable_7f0801a2 = 0x7f0801a2;

    public static final int drawable_7f080168 = 0x7f080168;

    public static final int drawable_7f0801a3 = 0x7f0801a3;

    public static final int drawable_7f0801a4 = 0x7f0801a4;

    public static final int drawable_7f0800de = 0x7f0800de;

    public static final int drawable_7f0801a7 = 0x7f0801a7;

    public static final int drawable_7f0801a8 = 0x7f0801a8;

    public static final int drawable_7f0801a9 = 0x7f0801a9;

    public static final int drawable_7f0801aa = 0x7f0801aa;

    public static final int drawable_7f0801ae = 0x7f0801ae;

    public static final int drawable_7f0801ad = 0x7f0801ad;

    public static final int drawable_7f0801ab = 0x7f0801ab;

    public static final int drawable_7f0801c6 = 0x7f0801c6;

    public static final int drawable_7f0801a5 = 0x7f0801a5;

    public static final int drawable_7f0801b3 = 0x7f0801b3;

    public static final int drawable_7f0801b4 = 0x7f0801b4;

    public static final int drawable_7f0801c3 = 0x7f0801c3;

    public static final int drawable_7f0801ac = 0x7f0801ac;

    public static final int drawable_7f0801a6 = 0x7f0801a6;
  }

  public static final class id {

    public static final int id_7f09001b = 0x7f09001b;
  }

  public static final class integer {

    public static final int integer_7f0b0022 = 0x7f0b0022;

    public static final int integer_7f0b005e = 0x7f0b005e;

    public static final int integer_7f0b005f = 0x7f0b005f;

    public static final int integer_7f0b0066 = 0x7f0b0066;

    public static final int integer_7f0b006b = 0x7f0b006b;

    public static final int integer_7f0b0067 = 0x7f0b0067;

    public static final int integer_7f0b006c = 0x7f0b006c;
  }

  public static final class layout {

    public static final int layout_7f0f01fb = 0x7f0f01fb;
  }

  public static final class string {

    public static final int string_7f10016c = 0x7f10016c;

    public static final int string_7f10016d = 0x7f10016d;

    public static final int string_7f10016f = 0x7f10016f;

    public static final int string_7f100172 = 0x7f100172;

    public static final int string_7f10025c = 0x7f10025c;

    public static final int string_7f100174 = 0x7f100174;

    public static final int string_7f10025d = 0x7f10025d;
  }

  // Arrays are named after their first app attribute (or first framework attribute if they
  // have none); index constants are named <array>_<attribute id>.
  public static final class styleable {

    public static final int styleable_7f030024_7f030024 = 0;

    public static final int styleable_7f030024_7f030026 = 1;

    public static final int styleable_7f03002f_7f03002f = 0;

    public static final int styleable_7f0302ce_7f0302ce = 0;

    public static final int styleable_7f0302ce_7f0302f4 = 1;

    public static final int styleable_7f03002c_010101a5 = 0;

    public static final int styleable_7f03002c_0101031f = 1;

    public static final int styleable_7f03002c_01010647 = 2;

    public static final int styleable_7f03002c_7f0301e5 = 4;

    public static final int styleable_7f03002c_7f03002c = 3;

    public static final int styleable_7f03018b_7f03018b = 0;

    public static final int styleable_7f03018b_7f03018d = 2;

    public static final int styleable_7f03018b_7f03018c = 1;

    public static final int styleable_7f03018b_7f03018e = 3;

    public static final int styleable_7f030189_01010532 = 0;

    public static final int styleable_7f03018b_7f030190 = 5;

    public static final int styleable_7f03018b_7f03018f = 4;

    public static final int styleable_7f03018b_7f030191 = 6;

    public static final int styleable_7f030189_0101053f = 2;

    public static final int styleable_7f030189_01010533 = 1;

    public static final int styleable_7f030189_0101056f = 3;

    public static final int styleable_7f030189_7f030189 = 5;

    public static final int styleable_7f030189_01010570 = 4;

    public static final int styleable_7f030189_7f030192 = 6;

    public static final int styleable_7f030189_7f030193 = 7;

    public static final int styleable_0101019d_0101020b = 7;

    public static final int styleable_0101019d_0101019d = 0;

    public static final int styleable_7f030189_7f030194 = 8;

    public static final int styleable_7f030189_7f0303b3 = 9;

    public static final int styleable_0101019d_0101019e = 1;

    public static final int styleable_0101019d_010101a1 = 2;

    public static final int styleable_0101019d_010101a3 = 4;

    public static final int styleable_0101019d_010101a2 = 3;

    public static final int styleable_0101019d_010101a4 = 5;

    public static final int styleable_0101019d_01010201 = 6;

    public static final int styleable_0101019d_01010513 = 11;

    public static final int styleable_0101019d_01010511 = 9;

    public static final int styleable_0101019d_01010510 = 8;

    public static final int styleable_0101019d_01010512 = 10;

    public static final int styleable_010101a5_01010514 = 1;

    public static final int styleable_7f0302c9_7f0302c9 = 0;

    public static final int styleable_7f0302c9_7f0302e8 = 1;

    public static final int styleable_7f0302c9_7f0302e9 = 2;

    public static final int styleable_7f0300a6_7f0300a6 = 0;

    public static final int styleable_7f0300a6_7f030172 = 1;

    public static final int styleable_7f0300a6_7f030173 = 2;

    public static final int styleable_7f0300a6_7f03030b = 3;

    public static final int styleable_7f0300a6_7f03030d = 5;

    public static final int styleable_7f0300a6_7f03030c = 4;

    public static final int styleable_7f0300a6_7f03030e = 6;

    public static final int styleable_010101a5_010101a5 = 0;

    public static final int styleable_7f0302bb_7f03030c = 2;

    public static final int styleable_7f0302bb_7f03030d = 3;

    public static final int styleable_7f0302bb_7f03030e = 4;

    public static final int styleable_7f0302bb_7f0302bb = 0;

    public static final int styleable_7f0302bb_7f03030b = 1;

    public static final int[] styleable_7f030024 = new int[] {
      0x7f030024, 0x7f030026
    };

    public static final int[] styleable_7f03002f = new int[] {
      0x7f03002f
    };

    public static final int[] styleable_7f0302ce = new int[] {
      0x7f0302ce, 0x7f0302f4
    };

    public static final int[] styleable_7f03002c = new int[] {
      0x10101a5, 0x101031f, 0x1010647, 0x7f03002c, 0x7f0301e5
    };

    public static final int[] styleable_7f03018b = new int[] {
      0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191
    };

    public static final int[] styleable_7f030189 = new int[] {
      0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f030189, 0x7f030192, 0x7f030193, 0x7f030194, 0x7f0303b3
    };

    public static final int[] styleable_0101019d = new int[] {
      0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513
    };

    public static final int[] styleable_010101a5 = new int[] {
      0x10101a5, 0x1010514
    };

    public static final int[] styleable_7f0302c9 = new int[] {
      0x7f0302c9, 0x7f0302e8, 0x7f0302e9
    };

    public static final int[] styleable_7f0300a6 = new int[] {
      0x7f0300a6, 0x7f030172, 0x7f030173, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e
    };

    public static final int[] styleable_7f0302bb = new int[] {
      0x7f0302bb, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e
    };
  }
}

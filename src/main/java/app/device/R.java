package app.device;

public final class R {
    public static final class AnimatorRes {
        public static final int animator1 = 0x7f05001b;
        public static final int animator2 = 0x7f05001c;
        public static final int animator3 = 0x7f0500fe;
        public static final int animator4 = 0x7f0500ff;
        public static final int animator5 = 0x7f050112;
        public static final int animator6 = 0x7f050110;
    }

    public static final class AttrRes {
        public static final int attr1 = 0x7f03018b;
        public static final int attr10 = 0x7f03018c;
        public static final int attr11 = 0x7f03018d;
        public static final int attr12 = 0x7f03018e;
        public static final int attr13 = 0x7f030190;
        public static final int attr14 = 0x7f03018f;
        public static final int attr15 = 0x7f030191;
        public static final int attr16 = 0x7f030192;
        public static final int attr17 = 0x7f030194;
        public static final int attr18 = 0x7f030193;
        public static final int attr19 = 0x7f030296;
        public static final int attr2 = 0x7f030024;
        public static final int attr20 = 0x7f0302e9;
        public static final int attr21 = 0x7f0302c9;
        public static final int attr22 = 0x7f0302bb;
        public static final int attr23 = 0x7f0302ce;
        public static final int attr24 = 0x7f0302e8;
        public static final int attr25 = 0x7f03030b;
        public static final int attr26 = 0x7f0302f4;
        public static final int attr27 = 0x7f03030c;
        public static final int attr28 = 0x7f03030e;
        public static final int attr29 = 0x7f03030d;
        public static final int attr3 = 0x7f030026;
        public static final int attr30 = 0x7f0303b3;
        public static final int attr4 = 0x7f03002c;
        public static final int attr5 = 0x7f03002f;
        public static final int attr6 = 0x7f030172;
        public static final int attr7 = 0x7f0300a6;
        public static final int attr8 = 0x7f030173;
        public static final int attr9 = 0x7f030189;
    }

    public static final class ColorRes {
        public static final int color1 = 0x7f06018b;
        public static final int color10 = 0x7f06018c;
        public static final int color11 = 0x7f06018d;
        public static final int color12 = 0x7f06018e;
        public static final int color13 = 0x7f060190;
        public static final int color14 = 0x7f06018f;
        public static final int color15 = 0x7f060191;
        public static final int color16 = 0x7f060192;
        public static final int color17 = 0x7f060194;
        public static final int color18 = 0x7f060193;
        public static final int color19 = 0x7f060195;
        public static final int color2 = 0x7f06005c;
        public static final int color20 = 0x7f060197;
        public static final int color21 = 0x7f060196;
        public static final int color22 = 0x7f060198;
        public static final int color3 = 0x7f06005d;
        public static final int color4 = 0x7f06005e;
        public static final int color5 = 0x7f06005f;
        public static final int color6 = 0x7f060061;
        public static final int color7 = 0x7f060060;
        public static final int color8 = 0x7f060062;
        public static final int color9 = 0x7f06018a;
    }

    public static final class DimenRes {
        public static final int dimen1 = 0x7f0700a6;
        public static final int dimen10 = 0x7f0700a7;
        public static final int dimen11 = 0x7f0700a8;
        public static final int dimen12 = 0x7f0700a9;
        public static final int dimen2 = 0x7f07009e;
        public static final int dimen3 = 0x7f07009f;
        public static final int dimen4 = 0x7f0700a0;
        public static final int dimen5 = 0x7f0700a1;
        public static final int dimen6 = 0x7f0700a3;
        public static final int dimen7 = 0x7f0700a2;
        public static final int dimen8 = 0x7f0700a4;
        public static final int dimen9 = 0x7f0700a5;
    }

    public static final class DrawableRes {
        public static final int drawable1 = 0x7f080017;
        public static final int drawable10 = 0x7f080018;
        public static final int drawable11 = 0x7f080019;
        public static final int drawable12 = 0x7f08001a;
        public static final int drawable13 = 0x7f08001c;
        public static final int drawable14 = 0x7f08001b;
        public static final int drawable15 = 0x7f08001d;
        public static final int drawable16 = 0x7f08001e;
        public static final int drawable17 = 0x7f080020;
        public static final int drawable18 = 0x7f08001f;
        public static final int drawable19 = 0x7f080021;
        public static final int drawable2 = 0x7f08000f;
        public static final int drawable20 = 0x7f080026;
        public static final int drawable21 = 0x7f080023;
        public static final int drawable22 = 0x7f080022;
        public static final int drawable23 = 0x7f080024;
        public static final int drawable24 = 0x7f080025;
        public static final int drawable25 = 0x7f080028;
        public static final int drawable26 = 0x7f080027;
        public static final int drawable27 = 0x7f080029;
        public static final int drawable28 = 0x7f08002b;
        public static final int drawable29 = 0x7f08002a;
        public static final int drawable3 = 0x7f080010;
        public static final int drawable30 = 0x7f08002c;
        public static final int drawable31 = 0x7f08002d;
        public static final int drawable32 = 0x7f080073;
        public static final int drawable33 = 0x7f08003a;
        public static final int drawable34 = 0x7f08002e;
        public static final int drawable35 = 0x7f08002f;
        public static final int drawable36 = 0x7f080038;
        public static final int drawable37 = 0x7f08003b;
        public static final int drawable38 = 0x7f080041;
        public static final int drawable39 = 0x7f080049;
        public static final int drawable4 = 0x7f080011;
        public static final int drawable40 = 0x7f080042;
        public static final int drawable41 = 0x7f08004e;
        public static final int drawable42 = 0x7f080057;
        public static final int drawable43 = 0x7f0800d6;
        public static final int drawable44 = 0x7f0800c5;
        public static final int drawable45 = 0x7f080094;
        public static final int drawable46 = 0x7f0800d5;
        public static final int drawable47 = 0x7f0800db;
        public static final int drawable48 = 0x7f0800ef;
        public static final int drawable49 = 0x7f0800f1;
        public static final int drawable5 = 0x7f080012;
        public static final int drawable50 = 0x7f0800f8;
        public static final int drawable51 = 0x7f0800f9;
        public static final int drawable52 = 0x7f08013c;
        public static final int drawable53 = 0x7f08013d;
        public static final int drawable54 = 0x7f08013e;
        public static final int drawable55 = 0x7f08013f;
        public static final int drawable56 = 0x7f080163;
        public static final int drawable57 = 0x7f080164;
        public static final int drawable58 = 0x7f0801a2;
        public static final int drawable59 = 0x7f080168;
        public static final int drawable6 = 0x7f080014;
        public static final int drawable60 = 0x7f0801a3;
        public static final int drawable61 = 0x7f0801a4;
        public static final int drawable62 = 0x7f0800de;
        public static final int drawable63 = 0x7f0801a7;
        public static final int drawable64 = 0x7f0801a8;
        public static final int drawable65 = 0x7f0801a9;
        public static final int drawable66 = 0x7f0801aa;
        public static final int drawable67 = 0x7f0801ae;
        public static final int drawable68 = 0x7f0801ad;
        public static final int drawable69 = 0x7f0801ab;
        public static final int drawable7 = 0x7f080013;
        public static final int drawable70 = 0x7f0801c6;
        public static final int drawable71 = 0x7f0801a5;
        public static final int drawable72 = 0x7f0801b3;
        public static final int drawable73 = 0x7f0801b4;
        public static final int drawable74 = 0x7f0801c3;
        public static final int drawable75 = 0x7f0801ac;
        public static final int drawable76 = 0x7f0801a6;
        public static final int drawable8 = 0x7f080015;
        public static final int drawable9 = 0x7f080016;
    }

    public static final class FontRes {
        public static final int font1 = 0x7f09001b;
    }

    public static final class IntegerRes {
        public static final int integer1 = 0x7f0b0022;
        public static final int integer2 = 0x7f0b005e;
        public static final int integer3 = 0x7f0b005f;
        public static final int integer4 = 0x7f0b0066;
        public static final int integer5 = 0x7f0b006b;
        public static final int integer6 = 0x7f0b0067;
        public static final int integer7 = 0x7f0b006c;
    }

    public static final class LayoutRes {
        public static final int layout1 = 0x7f0f01fb;
    }

    public static final class MipmapRes {
        public static final int mipmap1 = 0x7f10016c;
        public static final int mipmap2 = 0x7f10016d;
        public static final int mipmap3 = 0x7f10016f;
        public static final int mipmap4 = 0x7f100172;
        public static final int mipmap5 = 0x7f10025c;
        public static final int mipmap6 = 0x7f100174;
        public static final int mipmap7 = 0x7f10025d;
    }

    public static final class StyleableRes {
        public static final int[] styleableArray1 = { 0x7f030024, 0x7f030026 };
        public static final int[] styleableArray10 = { 0x7f0300a6, 0x7f030172, 0x7f030173, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e };
        public static final int[] styleableArray11 = { 0x7f0302bb, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e };
        public static final int[] styleableArray2 = { 0x7f03002f };
        public static final int[] styleableArray3 = { 0x7f0302ce, 0x7f0302f4 };
        public static final int[] styleableArray4 = { 0x10101a5, 0x101031f, 0x1010647, 0x7f03002c, 0x7f0301e5 };
        public static final int[] styleableArray5 = { 0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191 };
        public static final int[] styleableArray6 = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f030189, 0x7f030192, 0x7f030193, 0x7f030194, 0x7f0303b3 };
        public static final int[] styleableArray7 = { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510,
            0x1010511, 0x1010512, 0x1010513 };
        public static final int[] styleableArray8 = { 0x10101a5, 0x1010514 };
        public static final int[] styleableArray9 = { 0x7f0302c9, 0x7f0302e8, 0x7f0302e9 };
        public static final int index1 = 0;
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
        public static final int index2 = 1;
        public static final int index20 = 1;
        public static final int index21 = 3;
        public static final int index22 = 5;
        public static final int index23 = 4;
        public static final int index24 = 6;
        public static final int index25 = 7;
        public static final int index26 = 7;
        public static final int index27 = 0;
        public static final int index28 = 8;
        public static final int index29 = 9;
        public static final int index3 = 0;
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
        public static final int index4 = 0;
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
        public static final int index5 = 1;
        public static final int index50 = 6;
        public static final int index51 = 0;
        public static final int index52 = 2;
        public static final int index53 = 3;
        public static final int index54 = 4;
        public static final int index55 = 0;
        public static final int index56 = 1;
        public static final int index6 = 0;
        public static final int index7 = 1;
        public static final int index8 = 2;
        public static final int index9 = 4;
    }
}

package vap;

public final class R {
    public static final class attr {
        public static final int attr1 = 2130903435;

        public static final int attr10 = 2130903436;

        public static final int attr11 = 2130903437;

        public static final int attr12 = 2130903438;

        public static final int attr13 = 2130903440;

        public static final int attr14 = 2130903439;

        public static final int attr15 = 2130903441;

        public static final int attr16 = 2130903442;

        public static final int attr17 = 2130903444;

        public static final int attr18 = 2130903443;

        public static final int attr19 = 2130903702;

        public static final int attr2 = 2130903076;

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

        public static final int attr3 = 2130903078;

        public static final int attr30 = 2130903987;

        public static final int attr4 = 2130903084;

        public static final int attr5 = 2130903087;

        public static final int attr6 = 2130903410;

        public static final int attr7 = 2130903206;

        public static final int attr8 = 2130903411;

        public static final int attr9 = 2130903433;
    }

    public static final class bool {
        public static final int bool1 = 2131034139;

        public static final int bool2 = 2131034140;

        public static final int bool3 = 2131034366;

        public static final int bool4 = 2131034367;

        public static final int bool5 = 2131034386;

        public static final int bool6 = 2131034384;
    }

    public static final class color {
        public static final int color1 = 2131100043;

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

        public static final int color2 = 2131099740;

        public static final int color20 = 2131100055;

        public static final int color21 = 2131100054;

        public static final int color22 = 2131100056;

        public static final int color3 = 2131099741;

        public static final int color4 = 2131099742;

        public static final int color5 = 2131099743;

        public static final int color6 = 2131099745;

        public static final int color7 = 2131099744;

        public static final int color8 = 2131099746;

        public static final int color9 = 2131100042;
    }

    public static final class dimen {
        public static final int dimen1 = 2131165350;

        public static final int dimen10 = 2131165351;

        public static final int dimen11 = 2131165352;

        public static final int dimen12 = 2131165353;

        public static final int dimen2 = 2131165342;

        public static final int dimen3 = 2131165343;

        public static final int dimen4 = 2131165344;

        public static final int dimen5 = 2131165345;

        public static final int dimen6 = 2131165347;

        public static final int dimen7 = 2131165346;

        public static final int dimen8 = 2131165348;

        public static final int dimen9 = 2131165349;
    }

    public static final class drawable {
        public static final int drawable1 = 2131230743;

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

        public static final int drawable2 = 2131230735;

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

        public static final int drawable3 = 2131230736;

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

        public static final int drawable4 = 2131230737;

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

        public static final int drawable5 = 2131230738;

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

        public static final int drawable6 = 2131230740;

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

        public static final int drawable7 = 2131230739;

        public static final int drawable70 = 2131231174;

        public static final int drawable71 = 2131231141;

        public static final int drawable72 = 2131231155;

        public static final int drawable73 = 2131231156;

        public static final int drawable74 = 2131231171;

        public static final int drawable75 = 2131231148;

        public static final int drawable76 = 2131231142;

        public static final int drawable8 = 2131230741;

        public static final int drawable9 = 2131230742;
    }

    public static final class id {
        public static final int id1 = 2131296283;
    }

    public static final class layout {
        public static final int layout1 = 2131427362;

        public static final int layout2 = 2131427422;

        public static final int layout3 = 2131427423;

        public static final int layout4 = 2131427430;

        public static final int layout5 = 2131427435;

        public static final int layout6 = 2131427431;

        public static final int layout7 = 2131427436;
    }

    public static final class string {
        public static final int string1 = 2131689793;

        public static final int string2 = 2131689979;
    }

    public static final class style {
        public static final int style1 = 2131755372;

        public static final int style2 = 2131755373;

        public static final int style3 = 2131755375;

        public static final int style4 = 2131755378;

        public static final int style5 = 2131755612;

        public static final int style6 = 2131755380;

        public static final int style7 = 2131755613;
    }

    public static final class styleable {
        public static final int styleableIndex1 = 0;

        public static final int styleableIndex10 = 3;

        public static final int styleableIndex11 = 0;

        public static final int styleableIndex12 = 2;

        public static final int styleableIndex13 = 1;

        public static final int styleableIndex14 = 3;

        public static final int styleableIndex15 = 0;

        public static final int styleableIndex16 = 5;

        public static final int styleableIndex17 = 4;

        public static final int styleableIndex18 = 6;

        public static final int styleableIndex19 = 2;

        public static final int styleableIndex2 = 1;

        public static final int styleableIndex20 = 1;

        public static final int styleableIndex21 = 3;

        public static final int styleableIndex22 = 5;

        public static final int styleableIndex23 = 4;

        public static final int styleableIndex24 = 6;

        public static final int styleableIndex25 = 7;

        public static final int styleableIndex26 = 7;

        public static final int styleableIndex27 = 0;

        public static final int styleableIndex28 = 8;

        public static final int styleableIndex29 = 9;

        public static final int styleableIndex3 = 0;

        public static final int styleableIndex30 = 1;

        public static final int styleableIndex31 = 2;

        public static final int styleableIndex32 = 4;

        public static final int styleableIndex33 = 3;

        public static final int styleableIndex34 = 5;

        public static final int styleableIndex35 = 6;

        public static final int styleableIndex36 = 11;

        public static final int styleableIndex37 = 9;

        public static final int styleableIndex38 = 8;

        public static final int styleableIndex39 = 10;

        public static final int styleableIndex4 = 0;

        public static final int styleableIndex40 = 1;

        public static final int styleableIndex41 = 0;

        public static final int styleableIndex42 = 1;

        public static final int styleableIndex43 = 2;

        public static final int styleableIndex44 = 0;

        public static final int styleableIndex45 = 1;

        public static final int styleableIndex46 = 2;

        public static final int styleableIndex47 = 3;

        public static final int styleableIndex48 = 5;

        public static final int styleableIndex49 = 4;

        public static final int styleableIndex5 = 1;

        public static final int styleableIndex50 = 6;

        public static final int styleableIndex51 = 0;

        public static final int styleableIndex52 = 2;

        public static final int styleableIndex53 = 3;

        public static final int styleableIndex54 = 4;

        public static final int styleableIndex55 = 0;

        public static final int styleableIndex56 = 1;

        public static final int styleableIndex6 = 0;

        public static final int styleableIndex7 = 1;

        public static final int styleableIndex8 = 2;

        public static final int styleableIndex9 = 4;

        public static final int[] styleable1 = {2130903076, 2130903078};

        public static final int[] styleable10 = {2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821, 2130903822};

        public static final int[] styleable11 = {2130903739, 2130903819, 2130903820, 2130903821, 2130903822};

        public static final int[] styleable2 = {2130903087};

        public static final int[] styleable3 = {2130903758, 2130903796};

        public static final int[] styleable4 = {16843173, 16843551, 16844359, 2130903084, 2130903525};

        public static final int[] styleable5 = {2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441};

        public static final int[] styleable6 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442, 2130903443, 2130903444, 2130903987};

        public static final int[] styleable7 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int[] styleable8 = {16843173, 16844052};

        public static final int[] styleable9 = {2130903753, 2130903784, 2130903785};
    }
}

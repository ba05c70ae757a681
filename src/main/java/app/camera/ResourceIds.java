/*
 * Defines fixed integer ids in nested classes, one class per kind, with each kind in its own
 * numeric band; nothing here is computed or changed at run time. Styleable adds int arrays that
 * gather several ids, mostly Attr values, and gives each array its own index constants for
 * positions within that array only. A value taken from one of these arrays has to be looked up
 * with the constant prefixed by that array's name, because the same id can sit at different
 * positions in different arrays.
 */
package app.camera;

public final class ResourceIds {
    /**
     * Attr values rise in order of declaration from 2130903076 to 2130903987. The Styleable arrays
     * repeat these same numbers as literals instead of referring to the fields.
     */
    public static final class Attr {
        public static final int address = 2130903076;
        public static final int app_bg_color = 2130903078;
        public static final int auto_camera_folder = 2130903084;
        public static final int auto_mode = 2130903087;
        public static final int camera_button_altitude = 2130903206;
        public static final int center_color = 2130903410;
        public static final int center_image = 2130903411;
        /**
         * color0 is 2130903433, and color2 follows at 2130903435. From color2 through color11 the
         * values are consecutive, ending at 2130903444.
         */
        public static final int color0 = 2130903433;
        public static final int color2 = 2130903435;
        public static final int color3 = 2130903436;
        public static final int color4 = 2130903437;
        public static final int color5 = 2130903438;
        public static final int color6 = 2130903439;
        public static final int color7 = 2130903440;
        public static final int color8 = 2130903441;
        public static final int color9 = 2130903442;
        public static final int color10 = 2130903443;
        public static final int color11 = 2130903444;
        public static final int date_time = 2130903702;
        public static final int image_picker_camera_background_color = 2130903739;
        public static final int location = 2130903753;
        public static final int location_check_box_text = 2130903758;
        public static final int owner_name = 2130903784;
        public static final int owner_name_txt = 2130903785;
        public static final int printer_ePOS_address = 2130903796;
        public static final int save_printed_image = 2130903819;
        public static final int saved_image_directory_name = 2130903820;
        public static final int saved_image_prefix = 2130903821;
        public static final int saved_image_quality = 2130903822;
        public static final int square_size = 2130903987;
    }

    /**
     * Holds one id, 2131296283, outside the band Attr uses. Like the other id classes after
     * Styleable, its value appears in no Styleable array.
     */
    public static final class IntegerRes {
        public static final int autodotcamera_gridmode_checkdelay = 2131296283;
    }

    /**
     * Each array lists its ids in ascending numeric order. Its index constants count from 0 in
     * that same order, so an array of n ids has indices 0 to n-1.
     */
    public static final class Styleable {
        /**
         * For example, AddressBackground[AddressBackground_app_bg_color] is AddressBackground[1],
         * which is 2130903078, the same number as Attr.app_bg_color.
         */
        public static final int[] AddressBackground = {2130903076, 2130903078};
        public static final int AddressBackground_address = 0;
        public static final int AddressBackground_app_bg_color = 1;
        /**
         * A one-element array, so its only valid index is 0. That slot holds the same value as
         * Attr.auto_mode.
         */
        public static final int[] AutoMode = {2130903087};
        public static final int AutoMode_auto_mode = 0;
        /**
         * Position 0 matches Attr.location_check_box_text and position 1 matches
         * Attr.printer_ePOS_address.
         */
        public static final int[] LocationPrinter = {2130903758, 2130903796};
        public static final int LocationPrinter_location_check_box_text = 0;
        public static final int LocationPrinter_printer_ePOS_address = 1;
        /**
         * Only position 3 equals an Attr constant: 2130903084, the value of
         * Attr.auto_camera_folder. Positions 0 to 2 and 4 hold numbers not declared in Attr. The
         * number at position 0 also sits at position 0 of PlatformAttrPair.
         */
        public static final int[] ImageStamper = {16843173, 16843551, 16844359, 2130903084, 2130903525};
        public static final int ImageStamper_backgroundImage = 0;
        public static final int ImageStamper_image_list = 1;
        public static final int ImageStamper_image_size_list = 2;
        public static final int ImageStamper_image_stamper_image_background_color = 3;
        public static final int ImageStamper_stamp_image_dot_drawable = 4;
        /**
         * The seven ids equal Attr.color2 through Attr.color8 in order. For example,
         * ColorSet_color5 is 3, and ColorSet[3] is 2130903438, the value of Attr.color5.
         */
        public static final int[] ColorSet = {2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440,
                2130903441};
        public static final int ColorSet_color2 = 0;
        public static final int ColorSet_color3 = 1;
        public static final int ColorSet_color4 = 2;
        public static final int ColorSet_color5 = 3;
        public static final int ColorSet_color6 = 4;
        public static final int ColorSet_color7 = 5;
        public static final int ColorSet_color8 = 6;
        /**
         * Positions 0 to 4 hold numbers absent from Attr. Positions 5 to 9 hold Attr.color0,
         * color9, color10, color11 and square_size, so ColorSquare_square_size is 9, the last
         * index of this ten-element array.
         */
        public static final int[] ColorSquare = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903433,
                2130903442, 2130903443, 2130903444, 2130903987};
        public static final int ColorSquare_android_01010532 = 0;
        public static final int ColorSquare_android_01010533 = 1;
        public static final int ColorSquare_android_0101053f = 2;
        public static final int ColorSquare_android_0101056f = 3;
        public static final int ColorSquare_android_01010570 = 4;
        /**
         * The index steps from color0 at 5 straight to color9 at 6 because color2 through color8
         * appear in ColorSet, not in this array.
         */
        public static final int ColorSquare_color0 = 5;
        public static final int ColorSquare_color9 = 6;
        public static final int ColorSquare_color10 = 7;
        public static final int ColorSquare_color11 = 8;
        public static final int ColorSquare_square_size = 9;
        /**
         * Twelve ids, none of them declared in Attr, reached through the indices 0 to 11 that
         * follow.
         */
        public static final int[] PlatformAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int PlatformAttrs_android_0101019d = 0;
        public static final int PlatformAttrs_android_0101019e = 1;
        public static final int PlatformAttrs_android_010101a1 = 2;
        public static final int PlatformAttrs_android_010101a2 = 3;
        public static final int PlatformAttrs_android_010101a3 = 4;
        public static final int PlatformAttrs_android_010101a4 = 5;
        public static final int PlatformAttrs_android_01010201 = 6;
        public static final int PlatformAttrs_android_0101020b = 7;
        public static final int PlatformAttrs_android_01010510 = 8;
        public static final int PlatformAttrs_android_01010511 = 9;
        public static final int PlatformAttrs_android_01010512 = 10;
        public static final int PlatformAttrs_android_01010513 = 11;
        /**
         * Two ids not declared in Attr. Position 0 holds the same number as ImageStamper position
         * 0, so each array carries that id under its own index constant.
         */
        public static final int[] PlatformAttrPair = {16843173, 16844052};
        public static final int PlatformAttrPair_android_010101a5 = 0;
        public static final int PlatformAttrPair_android_01010514 = 1;
        /**
         * Positions 0 to 2 hold the ids of center_color, center_image and owner_name_txt.
         */
        public static final int[] LogoExtension = {2130903410, 2130903411, 2130903785};
        /**
         * CameraSaveOptions also holds center_color and center_image, but at positions 1 and 2.
         * These indices, 0 and 1, therefore apply only to LogoExtension.
         */
        public static final int LogoExtension_center_color = 0;
        public static final int LogoExtension_center_image = 1;
        public static final int LogoExtension_owner_name_txt = 2;
        /**
         * Seven ids, each equal to the Attr constant named in its index. For example, index 6
         * gives 2130903822, the value of Attr.saved_image_quality.
         */
        public static final int[] CameraSaveOptions = {2130903206, 2130903410, 2130903411, 2130903819, 2130903820,
                2130903821, 2130903822};
        public static final int CameraSaveOptions_camera_button_altitude = 0;
        public static final int CameraSaveOptions_center_color = 1;
        public static final int CameraSaveOptions_center_image = 2;
        /**
         * The four ids from save_printed_image to saved_image_quality sit at positions 3 to 6 here
         * and at 1 to 4 in ImagePickerSaveOptions, an offset of two.
         */
        public static final int CameraSaveOptions_save_printed_image = 3;
        public static final int CameraSaveOptions_saved_image_directory_name = 4;
        public static final int CameraSaveOptions_saved_image_prefix = 5;
        public static final int CameraSaveOptions_saved_image_quality = 6;
        /**
         * Five ids: Attr.image_picker_camera_background_color first, then the same four save
         * settings as CameraSaveOptions. ImagePickerSaveOptions_saved_image_prefix is 3, giving
         * 2130903821, while CameraSaveOptions_saved_image_prefix is 5 for the same number.
         */
        public static final int[] ImagePickerSaveOptions = {2130903739, 2130903819, 2130903820, 2130903821,
                2130903822};
        public static final int ImagePickerSaveOptions_image_picker_camera_background_color = 0;
        public static final int ImagePickerSaveOptions_save_printed_image = 1;
        public static final int ImagePickerSaveOptions_saved_image_directory_name = 2;
        public static final int ImagePickerSaveOptions_saved_image_prefix = 3;
        public static final int ImagePickerSaveOptions_saved_image_quality = 4;
    }

    /**
     * Holds a single id, which lies above every IntegerRes, StringRes, DimenRes, LayoutRes,
     * ColorRes and DrawableRes value and below every StyleRes value.
     */
    public static final class BoolRes {
        public static final int zoom_enabled = 2131689979;
    }

    /**
     * Six ids that are not consecutive. The first two differ by one; the values then jump to
     * 2131034366 and run to 2131034386 with gaps.
     */
    public static final class StringRes {
        public static final int app_0name = 2131034139;
        public static final int app_1name = 2131034140;
        public static final int contact_0with_us = 2131034366;
        public static final int contact_email = 2131034367;
        public static final int contact_email_link = 2131034384;
        public static final int contact_support = 2131034386;
    }

    /**
     * The twelve values run consecutively from 2131165342 to 2131165353, each one more than the
     * field before it, so declaration order matches numeric order.
     */
    public static final class DimenRes {
        public static final int dimen_7f07009e = 2131165342;
        public static final int dimen_7f07009f = 2131165343;
        public static final int dimen_7f0700a0 = 2131165344;
        public static final int activity_horizontal_margin = 2131165345;
        public static final int activity_main_activity = 2131165346;
        public static final int dimen_7f0700a3 = 2131165347;
        public static final int dimen_7f0700a4 = 2131165348;
        public static final int dimen_7f0700a5 = 2131165349;
        public static final int activity_vertical_margin = 2131165350;
        public static final int dimen_7f0700a7 = 2131165351;
        public static final int dimen_7f0700a8 = 2131165352;
        public static final int disabled_alpha_material_dark = 2131165353;
    }

    /**
     * Seven ids in ascending order with gaps, from 2131427362 to 2131427436.
     */
    public static final class LayoutRes {
        public static final int layout_7f0b0022 = 2131427362;
        public static final int layout_7f0b005e = 2131427422;
        public static final int layout_7f0b005f = 2131427423;
        public static final int layout_7f0b0066 = 2131427430;
        public static final int layout_7f0b0067 = 2131427431;
        public static final int layout_7f0b006b = 2131427435;
        public static final int layout_7f0b006c = 2131427436;
    }

    /**
     * Two consecutive runs: seven values from 2131099740 to 2131099746, then fifteen values from
     * 2131100042 to 2131100056.
     */
    public static final class ColorRes {
        public static final int color_7f06005c = 2131099740;
        public static final int color_7f06005d = 2131099741;
        public static final int color_7f06005e = 2131099742;
        public static final int color_7f06005f = 2131099743;
        public static final int color_7f060060 = 2131099744;
        public static final int color_7f060061 = 2131099745;
        public static final int color_7f060062 = 2131099746;
        public static final int color_7f06018a = 2131100042;
        public static final int color_7f06018b = 2131100043;
        public static final int color_7f06018c = 2131100044;
        public static final int color_7f06018d = 2131100045;
        public static final int color_7f06018e = 2131100046;
        public static final int color_7f06018f = 2131100047;
        public static final int color_7f060190 = 2131100048;
        public static final int color_7f060191 = 2131100049;
        public static final int color_7f060192 = 2131100050;
        public static final int color_7f060193 = 2131100051;
        public static final int color_7f060194 = 2131100052;
        public static final int color_7f060195 = 2131100053;
        public static final int color_7f060196 = 2131100054;
        public static final int color_7f060197 = 2131100055;
        public static final int color_7f060198 = 2131100056;
    }

    /**
     * Values ascend from 2131230735 to 2131231174. The first thirty-three fields are consecutive,
     * after which the numbers skip, so neighbouring fields are not always one apart.
     */
    public static final class DrawableRes {
        public static final int dot3 = 2131230735;
        public static final int dot4 = 2131230736;
        public static final int dot_unlighted = 2131230737;
        public static final int edge_larger = 2131230738;
        public static final int drawable_7f080013 = 2131230739;
        public static final int framelazy = 2131230740;
        public static final int frameupdate = 2131230741;
        public static final int frontbackbutton = 2131230742;
        public static final int fsetting = 2131230743;
        public static final int grid = 2131230744;
        public static final int drawable_7f080019 = 2131230745;
        public static final int drawable_7f08001a = 2131230746;
        public static final int help = 2131230747;
        public static final int drawable_7f08001c = 2131230748;
        public static final int drawable_7f08001d = 2131230749;
        public static final int drawable_7f08001e = 2131230750;
        public static final int icon_report = 2131230751;
        public static final int ic_camera = 2131230752;
        public static final int ic_exit_to_app_black_24dp = 2131230753;
        public static final int drawable_7f080022 = 2131230754;
        public static final int ic_forum_black_24dp = 2131230755;
        public static final int ic_history_black_24dp = 2131230756;
        public static final int ic_help_black_24dp = 2131230757;
        public static final int ic_info_black_24dp = 2131230758;
        public static final int ic_place_black_24dp = 2131230759;
        public static final int ic_print_black_24dp = 2131230760;
        public static final int ic_print_white_24dp = 2131230761;
        public static final int ic_save_black_24dp = 2131230762;
        public static final int ic_save_white_24dp = 2131230763;
        public static final int imagelist = 2131230764;
        public static final int imageview = 2131230765;
        public static final int imageautomatic = 2131230766;
        public static final int inforeport = 2131230767;
        public static final int main_button_set = 2131230776;
        public static final int mapss = 2131230778;
        public static final int menuhelp_black = 2131230779;
        public static final int left_frame = 2131230785;
        public static final int drawable_7f080042 = 2131230786;
        public static final int drawable_7f080049 = 2131230793;
        public static final int drawable_7f08004e = 2131230798;
        public static final int drawable_7f080057 = 2131230807;
        public static final int drawable_7f080073 = 2131230835;
        public static final int drawable_7f080094 = 2131230868;
        public static final int drawable_7f0800c5 = 2131230917;
        public static final int newlayout = 2131230933;
        public static final int ready = 2131230934;
        public static final int roundbutton = 2131230939;
        public static final int secret_key = 2131230942;
        public static final int drawable_7f0800ef = 2131230959;
        public static final int drawable_7f0800f1 = 2131230961;
        public static final int drawable_7f0800f8 = 2131230968;
        public static final int drawable_7f0800f9 = 2131230969;
        public static final int drawable_7f08013c = 2131231036;
        public static final int drawable_7f08013d = 2131231037;
        public static final int drawable_7f08013e = 2131231038;
        public static final int drawable_7f08013f = 2131231039;
        public static final int drawable_7f080163 = 2131231075;
        public static final int drawable_7f080164 = 2131231076;
        public static final int drawable_7f080168 = 2131231080;
        public static final int drawable_7f0801a2 = 2131231138;
        public static final int drawable_7f0801a3 = 2131231139;
        public static final int drawable_7f0801a4 = 2131231140;
        public static final int drawable_7f0801a5 = 2131231141;
        public static final int drawable_7f0801a6 = 2131231142;
        public static final int drawable_7f0801a7 = 2131231143;
        public static final int drawable_7f0801a8 = 2131231144;
        public static final int drawable_7f0801a9 = 2131231145;
        public static final int drawable_7f0801aa = 2131231146;
        public static final int drawable_7f0801ab = 2131231147;
        public static final int drawable_7f0801ac = 2131231148;
        public static final int drawable_7f0801ad = 2131231149;
        public static final int drawable_7f0801ae = 2131231150;
        public static final int drawable_7f0801b3 = 2131231155;
        public static final int drawable_7f0801b4 = 2131231156;
        public static final int drawable_7f0801c3 = 2131231171;
        public static final int drawable_7f0801c6 = 2131231174;
    }

    /**
     * Seven ids between 2131755372 and 2131755613, the largest values in ResourceIds.
     */
    public static final class StyleRes {
        public static final int style_7f10016c = 2131755372;
        public static final int style_7f10016d = 2131755373;
        public static final int style_7f10016f = 2131755375;
        public static final int style_7f100172 = 2131755378;
        public static final int style_7f100174 = 2131755380;
        public static final int style_7f10025c = 2131755612;
        public static final int style_7f10025d = 2131755613;
    }
}

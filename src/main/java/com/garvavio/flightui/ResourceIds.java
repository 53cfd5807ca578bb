/*
 * Maps names to Android resource identifiers and small integers through public static int fields
 * in static nested holders. There are no methods or instance state, so callers only read or assign
 * fields. Values come from numeric literals or from the R class of this package; that is the only
 * R the unqualified name can reach, since the file imports nothing. Each holder is initialised on
 * its own, at the first access to one of its fields, and runs its initialisers top to bottom. Some
 * holders give one resource several names, and some reuse a field name for another resource, so
 * the holder chosen decides the value.
 */
package com.garvavio.flightui;

// Nested holders of resource ID constants.
public final class ResourceIds {

    /**
     * Holds view identifiers in runs: first literal fields whose value repeats the digits of their
     * name, then fields copied from R.id, then a second short literal run, and last the dialog
     * view IDs. None of the fields is final, so none is a constant expression. As a result javac
     * does not inline them into callers, and they cannot serve as case labels in a switch, so
     * branching on them needs if/else chains. Any class can also reassign one, and every later
     * reader of that field then sees the new value.
     */
    public static final class Id {
        /**
         * Every literal in this run fits a Java int: the largest, 2131297255, is 16186392 below
         * the int maximum of 2147483647, so no long suffix or cast is needed. Name and value agree
         * only because both are written with the same digits. Editing the digits in one place but
         * not the other leaves a name that reads as one number and holds another. A literal also
         * stays fixed when the resource table is rebuilt, unlike the R-backed fields further down,
         * which take whatever the regenerated R holds.
         */
        public static int viewRes2131296920 = 2131296920;
        public static int viewRes2131296972 = 2131296972;
        public static int viewRes2131297024 = 2131297024;
        public static int viewRes2131297076 = 2131297076;
        public static int viewRes2131297128 = 2131297128;
        public static int viewRes2131297180 = 2131297180;
        public static int viewRes2131297232 = 2131297232;
        /**
         * The run is not in numeric order: the value falls from 2131297232 on the line above to
         * 2131296257 here, and similar drops recur further down. No initialiser reads another
         * field, so the order of these lines has no effect on any value. They can be regrouped or
         * sorted without changing what a caller reads.
         */
        public static int viewRes2131296257 = 2131296257;
        public static int viewRes2131296314 = 2131296314;
        public static int viewRes2131296440 = 2131296440;
        public static int viewRes2131296522 = 2131296522;
        public static int viewRes2131296737 = 2131296737;
        public static int viewRes2131296869 = 2131296869;
        public static int viewRes2131296921 = 2131296921;
        public static int viewRes2131296973 = 2131296973;
        public static int viewRes2131297025 = 2131297025;
        public static int viewRes2131297077 = 2131297077;
        public static int viewRes2131297129 = 2131297129;
        public static int viewRes2131297181 = 2131297181;
        public static int viewRes2131297233 = 2131297233;
        public static int viewRes2131296258 = 2131296258;
        public static int viewRes2131296315 = 2131296315;
        public static int viewRes2131296442 = 2131296442;
        public static int viewRes2131296523 = 2131296523;
        public static int viewRes2131296738 = 2131296738;
        public static int viewRes2131296870 = 2131296870;
        public static int viewRes2131296922 = 2131296922;
        public static int viewRes2131296974 = 2131296974;
        public static int viewRes2131297026 = 2131297026;
        public static int viewRes2131297078 = 2131297078;
        public static int viewRes2131297130 = 2131297130;
        public static int viewRes2131297182 = 2131297182;
        public static int viewRes2131297234 = 2131297234;
        public static int viewRes2131296260 = 2131296260;
        public static int viewRes2131296316 = 2131296316;
        public static int viewRes2131296444 = 2131296444;
        public static int viewRes2131296524 = 2131296524;
        public static int viewRes2131296753 = 2131296753;
        public static int viewRes2131296871 = 2131296871;
        public static int viewRes2131296923 = 2131296923;
        public static int viewRes2131296975 = 2131296975;
        public static int viewRes2131297027 = 2131297027;
        public static int viewRes2131297079 = 2131297079;
        public static int viewRes2131297131 = 2131297131;
        public static int viewRes2131297183 = 2131297183;
        public static int viewRes2131297235 = 2131297235;
        public static int viewRes2131296261 = 2131296261;
        public static int viewRes2131296318 = 2131296318;
        public static int viewRes2131296446 = 2131296446;
        public static int viewRes2131296526 = 2131296526;
        public static int viewRes2131296756 = 2131296756;
        public static int viewRes2131296872 = 2131296872;
        /**
         * If one of these numbers is passed to View.findViewById or Activity.findViewById and the
         * inflated hierarchy holds no view with that ID, the platform call returns null rather
         * than throwing. A caller must therefore check the result before using it, whichever run
         * the ID comes from.
         */
        public static int viewRes2131296924 = 2131296924;
        public static int viewRes2131296976 = 2131296976;
        public static int viewRes2131297028 = 2131297028;
        public static int viewRes2131297080 = 2131297080;
        public static int viewRes2131297132 = 2131297132;
        public static int viewRes2131297184 = 2131297184;
        public static int viewRes2131297236 = 2131297236;
        public static int viewRes2131296266 = 2131296266;
        public static int viewRes2131296319 = 2131296319;
        public static int viewRes2131296447 = 2131296447;
        public static int viewRes2131296527 = 2131296527;
        public static int viewRes2131296757 = 2131296757;
        public static int viewRes2131296873 = 2131296873;
        public static int viewRes2131296925 = 2131296925;
        public static int viewRes2131296977 = 2131296977;
        public static int viewRes2131297029 = 2131297029;
        public static int viewRes2131297081 = 2131297081;
        public static int viewRes2131297133 = 2131297133;
        public static int viewRes2131297185 = 2131297185;
        public static int viewRes2131297237 = 2131297237;
        public static int viewRes2131296267 = 2131296267;
        public static int viewRes2131296320 = 2131296320;
        public static int viewRes2131296450 = 2131296450;
        public static int viewRes2131296532 = 2131296532;
        public static int viewRes2131296758 = 2131296758;
        public static int viewRes2131296874 = 2131296874;
        public static int viewRes2131296926 = 2131296926;
        public static int viewRes2131296978 = 2131296978;
        public static int viewRes2131297030 = 2131297030;
        public static int viewRes2131297082 = 2131297082;
        public static int viewRes2131297134 = 2131297134;
        public static int viewRes2131297186 = 2131297186;
        public static int viewRes2131297238 = 2131297238;
        public static int viewRes2131296268 = 2131296268;
        public static int viewRes2131296321 = 2131296321;
        public static int viewRes2131296451 = 2131296451;
        public static int viewRes2131296533 = 2131296533;
        public static int viewRes2131296760 = 2131296760;
        public static int viewRes2131296875 = 2131296875;
        public static int viewRes2131296927 = 2131296927;
        public static int viewRes2131296979 = 2131296979;
        public static int viewRes2131297031 = 2131297031;
        public static int viewRes2131297083 = 2131297083;
        public static int viewRes2131297135 = 2131297135;
        public static int viewRes2131297187 = 2131297187;
        public static int viewRes2131297242 = 2131297242;
        public static int viewRes2131296269 = 2131296269;
        public static int viewRes2131296325 = 2131296325;
        public static int viewRes2131296453 = 2131296453;
        public static int viewRes2131296534 = 2131296534;
        public static int viewRes2131296761 = 2131296761;
        public static int viewRes2131296876 = 2131296876;
        public static int viewRes2131296928 = 2131296928;
        public static int viewRes2131296980 = 2131296980;
        public static int viewRes2131297032 = 2131297032;
        public static int viewRes2131297084 = 2131297084;
        public static int viewRes2131297136 = 2131297136;
        public static int viewRes2131297188 = 2131297188;
        public static int viewRes2131297244 = 2131297244;
        public static int viewRes2131296270 = 2131296270;
        public static int viewRes2131296328 = 2131296328;
        public static int viewRes2131296454 = 2131296454;
        public static int viewRes2131296535 = 2131296535;
        public static int viewRes2131296762 = 2131296762;
        public static int viewRes2131296877 = 2131296877;
        public static int viewRes2131296929 = 2131296929;
        public static int viewRes2131296981 = 2131296981;
        public static int viewRes2131297033 = 2131297033;
        public static int viewRes2131297085 = 2131297085;
        public static int viewRes2131297137 = 2131297137;
        public static int viewRes2131297189 = 2131297189;
        public static int viewRes2131297245 = 2131297245;
        public static int viewRes2131296271 = 2131296271;
        public static int viewRes2131296329 = 2131296329;
        public static int viewRes2131296455 = 2131296455;
        public static int viewRes2131296536 = 2131296536;
        public static int viewRes2131296763 = 2131296763;
        public static int viewRes2131296878 = 2131296878;
        public static int viewRes2131296930 = 2131296930;
        public static int viewRes2131296982 = 2131296982;
        public static int viewRes2131297034 = 2131297034;
        public static int viewRes2131297086 = 2131297086;
        public static int viewRes2131297138 = 2131297138;
        public static int viewRes2131297190 = 2131297190;
        public static int viewRes2131297246 = 2131297246;
        public static int viewRes2131296272 = 2131296272;
        public static int viewRes2131296332 = 2131296332;
        public static int viewRes2131296456 = 2131296456;
        public static int viewRes2131296537 = 2131296537;
        public static int viewRes2131296773 = 2131296773;
        public static int viewRes2131296879 = 2131296879;
        public static int viewRes2131296931 = 2131296931;
        public static int viewRes2131296983 = 2131296983;
        public static int viewRes2131297035 = 2131297035;
        public static int viewRes2131297087 = 2131297087;
        public static int viewRes2131297139 = 2131297139;
        public static int viewRes2131297191 = 2131297191;
        public static int viewRes2131297247 = 2131297247;
        public static int viewRes2131296273 = 2131296273;
        public static int viewRes2131296334 = 2131296334;
        public static int viewRes2131296461 = 2131296461;
        public static int viewRes2131296538 = 2131296538;
        public static int viewRes2131296774 = 2131296774;
        public static int viewRes2131296880 = 2131296880;
        public static int viewRes2131296932 = 2131296932;
        public static int viewRes2131296984 = 2131296984;
        public static int viewRes2131297036 = 2131297036;
        public static int viewRes2131297088 = 2131297088;
        public static int viewRes2131297140 = 2131297140;
        public static int viewRes2131297192 = 2131297192;
        public static int viewRes2131297248 = 2131297248;
        public static int viewRes2131296274 = 2131296274;
        public static int viewRes2131296364 = 2131296364;
        public static int viewRes2131296463 = 2131296463;
        public static int viewRes2131296539 = 2131296539;
        public static int viewRes2131296775 = 2131296775;
        public static int viewRes2131296881 = 2131296881;
        public static int viewRes2131296933 = 2131296933;
        public static int viewRes2131296985 = 2131296985;
        public static int viewRes2131297037 = 2131297037;
        public static int viewRes2131297089 = 2131297089;
        public static int viewRes2131297141 = 2131297141;
        public static int viewRes2131297193 = 2131297193;
        public static int viewRes2131297249 = 2131297249;
        public static int viewRes2131296275 = 2131296275;
        public static int viewRes2131296365 = 2131296365;
        public static int viewRes2131296464 = 2131296464;
        public static int viewRes2131296542 = 2131296542;
        public static int viewRes2131296776 = 2131296776;
        public static int viewRes2131296882 = 2131296882;
        public static int viewRes2131296934 = 2131296934;
        public static int viewRes2131296986 = 2131296986;
        public static int viewRes2131297038 = 2131297038;
        public static int viewRes2131297090 = 2131297090;
        public static int viewRes2131297142 = 2131297142;
        public static int viewRes2131297194 = 2131297194;
        public static int viewRes2131297253 = 2131297253;
        public static int viewRes2131296276 = 2131296276;
        public static int viewRes2131296366 = 2131296366;
        public static int viewRes2131296470 = 2131296470;
        /**
         * Fields here are public and the holder is a static nested class, so any package can read
         * them as ResourceIds.Id plus the field name, with no ResourceIds instance. ResourceIds
         * being final only stops subclassing. It does not stop writes to these fields, which stay
         * assignable from anywhere.
         */
        public static int viewRes2131296544 = 2131296544;
        public static int viewRes2131296777 = 2131296777;
        public static int viewRes2131296883 = 2131296883;
        public static int viewRes2131296935 = 2131296935;
        public static int viewRes2131296987 = 2131296987;
        public static int viewRes2131297039 = 2131297039;
        public static int viewRes2131297091 = 2131297091;
        public static int viewRes2131297143 = 2131297143;
        public static int viewRes2131297195 = 2131297195;
        public static int viewRes2131297255 = 2131297255;
        public static int viewRes2131296277 = 2131296277;
        public static int viewRes2131296367 = 2131296367;
        public static int viewRes2131296472 = 2131296472;
        public static int viewRes2131296545 = 2131296545;
        public static int viewRes2131296778 = 2131296778;
        public static int viewRes2131296884 = 2131296884;
        public static int viewRes2131296936 = 2131296936;
        public static int viewRes2131296988 = 2131296988;
        public static int viewRes2131297040 = 2131297040;
        public static int viewRes2131297092 = 2131297092;
        public static int viewRes2131297144 = 2131297144;
        public static int viewRes2131297196 = 2131297196;
        public static int viewRes2131296278 = 2131296278;
        public static int viewRes2131296368 = 2131296368;
        public static int viewRes2131296474 = 2131296474;
        public static int viewRes2131296546 = 2131296546;
        public static int viewRes2131296779 = 2131296779;
        public static int viewRes2131296885 = 2131296885;
        public static int viewRes2131296937 = 2131296937;
        public static int viewRes2131296989 = 2131296989;
        public static int viewRes2131297041 = 2131297041;
        public static int viewRes2131297093 = 2131297093;
        public static int viewRes2131297145 = 2131297145;
        public static int viewRes2131297197 = 2131297197;
        public static int viewRes2131296279 = 2131296279;
        public static int viewRes2131296369 = 2131296369;
        public static int viewRes2131296475 = 2131296475;
        public static int viewRes2131296658 = 2131296658;
        public static int viewRes2131296780 = 2131296780;
        public static int viewRes2131296886 = 2131296886;
        public static int viewRes2131296938 = 2131296938;
        public static int viewRes2131296990 = 2131296990;
        public static int viewRes2131297042 = 2131297042;
        public static int viewRes2131297094 = 2131297094;
        public static int viewRes2131297146 = 2131297146;
        public static int viewRes2131297198 = 2131297198;
        public static int viewRes2131296280 = 2131296280;
        public static int viewRes2131296371 = 2131296371;
        public static int viewRes2131296476 = 2131296476;
        public static int viewRes2131296659 = 2131296659;
        public static int viewRes2131296781 = 2131296781;
        public static int viewRes2131296887 = 2131296887;
        public static int viewRes2131296939 = 2131296939;
        public static int viewRes2131296991 = 2131296991;
        public static int viewRes2131297043 = 2131297043;
        public static int viewRes2131297095 = 2131297095;
        public static int viewRes2131297147 = 2131297147;
        public static int viewRes2131297199 = 2131297199;
        public static int viewRes2131296281 = 2131296281;
        public static int viewRes2131296372 = 2131296372;
        public static int viewRes2131296477 = 2131296477;
        public static int viewRes2131296660 = 2131296660;
        public static int viewRes2131296782 = 2131296782;
        public static int viewRes2131296888 = 2131296888;
        public static int viewRes2131296940 = 2131296940;
        public static int viewRes2131296992 = 2131296992;
        public static int viewRes2131297044 = 2131297044;
        public static int viewRes2131297096 = 2131297096;
        public static int viewRes2131297148 = 2131297148;
        public static int viewRes2131297200 = 2131297200;
        public static int viewRes2131296282 = 2131296282;
        public static int viewRes2131296379 = 2131296379;
        public static int viewRes2131296486 = 2131296486;
        public static int viewRes2131296661 = 2131296661;
        public static int viewRes2131296783 = 2131296783;
        public static int viewRes2131296889 = 2131296889;
        public static int viewRes2131296941 = 2131296941;
        public static int viewRes2131296993 = 2131296993;
        public static int viewRes2131297045 = 2131297045;
        public static int viewRes2131297097 = 2131297097;
        public static int viewRes2131297149 = 2131297149;
        public static int viewRes2131297201 = 2131297201;
        public static int viewRes2131296283 = 2131296283;
        public static int viewRes2131296380 = 2131296380;
        public static int viewRes2131296488 = 2131296488;
        public static int viewRes2131296672 = 2131296672;
        public static int viewRes2131296784 = 2131296784;
        public static int viewRes2131296890 = 2131296890;
        public static int viewRes2131296942 = 2131296942;
        public static int viewRes2131296994 = 2131296994;
        public static int viewRes2131297046 = 2131297046;
        public static int viewRes2131297098 = 2131297098;
        public static int viewRes2131297150 = 2131297150;
        public static int viewRes2131297202 = 2131297202;
        public static int viewRes2131296284 = 2131296284;
        public static int viewRes2131296381 = 2131296381;
        public static int viewRes2131296489 = 2131296489;
        public static int viewRes2131296673 = 2131296673;
        public static int viewRes2131296785 = 2131296785;
        public static int viewRes2131296891 = 2131296891;
        public static int viewRes2131296943 = 2131296943;
        public static int viewRes2131296995 = 2131296995;
        public static int viewRes2131297047 = 2131297047;
        public static int viewRes2131297099 = 2131297099;
        public static int viewRes2131297151 = 2131297151;
        public static int viewRes2131297203 = 2131297203;
        public static int viewRes2131296285 = 2131296285;
        public static int viewRes2131296382 = 2131296382;
        public static int viewRes2131296490 = 2131296490;
        public static int viewRes2131296674 = 2131296674;
        public static int viewRes2131296786 = 2131296786;
        public static int viewRes2131296892 = 2131296892;
        public static int viewRes2131296944 = 2131296944;
        public static int viewRes2131296996 = 2131296996;
        public static int viewRes2131297048 = 2131297048;
        public static int viewRes2131297100 = 2131297100;
        public static int viewRes2131297152 = 2131297152;
        public static int viewRes2131297204 = 2131297204;
        public static int viewRes2131296286 = 2131296286;
        public static int viewRes2131296383 = 2131296383;
        public static int viewRes2131296492 = 2131296492;
        public static int viewRes2131296675 = 2131296675;
        public static int viewRes2131296787 = 2131296787;
        public static int viewRes2131296893 = 2131296893;
        public static int viewRes2131296945 = 2131296945;
        public static int viewRes2131296997 = 2131296997;
        public static int viewRes2131297049 = 2131297049;
        public static int viewRes2131297101 = 2131297101;
        public static int viewRes2131297153 = 2131297153;
        public static int viewRes2131297205 = 2131297205;
        public static int viewRes2131296287 = 2131296287;
        public static int viewRes2131296384 = 2131296384;
        public static int viewRes2131296494 = 2131296494;
        public static int viewRes2131296676 = 2131296676;
        public static int viewRes2131296788 = 2131296788;
        public static int viewRes2131296894 = 2131296894;
        public static int viewRes2131296946 = 2131296946;
        public static int viewRes2131296998 = 2131296998;
        public static int viewRes2131297050 = 2131297050;
        public static int viewRes2131297102 = 2131297102;
        public static int viewRes2131297154 = 2131297154;
        public static int viewRes2131297206 = 2131297206;

        // Mission panels (FlightSettingsPanel, 4, FlightParamsPanel, 2, FlightPlanPanel, 2, MissionSettingsPanel).
        public static int cameraDirectionEditText = R.id.cameraDirectionEditText;
        /**
         * cameraDirectionSeekBar and camera_direction_seekbar, like the other camelCase and
         * snake_case look-alikes in this group, read two different R.id entries. Whether those
         * entries share a number is settled in R, not here. Swapping one spelling for the other in
         * a caller may therefore look up a different view, or none.
         */
        public static int cameraDirectionSeekBar = R.id.cameraDirectionSeekBar;
        /**
         * The value is copied from R.id when Id is initialised. Assigning a new number to this
         * field later changes only this copy; R.id.cameraDirectionText and every other field
         * reading it keep their own values.
         */
        public static int cameraDirectionText = R.id.cameraDirectionText;
        public static int cameraSpinner = R.id.cameraSpinner;
        public static int camera_direction_edit = R.id.camera_direction_edit;
        public static int camera_direction_seekbar = R.id.camera_direction_seekbar;
        public static int camera_extent_edit = R.id.camera_extent_edit;
        public static int camera_extent_seekbar = R.id.camera_extent_seekbar;
        /**
         * camera_model_spinner and cameraSpinner, two lines up, are separate R.id entries. Code
         * that works with a camera spinner must use the field whose R.id entry the view actually
         * carries, because this class does not relate the two.
         */
        public static int camera_model_spinner = R.id.camera_model_spinner;
        public static int camera_pitch_edit = R.id.camera_pitch_edit;
        public static int camera_pitch_seekbar = R.id.camera_pitch_seekbar;
        /**
         * captureModeSwitch, captureSwitch and capture_mode_switch are three fields reading three
         * distinct R.id names. The same three-way pattern repeats below for the interval and point
         * switches, each pair of spellings resolving independently.
         */
        public static int captureModeSwitch = R.id.captureModeSwitch;
        public static int captureSwitch = R.id.captureSwitch;
        public static int capture_mode_switch = R.id.capture_mode_switch;
        /**
         * demBar, demInput and demLabel, together with the three demPrecise fields after them,
         * each read their own R.id entry. Throughout this group a Bar name and an Input name for
         * the same setting are two separate fields, as with slope, turnRadius and the building
         * heights.
         */
        public static int demBar = R.id.demBar;
        public static int demInput = R.id.demInput;
        public static int demLabel = R.id.demLabel;
        public static int demPreciseBar = R.id.demPreciseBar;
        public static int demPreciseInput = R.id.demPreciseInput;
        public static int demPreciseRow = R.id.demPreciseRow;
        /**
         * Eight direction fields run from directionBar to directionText, and flight_direction_edit
         * and flight_direction_seekbar follow. All ten read separate R.id names, so changing one
         * direction view's ID in the resources affects only the field spelled exactly like it.
         */
        public static int directionBar = R.id.directionBar;
        public static int directionEditId = R.id.directionEditId;
        public static int directionEditText = R.id.directionEditText;
        public static int directionInput = R.id.directionInput;
        public static int directionSeekBar = R.id.directionSeekBar;
        public static int directionSeekId = R.id.directionSeekId;
        public static int directionSwitch = R.id.directionSwitch;
        public static int directionText = R.id.directionText;
        public static int flight_direction_edit = R.id.flight_direction_edit;
        public static int flight_direction_seekbar = R.id.flight_direction_seekbar;
        /**
         * flight_height_edit and flight_height_seekbar sit apart from the six height fields that
         * follow, from heightBar to heightSeekId. Each of the eight copies a distinct R.id entry,
         * and nothing here ties an edit field to its seek bar.
         */
        public static int flight_height_edit = R.id.flight_height_edit;
        public static int flight_height_seekbar = R.id.flight_height_seekbar;
        public static int flight_speed_edit = R.id.flight_speed_edit;
        public static int flight_speed_seekbar = R.id.flight_speed_seekbar;
        public static int heightBar = R.id.heightBar;
        public static int heightEditId = R.id.heightEditId;
        public static int heightEditText = R.id.heightEditText;
        public static int heightInput = R.id.heightInput;
        public static int heightSeekBar = R.id.heightSeekBar;
        public static int heightSeekId = R.id.heightSeekId;
        /**
         * The six horizon fields mix three shapes: Id suffixes, Bar and Input names, and
         * snake_case edit and seekbar names. The vertical fields further down repeat the same six
         * shapes, so a change made for one overlap direction usually has a counterpart there.
         */
        public static int horizonEditId = R.id.horizonEditId;
        public static int horizonOverlapBar = R.id.horizonOverlapBar;
        public static int horizonOverlapInput = R.id.horizonOverlapInput;
        public static int horizonSeekId = R.id.horizonSeekId;
        public static int horizon_overlap_edit = R.id.horizon_overlap_edit;
        public static int horizon_overlap_seekbar = R.id.horizon_overlap_seekbar;
        /**
         * Five interval fields follow: two with an Id suffix, two switch names in camelCase and
         * one snake_case switch. intervalSwitch and intervalModeSwitch are distinct entries, as
         * are interval_mode_switch and intervalModeSwitch.
         */
        public static int intervalEditId = R.id.intervalEditId;
        public static int intervalModeSwitch = R.id.intervalModeSwitch;
        public static int intervalSeekId = R.id.intervalSeekId;
        public static int intervalSwitch = R.id.intervalSwitch;
        public static int interval_mode_switch = R.id.interval_mode_switch;
        /**
         * linearGroupId and linearOptionsId pair in shape with polygonGroupId and polygonOptionsId
         * further down. All four read separate R.id entries, so toggling one group's visibility
         * through these IDs leaves the other group's views unaffected.
         */
        public static int linearGroupId = R.id.linearGroupId;
        public static int linearOptionsId = R.id.linearOptionsId;
        /**
         * maxBuildingBar and maxBuildingInput, with the minBuilding pair below, are separate from
         * the maxHeight and minHeight fields, which pair a SeekBar with a Text name. Each of these
         * eight names has its own R.id entry.
         */
        public static int maxBuildingBar = R.id.maxBuildingBar;
        public static int maxBuildingInput = R.id.maxBuildingInput;
        public static int maxHeightSeekBar = R.id.maxHeightSeekBar;
        public static int maxHeightText = R.id.maxHeightText;
        public static int minBuildingBar = R.id.minBuildingBar;
        public static int minBuildingInput = R.id.minBuildingInput;
        public static int minHeightSeekBar = R.id.minHeightSeekBar;
        public static int minHeightText = R.id.minHeightText;
        /**
         * modeSwitchId is not one of the capture, interval or point switch fields. It reads its
         * own R.id entry, so code holding it cannot find any of those switches.
         */
        public static int modeSwitchId = R.id.modeSwitchId;
        /**
         * The orbit fields pair an EditText and a SeekBar for altitude, plus a plain orbitSeekBar
         * and orbitText. orbitSeekBar and orbitAltitudeSeekBar are two entries, not alternative
         * spellings of one.
         */
        public static int orbitAltitudeEditText = R.id.orbitAltitudeEditText;
        public static int orbitAltitudeSeekBar = R.id.orbitAltitudeSeekBar;
        public static int orbitSeekBar = R.id.orbitSeekBar;
        public static int orbitText = R.id.orbitText;
        /**
         * overlapBar, overlapInput, overlapSeekBar and overlapText stand apart from the horizon
         * and vertical overlap fields. Reading one of these gives the general overlap view's ID,
         * never the directional ones.
         */
        public static int overlapBar = R.id.overlapBar;
        public static int overlapInput = R.id.overlapInput;
        public static int overlapSeekBar = R.id.overlapSeekBar;
        public static int overlapText = R.id.overlapText;
        /**
         * Seven pitch fields follow, and camera_pitch_edit and camera_pitch_seekbar appear earlier
         * in the group. All nine read separate R.id names, so a caller must use the exact spelling
         * its view was given.
         */
        public static int pitchBar = R.id.pitchBar;
        public static int pitchEditId = R.id.pitchEditId;
        public static int pitchEditText = R.id.pitchEditText;
        public static int pitchInput = R.id.pitchInput;
        public static int pitchSeekBar = R.id.pitchSeekBar;
        public static int pitchSeekId = R.id.pitchSeekId;
        public static int pitchText = R.id.pitchText;
        /**
         * pointModeSwitch, pointSwitch and point_mode_switch repeat the three-spelling pattern of
         * the capture and interval switches, each resolving to its own R.id entry.
         */
        public static int pointModeSwitch = R.id.pointModeSwitch;
        public static int pointSwitch = R.id.pointSwitch;
        public static int point_mode_switch = R.id.point_mode_switch;
        public static int polygonGroupId = R.id.polygonGroupId;
        public static int polygonOptionsId = R.id.polygonOptionsId;
        /**
         * slopeBar and slopeInput, like turnRadiusBar and turnRadiusInput below, have no Id, edit
         * or seekbar counterparts in this holder.
         */
        public static int slopeBar = R.id.slopeBar;
        public static int slopeInput = R.id.slopeInput;
        /**
         * The seven speed fields, from speedBar to speedText, are distinct from flight_speed_edit
         * and flight_speed_seekbar earlier in the group. Nine spellings give nine R.id entries.
         */
        public static int speedBar = R.id.speedBar;
        public static int speedEditId = R.id.speedEditId;
        public static int speedEditText = R.id.speedEditText;
        public static int speedInput = R.id.speedInput;
        public static int speedSeekBar = R.id.speedSeekBar;
        public static int speedSeekId = R.id.speedSeekId;
        public static int speedText = R.id.speedText;
        /**
         * targetCountEditId and targetCountSeekId follow the Edit and Seek naming used by the
         * other Id-suffixed fields, reading two separate R.id entries.
         */
        public static int targetCountEditId = R.id.targetCountEditId;
        public static int targetCountSeekId = R.id.targetCountSeekId;
        public static int turnRadiusBar = R.id.turnRadiusBar;
        public static int turnRadiusInput = R.id.turnRadiusInput;
        /**
         * The vertical overlap fields mirror the six horizon shapes one for one. Changing a
         * vertical entry in the resources leaves every horizon field untouched.
         */
        public static int verticalEditId = R.id.verticalEditId;
        public static int verticalOverlapBar = R.id.verticalOverlapBar;
        public static int verticalOverlapInput = R.id.verticalOverlapInput;
        public static int verticalSeekId = R.id.verticalSeekId;
        public static int vertical_overlap_edit = R.id.vertical_overlap_edit;
        public static int vertical_overlap_seekbar = R.id.vertical_overlap_seekbar;
        /**
         * Seven literal view IDs follow the R.id-backed run, each again equal to the digits in its
         * name. Like the first run, they do not follow the resource table when it is rebuilt.
         * Fields with nearly equal numbers, such as 2131297074 and 2131297075, are still separate
         * fields.
         */
        public static int viewRes2131297074 = 2131297074;
        public static int viewRes2131297075 = 2131297075;
        public static int viewRes2131297104 = 2131297104;
        public static int viewRes2131297105 = 2131297105;
        public static int viewRes2131297157 = 2131297157;
        public static int viewRes2131297159 = 2131297159;
        public static int viewRes2131297166 = 2131297166;
            // dialogs: the flightui dialogs, editors and project panel
        public static int cancel_progress_bar = R.id.cancel_progress_bar;
        /**
         * The marker fields are six text fields, from marker_altitude to marker_yaw, plus
         * marker_source_spinner. Each copies its own R.id entry; altitude, latitude and longitude
         * are not grouped in any way here.
         */
        public static int marker_altitude = R.id.marker_altitude;
        public static int marker_latitude = R.id.marker_latitude;
        public static int marker_longitude = R.id.marker_longitude;
        public static int marker_name = R.id.marker_name;
        public static int marker_pitch = R.id.marker_pitch;
        public static int marker_source_spinner = R.id.marker_source_spinner;
        public static int marker_yaw = R.id.marker_yaw;
        /**
         * upload_progress_view and upload_status, with cancel_progress_bar above, read three
         * separate R.id entries. A progress view and its status text are looked up one by one,
         * never through a shared ID.
         */
        public static int upload_progress_view = R.id.upload_progress_view;
        public static int upload_status = R.id.upload_status;
        // The DJI screen's lidar dialog
        public static int lidar_action_button = R.id.lidar_action_button;
    }

    /**
     * Declaring a nested class named Integer means that inside ResourceIds and all its nested
     * classes the simple name Integer refers to this holder, not java.lang.Integer. Code added
     * here that needs Integer.MAX_VALUE or Integer.parseInt must write java.lang.Integer. The
     * twenty-one fields hold identifiers of integer resources, not the integers themselves.
     * Reading a value takes a call such as Resources.getInteger with the ID.
     */
    public static final class Integer {
        public static int integerRes2131361792 = 2131361792;
        public static int integerRes2131361793 = 2131361793;
        public static int integerRes2131361794 = 2131361794;
        public static int integerRes2131361795 = 2131361795;
        public static int integerRes2131361796 = 2131361796;
        public static int integerRes2131361797 = 2131361797;
        public static int integerRes2131361798 = 2131361798;
        public static int integerRes2131361799 = 2131361799;
        public static int integerRes2131361801 = 2131361801;
        public static int integerRes2131361802 = 2131361802;
        public static int integerRes2131361803 = 2131361803;
        public static int integerRes2131361804 = 2131361804;
        public static int integerRes2131361805 = 2131361805;
        public static int integerRes2131361806 = 2131361806;
        public static int integerRes2131361807 = 2131361807;
        public static int integerRes2131361808 = 2131361808;
        public static int integerRes2131361809 = 2131361809;
        public static int integerRes2131361810 = 2131361810;
        public static int integerRes2131361811 = 2131361811;
        public static int integerRes2131361812 = 2131361812;
        public static int integerRes2131361813 = 2131361813;
    }

    /**
     * Eleven fields hold consecutive values from 2131427328 to 2131427338. Each int identifies a
     * bool resource rather than holding true or false, so a caller resolves it, for example with
     * Resources.getBoolean. That call throws Resources.NotFoundException when the ID names no such
     * resource.
     */
    public static final class Bool {
        public static int boolRes2131427328 = 2131427328;
        public static int boolRes2131427329 = 2131427329;
        public static int boolRes2131427330 = 2131427330;
        public static int boolRes2131427331 = 2131427331;
        public static int boolRes2131427332 = 2131427332;
        public static int boolRes2131427333 = 2131427333;
        public static int boolRes2131427334 = 2131427334;
        public static int boolRes2131427335 = 2131427335;
        public static int boolRes2131427336 = 2131427336;
        public static int boolRes2131427337 = 2131427337;
        public static int boolRes2131427338 = 2131427338;
    }

    /**
     * Inside ResourceIds the simple name String now means this holder. A field or local of text
     * type added anywhere in this file must therefore be declared as java.lang.String; the file
     * compiles as it is because every field is an int. Despite its name, the holder mixes string
     * literals with layout references read from R.layout.
     */
    public static final class String {
        /**
         * Read from R.layout, so this names a layout even though it sits among the string IDs. It
         * suits inflation, for example through LayoutInflater.inflate, rather than text lookup.
         */
        public static int aircraftSelectionPanel = R.layout.aircraft_selection_panel;
        /**
         * The string IDs come in interleaved triples, such as 2131492890, 2131492965 and
         * 2131493036 on three consecutive lines, each literal equal to its name's digits. The
         * listing order has no effect, because no initialiser reads another field.
         */
        public static int stringRes2131492890 = 2131492890;
        public static int stringRes2131492965 = 2131492965;
        public static int stringRes2131493036 = 2131493036;
        public static int stringRes2131492891 = 2131492891;
        public static int stringRes2131492984 = 2131492984;
        public static int stringRes2131493037 = 2131493037;
        public static int stringRes2131492892 = 2131492892;
        public static int stringRes2131492985 = 2131492985;
        public static int stringRes2131493038 = 2131493038;
        public static int stringRes2131492904 = 2131492904;
        public static int stringRes2131492986 = 2131492986;
        public static int stringRes2131493039 = 2131493039;
        public static int stringRes2131492905 = 2131492905;
        public static int stringRes2131492988 = 2131492988;
        public static int stringRes2131493040 = 2131493040;
        public static int stringRes2131492906 = 2131492906;
        public static int stringRes2131492989 = 2131492989;
        public static int stringRes2131493041 = 2131493041;
        public static int stringRes2131492907 = 2131492907;
        public static int stringRes2131492990 = 2131492990;
        public static int stringRes2131493042 = 2131493042;
        public static int stringRes2131492908 = 2131492908;
        public static int stringRes2131492991 = 2131492991;
        public static int stringRes2131493043 = 2131493043;
        public static int stringRes2131492909 = 2131492909;
        public static int stringRes2131492992 = 2131492992;
        public static int stringRes2131493044 = 2131493044;
        public static int stringRes2131492910 = 2131492910;
        public static int stringRes2131492993 = 2131492993;
        public static int stringRes2131493045 = 2131493045;
        public static int stringRes2131492911 = 2131492911;
        public static int stringRes2131492994 = 2131492994;
        public static int stringRes2131493046 = 2131493046;
        public static int stringRes2131492912 = 2131492912;
        public static int stringRes2131492995 = 2131492995;
        public static int stringRes2131493047 = 2131493047;
        public static int stringRes2131492913 = 2131492913;
        public static int stringRes2131492996 = 2131492996;
        public static int stringRes2131493048 = 2131493048;
        public static int stringRes2131492914 = 2131492914;
        public static int stringRes2131492997 = 2131492997;
        public static int stringRes2131493049 = 2131493049;
        public static int stringRes2131492915 = 2131492915;
        public static int stringRes2131492998 = 2131492998;
        public static int stringRes2131493050 = 2131493050;
        public static int stringRes2131492916 = 2131492916;
        public static int stringRes2131492999 = 2131492999;
        public static int stringRes2131493051 = 2131493051;
        public static int stringRes2131492917 = 2131492917;
        public static int stringRes2131493000 = 2131493000;
        public static int stringRes2131493052 = 2131493052;
        public static int stringRes2131492918 = 2131492918;
        public static int stringRes2131493001 = 2131493001;
        public static int stringRes2131493053 = 2131493053;
        public static int stringRes2131492919 = 2131492919;
        public static int stringRes2131493002 = 2131493002;
        public static int stringRes2131493054 = 2131493054;
        public static int stringRes2131492932 = 2131492932;
        public static int stringRes2131493003 = 2131493003;
        public static int stringRes2131493055 = 2131493055;
        public static int stringRes2131492933 = 2131492933;
        public static int stringRes2131493004 = 2131493004;
        public static int stringRes2131493056 = 2131493056;
        public static int stringRes2131492934 = 2131492934;
        public static int stringRes2131493005 = 2131493005;
        public static int stringRes2131493057 = 2131493057;
        public static int stringRes2131492935 = 2131492935;
        public static int stringRes2131493006 = 2131493006;
        public static int stringRes2131493058 = 2131493058;
        public static int stringRes2131492936 = 2131492936;
        public static int stringRes2131493007 = 2131493007;
        public static int stringRes2131493059 = 2131493059;
        public static int stringRes2131492937 = 2131492937;
        public static int stringRes2131493008 = 2131493008;
        public static int stringRes2131492938 = 2131492938;
        public static int stringRes2131493009 = 2131493009;
        /**
         * 2131492864 appears here, below every value listed before it, so the run's lowest ID sits
         * mid-list. Reading these lines in order does not give ascending IDs.
         */
        public static int stringRes2131492864 = 2131492864;
        public static int stringRes2131492939 = 2131492939;
        public static int stringRes2131493010 = 2131493010;
        public static int stringRes2131492865 = 2131492865;
        public static int stringRes2131492940 = 2131492940;
        public static int stringRes2131493011 = 2131493011;
        public static int stringRes2131492866 = 2131492866;
        public static int stringRes2131492941 = 2131492941;
        public static int stringRes2131493012 = 2131493012;
        public static int stringRes2131492867 = 2131492867;
        public static int stringRes2131492942 = 2131492942;
        public static int stringRes2131493013 = 2131493013;
        public static int stringRes2131492868 = 2131492868;
        public static int stringRes2131492943 = 2131492943;
        public static int stringRes2131493014 = 2131493014;
        public static int stringRes2131492869 = 2131492869;
        public static int stringRes2131492944 = 2131492944;
        public static int stringRes2131493015 = 2131493015;
        public static int stringRes2131492870 = 2131492870;
        public static int stringRes2131492945 = 2131492945;
        public static int stringRes2131493016 = 2131493016;
        public static int stringRes2131492871 = 2131492871;
        public static int stringRes2131492946 = 2131492946;
        public static int stringRes2131493017 = 2131493017;
        public static int stringRes2131492872 = 2131492872;
        public static int stringRes2131492947 = 2131492947;
        public static int stringRes2131493018 = 2131493018;
        public static int stringRes2131492873 = 2131492873;
        public static int stringRes2131492948 = 2131492948;
        public static int stringRes2131493019 = 2131493019;
        public static int stringRes2131492874 = 2131492874;
        public static int stringRes2131492949 = 2131492949;
        public static int stringRes2131493020 = 2131493020;
        public static int stringRes2131492875 = 2131492875;
        public static int stringRes2131492950 = 2131492950;
        public static int stringRes2131493021 = 2131493021;
        public static int stringRes2131492876 = 2131492876;
        public static int stringRes2131492951 = 2131492951;
        public static int stringRes2131493022 = 2131493022;
        public static int stringRes2131492877 = 2131492877;
        public static int stringRes2131492952 = 2131492952;
        public static int stringRes2131493023 = 2131493023;
        public static int stringRes2131492878 = 2131492878;
        public static int stringRes2131492953 = 2131492953;
        public static int stringRes2131493024 = 2131493024;
        public static int stringRes2131492879 = 2131492879;
        public static int stringRes2131492954 = 2131492954;
        public static int stringRes2131493025 = 2131493025;
        public static int stringRes2131492880 = 2131492880;
        public static int stringRes2131492955 = 2131492955;
        public static int stringRes2131493026 = 2131493026;
        public static int stringRes2131492881 = 2131492881;
        public static int stringRes2131492956 = 2131492956;
        public static int stringRes2131493027 = 2131493027;
        public static int stringRes2131492882 = 2131492882;
        public static int stringRes2131492957 = 2131492957;
        public static int stringRes2131493028 = 2131493028;
        public static int stringRes2131492883 = 2131492883;
        public static int stringRes2131492958 = 2131492958;
        public static int stringRes2131493029 = 2131493029;
        public static int stringRes2131492884 = 2131492884;
        public static int stringRes2131492959 = 2131492959;
        public static int stringRes2131493030 = 2131493030;
        public static int stringRes2131492885 = 2131492885;
        public static int stringRes2131492960 = 2131492960;
        public static int stringRes2131493031 = 2131493031;
        public static int stringRes2131492886 = 2131492886;
        public static int stringRes2131492961 = 2131492961;
        public static int stringRes2131493032 = 2131493032;
        public static int stringRes2131492887 = 2131492887;
        public static int stringRes2131492962 = 2131492962;
        public static int stringRes2131493033 = 2131493033;
        public static int stringRes2131492888 = 2131492888;
        public static int stringRes2131492963 = 2131492963;
        public static int stringRes2131493034 = 2131493034;
        public static int stringRes2131492889 = 2131492889;
        public static int stringRes2131492964 = 2131492964;
        public static int stringRes2131493035 = 2131493035;

        // Layouts of the mission panels, which read them from this class.
        public static int cameraSpinnerDropdownItem = R.layout.spinner_dropdown_item;
        /**
         * In this holder cameraSpinnerItem, spinnerItem and spinner_item all copy
         * R.layout.spinner_item, and four dropdown names copy R.layout.spinner_dropdown_item. Each
         * field is its own copy, so reassigning one leaves its aliases unchanged.
         */
        public static int cameraSpinnerItem = R.layout.spinner_item;
        /**
         * This copies R.layout.panel_flight_params2, while Layout.flightParamsPanel copies
         * R.layout.panel_flight_params. The same field name in two holders gives two different
         * layouts, so the holder a caller names decides which panel it inflates.
         */
        public static int flightParamsPanel = R.layout.panel_flight_params2;
        /**
         * flightSettings copies R.layout.panel_flight_settings, while Layout.flightSettingsPanel
         * copies R.layout.panel_flight_settings4. These are two different layout entries under
         * similar names.
         */
        public static int flightSettings = R.layout.panel_flight_settings;
        /**
         * flight_plan_panel copies R.layout.panel_flight_plan2, while Layout.flightPlanLayout
         * copies R.layout.panel_flight_plan. Moving a caller between the two holders changes which
         * plan layout it gets.
         */
        public static int flight_plan_panel = R.layout.panel_flight_plan2;
        /**
         * No other holder here copies R.layout.panel_mission_settings, so this field is the only
         * name this file gives that layout.
         */
        public static int missionSettingsPanel = R.layout.panel_mission_settings;
        /**
         * spinnerDropDownItem and spinnerDropdownItem on the next line differ only in the case of
         * one letter. Java treats them as two fields, and both happen to copy the same dropdown
         * layout.
         */
        public static int spinnerDropDownItem = R.layout.spinner_dropdown_item;
        public static int spinnerDropdownItem = R.layout.spinner_dropdown_item;
        public static int spinnerItem = R.layout.spinner_item;
        public static int spinner_dropdown_item = R.layout.spinner_dropdown_item;
        public static int spinner_item = R.layout.spinner_item;
            // dialogs: the flightui dialogs, editors and project panel
        public static int dialog_marker = R.layout.dialog_marker;
        /**
         * The view IDs sharing these layouts' prefixes, such as marker_name and upload_status, are
         * held in Id. This class does not check that any such view exists in either layout.
         */
        public static int dialog_upload_progress = R.layout.dialog_upload_progress;
    }

    /**
     * Sixteen fields hold consecutive values from 2131623947 to 2131623962. Each identifies a
     * dimension resource, so a caller gets a size through Resources.getDimension or
     * getDimensionPixelSize rather than using the int directly.
     */
    public static final class Dimen {
        public static int dimenRes2131623947 = 2131623947;
        public static int dimenRes2131623948 = 2131623948;
        public static int dimenRes2131623949 = 2131623949;
        public static int dimenRes2131623950 = 2131623950;
        public static int dimenRes2131623951 = 2131623951;
        public static int dimenRes2131623952 = 2131623952;
        public static int dimenRes2131623953 = 2131623953;
        public static int dimenRes2131623954 = 2131623954;
        public static int dimenRes2131623955 = 2131623955;
        public static int dimenRes2131623956 = 2131623956;
        public static int dimenRes2131623957 = 2131623957;
        public static int dimenRes2131623958 = 2131623958;
        public static int dimenRes2131623959 = 2131623959;
        public static int dimenRes2131623960 = 2131623960;
        public static int dimenRes2131623961 = 2131623961;
        public static int dimenRes2131623962 = 2131623962;
    }

    /**
     * The literal style ID and Base_Theme_AppCompat, read from this package's R.style under the
     * AppCompat base theme's name, are the holder's only two fields.
     */
    public static final class Style {
        public static int styleRes2131689472 = 2131689472;
        // The DJI camera settings dialog
        public static int Base_Theme_AppCompat = R.style.Base_Theme_AppCompat;
    }

    /**
     * Six fields hold consecutive values from 2131755008 to 2131755013. Each is a colour resource
     * ID, not an ARGB colour, and must be resolved, for example with ContextCompat.getColor,
     * before it is used as a colour.
     */
    public static final class Color2 {
        public static int colorRes2131755008 = 2131755008;
        public static int colorRes2131755009 = 2131755009;
        public static int colorRes2131755010 = 2131755010;
        public static int colorRes2131755011 = 2131755011;
        public static int colorRes2131755012 = 2131755012;
        public static int colorRes2131755013 = 2131755013;
    }
    /**
     * Unlike the ten-digit values elsewhere, these are small numbers: every initialised field lies
     * between 1 and 124. Any field without an initialiser holds 0, Java's default for a static
     * int. Values repeat freely across names, so two fields being equal says nothing about how
     * their names relate.
     */
    public static final class IntegerValues
    {
        public static int integerUpperA = 25;
        public static int integerUpperA1 = 3;
        /**
         * The fields ending in 2 climb by one per letter in the upper-case run, from 55 here to 80
         * at integerUpperZ2. The lower-case fields ending in 3 carry on from 81 at integerLowerA3
         * to 94 at integerLowerN3.
         */
        public static int integerUpperA2 = 55;
        /**
         * The upper-case fields ending in 3 climb from 107 here to 124 at integerUpperR3.
         * integerUpperT3 has no initialiser and holds 0, and integerUpperU3 to integerUpperZ3 run
         * from 1 to 6 again.
         */
        public static int integerUpperA3 = 107;
        /**
         * With no initialiser this reads 0 until some code assigns it. Declaring it without a
         * value has the same effect as writing = 0.
         */
        public static int integerUpperA4;
        public static int integerUpperA5 = 20;
        public static int integerUpperA6 = 2;
        public static int integerUpperA7 = 14;
        public static int integerUpperA8;
        public static int integerUpperA9 = 16;
        public static int integerUpperAa;
        /**
         * integerUpperAb and integerUpperAg further down both hold 7. Nothing in this holder
         * enforces distinct values, so a lookup by value cannot tell them apart.
         */
        public static int integerUpperAb = 7;
        public static int integerUpperAc = 11;
        public static int integerUpperAe = 15;
        /**
         * The upper-case fields ending in f climb by one per letter from 22 here to 47 at
         * integerUpperZf. The lower-case fields ending in g then continue from 48 at
         * integerLowerAg to 60 at integerLowerMg.
         */
        public static int integerUpperAf = 22;
        public static int integerUpperAg = 7;
        public static int integerUpperAh = 4;
        public static int integerUpperB = 26;
        public static int integerUpperB0;
        public static int integerUpperB1 = 4;
        public static int integerUpperB2 = 56;
        public static int integerUpperB3 = 108;
        public static int integerUpperB4 = 1;
        public static int integerUpperB5 = 21;
        public static int integerUpperB6 = 3;
        public static int integerUpperB7 = 15;
        public static int integerUpperB8 = 1;
        public static int integerUpperB9 = 17;
        public static int integerUpperBa = 1;
        public static int integerUpperBb = 8;
        public static int integerUpperBc = 12;
        public static int integerUpperBd;
        public static int integerUpperBe = 16;
        public static int integerUpperBf = 23;
        public static int integerUpperBg = 8;
        public static int integerUpperBh = 5;
        public static int integerUpperC = 27;
        public static int integerUpperC0 = 1;
        public static int integerUpperC1 = 5;
        public static int integerUpperC2 = 57;
        public static int integerUpperC3 = 109;
        public static int integerUpperC4 = 2;
        public static int integerUpperC5 = 22;
        public static int integerUpperC6 = 4;
        public static int integerUpperC7 = 16;
        public static int integerUpperC9 = 18;
        public static int integerUpperCa = 2;
        public static int integerUpperCb = 9;
        public static int integerUpperCc = 13;
        public static int integerUpperCd = 1;
        public static int integerUpperCe = 17;
        public static int integerUpperCf = 24;
        public static int integerUpperCg = 9;
        public static int integerUpperCh = 6;
        public static int integerUpperD = 28;
        public static int integerUpperD0 = 2;
        public static int integerUpperD1 = 6;
        public static int integerUpperD2 = 58;
        public static int integerUpperD3 = 110;
        public static int integerUpperD4 = 3;
        public static int integerUpperD5 = 23;
        public static int integerUpperD8;
        public static int integerUpperD9 = 19;
        public static int integerUpperDb = 10;
        public static int integerUpperDc = 14;
        public static int integerUpperDd = 2;
        public static int integerUpperDe = 18;
        public static int integerUpperDf = 25;
        public static int integerUpperDg = 10;
        public static int integerUpperE0 = 3;
        public static int integerUpperE1 = 7;
        public static int integerUpperE2 = 59;
        public static int integerUpperE3 = 111;
        public static int integerUpperE4 = 4;
        public static int integerUpperE5 = 24;
        public static int integerUpperE6;
        public static int integerUpperE7;
        public static int integerUpperE8 = 1;
        public static int integerUpperEa;
        public static int integerUpperEb = 11;
        public static int integerUpperEc = 15;
        public static int integerUpperEd = 3;
        public static int integerUpperEe = 19;
        public static int integerUpperEf = 26;
        public static int integerUpperEg = 11;
        public static int integerUpperEh;
        public static int integerUpperF;
        public static int integerUpperF1 = 8;
        public static int integerUpperF2 = 60;
        public static int integerUpperF3 = 112;
        public static int integerUpperF4 = 5;
        public static int integerUpperF5 = 25;
        public static int integerUpperF6 = 1;
        public static int integerUpperF8 = 2;
        public static int integerUpperF9;
        public static int integerUpperFa = 1;
        public static int integerUpperFb = 12;
        public static int integerUpperFc = 16;
        public static int integerUpperFd = 4;
        public static int integerUpperFe = 20;
        public static int integerUpperFf = 27;
        public static int integerUpperFg = 12;
        public static int integerUpperFh = 1;
        public static int integerUpperG0;
        public static int integerUpperG1 = 9;
        public static int integerUpperG2 = 61;
        public static int integerUpperG3 = 113;
        public static int integerUpperG4 = 6;
        public static int integerUpperG5 = 26;
        public static int integerUpperG6 = 2;
        public static int integerUpperG7;
        public static int integerUpperG9 = 1;
        public static int integerUpperGa = 2;
        public static int integerUpperGb = 13;
        public static int integerUpperGe = 21;
        public static int integerUpperGf = 28;
        public static int integerUpperGg = 13;
        public static int integerUpperGh = 2;
        public static int integerUpperH;
        public static int integerUpperH0 = 1;
        public static int integerUpperH1 = 10;
        public static int integerUpperH2 = 62;
        public static int integerUpperH3 = 114;
        public static int integerUpperH4 = 7;
        public static int integerUpperH5 = 27;
        public static int integerUpperH6 = 3;
        public static int integerUpperH7 = 1;
        public static int integerUpperH8;
        public static int integerUpperH9 = 2;
        public static int integerUpperHa = 3;
        public static int integerUpperHb = 14;
        public static int integerUpperHc;
        public static int integerUpperHd;
        public static int integerUpperHe = 22;
        public static int integerUpperHf = 29;
        public static int integerUpperHg = 14;
        public static int integerUpperHh = 3;
        public static int integerUpperI1 = 11;
        public static int integerUpperI2 = 63;
        public static int integerUpperI3 = 115;
        public static int integerUpperI4 = 8;
        public static int integerUpperI5 = 28;
        public static int integerUpperI8 = 1;
        public static int integerUpperIa = 4;
        public static int integerUpperIb = 15;
        public static int integerUpperIc = 1;
        public static int integerUpperId = 1;
        public static int integerUpperIe = 23;
        public static int integerUpperIf = 30;
        public static int integerUpperIg = 15;
        public static int integerUpperIh = 4;
        public static int integerUpperJ0;
        public static int integerUpperJ1 = 12;
        public static int integerUpperJ2 = 64;
        public static int integerUpperJ3 = 116;
        public static int integerUpperJ4 = 9;
        public static int integerUpperJ5 = 29;
        public static int integerUpperJ6;
        public static int integerUpperJ7;
        public static int integerUpperJ8 = 2;
        public static int integerUpperJ9;
        public static int integerUpperJa = 5;
        public static int integerUpperJb = 16;
        public static int integerUpperJc = 2;
        public static int integerUpperJd = 2;
        public static int integerUpperJe = 24;
        public static int integerUpperJf = 31;
        public static int integerUpperJg = 16;
        public static int integerUpperK;
        public static int integerUpperK0 = 1;
        public static int integerUpperK1 = 13;
        public static int integerUpperK2 = 65;
        public static int integerUpperK3 = 117;
        public static int integerUpperK4 = 10;
        public static int integerUpperK5 = 30;
        public static int integerUpperK6 = 1;
        public static int integerUpperK7 = 1;
        public static int integerUpperK8 = 3;
        public static int integerUpperK9 = 1;
        public static int integerUpperKb = 17;
        public static int integerUpperKc = 3;
        public static int integerUpperKd = 3;
        public static int integerUpperKf = 32;
        public static int integerUpperKg = 17;
        public static int integerUpperKh;
        public static int integerUpperL = 1;
        public static int integerUpperL0 = 2;
        public static int integerUpperL1 = 14;
        public static int integerUpperL2 = 66;
        public static int integerUpperL3 = 118;
        public static int integerUpperL4 = 11;
        public static int integerUpperL5 = 31;
        public static int integerUpperL7 = 2;
        public static int integerUpperL8 = 4;
        public static int integerUpperL9 = 2;
        public static int integerUpperLa;
        public static int integerUpperLb = 18;
        public static int integerUpperLc = 4;
        public static int integerUpperLd = 4;
        public static int integerUpperLe;
        public static int integerUpperLf = 33;
        public static int integerUpperLg = 18;
        public static int integerUpperM = 2;
        public static int integerUpperM0 = 3;
        public static int integerUpperM1 = 15;
        public static int integerUpperM2 = 67;
        public static int integerUpperM3 = 119;
        public static int integerUpperM5 = 32;
        public static int integerUpperM6;
        public static int integerUpperM7 = 3;
        public static int integerUpperM8 = 5;
        public static int integerUpperM9 = 3;
        public static int integerUpperMa = 1;
        public static int integerUpperMb = 19;
        public static int integerUpperMc = 5;
        public static int integerUpperMd = 5;
        public static int integerUpperMe = 1;
        public static int integerUpperMf = 34;
        public static int integerUpperMg = 19;
        public static int integerUpperN = 3;
        public static int integerUpperN1 = 16;
        public static int integerUpperN2 = 68;
        public static int integerUpperN3 = 120;
        public static int integerUpperN4;
        public static int integerUpperN5 = 33;
        public static int integerUpperN6 = 1;
        public static int integerUpperN7 = 4;
        public static int integerUpperN8 = 6;
        public static int integerUpperN9 = 4;
        public static int integerUpperNa = 2;
        public static int integerUpperNb = 20;
        public static int integerUpperNc = 6;
        public static int integerUpperNe = 2;
        public static int integerUpperNf = 35;
        public static int integerUpperNg = 20;
        public static int integerUpperO = 4;
        public static int integerUpperO0;
        public static int integerUpperO1 = 17;
        public static int integerUpperO2 = 69;
        public static int integerUpperO3 = 121;
        public static int integerUpperO5 = 34;
        public static int integerUpperO6 = 2;
        public static int integerUpperO7 = 5;
        public static int integerUpperO8 = 7;
        public static int integerUpperO9 = 5;
        public static int integerUpperOa = 3;
        public static int integerUpperOc = 7;
        public static int integerUpperOd;
        public static int integerUpperOe = 3;
        public static int integerUpperOf = 36;
        public static int integerUpperOg = 21;
        public static int integerUpperP = 5;
        public static int integerUpperP0 = 1;
        public static int integerUpperP1 = 18;
        public static int integerUpperP2 = 70;
        public static int integerUpperP3 = 122;
        public static int integerUpperP4;
        public static int integerUpperP5 = 35;
        public static int integerUpperP6 = 3;
        public static int integerUpperP7 = 6;
        public static int integerUpperP8 = 8;
        public static int integerUpperP9 = 6;
        public static int integerUpperPa = 4;
        public static int integerUpperPb;
        public static int integerUpperPc = 8;
        public static int integerUpperPe = 4;
        public static int integerUpperPf = 37;
        public static int integerUpperPg = 22;
        public static int integerUpperQ0 = 2;
        public static int integerUpperQ1 = 19;
        public static int integerUpperQ2 = 71;
        public static int integerUpperQ3 = 123;
        public static int integerUpperQ4 = 1;
        public static int integerUpperQ5 = 36;
        public static int integerUpperQ6 = 4;
        public static int integerUpperQ9 = 7;
        public static int integerUpperQa = 5;
        public static int integerUpperQb = 1;
        public static int integerUpperQc = 9;
        public static int integerUpperQd;
        public static int integerUpperQe = 5;
        public static int integerUpperQf = 38;
        public static int integerUpperQg = 23;
        public static int integerUpperR;
        public static int integerUpperR0 = 3;
        public static int integerUpperR1 = 20;
        public static int integerUpperR2 = 72;
        public static int integerUpperR3 = 124;
        public static int integerUpperR5 = 37;
        public static int integerUpperR6 = 5;
        public static int integerUpperR7;
        public static int integerUpperR8;
        public static int integerUpperR9 = 8;
        public static int integerUpperRa = 6;
        public static int integerUpperRb = 2;
        public static int integerUpperRd = 1;
        public static int integerUpperRe = 6;
        public static int integerUpperRf = 39;
        public static int integerUpperRg = 24;
        public static int integerUpperS = 1;
        public static int integerUpperS1 = 21;
        public static int integerUpperS2 = 73;
        public static int integerUpperS4;
        public static int integerUpperS5 = 38;
        public static int integerUpperS6 = 6;
        public static int integerUpperS7 = 1;
        public static int integerUpperS8 = 1;
        public static int integerUpperSa = 7;
        public static int integerUpperSc;
        public static int integerUpperSd = 2;
        public static int integerUpperSe = 7;
        public static int integerUpperSf = 40;
        public static int integerUpperSg = 25;
        public static int integerUpperT0;
        public static int integerUpperT1 = 22;
        public static int integerUpperT2 = 74;
        /**
         * No initialiser, so this holds 0, breaking the climb of the other upper-case fields
         * ending in 3.
         */
        public static int integerUpperT3;
        public static int integerUpperT4 = 1;
        public static int integerUpperT5 = 39;
        public static int integerUpperT7 = 2;
        public static int integerUpperT8 = 2;
        public static int integerUpperT9;
        public static int integerUpperTa = 8;
        public static int integerUpperTb;
        public static int integerUpperTc = 1;
        public static int integerUpperTd = 3;
        public static int integerUpperTe = 8;
        public static int integerUpperTf = 41;
        public static int integerUpperTg = 26;
        public static int integerUpperU;
        public static int integerUpperU0 = 1;
        public static int integerUpperU1 = 23;
        public static int integerUpperU2 = 75;
        public static int integerUpperU3 = 1;
        public static int integerUpperU4 = 2;
        public static int integerUpperU6;
        public static int integerUpperU7 = 3;
        public static int integerUpperU8 = 3;
        public static int integerUpperU9 = 1;
        public static int integerUpperUa = 9;
        public static int integerUpperUd = 4;
        public static int integerUpperUe = 9;
        public static int integerUpperUf = 42;
        public static int integerUpperUg = 27;
        public static int integerUpperV = 1;
        public static int integerUpperV0 = 2;
        public static int integerUpperV1 = 24;
        public static int integerUpperV2 = 76;
        public static int integerUpperV3 = 2;
        public static int integerUpperV4 = 3;
        public static int integerUpperV5;
        public static int integerUpperV6 = 1;
        public static int integerUpperV7 = 4;
        public static int integerUpperV9 = 2;
        public static int integerUpperVa = 10;
        public static int integerUpperVb;
        public static int integerUpperVc;
        public static int integerUpperVd = 5;
        public static int integerUpperVe = 10;
        public static int integerUpperVf = 43;
        public static int integerUpperVg = 28;
        public static int integerUpperW = 2;
        public static int integerUpperW0 = 3;
        public static int integerUpperW1 = 25;
        public static int integerUpperW2 = 77;
        public static int integerUpperW3 = 3;
        public static int integerUpperW4 = 4;
        public static int integerUpperW5 = 1;
        public static int integerUpperW6 = 2;
        public static int integerUpperW7 = 5;
        public static int integerUpperW8;
        public static int integerUpperW9 = 3;
        public static int integerUpperWa = 11;
        public static int integerUpperWb = 1;
        public static int integerUpperWc = 1;
        public static int integerUpperWd = 6;
        public static int integerUpperWe = 11;
        public static int integerUpperWf = 44;
        public static int integerUpperWg = 29;
        public static int integerUpperX = 3;
        public static int integerUpperX0 = 4;
        public static int integerUpperX1 = 26;
        public static int integerUpperX2 = 78;
        public static int integerUpperX3 = 4;
        public static int integerUpperX4 = 5;
        public static int integerUpperX5 = 2;
        public static int integerUpperX6 = 3;
        public static int integerUpperX7 = 6;
        public static int integerUpperX8 = 1;
        public static int integerUpperX9 = 4;
        public static int integerUpperXa = 12;
        public static int integerUpperXc = 2;
        public static int integerUpperXd = 7;
        public static int integerUpperXe = 12;
        public static int integerUpperXf = 45;
        public static int integerUpperY = 4;
        public static int integerUpperY0 = 5;
        public static int integerUpperY1 = 27;
        public static int integerUpperY2 = 79;
        public static int integerUpperY3 = 5;
        public static int integerUpperY4 = 6;
        public static int integerUpperY5 = 3;
        public static int integerUpperY6 = 4;
        public static int integerUpperY7 = 7;
        public static int integerUpperY9 = 5;
        public static int integerUpperYa = 13;
        public static int integerUpperYb;
        public static int integerUpperYc = 3;
        public static int integerUpperYd = 8;
        public static int integerUpperYe = 13;
        public static int integerUpperYf = 46;
        public static int integerUpperYg;
        public static int integerUpperZ = 5;
        public static int integerUpperZ0 = 6;
        public static int integerUpperZ1 = 28;
        public static int integerUpperZ2 = 80;
        public static int integerUpperZ3 = 6;
        public static int integerUpperZ4 = 7;
        public static int integerUpperZ5 = 4;
        public static int integerUpperZ6 = 5;
        public static int integerUpperZ7 = 8;
        public static int integerUpperZ8;
        public static int integerUpperZ9 = 6;
        public static int integerUpperZa = 14;
        public static int integerUpperZb = 1;
        public static int integerUpperZc = 4;
        public static int integerUpperZd = 9;
        public static int integerUpperZe = 14;
        public static int integerUpperZf = 47;
        public static int integerUpperZg = 1;
        /**
         * The lower-case run differs from the upper-case one only by the case after the prefix.
         * integerLowerA2 holds 29 while integerUpperA2 holds 55, so a slip in that one letter
         * reads a different number.
         */
        public static int integerLowerA0 = 6;
        public static int integerLowerA2 = 29;
        public static int integerLowerA3 = 81;
        public static int integerLowerA5 = 8;
        public static int integerLowerA6 = 5;
        public static int integerLowerA7 = 6;
        public static int integerLowerA8 = 9;
        public static int integerLowerA9 = 1;
        public static int integerLowerAa = 7;
        public static int integerLowerAb = 15;
        public static int integerLowerAc = 2;
        public static int integerLowerAd = 5;
        public static int integerLowerAe = 10;
        public static int integerLowerAf = 15;
        public static int integerLowerAg = 48;
        public static int integerLowerAh = 2;
        /**
         * Like every uninitialised field in this holder, integerLowerB reads 0 until assigned.
         */
        public static int integerLowerB;
        public static int integerLowerB0 = 7;
        public static int integerLowerB1;
        public static int integerLowerB2 = 30;
        public static int integerLowerB3 = 82;
        public static int integerLowerB4;
        public static int integerLowerB5 = 9;
        public static int integerLowerB6 = 6;
        public static int integerLowerB7 = 7;
        public static int integerLowerB9 = 2;
        public static int integerLowerBa = 8;
        public static int integerLowerBb = 16;
        public static int integerLowerBc = 3;
        public static int integerLowerBd = 6;
        public static int integerLowerBe = 11;
        public static int integerLowerBg = 49;
        public static int integerLowerBh = 3;
        public static int integerLowerC = 1;
        public static int integerLowerC1 = 1;
        public static int integerLowerC2 = 31;
        public static int integerLowerC3 = 83;
        public static int integerLowerC4 = 1;
        public static int integerLowerC5 = 10;
        public static int integerLowerC8;
        public static int integerLowerC9 = 3;
        public static int integerLowerCa = 9;
        public static int integerLowerCb = 17;
        public static int integerLowerCc = 4;
        public static int integerLowerCd = 7;
        public static int integerLowerCe = 12;
        public static int integerLowerCf;
        public static int integerLowerCg = 50;
        public static int integerLowerCh = 4;
        public static int integerLowerD = 2;
        public static int integerLowerD0;
        public static int integerLowerD1 = 2;
        public static int integerLowerD2 = 32;
        public static int integerLowerD3 = 84;
        public static int integerLowerD4 = 2;
        public static int integerLowerD5 = 11;
        public static int integerLowerD6;
        public static int integerLowerD7;
        public static int integerLowerD8 = 1;
        public static int integerLowerDb = 18;
        public static int integerLowerDc = 5;
        public static int integerLowerDd = 8;
        public static int integerLowerDe = 13;
        public static int integerLowerDg = 51;
        public static int integerLowerDh = 5;
        public static int integerLowerE = 3;
        public static int integerLowerE0 = 1;
        public static int integerLowerE1 = 3;
        public static int integerLowerE2 = 33;
        public static int integerLowerE3 = 85;
        public static int integerLowerE4 = 3;
        public static int integerLowerE5 = 12;
        public static int integerLowerE6 = 1;
        public static int integerLowerE7 = 1;
        public static int integerLowerE8 = 2;
        public static int integerLowerE9;
        public static int integerLowerEa;
        public static int integerLowerEb = 19;
        public static int integerLowerEc = 6;
        public static int integerLowerEd = 9;
        public static int integerLowerEf;
        public static int integerLowerEg = 52;
        public static int integerLowerEh = 6;
        public static int integerLowerF = 4;
        public static int integerLowerF0 = 2;
        public static int integerLowerF1 = 4;
        public static int integerLowerF2 = 34;
        public static int integerLowerF3 = 86;
        public static int integerLowerF4 = 4;
        public static int integerLowerF6 = 2;
        public static int integerLowerF7 = 2;
        public static int integerLowerF9 = 1;
        public static int integerLowerFa = 1;
        public static int integerLowerFb = 20;
        public static int integerLowerFc = 7;
        public static int integerLowerFd = 10;
        public static int integerLowerFe;
        public static int integerLowerFf = 1;
        public static int integerLowerFg = 53;
        public static int integerLowerG = 5;
        public static int integerLowerG0 = 3;
        public static int integerLowerG1 = 5;
        public static int integerLowerG2 = 35;
        public static int integerLowerG3 = 87;
        public static int integerLowerG4 = 5;
        public static int integerLowerG5;
        public static int integerLowerG6 = 3;
        public static int integerLowerG7 = 3;
        public static int integerLowerG8;
        public static int integerLowerG9 = 2;
        public static int integerLowerGa = 2;
        public static int integerLowerGb = 21;
        public static int integerLowerGc = 8;
        public static int integerLowerGd = 11;
        public static int integerLowerGf = 2;
        public static int integerLowerGg = 54;
        public static int integerLowerGh;
        public static int integerLowerH = 6;
        public static int integerLowerH0 = 4;
        public static int integerLowerH1 = 6;
        public static int integerLowerH2 = 36;
        public static int integerLowerH3 = 88;
        public static int integerLowerH4 = 6;
        public static int integerLowerH5 = 1;
        public static int integerLowerH6 = 4;
        public static int integerLowerH7 = 4;
        public static int integerLowerH8 = 1;
        public static int integerLowerH9 = 3;
        public static int integerLowerHa = 3;
        public static int integerLowerHb = 22;
        public static int integerLowerHc = 9;
        public static int integerLowerHd = 12;
        public static int integerLowerHe;
        public static int integerLowerHf = 3;
        public static int integerLowerHg = 55;
        public static int integerLowerHh = 1;
        public static int integerLowerI = 7;
        public static int integerLowerI0 = 5;
        public static int integerLowerI1 = 7;
        public static int integerLowerI2 = 37;
        public static int integerLowerI3 = 89;
        public static int integerLowerI4 = 7;
        public static int integerLowerI5 = 2;
        public static int integerLowerI6 = 5;
        public static int integerLowerI8 = 2;
        public static int integerLowerI9 = 4;
        public static int integerLowerIa = 4;
        public static int integerLowerIc = 10;
        public static int integerLowerId = 13;
        public static int integerLowerIe = 1;
        public static int integerLowerIf = 4;
        public static int integerLowerIg = 56;
        public static int integerLowerIh = 2;
        public static int integerLowerJ = 8;
        public static int integerLowerJ1 = 8;
        public static int integerLowerJ2 = 38;
        public static int integerLowerJ3 = 90;
        public static int integerLowerJ4 = 8;
        public static int integerLowerJ5 = 3;
        public static int integerLowerJ6 = 6;
        public static int integerLowerJ7;
        public static int integerLowerJa = 5;
        public static int integerLowerJb;
        public static int integerLowerJc = 11;
        public static int integerLowerJd = 14;
        public static int integerLowerJe = 2;
        public static int integerLowerJf = 5;
        public static int integerLowerJg = 57;
        public static int integerLowerJh = 3;
        public static int integerLowerK = 9;
        public static int integerLowerK0;
        public static int integerLowerK1 = 9;
        public static int integerLowerK2 = 39;
        public static int integerLowerK3 = 91;
        public static int integerLowerK4 = 9;
        public static int integerLowerK5 = 4;
        public static int integerLowerK6 = 7;
        public static int integerLowerK7 = 1;
        public static int integerLowerK8;
        public static int integerLowerK9;
        public static int integerLowerKa = 6;
        public static int integerLowerKb = 1;
        public static int integerLowerKd = 15;
        public static int integerLowerKf = 6;
        public static int integerLowerKg = 58;
        public static int integerLowerKh = 4;
        public static int integerLowerL = 10;
        public static int integerLowerL0 = 1;
        public static int integerLowerL1 = 10;
        public static int integerLowerL2 = 40;
        public static int integerLowerL3 = 92;
        public static int integerLowerL4 = 10;
        public static int integerLowerL5 = 5;
        public static int integerLowerL6 = 8;
        public static int integerLowerL8 = 1;
        public static int integerLowerL9 = 1;
        public static int integerLowerLa = 7;
        public static int integerLowerLb = 2;
        public static int integerLowerLc;
        public static int integerLowerLd = 16;
        public static int integerLowerLe;
        public static int integerLowerLf = 7;
        public static int integerLowerLg = 59;
        public static int integerLowerM = 11;
        public static int integerLowerM1 = 11;
        public static int integerLowerM2 = 41;
        public static int integerLowerM3 = 93;
        public static int integerLowerM5 = 6;
        public static int integerLowerM6 = 9;
        public static int integerLowerM7;
        public static int integerLowerM9 = 2;
        public static int integerLowerMa = 8;
        public static int integerLowerMb = 3;
        public static int integerLowerMd = 17;
        public static int integerLowerMe = 1;
        public static int integerLowerMf = 8;
        public static int integerLowerMg = 60;
        public static int integerLowerMh;
        public static int integerLowerN = 12;
        public static int integerLowerN0;
        public static int integerLowerN1 = 12;
        public static int integerLowerN2 = 42;
        public static int integerLowerN3 = 94;
        /**
         * The holder's last field has no initialiser, so it reads 0 like the other uninitialised
         * fields above it.
         */
        public static int integerLowerN4;
    }

    /**
     * Literal IDs under item names whose digits do not appear in the names come first, then four
     * R.style references. Three of those rely on case or spelling: dialogTheme reads
     * R.style.PilotDialog, DialogTheme reads R.style.dialogTheme, and dialog_theme reads
     * R.style.dialog_theme. Java names are case-sensitive, so each is a separate field with its
     * own style.
     */
    public static final class ResourceTypeIds
    {
        /**
         * Values do not follow name order. itemU7, itemW7, itemX7 and itemV7 hold 2131886470,
         * 2131886471, 2131886472 and 2131886473, so sorting by name does not sort by value.
         */
        public static int itemL0 = 2131886145;
        public static int itemT8 = 2131886520;
        public static int itemT9 = 2131886621;
        public static int itemTa = 2131886673;
        public static int itemTb = 2131886725;
        public static int itemTc = 2131886780;
        public static int itemU = 2131886102;
        public static int itemU0 = 2131886187;
        public static int itemU1 = 2131886203;
        public static int itemU2 = 2131886258;
        public static int itemU3 = 2131886310;
        public static int itemU4 = 2131886368;
        public static int itemU5 = 2131886414;
        /**
         * itemU6 holds 2131886589, while itemV6 through itemZ6 run from 2131886542 to 2131886546.
         * Each value is set alone, so no neighbouring field can be used to work out this one.
         */
        public static int itemU6 = 2131886589;
        public static int itemU7 = 2131886470;
        public static int itemU8 = 2131886522;
        public static int itemU9 = 2131886622;
        public static int itemUa = 2131886674;
        public static int itemUb = 2131886729;
        public static int itemUc = 2131886781;
        public static int itemV = 2131886103;
        public static int itemV0 = 2131886188;
        public static int itemV1 = 2131886204;
        public static int itemV2 = 2131886259;
        public static int itemV3 = 2131886311;
        public static int itemV4 = 2131886369;
        public static int itemV5 = 2131886415;
        public static int itemV6 = 2131886542;
        public static int itemV7 = 2131886473;
        public static int itemV8 = 2131886523;
        public static int itemV9 = 2131886623;
        public static int itemVa = 2131886675;
        public static int itemVb = 2131886726;
        public static int itemVc = 2131886782;
        public static int itemW = 2131886104;
        public static int itemW0 = 2131886189;
        public static int itemW1 = 2131886205;
        public static int itemW2 = 2131886260;
        public static int itemW3 = 2131886312;
        public static int itemW4 = 2131886370;
        public static int itemW5 = 2131886416;
        public static int itemW6 = 2131886543;
        public static int itemW7 = 2131886471;
        public static int itemW8 = 2131886524;
        public static int itemW9 = 2131886624;
        public static int itemWa = 2131886676;
        public static int itemWb = 2131886727;
        public static int itemWc = 2131886783;
        public static int itemX = 2131886105;
        public static int itemX0 = 2131886190;
        public static int itemX1 = 2131886206;
        public static int itemX2 = 2131886261;
        public static int itemX3 = 2131886313;
        public static int itemX4 = 2131886371;
        public static int itemX5 = 2131886417;
        public static int itemX6 = 2131886544;
        public static int itemX7 = 2131886472;
        public static int itemX8 = 2131886525;
        public static int itemX9 = 2131886625;
        public static int itemXa = 2131886677;
        public static int itemXb = 2131886728;
        public static int itemXc = 2131886784;
        public static int itemY = 2131886106;
        public static int itemY0 = 2131886191;
        /**
         * itemY1 holds 2131886218 while itemZ1 holds 2131886210, another place where the letter
         * order and the value order disagree.
         */
        public static int itemY1 = 2131886218;
        public static int itemY2 = 2131886262;
        public static int itemY3 = 2131886314;
        /**
         * itemY4 holds 2131886351, below both itemX4 at 2131886371 and itemZ4 at 2131886352.
         */
        public static int itemY4 = 2131886351;
        public static int itemY5 = 2131886418;
        public static int itemY6 = 2131886545;
        public static int itemY7 = 2131886474;
        public static int itemY8 = 2131886526;
        public static int itemY9 = 2131886626;
        public static int itemYa = 2131886678;
        public static int itemYb = 2131886730;
        public static int itemYc = 2131886785;
        public static int itemZ = 2131886107;
        public static int itemZ0 = 2131886192;
        public static int itemZ1 = 2131886210;
        public static int itemZ2 = 2131886263;
        public static int itemZ3 = 2131886315;
        public static int itemZ4 = 2131886352;
        public static int itemZ5 = 2131886419;
        public static int itemZ6 = 2131886546;
        public static int itemZ7 = 2131886475;
        public static int itemZ8 = 2131886527;
        public static int itemZ9 = 2131886627;
        public static int itemZa = 2131886679;
        public static int itemZb = 2131886731;
        public static int itemZc = 2131886786;
        /**
         * A style identifier, so it belongs where a style or theme resource is expected, such as a
         * ContextThemeWrapper or a view's defStyleRes. It does not fit where a drawable or layout
         * is expected.
         */
        public static int primaryButton = R.style.AccountPrimaryButton;
            // dialogs: the flightui dialogs, editors and project panel
        public static int dialog_theme = R.style.dialog_theme;
            // mavlink-screen: the MAVLink screen's dialogs
        public static int dialogTheme = R.style.PilotDialog;
        // The DJI lidar dialog; the DJI mission import dialog
        public static int DialogTheme = R.style.dialogTheme;
    }

    /** Colours of the aircraft selection screen. */
    public static final class TextIds {
        /**
         * Every field in this holder reads R.color despite the holder's name. Each must be
         * resolved, for example with ContextCompat.getColor, before it is passed to a setter such
         * as setTextColor. Passing the ID itself would paint with the ID's bits as a colour.
         */
        public static int screenBackground = R.color.account_screen_background;
        public static int primaryText = R.color.account_primary_text;
        public static int secondaryText = R.color.account_secondary_text;
        public static int cardBackground = R.color.account_card_background;
        public static int cardStroke = R.color.account_card_stroke;
        /**
         * cardStroke and selectedCardStroke read two different colour entries. Neither is derived
         * from the other here, so changing one leaves the other as it was.
         */
        public static int selectedCardStroke = R.color.account_selected_card_stroke;
            // mavlink-screen: the camera overlay's pitch scale (AppResources' number lies in the animator type)
        public static int textUpperR2 = R.color.pilot_overlay_scale;
        // The tint of the WeChat QR code
        public static int textUpperY2 = R.color.dji_wechat_tint;
    }

    public static final class DrawableIds {
        /**
         * A drawable identifier, resolved with ContextCompat.getDrawable or set through a call
         * such as setBackgroundResource. It is unrelated to the primaryButton style in
         * ResourceTypeIds, even though the names are similar.
         */
        public static int primaryButtonBackground = R.drawable.primary_button_background;
        // New-mission menu icons
        public static int iconSurveyMission = R.drawable.ic_dji_mission_survey;
        /**
         * The dji set lists seven icons in the order survey, pano, strip, facade, orbit, terrain
         * and lidar. Each field copies its own R.drawable entry.
         */
        public static int iconPanoMission = R.drawable.ic_dji_mission_pano;
        public static int iconStripMission = R.drawable.ic_dji_mission_strip;
        public static int iconFacadeMission = R.drawable.ic_dji_mission_facade;
        public static int iconOrbitMission = R.drawable.ic_dji_mission_orbit;
        public static int iconTerrainMission = R.drawable.ic_dji_mission_terrain;
        /**
         * Both icon sets have a lidar entry, but this one reads ic_dji_mission_lidar and
         * ic_mission_lidar below reads pilot_ic_mission_lidar, two separate drawables.
         */
        public static int iconLidarMission = R.drawable.ic_dji_mission_lidar;
            // mavlink-screen: the MAVLink screen's dialogs
        public static int dialogBackground = R.drawable.dialog_background;
            // mavlink-screen: the new-mission menu
        public static int ic_mission_basic = R.drawable.pilot_ic_mission_basic;
        /**
         * The pilot set repeats six of the dji kinds, but starts with basic where the dji set
         * starts with survey. The field names drop the pilot_ prefix that the drawable names
         * carry.
         */
        public static int ic_mission_pano = R.drawable.pilot_ic_mission_pano;
        public static int ic_mission_strip = R.drawable.pilot_ic_mission_strip;
        public static int ic_mission_facade = R.drawable.pilot_ic_mission_facade;
        public static int ic_mission_orbit = R.drawable.pilot_ic_mission_orbit;
        public static int ic_mission_terrain = R.drawable.pilot_ic_mission_terrain;
        public static int ic_mission_lidar = R.drawable.pilot_ic_mission_lidar;
        // The DJI drone and lidar dialogs
        public static int dialog_background = R.drawable.dialog_background;
    }

    /** Layouts of the mission panels. */
    public static final class Layout {
        /**
         * In this holder four names copy R.layout.spinner_dropdown_item:
         * cameraSpinnerDropdownItem, spinnerDropdownItem, spinner_dropdown_item and
         * simpleDropdownItem. Three copy R.layout.spinner_item. Reassigning one leaves the rest
         * unchanged.
         */
        public static int cameraSpinnerDropdownItem = R.layout.spinner_dropdown_item;
        public static int cameraSpinnerItem = R.layout.spinner_item;
        /**
         * Copies R.layout.panel_flight_params, not the panel_flight_params2 held by
         * String.flightParamsPanel, so the two same-named fields inflate different layouts.
         */
        public static int flightParamsPanel = R.layout.panel_flight_params;
        /**
         * Copies R.layout.panel_flight_plan, whereas String.flight_plan_panel copies
         * panel_flight_plan2.
         */
        public static int flightPlanLayout = R.layout.panel_flight_plan;
        /**
         * Copies R.layout.panel_flight_settings4, whereas String.flightSettings copies
         * panel_flight_settings.
         */
        public static int flightSettingsPanel = R.layout.panel_flight_settings4;
        public static int spinnerDropdownItem = R.layout.spinner_dropdown_item;
        public static int spinnerItem = R.layout.spinner_item;
        // Spinner rows of the DJI screen's dialogs
        public static int spinner_item = R.layout.spinner_item;
        public static int spinner_dropdown_item = R.layout.spinner_dropdown_item;
        /**
         * simpleDropdownItem is the fourth alias in this holder for the dropdown row layout; its
         * name suggests no separate layout.
         */
        public static int simpleDropdownItem = R.layout.spinner_dropdown_item;
    }

    /** Messages and labels of the mission panels. */
    public static final class StringIds {
        /**
         * Five fields in this holder copy R.string.camera_customize_unavailable:
         * cameraCustomizationDenied, customCameraNotAllowed, customize_camera_unavailable,
         * camera_customize_unavailable and custom_camera_denied. Three copy
         * R.string.custom_camera. Editing the string resource changes what all of them show;
         * reassigning one field changes only that field.
         */
        public static int cameraCustomizationDenied = R.string.camera_customize_unavailable;
        public static int customCamera = R.string.custom_camera;
        public static int customCameraLabel = R.string.custom_camera;
        public static int customCameraNotAllowed = R.string.camera_customize_unavailable;
        public static int custom_camera = R.string.custom_camera;
        public static int customize_camera_unavailable = R.string.camera_customize_unavailable;
        /**
         * Eight fields copy R.string.height_limit_format: the six from here to maxHeightMessage,
         * plus height_limit_exceeded and max_height_exceeded further down. They differ only in
         * name.
         */
        public static int flightHeightLimit = R.string.height_limit_format;
        public static int flight_height_limit = R.string.height_limit_format;
        public static int heightLimitMessage = R.string.height_limit_format;
        public static int maxFlightHeightExceeded = R.string.height_limit_format;
        public static int maxFlightHeightFormat = R.string.height_limit_format;
        public static int maxHeightMessage = R.string.height_limit_format;
            // dialogs: the flightui dialogs, editors and project panel
        public static int add = R.string.add;
        /**
         * add and add_marker read two different string entries, as do marker_details and delete.
         * None of these fields copies another.
         */
        public static int add_marker = R.string.add_marker;
        public static int delete = R.string.delete;
        public static int marker_details = R.string.marker_details;
        /**
         * Four source labels follow: aircraft, manual, map_center and phone, each with its own
         * string entry. Their order here sets no index.
         */
        public static int source_aircraft = R.string.source_aircraft;
        public static int source_manual = R.string.source_manual;
        public static int source_map_center = R.string.source_map_center;
        public static int source_phone = R.string.source_phone;
        public static int upload_ready = R.string.upload_ready;
        public static int upload_title = R.string.upload_title;
            // mavlink-screen: CaptureFlightHost and the MAVLink create dialogs
        public static int preflight_option_0 = R.string.pilot_preflight_option_0;
        /**
         * The three preflight_option fields map to pilot_preflight_option_0 to _2. Each field name
         * drops the pilot_ prefix, so a text search for a field name will not find its string
         * resource.
         */
        public static int preflight_option_1 = R.string.pilot_preflight_option_1;
        public static int preflight_option_2 = R.string.pilot_preflight_option_2;
        /**
         * Only three pilot mission names, basic, pano and terrain, have string fields here, again
         * without the pilot_ prefix that the resource names carry.
         */
        public static int mission_basic = R.string.pilot_mission_basic;
        public static int mission_pano = R.string.pilot_mission_pano;
        public static int mission_terrain = R.string.pilot_mission_terrain;
        /**
         * import_failed reads pilot_import_failed, a different entry from pilot_kmlLoadFailed,
         * which kmlLoadFailed and kml_import_failed both read.
         */
        public static int import_failed = R.string.pilot_import_failed;
        /**
         * cancel and ok read the pilot_ prefixed strings, not any platform string such as
         * android.R.string.cancel.
         */
        public static int cancel = R.string.pilot_cancel;
        public static int ok = R.string.pilot_ok;
        public static int dialog_save = R.string.pilot_dialog_save;
        public static int missionplan_entername = R.string.pilot_missionplan_entername;
        public static int missionplan_invalidfile = R.string.pilot_missionplan_invalidfile;
        public static int missionplan_no_dem = R.string.pilot_missionplan_no_dem;
        public static int missionplan_selectkml = R.string.pilot_missionplan_selectkml;
        /**
         * From here to missionNameEmpty the field names keep the resources' camelCase after
         * dropping pilot_, unlike the snake_case missionplan_ fields above them.
         */
        public static int demDownloadFailed = R.string.pilot_demDownloadFailed;
        public static int kmlFileNotSelected = R.string.pilot_kmlFileNotSelected;
        /**
         * kmlLoadFailed and kml_import_failed further down both copy R.string.pilot_kmlLoadFailed.
         */
        public static int kmlLoadFailed = R.string.pilot_kmlLoadFailed;
        /**
         * missionNameEmpty and mission_name_empty further down both copy
         * R.string.pilot_missionNameEmpty.
         */
        public static int missionNameEmpty = R.string.pilot_missionNameEmpty;
        // Loss action labels of the DJI preflight settings
        public static int lossActionFirstLabel = R.string.dji_loss_hover;
        /**
         * The loss labels are named by position, not by action: first reads dji_loss_hover, second
         * dji_loss_land and third dji_loss_go_home. The off label reads dji_loss_off. The
         * right-hand side, not the field name, tells which action a label shows.
         */
        public static int lossActionSecondLabel = R.string.dji_loss_land;
        public static int lossActionThirdLabel = R.string.dji_loss_go_home;
        public static int lossActionOffLabel = R.string.dji_loss_off;
        // The DJI mission panels and the DJI mission import dialog
        public static int camera_customize_unavailable = R.string.camera_customize_unavailable;
        /**
         * custom_camera_denied is another alias for camera_customize_unavailable. It does not read
         * R.string.custom_camera despite the shared words.
         */
        public static int custom_camera_denied = R.string.camera_customize_unavailable;
        public static int height_limit_exceeded = R.string.height_limit_format;
        public static int max_height_exceeded = R.string.height_limit_format;
        /**
         * Copies the same resource as kmlLoadFailed above, so either field shows the same text.
         */
        public static int kml_import_failed = R.string.pilot_kmlLoadFailed;
        /**
         * Copies the same resource as missionNameEmpty above.
         */
        public static int mission_name_empty = R.string.pilot_missionNameEmpty;
    }

    /** Dialog theme of the DJI screen's dialogs. */
    public static final class ResourceIdsSetTwo {
        /**
         * This copies R.style.dialogTheme, the same entry as ResourceTypeIds.DialogTheme, and not
         * ResourceTypeIds.dialogTheme, which reads R.style.PilotDialog.
         */
        public static int dialogTheme = R.style.dialogTheme;
    }

    /** mavlink-screen: dialog style of the MAVLink screen's dialogs. */
    public static final class StyleIds {
        /**
         * dialogStyle copies R.style.PilotDialog, the same entry ResourceTypeIds.dialogTheme
         * reads. The dialog_theme field below copies R.style.dialog_theme, the same as
         * ResourceTypeIds.dialog_theme.
         */
        public static int dialogStyle = R.style.PilotDialog;
        // The DJI drone settings dialog
        public static int dialog_theme = R.style.dialog_theme;
    }

    /** mavlink-screen: spinner rows of the MAVLink screen's dialogs. */
    public static final class LayoutIds {
        /**
         * The holder's four fields name only two layouts: spinnerItem and spinner_item both copy
         * R.layout.spinner_item, and the two dropdown names copy R.layout.spinner_dropdown_item.
         */
        public static int spinnerItem = R.layout.spinner_item;
        public static int spinnerDropdownItem = R.layout.spinner_dropdown_item;
        // The DJI mission panels' camera spinner
        public static int spinner_item = R.layout.spinner_item;
        /**
         * Identical in value to the Layout and String fields of the same name. The holder a caller
         * picks changes only which field can later be reassigned, not the layout read at
         * initialisation.
         */
        public static int spinner_dropdown_item = R.layout.spinner_dropdown_item;
    }

    /** Backgrounds of the DJI camera settings dialog. */
    public static final class Drawable {
        /**
         * Inside ResourceIds the simple name Drawable means this holder, so code here needing the
         * platform type must write android.graphics.drawable.Drawable in full. The field holds the
         * ID of a drawable, resolved with ContextCompat.getDrawable or setBackgroundResource.
         */
        public static int bg_edittext = R.drawable.bg_edittext;
    }
}

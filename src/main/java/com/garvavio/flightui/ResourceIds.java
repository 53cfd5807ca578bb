package com.garvavio.flightui;

// Nested holders of resource ID constants.
public final class ResourceIds {

    /**
     * Each field name ends in the decimal value it is given, and callers reach an ID through that
     * name. Changing a value without renaming the field leaves the name and the number
     * disagreeing. The declarations are not in numeric order and position has no effect on any
     * value, so find an entry by name or value, not by place in the list. Values here run from
     * 2131296257 to 2131297255, with gaps, and no two fields share a value. The holders' ranges do
     * not overlap: Id ends below 2131361792, where Integer begins, then Bool starts at 2131427328,
     * String at 2131492864, Dimen at 2131623947, Style at 2131689472 and Color2 at 2131755008. So
     * an int taken from one holder never equals one from another. Every value in the file is
     * positive and below Integer.MAX_VALUE, 2147483647, so 0 or any negative int never equals any
     * of them.
     */
    public static final class Id {
        /**
         * No field in this file is final, so none is a compile-time constant. javac does not
         * inline them into callers, and they cannot be used as switch case labels or annotation
         * element values. Any code that can see a field can overwrite it at run time, and later
         * reads return the new number. Reading a field first initializes its own holder class,
         * which assigns all of that holder's fields together. Class initialization guarantees
         * every thread sees these starting values, but a later reassignment from one thread
         * carries no such guarantee for readers on other threads.
         */
        public static int viewRes2131296920 = 2131296920;
        public static int viewRes2131296972 = 2131296972;
        public static int viewRes2131297024 = 2131297024;
        public static int viewRes2131297076 = 2131297076;
        public static int viewRes2131297128 = 2131297128;
        public static int viewRes2131297180 = 2131297180;
        public static int viewRes2131297232 = 2131297232;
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
    }

    /**
     * This nested class hides java.lang.Integer within ResourceIds. Integer.MAX_VALUE or
     * Integer.parseInt written in this file resolves to this holder, which declares neither, and
     * fails to compile, so java.lang.Integer must be spelled out. Values run from 2131361792 to
     * 2131361813 and are IDs held as int, not the integer values they name.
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
        /**
         * No field holds 2131361800; the run jumps from 2131361799 to 2131361801. Subtracting
         * 2131361792 maps these 21 values onto 0 to 21, a 22-slot range with slot 8 left empty.
         * For example, 2131361813 − 2131361792 = 21, so an array indexed this way needs length 22,
         * not 21.
         */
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

    public static final class Bool {
        /**
         * Eleven values, 2131427328 through 2131427338, with no gaps. Subtracting 2131427328 gives
         * the indexes 0 to 10 with every slot filled. The fields are int IDs, not boolean values.
         */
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
     * Inside ResourceIds this nested class hides java.lang.String. Any String written in this
     * file, such as a field type or a parameter added later, means this holder of ints, not text.
     * Text has to be written as java.lang.String in full here, and the same holds in any file that
     * imports ResourceIds.String by its simple name.
     */
    public static final class String {
        public static int aircraftSelectionPanel = R.layout.aircraft_selection_panel;
        /**
         * String values run from 2131492864 to 2131493059 but are not contiguous. Nothing is
         * declared for 2131492920 through 2131492931, 2131492966 through 2131492983, or
         * 2131492987. An index built by subtracting 2131492864 therefore has holes, e.g. the slots
         * 56 to 67 stay empty. The declarations interleave three ascending runs, so adjacent lines
         * differ by about seventy rather than by one. To check whether a number is already
         * declared, search the whole list.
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
    }

    public static final class Dimen {
        /**
         * Sixteen values, 2131623947 through 2131623962, with no gaps. An index taken relative to
         * the first entry runs from 0 to 15, e.g. 2131623962 − 2131623947 = 15.
         */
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

    public static final class Style {
        /**
         * This holder has exactly one field, so 2131689472 is the only value it can supply.
         */
        public static int styleRes2131689472 = 2131689472;
    }

    public static final class Color2 {
        /**
         * Six values, 2131755008 through 2131755013, with no gaps. Subtracting 2131755008 gives
         * the indexes 0 to 5.
         */
        public static int colorRes2131755008 = 2131755008;
        public static int colorRes2131755009 = 2131755009;
        public static int colorRes2131755010 = 2131755010;
        public static int colorRes2131755011 = 2131755011;
        public static int colorRes2131755012 = 2131755012;
        public static int colorRes2131755013 = 2131755013;
    }

    /** Colours of the aircraft selection screen. */
    public static final class TextIds {
        public static int screenBackground = R.color.account_screen_background;
        public static int primaryText = R.color.account_primary_text;
        public static int secondaryText = R.color.account_secondary_text;
        public static int cardBackground = R.color.account_card_background;
        public static int cardStroke = R.color.account_card_stroke;
        public static int selectedCardStroke = R.color.account_selected_card_stroke;
    }

    public static final class DrawableIds {
        public static int primaryButtonBackground = R.drawable.primary_button_background;
    }

    public static final class ResourceTypeIds {
        public static int primaryButton = R.style.AccountPrimaryButton;
    }
}

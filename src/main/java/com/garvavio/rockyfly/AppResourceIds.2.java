package com.garvavio.rockyfly;

// Generated resource identifiers; each field name carries the entry index within its resource type.
public final class AppResourceIds {

    // Attribute resource ids (type 0x04).
    public static final class Attr {
        /**
         * Every value in this class is 0x7F040000 (2130968576) plus the hex suffix of the field
         * name, so attr_110 is 2130968576 + 0x110 (272) = 2130968848. The suffix and the value
         * must change together: a field renamed without its value, or the reverse, no longer names
         * the entry its number points at.
         */
        public static int attr_110 = 2130968848;
        public static int attr_144 = 2130968900;
        public static int attr_178 = 2130968952;
        /**
         * The suffix is read as hex, letters included: 0x1AC is 428, and 2130968576 + 428 =
         * 2130969004.
         */
        public static int attr_1AC = 2130969004;
        public static int attr_1E0 = 2130969056;
        public static int attr_214 = 2130969108;
        public static int attr_248 = 2130969160;
        public static int attr_27C = 2130969212;
        public static int attr_2B0 = 2130969264;
        public static int attr_2E4 = 2130969316;
        /**
         * Declaration order does not follow the entry index. Each block steps the suffix by 0x34
         * (52), and the next block starts one index higher. Every field carries its own value, so
         * moving lines around changes no id.
         */
        public static int attr_00D = 2130968589;
        public static int attr_041 = 2130968641;
        public static int attr_075 = 2130968693;
        public static int attr_0A9 = 2130968745;
        public static int attr_0DD = 2130968797;
        public static int attr_111 = 2130968849;
        public static int attr_145 = 2130968901;
        public static int attr_179 = 2130968953;
        public static int attr_1AD = 2130969005;
        public static int attr_1E1 = 2130969057;
        public static int attr_215 = 2130969109;
        public static int attr_249 = 2130969161;
        public static int attr_27D = 2130969213;
        public static int attr_2B1 = 2130969265;
        public static int attr_2E5 = 2130969317;
        /**
         * Neighbouring suffixes differ by exactly one in the value, as with attr_00D at 2130968589
         * and attr_00E at 2130968590. Two fields of one type must never share a suffix, or they
         * would share an id.
         */
        public static int attr_00E = 2130968590;
        public static int attr_042 = 2130968642;
        public static int attr_076 = 2130968694;
        public static int attr_0AA = 2130968746;
        public static int attr_0DE = 2130968798;
        public static int attr_112 = 2130968850;
        public static int attr_146 = 2130968902;
        public static int attr_17A = 2130968954;
        public static int attr_1AE = 2130969006;
        public static int attr_1E2 = 2130969058;
        public static int attr_216 = 2130969110;
        public static int attr_24A = 2130969162;
        public static int attr_27E = 2130969214;
        public static int attr_2B2 = 2130969266;
        public static int attr_2E6 = 2130969318;
        public static int attr_00F = 2130968591;
        public static int attr_043 = 2130968643;
        public static int attr_077 = 2130968695;
        public static int attr_0AB = 2130968747;
        public static int attr_0DF = 2130968799;
        public static int attr_113 = 2130968851;
        public static int attr_147 = 2130968903;
        public static int attr_17B = 2130968955;
        public static int attr_1AF = 2130969007;
        public static int attr_1E3 = 2130969059;
        public static int attr_217 = 2130969111;
        public static int attr_24B = 2130969163;
        public static int attr_27F = 2130969215;
        public static int attr_2B3 = 2130969267;
        public static int attr_2E7 = 2130969319;
        public static int attr_010 = 2130968592;
        public static int attr_044 = 2130968644;
        public static int attr_078 = 2130968696;
        public static int attr_0AC = 2130968748;
        public static int attr_0E0 = 2130968800;
        public static int attr_114 = 2130968852;
        public static int attr_148 = 2130968904;
        public static int attr_17C = 2130968956;
        public static int attr_1B0 = 2130969008;
        public static int attr_1E4 = 2130969060;
        public static int attr_218 = 2130969112;
        public static int attr_24C = 2130969164;
        public static int attr_280 = 2130969216;
        public static int attr_2B4 = 2130969268;
        /**
         * The 0x2E4–0x2E7 tail of the earlier blocks is not repeated from here on, so the attr
         * suffixes are not a gap-free run. An unlisted index has no field here and must not be
         * assumed to exist.
         */
        public static int attr_011 = 2130968593;
        public static int attr_045 = 2130968645;
        public static int attr_079 = 2130968697;
        public static int attr_0AD = 2130968749;
        public static int attr_0E1 = 2130968801;
        public static int attr_115 = 2130968853;
        public static int attr_149 = 2130968905;
        public static int attr_17D = 2130968957;
        public static int attr_1B1 = 2130969009;
        public static int attr_1E5 = 2130969061;
        public static int attr_219 = 2130969113;
        public static int attr_24D = 2130969165;
        public static int attr_281 = 2130969217;
        public static int attr_2B5 = 2130969269;
        public static int attr_012 = 2130968594;
        public static int attr_046 = 2130968646;
        public static int attr_07A = 2130968698;
        public static int attr_0AE = 2130968750;
        public static int attr_0E2 = 2130968802;
        public static int attr_116 = 2130968854;
        public static int attr_14A = 2130968906;
        public static int attr_17E = 2130968958;
        public static int attr_1B2 = 2130969010;
        public static int attr_1E6 = 2130969062;
        public static int attr_21A = 2130969114;
        public static int attr_24E = 2130969166;
        public static int attr_282 = 2130969218;
        public static int attr_2B6 = 2130969270;
        public static int attr_013 = 2130968595;
        public static int attr_047 = 2130968647;
        public static int attr_07B = 2130968699;
        public static int attr_0AF = 2130968751;
        public static int attr_0E3 = 2130968803;
        public static int attr_117 = 2130968855;
        public static int attr_14B = 2130968907;
        public static int attr_17F = 2130968959;
        public static int attr_1B3 = 2130969011;
        public static int attr_1E7 = 2130969063;
        public static int attr_21B = 2130969115;
        public static int attr_24F = 2130969167;
        public static int attr_283 = 2130969219;
        public static int attr_2B7 = 2130969271;
        public static int attr_014 = 2130968596;
        public static int attr_048 = 2130968648;
        public static int attr_07C = 2130968700;
        public static int attr_0B0 = 2130968752;
        public static int attr_0E4 = 2130968804;
        public static int attr_118 = 2130968856;
        public static int attr_14C = 2130968908;
        public static int attr_180 = 2130968960;
        public static int attr_1B4 = 2130969012;
        public static int attr_1E8 = 2130969064;
        public static int attr_21C = 2130969116;
        public static int attr_250 = 2130969168;
        public static int attr_284 = 2130969220;
        public static int attr_2B8 = 2130969272;
        public static int attr_015 = 2130968597;
        public static int attr_049 = 2130968649;
        public static int attr_07D = 2130968701;
        public static int attr_0B1 = 2130968753;
        public static int attr_0E5 = 2130968805;
        public static int attr_119 = 2130968857;
        public static int attr_14D = 2130968909;
        public static int attr_181 = 2130968961;
        public static int attr_1B5 = 2130969013;
        public static int attr_1E9 = 2130969065;
        public static int attr_21D = 2130969117;
        public static int attr_251 = 2130969169;
        public static int attr_285 = 2130969221;
        public static int attr_2B9 = 2130969273;
        public static int attr_016 = 2130968598;
        public static int attr_04A = 2130968650;
        public static int attr_07E = 2130968702;
        public static int attr_0B2 = 2130968754;
        public static int attr_0E6 = 2130968806;
        public static int attr_11A = 2130968858;
        public static int attr_14E = 2130968910;
        public static int attr_182 = 2130968962;
        public static int attr_1B6 = 2130969014;
        public static int attr_1EA = 2130969066;
        public static int attr_21E = 2130969118;
        public static int attr_252 = 2130969170;
        public static int attr_286 = 2130969222;
        public static int attr_2BA = 2130969274;
        public static int attr_017 = 2130968599;
        public static int attr_04B = 2130968651;
        public static int attr_07F = 2130968703;
        public static int attr_0B3 = 2130968755;
        public static int attr_0E7 = 2130968807;
        public static int attr_11B = 2130968859;
        public static int attr_14F = 2130968911;
        public static int attr_183 = 2130968963;
        public static int attr_1B7 = 2130969015;
        public static int attr_1EB = 2130969067;
        public static int attr_21F = 2130969119;
        public static int attr_253 = 2130969171;
        public static int attr_287 = 2130969223;
        public static int attr_2BB = 2130969275;
        public static int attr_018 = 2130968600;
        public static int attr_04C = 2130968652;
        public static int attr_080 = 2130968704;
        public static int attr_0B4 = 2130968756;
        public static int attr_0E8 = 2130968808;
        public static int attr_11C = 2130968860;
        public static int attr_150 = 2130968912;
        public static int attr_184 = 2130968964;
        public static int attr_1B8 = 2130969016;
        public static int attr_1EC = 2130969068;
        public static int attr_220 = 2130969120;
        public static int attr_254 = 2130969172;
        public static int attr_288 = 2130969224;
        public static int attr_2BC = 2130969276;
        public static int attr_019 = 2130968601;
        public static int attr_04D = 2130968653;
        public static int attr_081 = 2130968705;
        public static int attr_0B5 = 2130968757;
        public static int attr_0E9 = 2130968809;
        public static int attr_11D = 2130968861;
        public static int attr_151 = 2130968913;
        public static int attr_185 = 2130968965;
        public static int attr_1B9 = 2130969017;
        public static int attr_1ED = 2130969069;
        public static int attr_221 = 2130969121;
        public static int attr_255 = 2130969173;
        public static int attr_289 = 2130969225;
        /**
         * The last attr line holds 0x2BD (701): 2130968576 + 701 = 2130969277. The entry index
         * takes the low 16 bits only. Past 0xFFFF it would carry into the type byte and land on a
         * bool id, so the highest attr id is 0x7F04FFFF.
         */
        public static int attr_2BD = 2130969277;
    }

    // Boolean resource ids (type 0x05).
    public static final class Bool {
        /**
         * Bool ids share the same layout with type byte 0x05, so the base is 0x7F050000
         * (2131034112) and bool_000 is exactly that base. The four entries 0x000–0x003 run without
         * a gap, and bool_003 is 2131034112 + 3 = 2131034115.
         */
        public static int bool_000 = 2131034112;
        public static int bool_001 = 2131034113;
        public static int bool_002 = 2131034114;
        /**
         * A new bool entry takes the next index, 0x004, which gives 2131034116. It stays below the
         * color base because the type byte sits above the 16-bit entry field.
         */
        public static int bool_003 = 2131034115;
    }

    // Color resource ids (type 0x06).
    public static final class Color {
        /**
         * Color ids use type byte 0x06, so the base is 0x7F060000 (2131099648). color_01A is
         * 2131099648 + 26 = 2131099674. The first lines do not start at index zero, because the
         * listing is ordered in blocks and not by index.
         */
        public static int color_01A = 2131099674;
        public static int color_04E = 2131099726;
        public static int color_082 = 2131099778;
        public static int color_0B6 = 2131099830;
        public static int color_0EA = 2131099882;
        public static int color_01B = 2131099675;
        public static int color_04F = 2131099727;
        public static int color_083 = 2131099779;
        public static int color_0B7 = 2131099831;
        public static int color_0EB = 2131099883;
        public static int color_01C = 2131099676;
        public static int color_050 = 2131099728;
        public static int color_084 = 2131099780;
        public static int color_0B8 = 2131099832;
        public static int color_0EC = 2131099884;
        public static int color_01D = 2131099677;
        public static int color_051 = 2131099729;
        public static int color_085 = 2131099781;
        public static int color_0B9 = 2131099833;
        public static int color_0ED = 2131099885;
        public static int color_01E = 2131099678;
        public static int color_052 = 2131099730;
        public static int color_086 = 2131099782;
        public static int color_0BA = 2131099834;
        public static int color_0EE = 2131099886;
        public static int color_01F = 2131099679;
        public static int color_053 = 2131099731;
        public static int color_087 = 2131099783;
        public static int color_0BB = 2131099835;
        public static int color_0EF = 2131099887;
        public static int color_020 = 2131099680;
        public static int color_054 = 2131099732;
        public static int color_088 = 2131099784;
        public static int color_0BC = 2131099836;
        public static int color_0F0 = 2131099888;
        public static int color_021 = 2131099681;
        public static int color_055 = 2131099733;
        public static int color_089 = 2131099785;
        public static int color_0BD = 2131099837;
        public static int color_0F1 = 2131099889;
        public static int color_022 = 2131099682;
        public static int color_056 = 2131099734;
        public static int color_08A = 2131099786;
        public static int color_0BE = 2131099838;
        public static int color_0F2 = 2131099890;
        public static int color_023 = 2131099683;
        public static int color_057 = 2131099735;
        public static int color_08B = 2131099787;
        public static int color_0BF = 2131099839;
        public static int color_0F3 = 2131099891;
        public static int color_024 = 2131099684;
        public static int color_058 = 2131099736;
        public static int color_08C = 2131099788;
        public static int color_0C0 = 2131099840;
        public static int color_0F4 = 2131099892;
        public static int color_025 = 2131099685;
        public static int color_059 = 2131099737;
        public static int color_08D = 2131099789;
        public static int color_0C1 = 2131099841;
        public static int color_0F5 = 2131099893;
        public static int color_026 = 2131099686;
        public static int color_05A = 2131099738;
        public static int color_08E = 2131099790;
        public static int color_0C2 = 2131099842;
        public static int color_0F6 = 2131099894;
        public static int color_027 = 2131099687;
        public static int color_05B = 2131099739;
        public static int color_08F = 2131099791;
        public static int color_0C3 = 2131099843;
        public static int color_0F7 = 2131099895;
        public static int color_028 = 2131099688;
        public static int color_05C = 2131099740;
        public static int color_090 = 2131099792;
        public static int color_0C4 = 2131099844;
        public static int color_0F8 = 2131099896;
        public static int color_029 = 2131099689;
        public static int color_05D = 2131099741;
        public static int color_091 = 2131099793;
        public static int color_0C5 = 2131099845;
        /**
         * This is the highest color entry, 0x0F9 (249): 2131099648 + 249 = 2131099897. Together
         * with the other lines, the colors cover every index from 0x000 through 0x0F9 once, which
         * makes 250 fields. A new color therefore takes 0x0FA, which is 2131099898.
         */
        public static int color_0F9 = 2131099897;
        public static int color_02A = 2131099690;
        public static int color_05E = 2131099742;
        public static int color_092 = 2131099794;
        public static int color_0C6 = 2131099846;
        /**
         * From this block on, the fifth column (0x0F0 and up) has already run out, so each group
         * holds four fields instead of five. The values still follow base plus suffix with no
         * gaps.
         */
        public static int color_02B = 2131099691;
        public static int color_05F = 2131099743;
        public static int color_093 = 2131099795;
        public static int color_0C7 = 2131099847;
        public static int color_02C = 2131099692;
        public static int color_060 = 2131099744;
        public static int color_094 = 2131099796;
        public static int color_0C8 = 2131099848;
        public static int color_02D = 2131099693;
        public static int color_061 = 2131099745;
        public static int color_095 = 2131099797;
        public static int color_0C9 = 2131099849;
        public static int color_02E = 2131099694;
        public static int color_062 = 2131099746;
        public static int color_096 = 2131099798;
        public static int color_0CA = 2131099850;
        public static int color_02F = 2131099695;
        public static int color_063 = 2131099747;
        public static int color_097 = 2131099799;
        public static int color_0CB = 2131099851;
        public static int color_030 = 2131099696;
        public static int color_064 = 2131099748;
        public static int color_098 = 2131099800;
        public static int color_0CC = 2131099852;
        public static int color_031 = 2131099697;
        public static int color_065 = 2131099749;
        public static int color_099 = 2131099801;
        public static int color_0CD = 2131099853;
        public static int color_032 = 2131099698;
        public static int color_066 = 2131099750;
        public static int color_09A = 2131099802;
        public static int color_0CE = 2131099854;
        public static int color_033 = 2131099699;
        public static int color_067 = 2131099751;
        public static int color_09B = 2131099803;
        public static int color_0CF = 2131099855;
        /**
         * color_000 is the color base itself, 2131099648. Entry zero is a real id and gets no
         * special meaning in this class.
         */
        public static int color_000 = 2131099648;
        public static int color_034 = 2131099700;
        public static int color_068 = 2131099752;
        public static int color_09C = 2131099804;
        public static int color_0D0 = 2131099856;
        public static int color_001 = 2131099649;
        public static int color_035 = 2131099701;
        public static int color_069 = 2131099753;
        public static int color_09D = 2131099805;
        public static int color_0D1 = 2131099857;
        public static int color_002 = 2131099650;
        public static int color_036 = 2131099702;
        public static int color_06A = 2131099754;
        public static int color_09E = 2131099806;
        public static int color_0D2 = 2131099858;
        public static int color_003 = 2131099651;
        public static int color_037 = 2131099703;
        public static int color_06B = 2131099755;
        public static int color_09F = 2131099807;
        public static int color_0D3 = 2131099859;
        public static int color_004 = 2131099652;
        public static int color_038 = 2131099704;
        public static int color_06C = 2131099756;
        public static int color_0A0 = 2131099808;
        public static int color_0D4 = 2131099860;
        public static int color_005 = 2131099653;
        public static int color_039 = 2131099705;
        public static int color_06D = 2131099757;
        public static int color_0A1 = 2131099809;
        public static int color_0D5 = 2131099861;
        public static int color_006 = 2131099654;
        public static int color_03A = 2131099706;
        public static int color_06E = 2131099758;
        public static int color_0A2 = 2131099810;
        public static int color_0D6 = 2131099862;
        public static int color_007 = 2131099655;
        public static int color_03B = 2131099707;
        public static int color_06F = 2131099759;
        public static int color_0A3 = 2131099811;
        public static int color_0D7 = 2131099863;
        public static int color_008 = 2131099656;
        public static int color_03C = 2131099708;
        public static int color_070 = 2131099760;
        public static int color_0A4 = 2131099812;
        public static int color_0D8 = 2131099864;
        public static int color_009 = 2131099657;
        public static int color_03D = 2131099709;
        public static int color_071 = 2131099761;
        public static int color_0A5 = 2131099813;
        public static int color_0D9 = 2131099865;
        public static int color_00A = 2131099658;
        public static int color_03E = 2131099710;
        public static int color_072 = 2131099762;
        public static int color_0A6 = 2131099814;
        public static int color_0DA = 2131099866;
        public static int color_00B = 2131099659;
        public static int color_03F = 2131099711;
        public static int color_073 = 2131099763;
        public static int color_0A7 = 2131099815;
        public static int color_0DB = 2131099867;
        public static int color_00C = 2131099660;
        public static int color_040 = 2131099712;
        public static int color_074 = 2131099764;
        public static int color_0A8 = 2131099816;
        public static int color_0DC = 2131099868;
        /**
         * color_00D and attr_00D share a suffix but not a value: 2131099661 against 2130968589.
         * The type byte alone tells them apart. A color field therefore must not be filled from
         * the Attr list or the reverse, even where the suffixes match.
         */
        public static int color_00D = 2131099661;
        public static int color_041 = 2131099713;
        public static int color_075 = 2131099765;
        public static int color_0A9 = 2131099817;
        public static int color_0DD = 2131099869;
        public static int color_00E = 2131099662;
        public static int color_042 = 2131099714;
        public static int color_076 = 2131099766;
        public static int color_0AA = 2131099818;
        public static int color_0DE = 2131099870;
        public static int color_00F = 2131099663;
        public static int color_043 = 2131099715;
        public static int color_077 = 2131099767;
        public static int color_0AB = 2131099819;
        public static int color_0DF = 2131099871;
        public static int color_010 = 2131099664;
        public static int color_044 = 2131099716;
        public static int color_078 = 2131099768;
        public static int color_0AC = 2131099820;
        public static int color_0E0 = 2131099872;
        public static int color_011 = 2131099665;
        public static int color_045 = 2131099717;
        public static int color_079 = 2131099769;
        public static int color_0AD = 2131099821;
        public static int color_0E1 = 2131099873;
        public static int color_012 = 2131099666;
        public static int color_046 = 2131099718;
        public static int color_07A = 2131099770;
        public static int color_0AE = 2131099822;
        public static int color_0E2 = 2131099874;
        public static int color_013 = 2131099667;
        public static int color_047 = 2131099719;
        public static int color_07B = 2131099771;
        public static int color_0AF = 2131099823;
        public static int color_0E3 = 2131099875;
        public static int color_014 = 2131099668;
        public static int color_048 = 2131099720;
        public static int color_07C = 2131099772;
        public static int color_0B0 = 2131099824;
        public static int color_0E4 = 2131099876;
        public static int color_015 = 2131099669;
        public static int color_049 = 2131099721;
        public static int color_07D = 2131099773;
        public static int color_0B1 = 2131099825;
        public static int color_0E5 = 2131099877;
        public static int color_016 = 2131099670;
        public static int color_04A = 2131099722;
        public static int color_07E = 2131099774;
        public static int color_0B2 = 2131099826;
        public static int color_0E6 = 2131099878;
        public static int color_017 = 2131099671;
        public static int color_04B = 2131099723;
        public static int color_07F = 2131099775;
        public static int color_0B3 = 2131099827;
        public static int color_0E7 = 2131099879;
        public static int color_018 = 2131099672;
        public static int color_04C = 2131099724;
        public static int color_080 = 2131099776;
        public static int color_0B4 = 2131099828;
        public static int color_0E8 = 2131099880;
        public static int color_019 = 2131099673;
        public static int color_04D = 2131099725;
        public static int color_081 = 2131099777;
        public static int color_0B5 = 2131099829;
        /**
         * The last declared field is not the highest index, so a new entry's value cannot be taken
         * as the last line's value plus one. Take it from the highest suffix present instead.
         */
        public static int color_0E9 = 2131099881;
    }
}

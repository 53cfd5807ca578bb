/*
 * Keeps integer identifiers for resources in one nested class per group, plus a Styleable class
 * that pairs arrays of attribute ids with fields naming positions in those arrays. Within a group,
 * a field's value is that group's base plus the number in its name, so anim_5 = 2130771968 + 5 =
 * 2130771973. The Styleable arrays are built from Attr values and from smaller numbers, and a
 * caller reads an attribute's slot through a styleableN_i field instead of searching the array.
 * There are no methods and no required call order; each nested class sets its fields when it
 * initializes. No field is final, so none is a compile-time constant and none can serve as a
 * switch case label.
 */
package app.resources;

// Generated resource identifiers. The styleable arrays hold attribute ids; a field
// styleableN_i holds the position i of an attribute within the array styleableN.
public final class ResourceIds {
    /**
     * Anim ids start at base 2130771968. anim_0 through anim_23 take the 24 consecutive values up
     * to 2130771991, with suffix and offset matching one for one, so any value here can be checked
     * by subtracting the base and comparing with the name.
     */
    public static final class Anim {
        public static int anim_0 = 2130771968;
        public static int anim_1 = 2130771969;
        public static int anim_2 = 2130771970;
        public static int anim_3 = 2130771971;
        public static int anim_4 = 2130771972;
        public static int anim_5 = 2130771973;
        public static int anim_6 = 2130771974;
        public static int anim_7 = 2130771975;
        public static int anim_8 = 2130771976;
        public static int anim_9 = 2130771977;
        public static int anim_10 = 2130771978;
        public static int anim_11 = 2130771979;
        public static int anim_12 = 2130771980;
        public static int anim_13 = 2130771981;
        public static int anim_14 = 2130771982;
        public static int anim_15 = 2130771983;
        public static int anim_16 = 2130771984;
        public static int anim_17 = 2130771985;
        public static int anim_18 = 2130771986;
        public static int anim_19 = 2130771987;
        public static int anim_20 = 2130771988;
        public static int anim_21 = 2130771989;
        public static int anim_22 = 2130771990;
        public static int anim_23 = 2130771991;
        /**
         * anim_42 breaks the run: its value is 2130771968 + 42 = 2130772010, and offsets 24 to 41
         * have no field in this class, so the suffix rather than the field's place in the list
         * gives the value.
         */
        public static int anim_42 = 2130772010;
    }

    /**
     * Animator ids use base 2130837504, which is exactly 65536 above the Anim base. Only suffixes
     * 3 to 8 occur, so the lowest value present is animator_3 = 2130837504 + 3 = 2130837507, and
     * offsets 0 to 2 have no field here.
     */
    public static final class Animator {
        public static int animator_3 = 2130837507;
        public static int animator_4 = 2130837508;
        public static int animator_5 = 2130837509;
        public static int animator_6 = 2130837510;
        public static int animator_7 = 2130837511;
        public static int animator_8 = 2130837512;
    }

    /**
     * Attr ids use base 2130968576. Fields are declared in interleaved runs, for instance attr_26,
     * attr_162, attr_301, attr_460, attr_598, attr_729, then the same runs each advanced, so
     * declaration order says nothing about value while the suffix does: attr_729 = 2130968576 +
     * 729 = 2130969305. Many of these values reappear as elements of the Styleable arrays, which
     * is how the rest of this file refers to them, and one value can sit in several arrays at
     * different positions.
     */
    public static final class Attr {
        /**
         * attr_26 = 2130968602 sits at position 27 of styleable15. That array opens with two
         * smaller numbers, then holds attr_0 onward without attr_13, so for suffixes 14 and up the
         * position is suffix + 1: 26 + 1 = 27, while for suffixes 0 to 12 it is suffix + 2.
         */
        public static int attr_26 = 2130968602;
        /**
         * attr_162 to attr_168, values 2130968738 to 2130968744, fill positions 48 to 54 of
         * styleable15 in order, so styleable15_48 through styleable15_54 read these seven
         * attributes.
         */
        public static int attr_162 = 2130968738;
        public static int attr_301 = 2130968877;
        /**
         * attr_460 = 2130969036 is element 20 of styleable1 and element 11 of styleable46. The
         * same attribute therefore has two position fields, styleable1_20 and styleable46_11, and
         * the one to use depends on which array the values were read with.
         */
        public static int attr_460 = 2130969036;
        /**
         * attr_598 = 2130969174 is the last element of styleable35, position 8, after six smaller
         * numbers at positions 0 to 6 and attr_527 at position 7.
         */
        public static int attr_598 = 2130969174;
        /**
         * attr_729 = 2130969305 is element 114 of styleable15; from here the suffix + 1 rule for
         * that array no longer holds, because the next element is attr_731 rather than attr_730.
         */
        public static int attr_729 = 2130969305;
        public static int attr_27 = 2130968603;
        public static int attr_163 = 2130968739;
        public static int attr_302 = 2130968878;
        public static int attr_461 = 2130969037;
        public static int attr_599 = 2130969175;
        /**
         * attr_730 = 2130969306 is absent from styleable15, which goes from attr_729 at position
         * 114 to attr_731 at 115; it sits instead at the end of styleable39, position 16, read
         * through styleable39_16.
         */
        public static int attr_730 = 2130969306;
        public static int attr_28 = 2130968604;
        public static int attr_164 = 2130968740;
        public static int attr_303 = 2130968879;
        /**
         * attr_483 = 2130969059 is element 13 of styleable46, right after attr_460 and attr_461 at
         * positions 11 and 12.
         */
        public static int attr_483 = 2130969059;
        /**
         * attr_600 = 2130969176 is the value behind styleable1_25, since 25 smaller Attr values
         * precede it in styleable1. It is also element 18 of styleable46, so the same attribute is
         * reached through two different index fields.
         */
        public static int attr_600 = 2130969176;
        public static int attr_731 = 2130969307;
        public static int attr_29 = 2130968605;
        public static int attr_165 = 2130968741;
        public static int attr_304 = 2130968880;
        public static int attr_487 = 2130969063;
        public static int attr_601 = 2130969177;
        public static int attr_732 = 2130969308;
        public static int attr_30 = 2130968606;
        public static int attr_166 = 2130968742;
        public static int attr_305 = 2130968881;
        public static int attr_488 = 2130969064;
        public static int attr_602 = 2130969178;
        public static int attr_733 = 2130969309;
        public static int attr_31 = 2130968607;
        public static int attr_167 = 2130968743;
        public static int attr_306 = 2130968882;
        public static int attr_490 = 2130969066;
        public static int attr_603 = 2130969179;
        public static int attr_734 = 2130969310;
        public static int attr_33 = 2130968609;
        public static int attr_168 = 2130968744;
        /**
         * attr_307 = 2130968883 is element 6 of styleable24, after five smaller numbers and
         * attr_298 at position 5, which is why styleable24_6 holds 6.
         */
        public static int attr_307 = 2130968883;
        public static int attr_491 = 2130969067;
        public static int attr_607 = 2130969183;
        public static int attr_735 = 2130969311;
        public static int attr_34 = 2130968610;
        public static int attr_175 = 2130968751;
        /**
         * attr_308 = 2130968884 appears in three arrays at three positions: 16 in styleable14, 7
         * in styleable24 and 13 in styleable45. Moving it within one array changes only that
         * array's index fields.
         */
        public static int attr_308 = 2130968884;
        public static int attr_492 = 2130969068;
        public static int attr_608 = 2130969184;
        public static int attr_736 = 2130969312;
        public static int attr_35 = 2130968611;
        public static int attr_176 = 2130968752;
        public static int attr_309 = 2130968885;
        public static int attr_493 = 2130969069;
        public static int attr_609 = 2130969185;
        public static int attr_737 = 2130969313;
        public static int attr_36 = 2130968612;
        public static int attr_179 = 2130968755;
        public static int attr_311 = 2130968887;
        public static int attr_495 = 2130969071;
        public static int attr_610 = 2130969186;
        public static int attr_738 = 2130969314;
        public static int attr_37 = 2130968613;
        public static int attr_183 = 2130968759;
        public static int attr_312 = 2130968888;
        public static int attr_497 = 2130969073;
        public static int attr_611 = 2130969187;
        public static int attr_739 = 2130969315;
        public static int attr_38 = 2130968614;
        public static int attr_184 = 2130968760;
        public static int attr_316 = 2130968892;
        public static int attr_499 = 2130969075;
        /**
         * attr_638 = 2130969214 is element 19 of styleable14 and element 14 of styleable45.
         */
        public static int attr_638 = 2130969214;
        /**
         * attr_740 = 2130969316 is the last and largest element of styleable15, at position 124;
         * with 125 elements, styleable15_124 is the highest index field that array can have.
         */
        public static int attr_740 = 2130969316;
        public static int attr_39 = 2130968615;
        public static int attr_188 = 2130968764;
        public static int attr_322 = 2130968898;
        public static int attr_500 = 2130969076;
        public static int attr_649 = 2130969225;
        public static int attr_40 = 2130968616;
        /**
         * attr_189 = 2130968765 begins a run of six consecutive values, attr_189 to attr_194, that
         * styleable1 holds at positions 3 to 8 and styleable46 holds at positions 5 to 10.
         */
        public static int attr_189 = 2130968765;
        public static int attr_328 = 2130968904;
        public static int attr_502 = 2130969078;
        public static int attr_651 = 2130969227;
        public static int attr_41 = 2130968617;
        public static int attr_190 = 2130968766;
        public static int attr_329 = 2130968905;
        public static int attr_505 = 2130969081;
        public static int attr_652 = 2130969228;
        public static int attr_44 = 2130968620;
        public static int attr_191 = 2130968767;
        public static int attr_332 = 2130968908;
        public static int attr_506 = 2130969082;
        public static int attr_653 = 2130969229;
        public static int attr_45 = 2130968621;
        public static int attr_192 = 2130968768;
        public static int attr_338 = 2130968914;
        public static int attr_507 = 2130969083;
        public static int attr_655 = 2130969231;
        public static int attr_46 = 2130968622;
        public static int attr_193 = 2130968769;
        public static int attr_339 = 2130968915;
        public static int attr_508 = 2130969084;
        public static int attr_656 = 2130969232;
        public static int attr_47 = 2130968623;
        public static int attr_194 = 2130968770;
        public static int attr_340 = 2130968916;
        public static int attr_509 = 2130969085;
        public static int attr_657 = 2130969233;
        public static int attr_48 = 2130968624;
        public static int attr_201 = 2130968777;
        public static int attr_341 = 2130968917;
        public static int attr_521 = 2130969097;
        public static int attr_658 = 2130969234;
        public static int attr_49 = 2130968625;
        public static int attr_202 = 2130968778;
        public static int attr_342 = 2130968918;
        /**
         * attr_522 = 2130969098 occurs in three arrays: position 22 of styleable1, position 4 of
         * styleable41 and position 17 of styleable46.
         */
        public static int attr_522 = 2130969098;
        public static int attr_661 = 2130969237;
        public static int attr_50 = 2130968626;
        public static int attr_220 = 2130968796;
        public static int attr_343 = 2130968919;
        public static int attr_523 = 2130969099;
        public static int attr_662 = 2130969238;
        public static int attr_51 = 2130968627;
        public static int attr_225 = 2130968801;
        public static int attr_344 = 2130968920;
        public static int attr_527 = 2130969103;
        public static int attr_666 = 2130969242;
        /**
         * attr_52 = 2130968628 is element 0 of both styleable1 and styleable5, and attr_59 is
         * element 1 of both, so those index fields agree; the arrays diverge after that, with
         * attr_316 at position 13 in styleable1 but position 3 in styleable5.
         */
        public static int attr_52 = 2130968628;
        public static int attr_226 = 2130968802;
        public static int attr_345 = 2130968921;
        public static int attr_529 = 2130969105;
        public static int attr_668 = 2130969244;
        public static int attr_59 = 2130968635;
        public static int attr_227 = 2130968803;
        public static int attr_347 = 2130968923;
        public static int attr_530 = 2130969106;
        public static int attr_670 = 2130969246;
        public static int attr_60 = 2130968636;
        public static int attr_228 = 2130968804;
        public static int attr_357 = 2130968933;
        public static int attr_531 = 2130969107;
        public static int attr_674 = 2130969250;
        /**
         * attr_0 equals the Attr base, 2130968576, the smallest Attr value here. In styleable15 it
         * comes at position 2, after the two smaller numbers 16842839 and 16842926.
         */
        public static int attr_0 = 2130968576;
        public static int attr_61 = 2130968637;
        public static int attr_229 = 2130968805;
        public static int attr_373 = 2130968949;
        public static int attr_532 = 2130969108;
        public static int attr_675 = 2130969251;
        public static int attr_1 = 2130968577;
        public static int attr_62 = 2130968638;
        public static int attr_230 = 2130968806;
        public static int attr_374 = 2130968950;
        public static int attr_533 = 2130969109;
        public static int attr_676 = 2130969252;
        public static int attr_2 = 2130968578;
        public static int attr_66 = 2130968642;
        public static int attr_231 = 2130968807;
        public static int attr_378 = 2130968954;
        public static int attr_534 = 2130969110;
        public static int attr_680 = 2130969256;
        public static int attr_3 = 2130968579;
        public static int attr_81 = 2130968657;
        public static int attr_232 = 2130968808;
        public static int attr_379 = 2130968955;
        public static int attr_536 = 2130969112;
        public static int attr_681 = 2130969257;
        public static int attr_4 = 2130968580;
        public static int attr_97 = 2130968673;
        public static int attr_233 = 2130968809;
        public static int attr_381 = 2130968957;
        public static int attr_537 = 2130969113;
        public static int attr_682 = 2130969258;
        public static int attr_5 = 2130968581;
        public static int attr_98 = 2130968674;
        public static int attr_236 = 2130968812;
        public static int attr_382 = 2130968958;
        public static int attr_538 = 2130969114;
        public static int attr_683 = 2130969259;
        public static int attr_6 = 2130968582;
        public static int attr_99 = 2130968675;
        public static int attr_237 = 2130968813;
        public static int attr_383 = 2130968959;
        public static int attr_543 = 2130969119;
        public static int attr_684 = 2130969260;
        public static int attr_7 = 2130968583;
        public static int attr_100 = 2130968676;
        public static int attr_238 = 2130968814;
        public static int attr_427 = 2130969003;
        public static int attr_547 = 2130969123;
        public static int attr_685 = 2130969261;
        public static int attr_8 = 2130968584;
        public static int attr_101 = 2130968677;
        public static int attr_239 = 2130968815;
        public static int attr_436 = 2130969012;
        public static int attr_548 = 2130969124;
        public static int attr_687 = 2130969263;
        public static int attr_9 = 2130968585;
        public static int attr_102 = 2130968678;
        public static int attr_240 = 2130968816;
        public static int attr_437 = 2130969013;
        public static int attr_549 = 2130969125;
        public static int attr_688 = 2130969264;
        public static int attr_10 = 2130968586;
        public static int attr_103 = 2130968679;
        public static int attr_241 = 2130968817;
        public static int attr_443 = 2130969019;
        public static int attr_550 = 2130969126;
        public static int attr_689 = 2130969265;
        public static int attr_11 = 2130968587;
        public static int attr_104 = 2130968680;
        public static int attr_242 = 2130968818;
        public static int attr_445 = 2130969021;
        public static int attr_551 = 2130969127;
        public static int attr_690 = 2130969266;
        public static int attr_12 = 2130968588;
        public static int attr_105 = 2130968681;
        public static int attr_243 = 2130968819;
        /**
         * attr_446 = 2130969022 is the target of styleable15_72: position 71 holds attr_445 and
         * position 72 holds this value.
         */
        public static int attr_446 = 2130969022;
        public static int attr_552 = 2130969128;
        public static int attr_691 = 2130969267;
        /**
         * attr_13 = 2130968589 is the one value between attr_0 and attr_26 that styleable15 does
         * not hold, which is why positions there shift by one after attr_12. It is element 13 of
         * styleable34 instead, following thirteen smaller numbers.
         */
        public static int attr_13 = 2130968589;
        public static int attr_106 = 2130968682;
        public static int attr_244 = 2130968820;
        public static int attr_447 = 2130969023;
        public static int attr_561 = 2130969137;
        public static int attr_692 = 2130969268;
        public static int attr_14 = 2130968590;
        public static int attr_107 = 2130968683;
        public static int attr_245 = 2130968821;
        public static int attr_448 = 2130969024;
        public static int attr_562 = 2130969138;
        public static int attr_693 = 2130969269;
        public static int attr_15 = 2130968591;
        public static int attr_108 = 2130968684;
        public static int attr_246 = 2130968822;
        public static int attr_449 = 2130969025;
        public static int attr_563 = 2130969139;
        public static int attr_694 = 2130969270;
        public static int attr_16 = 2130968592;
        public static int attr_109 = 2130968685;
        public static int attr_247 = 2130968823;
        public static int attr_450 = 2130969026;
        public static int attr_565 = 2130969141;
        /**
         * attr_695 = 2130969271 closes two arrays: it is the last element of styleable1 at
         * position 28 and of styleable5 at position 5, so styleable1_28 and styleable5_5 both read
         * it.
         */
        public static int attr_695 = 2130969271;
        public static int attr_17 = 2130968593;
        public static int attr_110 = 2130968686;
        public static int attr_248 = 2130968824;
        public static int attr_451 = 2130969027;
        public static int attr_566 = 2130969142;
        public static int attr_698 = 2130969274;
        public static int attr_18 = 2130968594;
        public static int attr_120 = 2130968696;
        public static int attr_249 = 2130968825;
        public static int attr_452 = 2130969028;
        public static int attr_568 = 2130969144;
        public static int attr_699 = 2130969275;
        /**
         * attr_19 = 2130968595 is element 20 of styleable15, the target of styleable15_20, by the
         * suffix + 1 rule that holds there for attr_14 upward.
         */
        public static int attr_19 = 2130968595;
        public static int attr_127 = 2130968703;
        public static int attr_250 = 2130968826;
        public static int attr_453 = 2130969029;
        public static int attr_576 = 2130969152;
        public static int attr_700 = 2130969276;
        public static int attr_20 = 2130968596;
        public static int attr_148 = 2130968724;
        public static int attr_251 = 2130968827;
        public static int attr_454 = 2130969030;
        public static int attr_577 = 2130969153;
        public static int attr_701 = 2130969277;
        public static int attr_21 = 2130968597;
        public static int attr_149 = 2130968725;
        public static int attr_272 = 2130968848;
        public static int attr_455 = 2130969031;
        public static int attr_578 = 2130969154;
        public static int attr_703 = 2130969279;
        public static int attr_22 = 2130968598;
        public static int attr_156 = 2130968732;
        public static int attr_296 = 2130968872;
        public static int attr_456 = 2130969032;
        public static int attr_579 = 2130969155;
        public static int attr_704 = 2130969280;
        public static int attr_23 = 2130968599;
        public static int attr_157 = 2130968733;
        public static int attr_298 = 2130968874;
        public static int attr_457 = 2130969033;
        public static int attr_580 = 2130969156;
        public static int attr_709 = 2130969285;
        public static int attr_24 = 2130968600;
        public static int attr_158 = 2130968734;
        public static int attr_299 = 2130968875;
        public static int attr_458 = 2130969034;
        public static int attr_587 = 2130969163;
        public static int attr_710 = 2130969286;
        public static int attr_25 = 2130968601;
        public static int attr_161 = 2130968737;
        /**
         * attr_300 to attr_306, seven consecutive values from 2130968876 to 2130968882, make up
         * styleable23 in order, so styleable23_i reads attr_300 + i; styleable23_6 reads attr_306.
         */
        public static int attr_300 = 2130968876;
        public static int attr_459 = 2130969035;
        public static int attr_593 = 2130969169;
        /**
         * attr_712 = 2130969288 is the last of styleable24's ten elements, position 9, matching
         * styleable24_9 = 9.
         */
        public static int attr_712 = 2130969288;
    }

    /**
     * Bool ids use base 2131034112: bool_0 to bool_2 are the three consecutive values 2131034112
     * to 2131034114.
     */
    public static final class Bool {
        public static int bool_0 = 2131034112;
        public static int bool_1 = 2131034113;
        public static int bool_2 = 2131034114;
    }

    /**
     * Color2 ids use base 2131099648. Declarations alternate between two runs, for example
     * color_26 with color_201, so list order is not value order; color_201 = 2131099648 + 201 =
     * 2131099849. Suffixes 0 to 41 are all present, then runs such as 55 to 65, 104 to 125 and 200
     * to 219, plus 193, 194, 224 and 225.
     */
    public static final class Color2 {
        public static int color_26 = 2131099674;
        public static int color_201 = 2131099849;
        public static int color_27 = 2131099675;
        public static int color_202 = 2131099850;
        public static int color_28 = 2131099676;
        public static int color_203 = 2131099851;
        public static int color_29 = 2131099677;
        public static int color_204 = 2131099852;
        public static int color_30 = 2131099678;
        public static int color_205 = 2131099853;
        public static int color_31 = 2131099679;
        public static int color_206 = 2131099854;
        public static int color_32 = 2131099680;
        public static int color_207 = 2131099855;
        public static int color_33 = 2131099681;
        public static int color_208 = 2131099856;
        public static int color_34 = 2131099682;
        public static int color_209 = 2131099857;
        public static int color_35 = 2131099683;
        public static int color_210 = 2131099858;
        public static int color_36 = 2131099684;
        public static int color_211 = 2131099859;
        public static int color_37 = 2131099685;
        public static int color_212 = 2131099860;
        public static int color_38 = 2131099686;
        public static int color_213 = 2131099861;
        public static int color_39 = 2131099687;
        public static int color_214 = 2131099862;
        public static int color_40 = 2131099688;
        public static int color_215 = 2131099863;
        public static int color_41 = 2131099689;
        public static int color_216 = 2131099864;
        /**
         * color_55 resumes the low run after color_41; offsets 42 to 54, values 2131099690 to
         * 2131099702, have no field in Color2.
         */
        public static int color_55 = 2131099703;
        public static int color_217 = 2131099865;
        public static int color_56 = 2131099704;
        public static int color_218 = 2131099866;
        public static int color_57 = 2131099705;
        public static int color_219 = 2131099867;
        public static int color_58 = 2131099706;
        public static int color_224 = 2131099872;
        public static int color_59 = 2131099707;
        public static int color_225 = 2131099873;
        public static int color_60 = 2131099708;
        public static int color_61 = 2131099709;
        public static int color_62 = 2131099710;
        public static int color_63 = 2131099711;
        public static int color_64 = 2131099712;
        /**
         * color_0 equals the Color2 base, 2131099648. Although it is declared after color_64, it
         * is the smallest value in this class, which again shows that placement in the list
         * carries no meaning.
         */
        public static int color_0 = 2131099648;
        public static int color_65 = 2131099713;
        public static int color_1 = 2131099649;
        public static int color_104 = 2131099752;
        public static int color_2 = 2131099650;
        public static int color_105 = 2131099753;
        public static int color_3 = 2131099651;
        public static int color_106 = 2131099754;
        public static int color_4 = 2131099652;
        public static int color_107 = 2131099755;
        public static int color_5 = 2131099653;
        public static int color_108 = 2131099756;
        public static int color_6 = 2131099654;
        public static int color_109 = 2131099757;
        public static int color_7 = 2131099655;
        public static int color_110 = 2131099758;
        public static int color_8 = 2131099656;
        public static int color_111 = 2131099759;
        public static int color_9 = 2131099657;
        public static int color_112 = 2131099760;
        public static int color_10 = 2131099658;
        public static int color_113 = 2131099761;
        public static int color_11 = 2131099659;
        public static int color_114 = 2131099762;
        public static int color_12 = 2131099660;
        public static int color_115 = 2131099763;
        public static int color_13 = 2131099661;
        public static int color_116 = 2131099764;
        public static int color_14 = 2131099662;
        public static int color_117 = 2131099765;
        public static int color_15 = 2131099663;
        public static int color_118 = 2131099766;
        public static int color_16 = 2131099664;
        public static int color_119 = 2131099767;
        public static int color_17 = 2131099665;
        public static int color_120 = 2131099768;
        public static int color_18 = 2131099666;
        public static int color_121 = 2131099769;
        public static int color_19 = 2131099667;
        public static int color_122 = 2131099770;
        public static int color_20 = 2131099668;
        public static int color_123 = 2131099771;
        public static int color_21 = 2131099669;
        public static int color_124 = 2131099772;
        public static int color_22 = 2131099670;
        public static int color_125 = 2131099773;
        public static int color_23 = 2131099671;
        public static int color_193 = 2131099841;
        public static int color_24 = 2131099672;
        public static int color_194 = 2131099842;
        public static int color_25 = 2131099673;
        public static int color_200 = 2131099848;
    }

    /**
     * Dimen ids use base 2131165184, with suffixes 0 to 77 present without a gap and further runs
     * 86 to 92, 145 and 146, 150 to 156, 328 to 342 and 370 to 377. Declarations pair and triple
     * these runs, so dimen_26 is followed by dimen_86.
     */
    public static final class Dimen {
        public static int dimen_26 = 2131165210;
        public static int dimen_86 = 2131165270;
        public static int dimen_27 = 2131165211;
        public static int dimen_87 = 2131165271;
        public static int dimen_28 = 2131165212;
        public static int dimen_88 = 2131165272;
        public static int dimen_29 = 2131165213;
        public static int dimen_89 = 2131165273;
        public static int dimen_30 = 2131165214;
        public static int dimen_90 = 2131165274;
        public static int dimen_31 = 2131165215;
        public static int dimen_91 = 2131165275;
        public static int dimen_32 = 2131165216;
        public static int dimen_92 = 2131165276;
        public static int dimen_33 = 2131165217;
        public static int dimen_145 = 2131165329;
        public static int dimen_34 = 2131165218;
        public static int dimen_146 = 2131165330;
        public static int dimen_35 = 2131165219;
        public static int dimen_150 = 2131165334;
        public static int dimen_36 = 2131165220;
        public static int dimen_151 = 2131165335;
        public static int dimen_37 = 2131165221;
        public static int dimen_152 = 2131165336;
        public static int dimen_38 = 2131165222;
        public static int dimen_153 = 2131165337;
        public static int dimen_39 = 2131165223;
        public static int dimen_154 = 2131165338;
        public static int dimen_40 = 2131165224;
        public static int dimen_155 = 2131165339;
        public static int dimen_41 = 2131165225;
        public static int dimen_156 = 2131165340;
        public static int dimen_42 = 2131165226;
        /**
         * dimen_328 = 2131165184 + 328 = 2131165512; values jump from dimen_156 at 2131165340
         * straight to this run, with no field for offsets 157 to 327.
         */
        public static int dimen_328 = 2131165512;
        public static int dimen_43 = 2131165227;
        public static int dimen_329 = 2131165513;
        public static int dimen_44 = 2131165228;
        public static int dimen_330 = 2131165514;
        public static int dimen_45 = 2131165229;
        public static int dimen_331 = 2131165515;
        public static int dimen_46 = 2131165230;
        public static int dimen_332 = 2131165516;
        public static int dimen_47 = 2131165231;
        public static int dimen_333 = 2131165517;
        public static int dimen_48 = 2131165232;
        public static int dimen_334 = 2131165518;
        public static int dimen_49 = 2131165233;
        public static int dimen_335 = 2131165519;
        public static int dimen_50 = 2131165234;
        public static int dimen_336 = 2131165520;
        public static int dimen_51 = 2131165235;
        public static int dimen_337 = 2131165521;
        public static int dimen_0 = 2131165184;
        public static int dimen_52 = 2131165236;
        public static int dimen_338 = 2131165522;
        public static int dimen_1 = 2131165185;
        public static int dimen_53 = 2131165237;
        public static int dimen_339 = 2131165523;
        public static int dimen_2 = 2131165186;
        public static int dimen_54 = 2131165238;
        public static int dimen_340 = 2131165524;
        public static int dimen_3 = 2131165187;
        public static int dimen_55 = 2131165239;
        public static int dimen_341 = 2131165525;
        public static int dimen_4 = 2131165188;
        public static int dimen_56 = 2131165240;
        public static int dimen_342 = 2131165526;
        public static int dimen_5 = 2131165189;
        public static int dimen_57 = 2131165241;
        public static int dimen_370 = 2131165554;
        public static int dimen_6 = 2131165190;
        public static int dimen_58 = 2131165242;
        public static int dimen_371 = 2131165555;
        public static int dimen_7 = 2131165191;
        public static int dimen_59 = 2131165243;
        public static int dimen_372 = 2131165556;
        public static int dimen_8 = 2131165192;
        public static int dimen_60 = 2131165244;
        public static int dimen_373 = 2131165557;
        public static int dimen_9 = 2131165193;
        public static int dimen_61 = 2131165245;
        public static int dimen_374 = 2131165558;
        public static int dimen_10 = 2131165194;
        public static int dimen_62 = 2131165246;
        public static int dimen_375 = 2131165559;
        public static int dimen_11 = 2131165195;
        public static int dimen_63 = 2131165247;
        public static int dimen_376 = 2131165560;
        public static int dimen_12 = 2131165196;
        public static int dimen_64 = 2131165248;
        public static int dimen_377 = 2131165561;
        public static int dimen_13 = 2131165197;
        public static int dimen_65 = 2131165249;
        public static int dimen_14 = 2131165198;
        public static int dimen_66 = 2131165250;
        public static int dimen_15 = 2131165199;
        public static int dimen_67 = 2131165251;
        public static int dimen_16 = 2131165200;
        public static int dimen_68 = 2131165252;
        public static int dimen_17 = 2131165201;
        public static int dimen_69 = 2131165253;
        public static int dimen_18 = 2131165202;
        public static int dimen_70 = 2131165254;
        public static int dimen_19 = 2131165203;
        public static int dimen_71 = 2131165255;
        public static int dimen_20 = 2131165204;
        public static int dimen_72 = 2131165256;
        public static int dimen_21 = 2131165205;
        public static int dimen_73 = 2131165257;
        public static int dimen_22 = 2131165206;
        public static int dimen_74 = 2131165258;
        public static int dimen_23 = 2131165207;
        public static int dimen_75 = 2131165259;
        public static int dimen_24 = 2131165208;
        public static int dimen_76 = 2131165260;
        public static int dimen_25 = 2131165209;
        public static int dimen_77 = 2131165261;
    }

    /**
     * Drawable2 ids follow value = 2131230720 + suffix. No field here has a suffix below 432, so
     * the smallest value present is drawable_432 = 2131231152. Suffixes 432 to 517 are all
     * present, followed by shorter runs, with the largest at drawable_799.
     */
    public static final class Drawable2 {
        public static int drawable_458 = 2131231178;
        public static int drawable_510 = 2131231230;
        public static int drawable_659 = 2131231379;
        public static int drawable_459 = 2131231179;
        public static int drawable_511 = 2131231231;
        public static int drawable_660 = 2131231380;
        public static int drawable_460 = 2131231180;
        public static int drawable_512 = 2131231232;
        public static int drawable_661 = 2131231381;
        public static int drawable_461 = 2131231181;
        public static int drawable_513 = 2131231233;
        public static int drawable_662 = 2131231382;
        public static int drawable_462 = 2131231182;
        public static int drawable_514 = 2131231234;
        public static int drawable_663 = 2131231383;
        public static int drawable_463 = 2131231183;
        public static int drawable_515 = 2131231235;
        public static int drawable_664 = 2131231384;
        public static int drawable_464 = 2131231184;
        public static int drawable_516 = 2131231236;
        public static int drawable_665 = 2131231385;
        public static int drawable_465 = 2131231185;
        public static int drawable_517 = 2131231237;
        /**
         * drawable_798 and drawable_799, values 2131231518 and 2131231519, hold the largest
         * suffixes in Drawable2; the run before them stops at drawable_665.
         */
        public static int drawable_798 = 2131231518;
        public static int drawable_466 = 2131231186;
        public static int drawable_534 = 2131231254;
        public static int drawable_799 = 2131231519;
        public static int drawable_467 = 2131231187;
        public static int drawable_535 = 2131231255;
        public static int drawable_468 = 2131231188;
        public static int drawable_536 = 2131231256;
        public static int drawable_469 = 2131231189;
        public static int drawable_537 = 2131231257;
        public static int drawable_470 = 2131231190;
        public static int drawable_539 = 2131231259;
        public static int drawable_471 = 2131231191;
        public static int drawable_540 = 2131231260;
        public static int drawable_472 = 2131231192;
        public static int drawable_541 = 2131231261;
        public static int drawable_473 = 2131231193;
        public static int drawable_542 = 2131231262;
        public static int drawable_474 = 2131231194;
        public static int drawable_547 = 2131231267;
        public static int drawable_475 = 2131231195;
        public static int drawable_548 = 2131231268;
        public static int drawable_476 = 2131231196;
        public static int drawable_549 = 2131231269;
        public static int drawable_477 = 2131231197;
        public static int drawable_550 = 2131231270;
        public static int drawable_478 = 2131231198;
        public static int drawable_551 = 2131231271;
        public static int drawable_479 = 2131231199;
        public static int drawable_552 = 2131231272;
        public static int drawable_480 = 2131231200;
        public static int drawable_553 = 2131231273;
        public static int drawable_481 = 2131231201;
        public static int drawable_554 = 2131231274;
        public static int drawable_482 = 2131231202;
        public static int drawable_555 = 2131231275;
        public static int drawable_483 = 2131231203;
        public static int drawable_556 = 2131231276;
        public static int drawable_432 = 2131231152;
        public static int drawable_484 = 2131231204;
        public static int drawable_557 = 2131231277;
        public static int drawable_433 = 2131231153;
        public static int drawable_485 = 2131231205;
        public static int drawable_558 = 2131231278;
        public static int drawable_434 = 2131231154;
        public static int drawable_486 = 2131231206;
        public static int drawable_559 = 2131231279;
        public static int drawable_435 = 2131231155;
        public static int drawable_487 = 2131231207;
        public static int drawable_560 = 2131231280;
        public static int drawable_436 = 2131231156;
        public static int drawable_488 = 2131231208;
        public static int drawable_561 = 2131231281;
        public static int drawable_437 = 2131231157;
        public static int drawable_489 = 2131231209;
        public static int drawable_562 = 2131231282;
        public static int drawable_438 = 2131231158;
        public static int drawable_490 = 2131231210;
        public static int drawable_563 = 2131231283;
        public static int drawable_439 = 2131231159;
        public static int drawable_491 = 2131231211;
        public static int drawable_564 = 2131231284;
        public static int drawable_440 = 2131231160;
        public static int drawable_492 = 2131231212;
        public static int drawable_565 = 2131231285;
        public static int drawable_441 = 2131231161;
        public static int drawable_493 = 2131231213;
        public static int drawable_586 = 2131231306;
        public static int drawable_442 = 2131231162;
        public static int drawable_494 = 2131231214;
        public static int drawable_587 = 2131231307;
        public static int drawable_443 = 2131231163;
        public static int drawable_495 = 2131231215;
        public static int drawable_597 = 2131231317;
        public static int drawable_444 = 2131231164;
        public static int drawable_496 = 2131231216;
        public static int drawable_598 = 2131231318;
        public static int drawable_445 = 2131231165;
        public static int drawable_497 = 2131231217;
        public static int drawable_599 = 2131231319;
        public static int drawable_446 = 2131231166;
        public static int drawable_498 = 2131231218;
        public static int drawable_600 = 2131231320;
        public static int drawable_447 = 2131231167;
        public static int drawable_499 = 2131231219;
        public static int drawable_601 = 2131231321;
        public static int drawable_448 = 2131231168;
        public static int drawable_500 = 2131231220;
        public static int drawable_602 = 2131231322;
        public static int drawable_449 = 2131231169;
        public static int drawable_501 = 2131231221;
        public static int drawable_627 = 2131231347;
        public static int drawable_450 = 2131231170;
        public static int drawable_502 = 2131231222;
        public static int drawable_635 = 2131231355;
        public static int drawable_451 = 2131231171;
        public static int drawable_503 = 2131231223;
        public static int drawable_636 = 2131231356;
        public static int drawable_452 = 2131231172;
        public static int drawable_504 = 2131231224;
        public static int drawable_653 = 2131231373;
        public static int drawable_453 = 2131231173;
        public static int drawable_505 = 2131231225;
        public static int drawable_654 = 2131231374;
        public static int drawable_454 = 2131231174;
        public static int drawable_506 = 2131231226;
        public static int drawable_655 = 2131231375;
        public static int drawable_455 = 2131231175;
        public static int drawable_507 = 2131231227;
        public static int drawable_656 = 2131231376;
        public static int drawable_456 = 2131231176;
        public static int drawable_508 = 2131231228;
        public static int drawable_657 = 2131231377;
        public static int drawable_457 = 2131231177;
        public static int drawable_509 = 2131231229;
        public static int drawable_658 = 2131231378;
    }

    /**
     * Id values use base 2131296256. The smallest suffix here is 12, giving id_12 = 2131296268,
     * and the largest is id_999 = 2131297255. Suffixes 12 to 60 are present without a gap; above
     * that the runs grow sparse.
     */
    public static final class Id {
        public static int id_38 = 2131296294;
        public static int id_194 = 2131296450;
        public static int id_497 = 2131296753;
        public static int id_39 = 2131296295;
        public static int id_195 = 2131296451;
        public static int id_500 = 2131296756;
        public static int id_40 = 2131296296;
        public static int id_200 = 2131296456;
        public static int id_501 = 2131296757;
        public static int id_41 = 2131296297;
        public static int id_203 = 2131296459;
        public static int id_502 = 2131296758;
        public static int id_42 = 2131296298;
        public static int id_205 = 2131296461;
        public static int id_503 = 2131296759;
        public static int id_43 = 2131296299;
        public static int id_207 = 2131296463;
        public static int id_504 = 2131296760;
        public static int id_44 = 2131296300;
        public static int id_208 = 2131296464;
        public static int id_506 = 2131296762;
        public static int id_45 = 2131296301;
        public static int id_209 = 2131296465;
        public static int id_507 = 2131296763;
        public static int id_46 = 2131296302;
        public static int id_214 = 2131296470;
        public static int id_517 = 2131296773;
        public static int id_47 = 2131296303;
        public static int id_216 = 2131296472;
        public static int id_518 = 2131296774;
        public static int id_48 = 2131296304;
        public static int id_218 = 2131296474;
        public static int id_519 = 2131296775;
        public static int id_49 = 2131296305;
        public static int id_230 = 2131296486;
        public static int id_520 = 2131296776;
        public static int id_50 = 2131296306;
        public static int id_231 = 2131296487;
        public static int id_521 = 2131296777;
        public static int id_51 = 2131296307;
        public static int id_232 = 2131296488;
        public static int id_522 = 2131296778;
        public static int id_52 = 2131296308;
        public static int id_233 = 2131296489;
        public static int id_523 = 2131296779;
        public static int id_53 = 2131296309;
        public static int id_234 = 2131296490;
        public static int id_524 = 2131296780;
        public static int id_54 = 2131296310;
        public static int id_236 = 2131296492;
        public static int id_525 = 2131296781;
        public static int id_55 = 2131296311;
        public static int id_240 = 2131296496;
        public static int id_526 = 2131296782;
        public static int id_56 = 2131296312;
        public static int id_270 = 2131296526;
        public static int id_527 = 2131296783;
        public static int id_57 = 2131296313;
        public static int id_276 = 2131296532;
        public static int id_528 = 2131296784;
        public static int id_58 = 2131296314;
        public static int id_277 = 2131296533;
        public static int id_529 = 2131296785;
        public static int id_59 = 2131296315;
        public static int id_278 = 2131296534;
        public static int id_530 = 2131296786;
        public static int id_60 = 2131296316;
        public static int id_279 = 2131296535;
        public static int id_533 = 2131296789;
        /**
         * id_62 follows id_60 directly, so offset 61, value 2131296317, has no field in Id.
         */
        public static int id_62 = 2131296318;
        public static int id_280 = 2131296536;
        public static int id_534 = 2131296790;
        public static int id_63 = 2131296319;
        public static int id_281 = 2131296537;
        public static int id_576 = 2131296832;
        public static int id_64 = 2131296320;
        public static int id_282 = 2131296538;
        public static int id_577 = 2131296833;
        public static int id_12 = 2131296268;
        public static int id_65 = 2131296321;
        public static int id_288 = 2131296544;
        public static int id_598 = 2131296854;
        public static int id_13 = 2131296269;
        public static int id_66 = 2131296322;
        public static int id_403 = 2131296659;
        public static int id_599 = 2131296855;
        public static int id_14 = 2131296270;
        public static int id_67 = 2131296323;
        public static int id_404 = 2131296660;
        public static int id_600 = 2131296856;
        public static int id_15 = 2131296271;
        public static int id_69 = 2131296325;
        public static int id_405 = 2131296661;
        public static int id_602 = 2131296858;
        public static int id_16 = 2131296272;
        public static int id_72 = 2131296328;
        public static int id_416 = 2131296672;
        public static int id_603 = 2131296859;
        public static int id_17 = 2131296273;
        public static int id_73 = 2131296329;
        public static int id_417 = 2131296673;
        public static int id_604 = 2131296860;
        public static int id_18 = 2131296274;
        public static int id_76 = 2131296332;
        public static int id_418 = 2131296674;
        /**
         * id_979 starts the highest run: after id_604 = 2131296860 the next value present is
         * 2131297235, so offsets 605 to 978 have no field in Id.
         */
        public static int id_979 = 2131297235;
        public static int id_19 = 2131296275;
        public static int id_78 = 2131296334;
        public static int id_419 = 2131296675;
        public static int id_980 = 2131297236;
        public static int id_20 = 2131296276;
        public static int id_79 = 2131296335;
        public static int id_427 = 2131296683;
        public static int id_982 = 2131297238;
        public static int id_21 = 2131296277;
        public static int id_113 = 2131296369;
        public static int id_429 = 2131296685;
        public static int id_988 = 2131297244;
        public static int id_22 = 2131296278;
        public static int id_123 = 2131296379;
        public static int id_430 = 2131296686;
        public static int id_989 = 2131297245;
        public static int id_23 = 2131296279;
        public static int id_124 = 2131296380;
        public static int id_431 = 2131296687;
        public static int id_990 = 2131297246;
        public static int id_24 = 2131296280;
        public static int id_130 = 2131296386;
        public static int id_433 = 2131296689;
        public static int id_991 = 2131297247;
        public static int id_25 = 2131296281;
        public static int id_137 = 2131296393;
        public static int id_434 = 2131296690;
        public static int id_993 = 2131297249;
        public static int id_26 = 2131296282;
        public static int id_138 = 2131296394;
        public static int id_435 = 2131296691;
        public static int id_994 = 2131297250;
        public static int id_27 = 2131296283;
        public static int id_140 = 2131296396;
        public static int id_436 = 2131296692;
        public static int id_995 = 2131297251;
        public static int id_28 = 2131296284;
        public static int id_141 = 2131296397;
        public static int id_437 = 2131296693;
        public static int id_999 = 2131297255;
        public static int id_29 = 2131296285;
        public static int id_143 = 2131296399;
        public static int id_438 = 2131296694;
        public static int id_30 = 2131296286;
        public static int id_145 = 2131296401;
        public static int id_439 = 2131296695;
        public static int id_31 = 2131296287;
        public static int id_146 = 2131296402;
        public static int id_440 = 2131296696;
        public static int id_32 = 2131296288;
        public static int id_153 = 2131296409;
        public static int id_441 = 2131296697;
        public static int id_33 = 2131296289;
        public static int id_171 = 2131296427;
        public static int id_442 = 2131296698;
        public static int id_34 = 2131296290;
        public static int id_172 = 2131296428;
        public static int id_465 = 2131296721;
        public static int id_35 = 2131296291;
        public static int id_173 = 2131296429;
        public static int id_469 = 2131296725;
        public static int id_36 = 2131296292;
        public static int id_177 = 2131296433;
        public static int id_481 = 2131296737;
        public static int id_37 = 2131296293;
        public static int id_178 = 2131296434;
        public static int id_482 = 2131296738;
    }

    /**
     * Six integer ids at base 2131361792, with suffixes 0, 1, 4, 5, 8 and 21, so integer_21 =
     * 2131361813 is the largest and offsets such as 2, 3 and 6 have no field.
     */
    public static final class Integers {
        public static int integer_0 = 2131361792;
        public static int integer_1 = 2131361793;
        public static int integer_4 = 2131361796;
        public static int integer_5 = 2131361797;
        public static int integer_8 = 2131361800;
        public static int integer_21 = 2131361813;
    }

    /**
     * Interpolator ids interpolator_0 to interpolator_6 take the seven consecutive values from
     * base 2131427328 to 2131427334.
     */
    public static final class Interpolator {
        public static int interpolator_0 = 2131427328;
        public static int interpolator_1 = 2131427329;
        public static int interpolator_2 = 2131427330;
        public static int interpolator_3 = 2131427331;
        public static int interpolator_4 = 2131427332;
        public static int interpolator_5 = 2131427333;
        public static int interpolator_6 = 2131427334;
    }

    /**
     * Layout ids use base 2131492864. Suffixes 0 to 27 are all present and form 28 consecutive
     * values up to 2131492891; the rest are 40, 60, 64, 65, 96 to 101, 120 to 122 and 124, so
     * layout_124 = 2131492988 is the largest.
     */
    public static final class Layout {
        /**
         * layout_26 and layout_27 are declared ahead of layout_0 yet continue that run; as
         * elsewhere, only each initializer matters, not where it sits.
         */
        public static int layout_26 = 2131492890;
        public static int layout_27 = 2131492891;
        public static int layout_40 = 2131492904;
        public static int layout_60 = 2131492924;
        public static int layout_64 = 2131492928;
        public static int layout_65 = 2131492929;
        public static int layout_96 = 2131492960;
        public static int layout_97 = 2131492961;
        public static int layout_98 = 2131492962;
        public static int layout_99 = 2131492963;
        public static int layout_100 = 2131492964;
        public static int layout_101 = 2131492965;
        public static int layout_120 = 2131492984;
        public static int layout_121 = 2131492985;
        public static int layout_122 = 2131492986;
        public static int layout_124 = 2131492988;
        public static int layout_0 = 2131492864;
        public static int layout_1 = 2131492865;
        public static int layout_2 = 2131492866;
        public static int layout_3 = 2131492867;
        public static int layout_4 = 2131492868;
        public static int layout_5 = 2131492869;
        public static int layout_6 = 2131492870;
        public static int layout_7 = 2131492871;
        public static int layout_8 = 2131492872;
        public static int layout_9 = 2131492873;
        public static int layout_10 = 2131492874;
        public static int layout_11 = 2131492875;
        public static int layout_12 = 2131492876;
        public static int layout_13 = 2131492877;
        public static int layout_14 = 2131492878;
        public static int layout_15 = 2131492879;
        public static int layout_16 = 2131492880;
        public static int layout_17 = 2131492881;
        public static int layout_18 = 2131492882;
        public static int layout_19 = 2131492883;
        public static int layout_20 = 2131492884;
        public static int layout_21 = 2131492885;
        public static int layout_22 = 2131492886;
        public static int layout_23 = 2131492887;
        public static int layout_24 = 2131492888;
        public static int layout_25 = 2131492889;
    }

    /**
     * Raw ids raw_6 to raw_18 take thirteen consecutive values, 2131755014 to 2131755026; the base
     * 2131755008 itself has no field, since suffixes start at 6.
     */
    public static final class Raw {
        public static int raw_6 = 2131755014;
        public static int raw_7 = 2131755015;
        public static int raw_8 = 2131755016;
        public static int raw_9 = 2131755017;
        public static int raw_10 = 2131755018;
        public static int raw_11 = 2131755019;
        public static int raw_12 = 2131755020;
        public static int raw_13 = 2131755021;
        public static int raw_14 = 2131755022;
        public static int raw_15 = 2131755023;
        public static int raw_16 = 2131755024;
        public static int raw_17 = 2131755025;
        public static int raw_18 = 2131755026;
    }

    /**
     * Style ids use base 2131886080. Declarations come in rows of interleaved runs, such as
     * style_35, style_83, style_183, style_264, style_349, style_528, style_575, so the suffix,
     * not the line, gives the value: style_575 = 2131886080 + 575 = 2131886655.
     */
    public static final class Style {
        public static int style_35 = 2131886115;
        public static int style_83 = 2131886163;
        public static int style_183 = 2131886263;
        public static int style_264 = 2131886344;
        public static int style_349 = 2131886429;
        public static int style_528 = 2131886608;
        public static int style_575 = 2131886655;
        public static int style_36 = 2131886116;
        public static int style_84 = 2131886164;
        public static int style_184 = 2131886264;
        public static int style_265 = 2131886345;
        public static int style_350 = 2131886430;
        public static int style_529 = 2131886609;
        public static int style_576 = 2131886656;
        public static int style_37 = 2131886117;
        public static int style_85 = 2131886165;
        public static int style_185 = 2131886265;
        public static int style_266 = 2131886346;
        public static int style_351 = 2131886431;
        public static int style_523 = 2131886603;
        public static int style_577 = 2131886657;
        public static int style_38 = 2131886118;
        public static int style_138 = 2131886218;
        public static int style_186 = 2131886266;
        public static int style_267 = 2131886347;
        public static int style_352 = 2131886432;
        public static int style_524 = 2131886604;
        public static int style_578 = 2131886658;
        public static int style_39 = 2131886119;
        public static int style_130 = 2131886210;
        public static int style_187 = 2131886267;
        public static int style_269 = 2131886349;
        public static int style_353 = 2131886433;
        public static int style_525 = 2131886605;
        public static int style_579 = 2131886659;
        public static int style_40 = 2131886120;
        public static int style_131 = 2131886211;
        public static int style_188 = 2131886268;
        public static int style_270 = 2131886350;
        public static int style_354 = 2131886434;
        public static int style_526 = 2131886606;
        public static int style_580 = 2131886660;
        public static int style_41 = 2131886121;
        public static int style_132 = 2131886212;
        public static int style_189 = 2131886269;
        public static int style_303 = 2131886383;
        public static int style_355 = 2131886435;
        public static int style_527 = 2131886607;
        public static int style_581 = 2131886661;
        public static int style_42 = 2131886122;
        public static int style_133 = 2131886213;
        public static int style_190 = 2131886270;
        public static int style_304 = 2131886384;
        public static int style_383 = 2131886463;
        public static int style_530 = 2131886610;
        public static int style_582 = 2131886662;
        public static int style_43 = 2131886123;
        public static int style_139 = 2131886219;
        public static int style_191 = 2131886271;
        public static int style_305 = 2131886385;
        public static int style_384 = 2131886464;
        public static int style_531 = 2131886611;
        public static int style_583 = 2131886663;
        public static int style_44 = 2131886124;
        public static int style_140 = 2131886220;
        public static int style_192 = 2131886272;
        public static int style_306 = 2131886386;
        public static int style_385 = 2131886465;
        public static int style_532 = 2131886612;
        public static int style_584 = 2131886664;
        public static int style_45 = 2131886125;
        public static int style_141 = 2131886221;
        public static int style_193 = 2131886273;
        public static int style_307 = 2131886387;
        public static int style_462 = 2131886542;
        public static int style_533 = 2131886613;
        public static int style_585 = 2131886665;
        public static int style_46 = 2131886126;
        public static int style_142 = 2131886222;
        public static int style_194 = 2131886274;
        public static int style_308 = 2131886388;
        public static int style_463 = 2131886543;
        public static int style_534 = 2131886614;
        /**
         * style_693 = 2131886080 + 693 = 2131886773 is the largest Style value, well above
         * style_585 = 2131886665, the highest value in the runs around it.
         */
        public static int style_693 = 2131886773;
        public static int style_47 = 2131886127;
        public static int style_143 = 2131886223;
        public static int style_195 = 2131886275;
        public static int style_309 = 2131886389;
        public static int style_464 = 2131886544;
        public static int style_535 = 2131886615;
        public static int style_48 = 2131886128;
        public static int style_144 = 2131886224;
        public static int style_196 = 2131886276;
        public static int style_310 = 2131886390;
        public static int style_465 = 2131886545;
        public static int style_536 = 2131886616;
        public static int style_49 = 2131886129;
        public static int style_145 = 2131886225;
        public static int style_197 = 2131886277;
        public static int style_311 = 2131886391;
        public static int style_466 = 2131886546;
        public static int style_537 = 2131886617;
        public static int style_50 = 2131886130;
        public static int style_146 = 2131886226;
        public static int style_198 = 2131886278;
        public static int style_312 = 2131886392;
        public static int style_467 = 2131886547;
        public static int style_538 = 2131886618;
        public static int style_51 = 2131886131;
        public static int style_147 = 2131886227;
        public static int style_199 = 2131886279;
        public static int style_313 = 2131886393;
        public static int style_468 = 2131886548;
        public static int style_539 = 2131886619;
        public static int style_52 = 2131886132;
        public static int style_152 = 2131886232;
        public static int style_200 = 2131886280;
        public static int style_314 = 2131886394;
        public static int style_469 = 2131886549;
        public static int style_540 = 2131886620;
        public static int style_53 = 2131886133;
        public static int style_148 = 2131886228;
        public static int style_201 = 2131886281;
        public static int style_315 = 2131886395;
        public static int style_470 = 2131886550;
        public static int style_541 = 2131886621;
        public static int style_54 = 2131886134;
        public static int style_149 = 2131886229;
        public static int style_202 = 2131886282;
        public static int style_316 = 2131886396;
        public static int style_386 = 2131886466;
        public static int style_542 = 2131886622;
        public static int style_55 = 2131886135;
        public static int style_150 = 2131886230;
        public static int style_203 = 2131886283;
        public static int style_317 = 2131886397;
        public static int style_387 = 2131886467;
        public static int style_543 = 2131886623;
        public static int style_56 = 2131886136;
        public static int style_151 = 2131886231;
        public static int style_204 = 2131886284;
        public static int style_318 = 2131886398;
        public static int style_388 = 2131886468;
        public static int style_544 = 2131886624;
        public static int style_57 = 2131886137;
        public static int style_153 = 2131886233;
        public static int style_205 = 2131886285;
        public static int style_319 = 2131886399;
        public static int style_389 = 2131886469;
        public static int style_545 = 2131886625;
        public static int style_58 = 2131886138;
        public static int style_154 = 2131886234;
        public static int style_206 = 2131886286;
        public static int style_320 = 2131886400;
        public static int style_390 = 2131886470;
        public static int style_546 = 2131886626;
        public static int style_59 = 2131886139;
        public static int style_155 = 2131886235;
        public static int style_207 = 2131886287;
        public static int style_321 = 2131886401;
        public static int style_393 = 2131886473;
        public static int style_547 = 2131886627;
        public static int style_60 = 2131886140;
        public static int style_156 = 2131886236;
        public static int style_208 = 2131886288;
        public static int style_322 = 2131886402;
        public static int style_391 = 2131886471;
        public static int style_548 = 2131886628;
        public static int style_0 = 2131886080;
        public static int style_61 = 2131886141;
        public static int style_157 = 2131886237;
        public static int style_209 = 2131886289;
        public static int style_323 = 2131886403;
        public static int style_392 = 2131886472;
        public static int style_549 = 2131886629;
        public static int style_1 = 2131886081;
        public static int style_62 = 2131886142;
        public static int style_158 = 2131886238;
        public static int style_210 = 2131886290;
        public static int style_324 = 2131886404;
        public static int style_394 = 2131886474;
        public static int style_550 = 2131886630;
        public static int style_3 = 2131886083;
        public static int style_63 = 2131886143;
        public static int style_159 = 2131886239;
        public static int style_211 = 2131886291;
        public static int style_325 = 2131886405;
        public static int style_395 = 2131886475;
        public static int style_551 = 2131886631;
        public static int style_4 = 2131886084;
        public static int style_64 = 2131886144;
        public static int style_160 = 2131886240;
        public static int style_212 = 2131886292;
        public static int style_326 = 2131886406;
        public static int style_398 = 2131886478;
        public static int style_552 = 2131886632;
        public static int style_5 = 2131886085;
        public static int style_65 = 2131886145;
        public static int style_161 = 2131886241;
        public static int style_213 = 2131886293;
        public static int style_327 = 2131886407;
        public static int style_396 = 2131886476;
        public static int style_553 = 2131886633;
        public static int style_10 = 2131886090;
        public static int style_70 = 2131886150;
        public static int style_162 = 2131886242;
        public static int style_240 = 2131886320;
        public static int style_328 = 2131886408;
        public static int style_397 = 2131886477;
        public static int style_554 = 2131886634;
        public static int style_11 = 2131886091;
        public static int style_71 = 2131886151;
        public static int style_163 = 2131886243;
        public static int style_241 = 2131886321;
        public static int style_329 = 2131886409;
        public static int style_399 = 2131886479;
        public static int style_555 = 2131886635;
        public static int style_12 = 2131886092;
        public static int style_72 = 2131886152;
        public static int style_164 = 2131886244;
        public static int style_246 = 2131886326;
        public static int style_330 = 2131886410;
        public static int style_400 = 2131886480;
        public static int style_556 = 2131886636;
        public static int style_13 = 2131886093;
        public static int style_106 = 2131886186;
        public static int style_165 = 2131886245;
        public static int style_247 = 2131886327;
        public static int style_331 = 2131886411;
        public static int style_401 = 2131886481;
        public static int style_557 = 2131886637;
        public static int style_14 = 2131886094;
        public static int style_107 = 2131886187;
        public static int style_166 = 2131886246;
        public static int style_248 = 2131886328;
        public static int style_332 = 2131886412;
        public static int style_404 = 2131886484;
        public static int style_558 = 2131886638;
        /**
         * style_17 is declared before style_16, and style_2, style_6 to style_9, style_15 and
         * style_18 to style_20 have no field; nothing depends on declaration order, since each
         * value is fixed by its own initializer.
         */
        public static int style_17 = 2131886097;
        public static int style_108 = 2131886188;
        public static int style_167 = 2131886247;
        public static int style_249 = 2131886329;
        public static int style_333 = 2131886413;
        public static int style_402 = 2131886482;
        public static int style_559 = 2131886639;
        public static int style_16 = 2131886096;
        public static int style_109 = 2131886189;
        public static int style_173 = 2131886253;
        public static int style_250 = 2131886330;
        public static int style_334 = 2131886414;
        public static int style_403 = 2131886483;
        public static int style_560 = 2131886640;
        public static int style_21 = 2131886101;
        public static int style_110 = 2131886190;
        public static int style_174 = 2131886254;
        public static int style_251 = 2131886331;
        public static int style_335 = 2131886415;
        public static int style_405 = 2131886485;
        public static int style_561 = 2131886641;
        public static int style_22 = 2131886102;
        public static int style_111 = 2131886191;
        public static int style_168 = 2131886248;
        public static int style_252 = 2131886332;
        public static int style_336 = 2131886416;
        public static int style_406 = 2131886486;
        public static int style_562 = 2131886642;
        public static int style_23 = 2131886103;
        public static int style_112 = 2131886192;
        public static int style_169 = 2131886249;
        public static int style_253 = 2131886333;
        public static int style_337 = 2131886417;
        public static int style_511 = 2131886591;
        public static int style_563 = 2131886643;
        public static int style_24 = 2131886104;
        public static int style_73 = 2131886153;
        public static int style_170 = 2131886250;
        public static int style_254 = 2131886334;
        public static int style_338 = 2131886418;
        public static int style_512 = 2131886592;
        public static int style_564 = 2131886644;
        public static int style_25 = 2131886105;
        public static int style_74 = 2131886154;
        public static int style_171 = 2131886251;
        public static int style_255 = 2131886335;
        public static int style_339 = 2131886419;
        public static int style_513 = 2131886593;
        public static int style_565 = 2131886645;
        public static int style_26 = 2131886106;
        public static int style_75 = 2131886155;
        public static int style_172 = 2131886252;
        public static int style_256 = 2131886336;
        public static int style_340 = 2131886420;
        public static int style_514 = 2131886594;
        public static int style_566 = 2131886646;
        public static int style_27 = 2131886107;
        public static int style_79 = 2131886159;
        public static int style_175 = 2131886255;
        public static int style_257 = 2131886337;
        public static int style_341 = 2131886421;
        public static int style_515 = 2131886595;
        public static int style_567 = 2131886647;
        public static int style_28 = 2131886108;
        public static int style_76 = 2131886156;
        public static int style_176 = 2131886256;
        public static int style_258 = 2131886338;
        public static int style_342 = 2131886422;
        public static int style_516 = 2131886596;
        public static int style_568 = 2131886648;
        public static int style_29 = 2131886109;
        public static int style_77 = 2131886157;
        public static int style_177 = 2131886257;
        public static int style_259 = 2131886339;
        public static int style_343 = 2131886423;
        public static int style_517 = 2131886597;
        public static int style_569 = 2131886649;
        public static int style_30 = 2131886110;
        public static int style_78 = 2131886158;
        public static int style_178 = 2131886258;
        public static int style_260 = 2131886340;
        public static int style_344 = 2131886424;
        public static int style_518 = 2131886598;
        public static int style_570 = 2131886650;
        public static int style_31 = 2131886111;
        public static int style_80 = 2131886160;
        public static int style_179 = 2131886259;
        public static int style_261 = 2131886341;
        public static int style_345 = 2131886425;
        public static int style_519 = 2131886599;
        public static int style_571 = 2131886651;
        public static int style_32 = 2131886112;
        public static int style_81 = 2131886161;
        public static int style_180 = 2131886260;
        public static int style_262 = 2131886342;
        public static int style_346 = 2131886426;
        public static int style_520 = 2131886600;
        public static int style_572 = 2131886652;
        public static int style_33 = 2131886113;
        public static int style_82 = 2131886162;
        public static int style_181 = 2131886261;
        public static int style_268 = 2131886348;
        public static int style_347 = 2131886427;
        public static int style_521 = 2131886601;
        public static int style_573 = 2131886653;
        public static int style_34 = 2131886114;
        public static int style_86 = 2131886166;
        public static int style_182 = 2131886262;
        public static int style_263 = 2131886343;
        public static int style_348 = 2131886428;
        public static int style_522 = 2131886602;
        public static int style_574 = 2131886654;
    }

    /**
     * Each styleableN_i field holds i, so for one array the fields run from 0 up to its length
     * minus one; styleable1 has 29 elements and fields styleable1_0 to styleable1_28. Each array
     * lists its values in strictly ascending order with no value repeated inside it, while one
     * value may recur across arrays at different positions. An index field only records a
     * position, so inserting or removing an array element leaves the later fields of that array
     * pointing at a different value until they are renumbered.
     */
    public static final class Styleable {
        /**
         * styleable1_25 to styleable1_28 are declared at the top although they are the highest
         * positions of styleable1; field order inside this class has no effect, only each
         * initializer does.
         */
        public static int styleable1_25 = 25;
        /**
         * styleable12_3 = 3 reads attr_682 = 2130969258, the last of styleable12's four values,
         * which are one smaller number followed by attr_680, attr_681 and attr_682.
         */
        public static int styleable12_3 = 3;
        public static int styleable15_20 = 20;
        public static int styleable15_72 = 72;
        public static int styleable15_124 = 124;
        public static int styleable24_6 = 6;
        /**
         * styleable33_2 = 2 reads 16843156, a number below the Attr base with no Attr field; the
         * same number is element 1 of styleable8 and of styleable42 and element 4 of styleable34,
         * so each of those arrays needs its own index field for it.
         */
        public static int styleable33_2 = 2;
        /**
         * styleable39_4 is the first position in styleable39 that holds an Attr value, attr_149 =
         * 2130968725; positions 0 to 3 hold smaller numbers.
         */
        public static int styleable39_4 = 4;
        /**
         * Positions 0 to 11 of styleable45 hold smaller numbers and 12 to 15 hold Attr values, so
         * styleable45_4 reads one of the smaller ones, 16842906.
         */
        public static int styleable45_4 = 4;
        /**
         * styleable48_2 reads attr_62 = 2130968638, the last of styleable48's three values;
         * attr_61 sits at position 1 and a smaller number at position 0.
         */
        public static int styleable48_2 = 2;
        public static int styleable1_26 = 26;
        public static int styleable15_21 = 21;
        public static int styleable15_73 = 73;
        public static int styleable24_7 = 7;
        public static int styleable33_3 = 3;
        public static int styleable39_5 = 5;
        public static int styleable45_5 = 5;
        public static int styleable1_27 = 27;
        /**
         * A field with no initializer, such as this one, gets Java's default int value 0, which is
         * exactly position 0; all styleableN_0 fields in this class rely on that default rather
         * than writing = 0.
         */
        public static int styleable13_0;
        public static int styleable15_22 = 22;
        public static int styleable15_74 = 74;
        /**
         * styleable16 holds one value, attr_39 = 2130968615, so styleable16_0 is its only position
         * field.
         */
        public static int styleable16_0;
        public static int styleable24_8 = 8;
        public static int styleable33_4 = 4;
        public static int styleable39_6 = 6;
        public static int styleable45_6 = 6;
        /**
         * styleable49_0 reads 16842960, a number that also opens styleable9 and sits at position 1
         * of styleable25 and styleable33 and position 2 of styleable34.
         */
        public static int styleable49_0;
        public static int styleable1_28 = 28;
        public static int styleable13_1 = 1;
        public static int styleable15_23 = 23;
        public static int styleable15_75 = 75;
        public static int styleable24_9 = 9;
        public static int styleable33_5 = 5;
        public static int styleable39_7 = 7;
        public static int styleable45_7 = 7;
        public static int styleable49_1 = 1;
        public static int styleable13_2 = 2;
        public static int styleable15_24 = 24;
        public static int styleable15_76 = 76;
        /**
         * styleable17 consists of two Attr values, attr_533 at position 0 and attr_561 at position
         * 1; styleable17_0 and styleable17_1 select them.
         */
        public static int styleable17_0;
        public static int styleable39_8 = 8;
        public static int styleable45_8 = 8;
        public static int styleable49_2 = 2;
        /**
         * styleable2 has the single element 16842931, which is also element 0 of styleable21 and
         * of styleable30, so styleable2_0, styleable21_0 and styleable30_0 all read the same
         * number from different arrays.
         */
        public static int styleable2_0;
        public static int styleable13_3 = 3;
        public static int styleable15_25 = 25;
        public static int styleable15_77 = 77;
        public static int styleable17_1 = 1;
        public static int styleable25_0;
        public static int styleable34_0;
        public static int styleable39_9 = 9;
        public static int styleable45_9 = 9;
        public static int styleable13_4 = 4;
        public static int styleable15_26 = 26;
        public static int styleable15_78 = 78;
        public static int styleable25_1 = 1;
        public static int styleable34_1 = 1;
        public static int styleable39_10 = 10;
        public static int styleable45_10 = 10;
        public static int styleable3_0;
        public static int styleable13_5 = 5;
        public static int styleable15_27 = 27;
        public static int styleable15_79 = 79;
        public static int styleable18_0;
        public static int styleable25_2 = 2;
        public static int styleable34_2 = 2;
        public static int styleable39_11 = 11;
        public static int styleable45_11 = 11;
        public static int styleable13_6 = 6;
        public static int styleable15_28 = 28;
        public static int styleable15_80 = 80;
        public static int styleable18_1 = 1;
        public static int styleable34_3 = 3;
        public static int styleable39_12 = 12;
        public static int styleable45_12 = 12;
        public static int styleable15_29 = 29;
        public static int styleable15_81 = 81;
        public static int styleable18_2 = 2;
        public static int styleable26_0;
        public static int styleable34_4 = 4;
        public static int styleable39_13 = 13;
        public static int styleable45_13 = 13;
        public static int styleable5_0;
        public static int styleable14_0;
        public static int styleable15_30 = 30;
        public static int styleable15_82 = 82;
        public static int styleable18_3 = 3;
        /**
         * styleable26_1 = 1 reads 16842961, which in styleable25 is position 2, because
         * styleable25 has 16842960 between the shared first value and this one; the two arrays
         * therefore cannot share index fields.
         */
        public static int styleable26_1 = 1;
        public static int styleable34_5 = 5;
        public static int styleable39_14 = 14;
        public static int styleable45_14 = 14;
        public static int styleable5_1 = 1;
        public static int styleable14_1 = 1;
        public static int styleable15_31 = 31;
        public static int styleable15_83 = 83;
        public static int styleable18_4 = 4;
        public static int styleable34_6 = 6;
        public static int styleable39_15 = 15;
        public static int styleable45_15 = 15;
        public static int styleable5_2 = 2;
        public static int styleable14_2 = 2;
        public static int styleable15_32 = 32;
        public static int styleable15_84 = 84;
        public static int styleable27_0;
        public static int styleable34_7 = 7;
        public static int styleable39_16 = 16;
        public static int styleable5_3 = 3;
        public static int styleable14_3 = 3;
        public static int styleable15_33 = 33;
        public static int styleable15_85 = 85;
        public static int styleable19_0;
        public static int styleable27_1 = 1;
        public static int styleable34_8 = 8;
        /**
         * styleable46 starts with two smaller numbers, 16842927 and 16843072, so its Attr values
         * begin at styleable46_2 with attr_103 = 2130968679; 16842927 is also element 0 of
         * styleable29.
         */
        public static int styleable46_0;
        public static int styleable5_4 = 4;
        public static int styleable14_4 = 4;
        public static int styleable15_34 = 34;
        public static int styleable15_86 = 86;
        public static int styleable19_1 = 1;
        public static int styleable27_2 = 2;
        public static int styleable34_9 = 9;
        /**
         * styleable40 holds attr_106, attr_179 and attr_543 in that order, so styleable40_0 to
         * styleable40_2 read them.
         */
        public static int styleable40_0;
        public static int styleable46_1 = 1;
        public static int styleable5_5 = 5;
        public static int styleable14_5 = 5;
        public static int styleable15_35 = 35;
        public static int styleable15_87 = 87;
        public static int styleable19_2 = 2;
        public static int styleable27_3 = 3;
        public static int styleable34_10 = 10;
        public static int styleable40_1 = 1;
        public static int styleable46_2 = 2;
        public static int styleable14_6 = 6;
        public static int styleable15_36 = 36;
        public static int styleable15_88 = 88;
        public static int styleable19_3 = 3;
        public static int styleable27_4 = 4;
        public static int styleable34_11 = 11;
        public static int styleable40_2 = 2;
        public static int styleable46_3 = 3;
        public static int styleable6_0;
        public static int styleable14_7 = 7;
        public static int styleable15_37 = 37;
        public static int styleable15_89 = 89;
        public static int styleable27_5 = 5;
        public static int styleable34_12 = 12;
        public static int styleable46_4 = 4;
        public static int styleable6_1 = 1;
        public static int styleable14_8 = 8;
        public static int styleable15_38 = 38;
        public static int styleable15_90 = 90;
        public static int styleable20_0;
        public static int styleable27_6 = 6;
        public static int styleable34_13 = 13;
        public static int styleable41_0;
        public static int styleable46_5 = 5;
        public static int styleable14_9 = 9;
        public static int styleable15_39 = 39;
        public static int styleable15_91 = 91;
        public static int styleable20_1 = 1;
        public static int styleable27_7 = 7;
        public static int styleable34_14 = 14;
        public static int styleable41_1 = 1;
        public static int styleable46_6 = 6;
        public static int styleable7_0;
        public static int styleable14_10 = 10;
        public static int styleable15_40 = 40;
        public static int styleable15_92 = 92;
        public static int styleable27_8 = 8;
        public static int styleable34_15 = 15;
        public static int styleable41_2 = 2;
        public static int styleable46_7 = 7;
        /**
         * styleable7_1 reads attr_104 = 2130968680; position 0 of styleable7 is the smaller number
         * 16842994, and positions 2 to 7 are attr_105, attr_449, attr_450, attr_490, attr_566 and
         * attr_568.
         */
        public static int styleable7_1 = 1;
        public static int styleable14_11 = 11;
        public static int styleable15_41 = 41;
        public static int styleable15_93 = 93;
        public static int styleable21_0;
        public static int styleable27_9 = 9;
        public static int styleable34_16 = 16;
        public static int styleable41_3 = 3;
        public static int styleable46_8 = 8;
        public static int styleable7_2 = 2;
        public static int styleable14_12 = 12;
        public static int styleable15_42 = 42;
        public static int styleable15_94 = 94;
        public static int styleable21_1 = 1;
        public static int styleable27_10 = 10;
        public static int styleable34_17 = 17;
        public static int styleable41_4 = 4;
        public static int styleable46_9 = 9;
        public static int styleable7_3 = 3;
        public static int styleable14_13 = 13;
        public static int styleable15_43 = 43;
        public static int styleable15_95 = 95;
        public static int styleable21_2 = 2;
        public static int styleable27_11 = 11;
        public static int styleable34_18 = 18;
        public static int styleable46_10 = 10;
        public static int styleable7_4 = 4;
        public static int styleable14_14 = 14;
        public static int styleable15_44 = 44;
        public static int styleable15_96 = 96;
        public static int styleable21_3 = 3;
        public static int styleable34_19 = 19;
        /**
         * styleable42 has the same six values in the same order as styleable8, so styleable42_i
         * and styleable8_i name the same position; each initializer creates its own array, so
         * changing an element of one leaves the other as it is.
         */
        public static int styleable42_0;
        public static int styleable46_11 = 11;
        public static int styleable7_5 = 5;
        public static int styleable14_15 = 15;
        public static int styleable15_45 = 45;
        public static int styleable15_97 = 97;
        public static int styleable21_4 = 4;
        public static int styleable28_0;
        public static int styleable34_20 = 20;
        public static int styleable42_1 = 1;
        public static int styleable46_12 = 12;
        public static int styleable7_6 = 6;
        public static int styleable14_16 = 16;
        public static int styleable15_46 = 46;
        public static int styleable15_98 = 98;
        public static int styleable21_5 = 5;
        public static int styleable28_1 = 1;
        public static int styleable34_21 = 21;
        public static int styleable42_2 = 2;
        public static int styleable46_13 = 13;
        /**
         * styleable1_0 through styleable1_2 read attr_52, attr_59 and attr_60; positions 3 to 8
         * are attr_189 to attr_194, which styleable46 holds at positions 5 to 10.
         */
        public static int styleable1_0;
        public static int styleable7_7 = 7;
        public static int styleable14_17 = 17;
        public static int styleable15_47 = 47;
        public static int styleable15_99 = 99;
        public static int styleable21_6 = 6;
        public static int styleable34_22 = 22;
        public static int styleable42_3 = 3;
        public static int styleable46_14 = 14;
        public static int styleable1_1 = 1;
        public static int styleable14_18 = 18;
        public static int styleable15_48 = 48;
        public static int styleable15_100 = 100;
        public static int styleable29_0;
        public static int styleable42_4 = 4;
        public static int styleable46_15 = 15;
        public static int styleable1_2 = 2;
        public static int styleable8_0;
        public static int styleable14_19 = 19;
        public static int styleable15_49 = 49;
        public static int styleable15_101 = 101;
        public static int styleable22_0;
        public static int styleable29_1 = 1;
        public static int styleable35_0;
        public static int styleable42_5 = 5;
        public static int styleable46_16 = 16;
        public static int styleable1_3 = 3;
        public static int styleable8_1 = 1;
        public static int styleable14_20 = 20;
        public static int styleable15_50 = 50;
        public static int styleable15_102 = 102;
        public static int styleable22_1 = 1;
        public static int styleable29_2 = 2;
        public static int styleable35_1 = 1;
        public static int styleable46_17 = 17;
        public static int styleable1_4 = 4;
        public static int styleable8_2 = 2;
        public static int styleable15_51 = 51;
        public static int styleable15_103 = 103;
        public static int styleable22_2 = 2;
        public static int styleable29_3 = 3;
        public static int styleable35_2 = 2;
        public static int styleable43_0;
        public static int styleable46_18 = 18;
        public static int styleable1_5 = 5;
        public static int styleable8_3 = 3;
        /**
         * styleable15_0 and styleable15_1 read the two numbers below the Attr base, 16842839 and
         * 16842926; the latter is also element 0 of styleable35.
         */
        public static int styleable15_0;
        public static int styleable15_52 = 52;
        public static int styleable15_104 = 104;
        public static int styleable22_3 = 3;
        public static int styleable29_4 = 4;
        public static int styleable35_3 = 3;
        public static int styleable46_19 = 19;
        public static int styleable1_6 = 6;
        public static int styleable8_4 = 4;
        public static int styleable15_1 = 1;
        public static int styleable15_53 = 53;
        public static int styleable15_105 = 105;
        public static int styleable22_4 = 4;
        public static int styleable29_5 = 5;
        public static int styleable35_4 = 4;
        public static int styleable44_0;
        public static int styleable46_20 = 20;
        public static int styleable1_7 = 7;
        public static int styleable8_5 = 5;
        public static int styleable15_2 = 2;
        public static int styleable15_54 = 54;
        public static int styleable15_106 = 106;
        public static int styleable22_5 = 5;
        public static int styleable29_6 = 6;
        public static int styleable35_5 = 5;
        public static int styleable44_1 = 1;
        public static int styleable46_21 = 21;
        public static int styleable1_8 = 8;
        public static int styleable15_3 = 3;
        public static int styleable15_55 = 55;
        public static int styleable15_107 = 107;
        public static int styleable22_6 = 6;
        public static int styleable29_7 = 7;
        public static int styleable35_6 = 6;
        public static int styleable44_2 = 2;
        public static int styleable46_22 = 22;
        public static int styleable1_9 = 9;
        public static int styleable9_0;
        public static int styleable15_4 = 4;
        public static int styleable15_56 = 56;
        public static int styleable15_108 = 108;
        public static int styleable22_7 = 7;
        public static int styleable29_8 = 8;
        public static int styleable35_7 = 7;
        public static int styleable44_3 = 3;
        public static int styleable46_23 = 23;
        public static int styleable1_10 = 10;
        public static int styleable9_1 = 1;
        public static int styleable15_5 = 5;
        public static int styleable15_57 = 57;
        public static int styleable15_109 = 109;
        public static int styleable35_8 = 8;
        public static int styleable44_4 = 4;
        public static int styleable46_24 = 24;
        public static int styleable1_11 = 11;
        public static int styleable15_6 = 6;
        public static int styleable15_58 = 58;
        public static int styleable15_110 = 110;
        public static int styleable23_0;
        public static int styleable30_0;
        public static int styleable44_5 = 5;
        public static int styleable46_25 = 25;
        public static int styleable1_12 = 12;
        public static int styleable10_0;
        public static int styleable15_7 = 7;
        public static int styleable15_59 = 59;
        public static int styleable15_111 = 111;
        public static int styleable23_1 = 1;
        public static int styleable30_1 = 1;
        public static int styleable36_0;
        public static int styleable44_6 = 6;
        public static int styleable46_26 = 26;
        public static int styleable1_13 = 13;
        public static int styleable10_1 = 1;
        public static int styleable15_8 = 8;
        public static int styleable15_60 = 60;
        public static int styleable15_112 = 112;
        public static int styleable23_2 = 2;
        public static int styleable30_2 = 2;
        public static int styleable36_1 = 1;
        public static int styleable44_7 = 7;
        public static int styleable46_27 = 27;
        public static int styleable1_14 = 14;
        public static int styleable10_2 = 2;
        public static int styleable15_9 = 9;
        public static int styleable15_61 = 61;
        public static int styleable15_113 = 113;
        public static int styleable23_3 = 3;
        public static int styleable30_3 = 3;
        public static int styleable36_2 = 2;
        public static int styleable44_8 = 8;
        public static int styleable46_28 = 28;
        public static int styleable1_15 = 15;
        public static int styleable10_3 = 3;
        public static int styleable15_10 = 10;
        public static int styleable15_62 = 62;
        public static int styleable15_114 = 114;
        public static int styleable23_4 = 4;
        public static int styleable44_9 = 9;
        public static int styleable46_29 = 29;
        public static int styleable1_16 = 16;
        public static int styleable15_11 = 11;
        public static int styleable15_63 = 63;
        public static int styleable15_115 = 115;
        public static int styleable23_5 = 5;
        public static int styleable31_0;
        /**
         * styleable37 holds only attr_587 = 2130969163, read through styleable37_0.
         */
        public static int styleable37_0;
        public static int styleable44_10 = 10;
        public static int styleable1_17 = 17;
        public static int styleable11_0;
        public static int styleable15_12 = 12;
        public static int styleable15_64 = 64;
        public static int styleable15_116 = 116;
        public static int styleable23_6 = 6;
        public static int styleable31_1 = 1;
        public static int styleable44_11 = 11;
        public static int styleable47_0;
        public static int styleable1_18 = 18;
        public static int styleable11_1 = 1;
        public static int styleable15_13 = 13;
        public static int styleable15_65 = 65;
        public static int styleable15_117 = 117;
        /**
         * styleable38_0 reads attr_500 and styleable38_1 reads attr_506, the two values of
         * styleable38.
         */
        public static int styleable38_0;
        public static int styleable44_12 = 12;
        public static int styleable47_1 = 1;
        public static int styleable1_19 = 19;
        public static int styleable11_2 = 2;
        public static int styleable15_14 = 14;
        public static int styleable15_66 = 66;
        public static int styleable15_118 = 118;
        public static int styleable24_0;
        public static int styleable32_0;
        public static int styleable38_1 = 1;
        public static int styleable44_13 = 13;
        public static int styleable47_2 = 2;
        public static int styleable1_20 = 20;
        public static int styleable11_3 = 3;
        public static int styleable15_15 = 15;
        public static int styleable15_67 = 67;
        public static int styleable15_119 = 119;
        public static int styleable24_1 = 1;
        public static int styleable32_1 = 1;
        public static int styleable47_3 = 3;
        public static int styleable1_21 = 21;
        public static int styleable15_16 = 16;
        public static int styleable15_68 = 68;
        public static int styleable15_120 = 120;
        public static int styleable24_2 = 2;
        public static int styleable32_2 = 2;
        /**
         * styleable39_0 reads 16842970, which styleable47 keeps at position 1 after 16842752, so
         * the same number needs styleable47_1 in that array.
         */
        public static int styleable39_0;
        public static int styleable45_0;
        public static int styleable47_4 = 4;
        public static int styleable1_22 = 22;
        /**
         * styleable12_0 reads 16843074, which is element 2 of styleable44, behind 16843044 and
         * 16843045.
         */
        public static int styleable12_0;
        public static int styleable15_17 = 17;
        public static int styleable15_69 = 69;
        public static int styleable15_121 = 121;
        public static int styleable24_3 = 3;
        public static int styleable39_1 = 1;
        public static int styleable45_1 = 1;
        public static int styleable1_23 = 23;
        public static int styleable12_1 = 1;
        public static int styleable15_18 = 18;
        public static int styleable15_70 = 70;
        public static int styleable15_122 = 122;
        public static int styleable24_4 = 4;
        public static int styleable33_0;
        public static int styleable39_2 = 2;
        public static int styleable45_2 = 2;
        public static int styleable48_0;
        public static int styleable1_24 = 24;
        public static int styleable12_2 = 2;
        public static int styleable15_19 = 19;
        public static int styleable15_71 = 71;
        public static int styleable15_123 = 123;
        public static int styleable24_5 = 5;
        public static int styleable33_1 = 1;
        public static int styleable39_3 = 3;
        public static int styleable45_3 = 3;
        public static int styleable48_1 = 1;
        /**
         * styleable1 has 29 elements, all Attr values, beginning with attr_52 = 2130968628 and
         * ending with attr_695 = 2130969271; its index fields styleable1_0 to styleable1_28 are
         * scattered through the class.
         */
        public static int[] styleable1 = {2130968628, 2130968635, 2130968636, 2130968765, 2130968766, 2130968767, 2130968768,
                2130968769, 2130968770, 2130968796, 2130968805, 2130968806, 2130968827, 2130968892, 2130968898,
                2130968904, 2130968905, 2130968908, 2130968920, 2130968933, 2130969036, 2130969069, 2130969098,
                2130969105, 2130969106, 2130969176, 2130969179, 2130969261, 2130969271};
        public static int[] styleable2 = {16842931};
        /**
         * styleable3 is the one-element array holding 16843071; no other array in this class holds
         * that number, and styleable3_0 reads it.
         */
        public static int[] styleable3 = {16843071};
        /**
         * styleable4 is an empty array, not null, so its length is 0 and any index into it throws
         * ArrayIndexOutOfBoundsException; no styleable4_i field exists to index it.
         */
        public static int[] styleable4 = new int[0];
        /**
         * styleable5 has six Attr values, five of which also occur in styleable1: attr_52 and
         * attr_59 at the same positions 0 and 1, attr_316, attr_603 and attr_695 at other
         * positions; attr_156 at position 2 is the one it does not share.
         */
        public static int[] styleable5 = {2130968628, 2130968635, 2130968732, 2130968892, 2130969179, 2130969271};
        public static int[] styleable6 = {2130968848, 2130968921};
        public static int[] styleable7 = {16842994, 2130968680, 2130968681, 2130969025, 2130969026, 2130969066, 2130969142,
                2130969144};
        /**
         * styleable8 holds six numbers below the Attr base and no Attr values; styleable42 repeats
         * them exactly.
         */
        public static int[] styleable8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleable9 = {16842960, 16843161};
        public static int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
        public static int[] styleable11 = {16843033, 2130969156, 2130969259, 2130969260};
        public static int[] styleable12 = {16843074, 2130969256, 2130969257, 2130969258};
        public static int[] styleable13 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * styleable14 has 21 elements: 16842804, which also opens styleable13, then 20 Attr values
         * from attr_47 to attr_666. Four of them, attr_299, attr_308, attr_638 and attr_666, at
         * positions 15, 16, 19 and 20 here, also end styleable45 at positions 12 to 15.
         */
        public static int[] styleable14 = {16842804, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968812,
                2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968872,
                2130968875, 2130968884, 2130968954, 2130969019, 2130969214, 2130969242};
        /**
         * styleable15 is the largest array, 125 elements: two smaller numbers, then Attr values
         * from attr_0 = 2130968576 to attr_740 = 2130969316. It is the only array with index
         * fields above 29, reaching styleable15_124.
         */
        public static int[] styleable15 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
                2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
                2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                2130968606, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968622, 2130968657,
                2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968683, 2130968684, 2130968696,
                2130968703, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744,
                2130968751, 2130968752, 2130968759, 2130968777, 2130968802, 2130968803, 2130968804, 2130968807,
                2130968809, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968904, 2130968919,
                2130969021, 2130969022, 2130969023, 2130969024, 2130969027, 2130969028, 2130969029, 2130969030,
                2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969083, 2130969084, 2130969085,
                2130969097, 2130969099, 2130969110, 2130969112, 2130969113, 2130969114, 2130969125, 2130969126,
                2130969127, 2130969128, 2130969153, 2130969154, 2130969186, 2130969225, 2130969227, 2130969228,
                2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969237, 2130969238, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316};
        public static int[] styleable16 = {2130968615};
        public static int[] styleable17 = {2130969109, 2130969137};
        /**
         * styleable18 mixes three smaller numbers with attr_40 and attr_374 at positions 3 and 4;
         * its first value, 16843173, is also element 0 of styleable28.
         */
        public static int[] styleable18 = {16843173, 16843551, 16844359, 2130968616, 2130968950};
        public static int[] styleable19 = {16843015, 2130968678, 2130968685, 2130968686};
        public static int[] styleable20 = {2130968949, 2130969169};
        /**
         * styleable21 starts with 16842931, shared with styleable2 and styleable30, followed by
         * attr_381, attr_382, attr_383, attr_427, attr_436 and attr_437 at positions 1 to 6.
         */
        public static int[] styleable21 = {16842931, 2130968957, 2130968958, 2130968959, 2130969003, 2130969012, 2130969013};
        public static int[] styleable22 = {2130968620, 2130968621, 2130968642, 2130968737, 2130968816, 2130968887, 2130969152,
                2130969246};
        public static int[] styleable23 = {2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882};
        /**
         * styleable24 has five smaller numbers at positions 0 to 4 and five Attr values at 5 to 9:
         * attr_298, attr_307, attr_308, attr_309 and attr_712.
         */
        public static int[] styleable24 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968874, 2130968883, 2130968884,
                2130968885, 2130969288};
        public static int[] styleable25 = {16842755, 16842960, 16842961};
        public static int[] styleable26 = {16842755, 16842961};
        /**
         * styleable27 consists only of numbers below the Attr base, twelve of them, read through
         * styleable27_0 to styleable27_11.
         */
        public static int[] styleable27 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] styleable28 = {16843173, 16844052};
        public static int[] styleable29 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968806, 2130968808, 2130969063,
                2130969139};
        public static int[] styleable30 = {16842931, 16842996, 16842997, 16843137};
        public static int[] styleable31 = {16843436, 16843437};
        public static int[] styleable32 = {2130968724, 2130968917, 2130968918};
        public static int[] styleable33 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * styleable34 has 23 elements: thirteen smaller numbers, then attr_13, attr_31, attr_33,
         * attr_41, attr_188, attr_338, attr_339, attr_497, attr_562 and attr_703 at positions 13
         * to 22.
         */
        public static int[] styleable34 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617,
                2130968764, 2130968914, 2130968915, 2130969073, 2130969138, 2130969279};
        public static int[] styleable35 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969103,
                2130969174};
        public static int[] styleable36 = {16843126, 16843465, 2130969075};
        public static int[] styleable37 = {2130969163};
        public static int[] styleable38 = {2130969076, 2130969082};
        /**
         * styleable39 has 17 elements, four smaller numbers followed by thirteen Attr values
         * ending with attr_730 = 2130969306 at position 16.
         */
        public static int[] styleable39 = {16842970, 16843039, 16843296, 16843364, 2130968725, 2130968760, 2130968801,
                2130968888, 2130968916, 2130968955, 2130969107, 2130969108, 2130969123, 2130969124, 2130969175,
                2130969183, 2130969306};
        public static int[] styleable40 = {2130968682, 2130968755, 2130969119};
        public static int[] styleable41 = {16842930, 16843126, 16843131, 16843362, 2130969098};
        public static int[] styleable42 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleable43 = {16843161};
        /**
         * styleable44 has three smaller numbers at positions 0 to 2 and eleven Attr values at 3 to
         * 13, the last being attr_710 = 2130969286.
         */
        public static int[] styleable44 = {16843044, 16843045, 16843074, 2130969141, 2130969155, 2130969184, 2130969185,
                2130969187, 2130969250, 2130969251, 2130969252, 2130969280, 2130969285, 2130969286};
        public static int[] styleable45 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130968875, 2130968884, 2130969214, 2130969242};
        /**
         * styleable46 has 30 elements, two smaller numbers and 28 Attr values; positions 22 to 29
         * are the consecutive run attr_687 to attr_694, ending with 2130969270.
         */
        public static int[] styleable46 = {16842927, 16843072, 2130968679, 2130968733, 2130968734, 2130968765, 2130968766,
                2130968767, 2130968768, 2130968769, 2130968770, 2130969036, 2130969037, 2130969059, 2130969064,
                2130969067, 2130969068, 2130969098, 2130969176, 2130969177, 2130969178, 2130969261, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270};
        /**
         * styleable47 has 16842752 and 16842970 at positions 0 and 1, then attr_502, attr_505 and
         * attr_668 at positions 2 to 4.
         */
        public static int[] styleable47 = {16842752, 16842970, 2130969078, 2130969081, 2130969244};
        public static int[] styleable48 = {16842964, 2130968637, 2130968638};
        /**
         * styleable49, the last array, holds three smaller numbers and no Attr value; its middle
         * one, 16842994, is also element 0 of styleable7.
         */
        public static int[] styleable49 = {16842960, 16842994, 16842995};
    }

    /**
     * Xml holds a single id, xml_0, equal to its base 2132017152.
     */
    public static final class Xml {
        public static int xml_0 = 2132017152;
    }
}

package com.garvavio.flightui;

/**
 * Holds only integer tables grouped into nested classes. There are no lookups or logic, so every
 * value is read directly by its field name.
 */
public final class AppResources {

    /**
     * These fields are static but not final, so they are not compile-time constants. Callers read
     * them at run time, cannot use them as switch case labels, and any code in the program can
     * reassign them.
     */
    public static final class Ids {
        /**
         * Values step by one down each unsuffixed letter column (itemR 2130968593, itemS
         * 2130968594, itemT 2130968595). The suffixed columns have no fixed spacing: itemR0 -
         * itemR = 54 and itemR1 - itemR0 = 54, but itemR2 - itemR1 = 53. Derive nothing by
         * arithmetic; use the field.
         */
        public static int itemR = 2130968593;
        public static int itemR0 = 2130968647;
        public static int itemR1 = 2130968701;
        public static int itemR2 = 2130968754;
        public static int itemR3 = 2130968812;
        public static int itemR4 = 2130968867;
        public static int itemR5 = 2130968921;
        public static int itemR6 = 2130969023;
        public static int itemR7 = 2130969076;
        public static int itemR8 = 2130969134;
        public static int itemR9 = 2130969186;
        public static int itemRa = 2130969238;
        public static int itemRb = 2130969291;
        public static int itemS = 2130968594;
        public static int itemS0 = 2130968648;
        public static int itemS1 = 2130968702;
        /**
         * itemS2 is 2130968756, two above itemR2 at 2130968754, so 2130968755 belongs to no field
         * here.
         */
        public static int itemS2 = 2130968756;
        public static int itemS3 = 2130968813;
        public static int itemS4 = 2130968868;
        public static int itemS5 = 2130968922;
        public static int itemS6 = 2130969024;
        public static int itemS7 = 2130969077;
        public static int itemS8 = 2130969135;
        public static int itemS9 = 2130969187;
        public static int itemSa = 2130969239;
        public static int itemSb = 2130969292;
        public static int itemT = 2130968595;
        public static int itemT0 = 2130968649;
        public static int itemT1 = 2130968703;
        public static int itemT2 = 2130968757;
        public static int itemT3 = 2130968814;
        public static int itemT4 = 2130968869;
        public static int itemT5 = 2130968923;
        public static int itemT6 = 2130969025;
        public static int itemT7 = 2130969078;
        public static int itemT8 = 2130969136;
        public static int itemT9 = 2130969188;
        public static int itemTa = 2130969240;
        public static int itemTb = 2130969293;
        public static int itemU = 2130968596;
        public static int itemU0 = 2130968650;
        public static int itemU1 = 2130968704;
        public static int itemU2 = 2130968758;
        public static int itemU3 = 2130968815;
        public static int itemU4 = 2130968870;
        public static int itemU5 = 2130968924;
        public static int itemU6 = 2130969026;
        public static int itemU7 = 2130969079;
        public static int itemU8 = 2130969137;
        public static int itemU9 = 2130969189;
        public static int itemUa = 2130969241;
        public static int itemUb = 2130969294;
        public static int itemV = 2130968597;
        public static int itemV0 = 2130968651;
        public static int itemV1 = 2130968705;
        public static int itemV2 = 2130968759;
        public static int itemV3 = 2130968816;
        public static int itemV4 = 2130968871;
        public static int itemV5 = 2130968925;
        public static int itemV6 = 2130969027;
        public static int itemV7 = 2130969080;
        public static int itemV8 = 2130969138;
        public static int itemV9 = 2130969190;
        public static int itemVa = 2130969242;
        public static int itemVb = 2130969295;
        public static int itemW = 2130968598;
        public static int itemW0 = 2130968652;
        public static int itemW1 = 2130968706;
        public static int itemW2 = 2130968760;
        public static int itemW3 = 2130968817;
        public static int itemW4 = 2130968872;
        public static int itemW5 = 2130968926;
        public static int itemW6 = 2130969028;
        public static int itemW7 = 2130969081;
        public static int itemW8 = 2130969139;
        public static int itemW9 = 2130969191;
        public static int itemWa = 2130969243;
        public static int itemWb = 2130969296;
        public static int itemX = 2130968599;
        public static int itemX0 = 2130968653;
        public static int itemX1 = 2130968707;
        /**
         * itemX2 jumps to 2130968764, four above itemW2, while the neighbouring rows in this
         * column step by one or two.
         */
        public static int itemX2 = 2130968764;
        public static int itemX3 = 2130968818;
        public static int itemX4 = 2130968873;
        public static int itemX5 = 2130968927;
        public static int itemX6 = 2130969029;
        public static int itemX7 = 2130969082;
        public static int itemX8 = 2130969140;
        public static int itemX9 = 2130969192;
        public static int itemXa = 2130969244;
        public static int itemXb = 2130969297;
        public static int itemY = 2130968600;
        public static int itemY0 = 2130968654;
        public static int itemY1 = 2130968708;
        public static int itemY2 = 2130968765;
        public static int itemY3 = 2130968819;
        public static int itemY4 = 2130968874;
        public static int itemY5 = 2130968928;
        public static int itemY6 = 2130969030;
        public static int itemY7 = 2130969083;
        public static int itemY8 = 2130969141;
        public static int itemY9 = 2130969193;
        public static int itemYa = 2130969245;
        public static int itemYb = 2130969298;
        public static int itemZ = 2130968601;
        public static int itemZ0 = 2130968655;
        public static int itemZ1 = 2130968709;
        public static int itemZ2 = 2130968766;
        public static int itemZ3 = 2130968820;
        public static int itemZ4 = 2130968875;
        public static int itemZ5 = 2130968929;
        public static int itemZ6 = 2130969031;
        public static int itemZ7 = 2130969084;
        public static int itemZ8 = 2130969142;
        public static int itemZ9 = 2130969194;
        public static int itemZa = 2130969246;
        public static int itemZb = 2130969299;
        /**
         * itemL0 is the only L entry and is declared after the Z rows, yet its value 2130968639
         * lies below itemQ0. Declaration order carries no meaning here.
         */
        public static int itemL0 = 2130968639;
        /**
         * The Q rows are declared last, yet each Q value is below its R counterpart, e.g. itemQ0
         * 2130968646 and itemR0 2130968647.
         */
        public static int itemQ0 = 2130968646;
        public static int itemQ1 = 2130968700;
        public static int itemQ2 = 2130968753;
        public static int itemQ3 = 2130968809;
        public static int itemQ4 = 2130968866;
        public static int itemQ5 = 2130968920;
        public static int itemQ6 = 2130969022;
        public static int itemQ7 = 2130969075;
        public static int itemQ8 = 2130969133;
        public static int itemQ9 = 2130969185;
        public static int itemQa = 2130969237;
        public static int itemQb = 2130969290;
    }

    /**
     * Four consecutive values, 2131034112 through 2131034115. Nothing keeps them contiguous if
     * entries are added.
     */
    public static final class ValueIds {
        public static int valueA = 2131034112;
        public static int valueB = 2131034113;
        public static int valueC = 2131034114;
        public static int valueD = 2131034115;
    }

    /**
     * Entries are not listed in numeric order, and several letter runs have holes. No value can be
     * computed from a letter's position.
     */
    public static final class TextIds {
        public static int textUpperA = 2131099674;
        public static int textUpperB = 2131099675;
        public static int textUpperC = 2131099676;
        public static int textUpperD = 2131099677;
        public static int textUpperE = 2131099678;
        public static int textUpperF = 2131099679;
        public static int textUpperG = 2131099680;
        public static int textUpperH = 2131099681;
        public static int textUpperI = 2131099682;
        public static int textUpperJ = 2131099683;
        public static int textUpperK = 2131099684;
        public static int textUpperL = 2131099685;
        public static int textUpperM = 2131099686;
        public static int textUpperN = 2131099687;
        /**
         * textUpperO is 2131099690, three above textUpperN at 2131099687. The run A to N is
         * contiguous but breaks here.
         */
        public static int textUpperO = 2131099690;
        public static int textUpperP = 2131099691;
        public static int textUpperQ = 2131099692;
        public static int textUpperR = 2131099693;
        public static int textUpperS = 2131099694;
        /**
         * textUpperT restarts at 2131099714, twenty above textUpperS, so the plain uppercase
         * values do not form one block.
         */
        public static int textUpperT = 2131099714;
        public static int textUpperU = 2131099715;
        public static int textUpperV = 2131099716;
        public static int textUpperW = 2131099717;
        public static int textUpperX = 2131099718;
        public static int textUpperY = 2131099719;
        public static int textUpperZ = 2131099720;
        /**
         * textLowerA to textLowerZ are 26 contiguous values, 2131099648 to 2131099673, and
         * textUpperA follows at 2131099674.
         */
        public static int textLowerA = 2131099648;
        public static int textLowerB = 2131099649;
        public static int textLowerC = 2131099650;
        public static int textLowerD = 2131099651;
        public static int textLowerE = 2131099652;
        public static int textLowerF = 2131099653;
        public static int textLowerG = 2131099654;
        public static int textLowerH = 2131099655;
        public static int textLowerI = 2131099656;
        public static int textLowerJ = 2131099657;
        public static int textLowerK = 2131099658;
        public static int textLowerL = 2131099659;
        public static int textLowerM = 2131099660;
        public static int textLowerN = 2131099661;
        public static int textLowerO = 2131099662;
        public static int textLowerP = 2131099663;
        public static int textLowerQ = 2131099664;
        public static int textLowerR = 2131099665;
        public static int textLowerS = 2131099666;
        public static int textLowerT = 2131099667;
        public static int textLowerU = 2131099668;
        public static int textLowerV = 2131099669;
        public static int textLowerW = 2131099670;
        public static int textLowerX = 2131099671;
        public static int textLowerY = 2131099672;
        public static int textLowerZ = 2131099673;
        /**
         * Suffix 3 exists only for lowercase A to M, 2131099885 to 2131099897. textLowerA3 is
         * declared here, ahead of the other lowercase A fields, which appear further down.
         */
        public static int textLowerA3 = 2131099885;
        /**
         * The lowercase suffix-0 run spans 2131099721 (textLowerA0) to 2131099746 (textLowerZ0).
         * A0, D0 and H0 are declared at the end of the class, not here.
         */
        public static int textLowerB0 = 2131099722;
        public static int textLowerB1 = 2131099774;
        public static int textLowerB2 = 2131099827;
        public static int textLowerB3 = 2131099886;
        public static int textLowerC0 = 2131099723;
        public static int textLowerC1 = 2131099775;
        public static int textLowerC2 = 2131099828;
        public static int textLowerC3 = 2131099887;
        public static int textLowerD1 = 2131099776;
        public static int textLowerD2 = 2131099829;
        public static int textLowerD3 = 2131099888;
        public static int textLowerE0 = 2131099725;
        public static int textLowerE1 = 2131099777;
        public static int textLowerE2 = 2131099830;
        public static int textLowerE3 = 2131099889;
        public static int textLowerF0 = 2131099726;
        public static int textLowerF1 = 2131099778;
        public static int textLowerF2 = 2131099831;
        public static int textLowerF3 = 2131099890;
        public static int textLowerG0 = 2131099727;
        public static int textLowerG1 = 2131099779;
        public static int textLowerG2 = 2131099832;
        public static int textLowerG3 = 2131099891;
        public static int textLowerH1 = 2131099780;
        public static int textLowerH2 = 2131099833;
        public static int textLowerH3 = 2131099892;
        public static int textLowerI0 = 2131099729;
        public static int textLowerI1 = 2131099781;
        public static int textLowerI2 = 2131099834;
        public static int textLowerI3 = 2131099893;
        public static int textLowerJ0 = 2131099730;
        public static int textLowerJ1 = 2131099782;
        public static int textLowerJ2 = 2131099835;
        public static int textLowerJ3 = 2131099894;
        public static int textLowerK0 = 2131099731;
        public static int textLowerK1 = 2131099783;
        public static int textLowerK2 = 2131099836;
        public static int textLowerK3 = 2131099895;
        public static int textLowerL0 = 2131099732;
        public static int textLowerL1 = 2131099784;
        public static int textLowerL2 = 2131099837;
        public static int textLowerL3 = 2131099896;
        public static int textLowerM0 = 2131099733;
        public static int textLowerM1 = 2131099785;
        public static int textLowerM2 = 2131099838;
        public static int textLowerM3 = 2131099897;
        public static int textLowerN0 = 2131099734;
        public static int textLowerN1 = 2131099786;
        public static int textLowerN2 = 2131099839;
        public static int textLowerO0 = 2131099735;
        public static int textLowerO1 = 2131099787;
        public static int textLowerO2 = 2131099840;
        public static int textLowerP0 = 2131099736;
        public static int textLowerP1 = 2131099788;
        public static int textLowerP2 = 2131099841;
        public static int textLowerQ0 = 2131099737;
        /**
         * textLowerQ1 is 2131099790, two above textLowerP1, so the suffix-1 run has a hole at
         * 2131099789.
         */
        public static int textLowerQ1 = 2131099790;
        public static int textLowerQ2 = 2131099842;
        public static int textLowerR0 = 2131099738;
        public static int textLowerR1 = 2131099791;
        /**
         * textLowerR2 jumps to 2131099848, six above textLowerQ2.
         */
        public static int textLowerR2 = 2131099848;
        public static int textLowerS0 = 2131099739;
        public static int textLowerS1 = 2131099792;
        public static int textLowerS2 = 2131099849;
        public static int textLowerT0 = 2131099740;
        public static int textLowerT1 = 2131099793;
        public static int textLowerT2 = 2131099850;
        public static int textLowerU0 = 2131099741;
        public static int textLowerU1 = 2131099794;
        public static int textLowerU2 = 2131099851;
        public static int textLowerV0 = 2131099742;
        public static int textLowerV1 = 2131099795;
        public static int textLowerV2 = 2131099852;
        public static int textLowerW0 = 2131099743;
        public static int textLowerW1 = 2131099796;
        public static int textLowerW2 = 2131099853;
        public static int textLowerX0 = 2131099744;
        public static int textLowerX1 = 2131099797;
        public static int textLowerX2 = 2131099854;
        public static int textLowerY0 = 2131099745;
        public static int textLowerY1 = 2131099798;
        public static int textLowerY2 = 2131099855;
        public static int textLowerZ0 = 2131099746;
        public static int textLowerZ1 = 2131099799;
        public static int textLowerZ2 = 2131099856;
        /**
         * textLowerA2, 2131099826, is the lowest value of the lowercase suffix-2 run even though
         * it is declared after textLowerZ2.
         */
        public static int textLowerA2 = 2131099826;
        /**
         * Uppercase A is declared in the order 1, 2, 0, unlike the other letters. Only the field
         * names, not their order, tie names to values.
         */
        public static int textUpperA1 = 2131099800;
        public static int textUpperA2 = 2131099857;
        public static int textUpperA0 = 2131099747;
        public static int textUpperB0 = 2131099748;
        public static int textUpperB1 = 2131099801;
        public static int textUpperB2 = 2131099858;
        public static int textUpperC0 = 2131099749;
        public static int textUpperC1 = 2131099802;
        public static int textUpperC2 = 2131099859;
        public static int textUpperD0 = 2131099750;
        public static int textUpperD1 = 2131099803;
        public static int textUpperD2 = 2131099860;
        public static int textUpperE0 = 2131099751;
        public static int textUpperE1 = 2131099804;
        public static int textUpperE2 = 2131099861;
        public static int textUpperF0 = 2131099752;
        public static int textUpperF1 = 2131099805;
        public static int textUpperF2 = 2131099862;
        public static int textUpperG0 = 2131099753;
        public static int textUpperG1 = 2131099806;
        public static int textUpperG2 = 2131099863;
        public static int textUpperH0 = 2131099754;
        public static int textUpperH1 = 2131099807;
        public static int textUpperH2 = 2131099864;
        public static int textUpperI0 = 2131099755;
        public static int textUpperI1 = 2131099808;
        public static int textUpperI2 = 2131099865;
        public static int textUpperJ0 = 2131099756;
        public static int textUpperJ1 = 2131099809;
        public static int textUpperJ2 = 2131099866;
        public static int textUpperK0 = 2131099757;
        public static int textUpperK1 = 2131099810;
        public static int textUpperK2 = 2131099867;
        public static int textUpperL0 = 2131099758;
        public static int textUpperL1 = 2131099811;
        public static int textUpperL2 = 2131099868;
        public static int textUpperM0 = 2131099759;
        public static int textUpperM1 = 2131099812;
        public static int textUpperM2 = 2131099869;
        public static int textUpperN0 = 2131099760;
        public static int textUpperN1 = 2131099813;
        /**
         * textUpperN2 is 2131099872, three above textUpperM2, so the uppercase suffix-2 run also
         * has a hole.
         */
        public static int textUpperN2 = 2131099872;
        public static int textUpperO0 = 2131099761;
        public static int textUpperO1 = 2131099814;
        public static int textUpperO2 = 2131099873;
        public static int textUpperP0 = 2131099762;
        public static int textUpperP1 = 2131099815;
        public static int textUpperP2 = 2131099874;
        public static int textUpperQ0 = 2131099763;
        public static int textUpperQ1 = 2131099816;
        public static int textUpperQ2 = 2131099875;
        public static int textUpperR0 = 2131099764;
        public static int textUpperR1 = 2131099817;
        public static int textUpperR2 = 2131099876;
        public static int textUpperS0 = 2131099765;
        public static int textUpperS1 = 2131099818;
        public static int textUpperS2 = 2131099877;
        public static int textUpperT0 = 2131099766;
        public static int textUpperT1 = 2131099819;
        public static int textUpperT2 = 2131099878;
        public static int textUpperU0 = 2131099767;
        public static int textUpperU1 = 2131099820;
        public static int textUpperU2 = 2131099879;
        public static int textUpperV0 = 2131099768;
        public static int textUpperV1 = 2131099821;
        public static int textUpperV2 = 2131099880;
        public static int textUpperW0 = 2131099769;
        public static int textUpperW1 = 2131099822;
        public static int textUpperW2 = 2131099881;
        public static int textUpperX0 = 2131099770;
        public static int textUpperX1 = 2131099823;
        public static int textUpperX2 = 2131099882;
        public static int textUpperY0 = 2131099771;
        public static int textUpperY1 = 2131099824;
        public static int textUpperY2 = 2131099883;
        public static int textUpperZ0 = 2131099772;
        public static int textUpperZ1 = 2131099825;
        public static int textUpperZ2 = 2131099884;
        /**
         * These four fields are declared out of place. Their values fill the contiguous runs
         * above; for example, textLowerA1 at 2131099773 directly precedes textLowerB1 at
         * 2131099774.
         */
        public static int textLowerA1 = 2131099773;
        public static int textLowerH0 = 2131099728;
        public static int textLowerA0 = 2131099721;
        public static int textLowerD0 = 2131099724;
    }
}

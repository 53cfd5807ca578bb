package com.garvavio.rockyfly;

/**
 * Class containing Application resource ids.
 *
 */
public final class AppResources {

    /**
     * The values step by a fixed pattern. Within one suffix, the letters N to Z run consecutively:
     * idO = 2131296270, idP = 2131296271, up to idZ = 2131296281. Each following suffix in the
     * order "", 0 to 9, then a to h adds 52: idO0 = 2131296322 = idO + 52, idOh = 2131297206.
     */
    public static final class IdIds {
        public static int djiOption = R.id.djiOption;
        public static int mavlinkOption = R.id.mavlinkOption;
        public static int startButton = R.id.startButton;
        /**
         * idNd = 2131296997 sits one below idOd = 2131296998, so the letter step of 1 also holds
         * across this row.
         */
        public static int idNd = 2131296997;
        public static int idNe = 2131297049;
        public static int idNf = 2131297101;
        public static int idNg = 2131297153;
        public static int idNh = 2131297205;
        /**
         * These fields are public and not final. Any code can reassign them at runtime, and every
         * later reader then sees the new value.
         */
        public static int idO = 2131296270;
        /**
         * This value is a static field read, not a compile-time constant, so it cannot be used as
         * a switch case label. Compare it with if/else or a lookup instead.
         */
        public static int idO0 = 2131296322;
        public static int idO1 = 2131296374;
        public static int idO2 = 2131296426;
        public static int idO3 = 2131296478;
        public static int idO4 = 2131296530;
        public static int idO5 = 2131296582;
        public static int idO6 = 2131296634;
        public static int idO7 = 2131296686;
        public static int idO8 = 2131296738;
        public static int idO9 = 2131296790;
        public static int idOa = 2131296842;
        public static int idOb = 2131296894;
        public static int idOc = 2131296946;
        public static int idOd = 2131296998;
        public static int idOe = 2131297050;
        public static int idOf = 2131297102;
        public static int idOg = 2131297154;
        public static int idOh = 2131297206;
        public static int idP = 2131296271;
        public static int idP0 = 2131296323;
        public static int idP1 = 2131296375;
        public static int idP2 = 2131296427;
        public static int idP3 = 2131296479;
        public static int idP4 = 2131296531;
        public static int idP5 = 2131296583;
        public static int idP6 = 2131296635;
        public static int idP7 = 2131296687;
        public static int idP8 = 2131296739;
        public static int idP9 = 2131296791;
        public static int idPa = 2131296843;
        public static int idPb = 2131296895;
        public static int idPc = 2131296947;
        public static int idPd = 2131296999;
        public static int idPe = 2131297051;
        public static int idPf = 2131297103;
        public static int idPg = 2131297155;
        public static int idPh = 2131297207;
        public static int idQ = 2131296272;
        public static int idQ0 = 2131296324;
        public static int idQ1 = 2131296376;
        public static int idQ2 = 2131296428;
        public static int idQ3 = 2131296480;
        public static int idQ4 = 2131296532;
        public static int idQ5 = 2131296584;
        public static int idQ6 = 2131296636;
        public static int idQ7 = 2131296688;
        public static int idQ8 = 2131296740;
        public static int idQ9 = 2131296792;
        public static int idQa = 2131296844;
        public static int idQb = 2131296896;
        public static int idQc = 2131296948;
        public static int idQd = 2131297000;
        public static int idQe = 2131297052;
        public static int idQf = 2131297104;
        public static int idQg = 2131297156;
        public static int idQh = 2131297208;
        public static int idR = 2131296273;
        public static int idR0 = 2131296325;
        public static int idR1 = 2131296377;
        public static int idR2 = 2131296429;
        public static int idR3 = 2131296481;
        public static int idR4 = 2131296533;
        public static int idR5 = 2131296585;
        public static int idR6 = 2131296637;
        public static int idR7 = 2131296689;
        public static int idR8 = 2131296741;
        public static int idR9 = 2131296793;
        public static int idRa = 2131296845;
        public static int idRb = 2131296897;
        public static int idRc = 2131296949;
        public static int idRd = 2131297001;
        public static int idRe = 2131297053;
        public static int idRf = 2131297105;
        public static int idRg = 2131297157;
        public static int idRh = 2131297209;
        public static int idS = 2131296274;
        public static int idS0 = 2131296326;
        public static int idS1 = 2131296378;
        public static int idS2 = 2131296430;
        public static int idS3 = 2131296482;
        public static int idS4 = 2131296534;
        public static int idS5 = 2131296586;
        public static int idS6 = 2131296638;
        public static int idS7 = 2131296690;
        public static int idS8 = 2131296742;
        public static int idS9 = 2131296794;
        public static int idSa = 2131296846;
        public static int idSb = 2131296898;
        public static int idSc = 2131296950;
        public static int idSd = 2131297002;
        public static int idSe = 2131297054;
        public static int idSf = 2131297106;
        public static int idSg = 2131297158;
        public static int idSh = 2131297210;
        public static int idT = 2131296275;
        public static int idT0 = 2131296327;
        public static int idT1 = 2131296379;
        public static int idT2 = 2131296431;
        public static int idT3 = 2131296483;
        public static int idT4 = 2131296535;
        public static int idT5 = 2131296587;
        public static int idT6 = 2131296639;
        public static int idT7 = 2131296691;
        public static int idT8 = 2131296743;
        public static int idT9 = 2131296795;
        public static int idTa = 2131296847;
        public static int idTb = 2131296899;
        public static int idTc = 2131296951;
        public static int idTd = 2131297003;
        public static int idTe = 2131297055;
        public static int idTf = 2131297107;
        public static int idTg = 2131297159;
        public static int idTh = 2131297211;
        public static int idU = 2131296276;
        public static int idU0 = 2131296328;
        public static int idU1 = 2131296380;
        public static int idU2 = 2131296432;
        public static int idU3 = 2131296484;
        public static int idU4 = 2131296536;
        public static int idU5 = 2131296588;
        public static int idU6 = 2131296640;
        public static int idU7 = 2131296692;
        public static int idU8 = 2131296744;
        public static int idU9 = 2131296796;
        public static int idUa = 2131296848;
        public static int idUb = 2131296900;
        public static int idUc = 2131296952;
        public static int idUd = 2131297004;
        public static int idUe = 2131297056;
        public static int idUf = 2131297108;
        public static int idUg = 2131297160;
        public static int idUh = 2131297212;
        public static int idV = 2131296277;
        public static int idV0 = 2131296329;
        public static int idV1 = 2131296381;
        public static int idV2 = 2131296433;
        public static int idV3 = 2131296485;
        public static int idV4 = 2131296537;
        public static int idV5 = 2131296589;
        public static int idV6 = 2131296641;
        public static int idV7 = 2131296693;
        public static int idV8 = 2131296745;
        public static int idV9 = 2131296797;
        public static int idVa = 2131296849;
        public static int idVb = 2131296901;
        public static int idVc = 2131296953;
        public static int idVd = 2131297005;
        public static int idVe = 2131297057;
        public static int idVf = 2131297109;
        public static int idVg = 2131297161;
        public static int idVh = 2131297213;
        public static int idW = 2131296278;
        public static int idW0 = 2131296330;
        public static int idW1 = 2131296382;
        public static int idW2 = 2131296434;
        public static int idW3 = 2131296486;
        public static int idW4 = 2131296538;
        public static int idW5 = 2131296590;
        public static int idW6 = 2131296642;
        public static int idW7 = 2131296694;
        public static int idW8 = 2131296746;
        public static int idW9 = 2131296798;
        public static int idWa = 2131296850;
        public static int idWb = 2131296902;
        public static int idWc = 2131296954;
        public static int idWd = 2131297006;
        public static int idWe = 2131297058;
        public static int idWf = 2131297110;
        public static int idWg = 2131297162;
        public static int idWh = 2131297214;
        public static int idX = 2131296279;
        public static int idX0 = 2131296331;
        public static int idX1 = 2131296383;
        public static int idX2 = 2131296435;
        public static int idX3 = 2131296487;
        public static int idX4 = 2131296539;
        public static int idX5 = 2131296591;
        public static int idX6 = 2131296643;
        public static int idX7 = 2131296695;
        public static int idX8 = 2131296747;
        public static int idX9 = 2131296799;
        public static int idXa = 2131296851;
        public static int idXb = 2131296903;
        public static int idXc = 2131296955;
        public static int idXd = 2131297007;
        public static int idXe = 2131297059;
        public static int idXf = 2131297111;
        public static int idXg = 2131297163;
        public static int idXh = 2131297215;
        public static int idY = 2131296280;
        public static int idY0 = 2131296332;
        public static int idY1 = 2131296384;
        public static int idY2 = 2131296436;
        public static int idY3 = 2131296488;
        public static int idY4 = 2131296540;
        public static int idY5 = 2131296592;
        public static int idY6 = 2131296644;
        public static int idY7 = 2131296696;
        public static int idY8 = 2131296748;
        public static int idY9 = 2131296800;
        public static int idYa = 2131296852;
        public static int idYb = 2131296904;
        public static int idYc = 2131296956;
        public static int idYd = 2131297008;
        public static int idYe = 2131297060;
        public static int idYf = 2131297112;
        public static int idYg = 2131297164;
        public static int idYh = 2131297216;
        public static int idZ = 2131296281;
        public static int idZ0 = 2131296333;
        public static int idZ1 = 2131296385;
        public static int idZ2 = 2131296437;
        public static int idZ3 = 2131296489;
        public static int idZ4 = 2131296541;
        public static int idZ5 = 2131296593;
        public static int idZ6 = 2131296645;
        public static int idZ7 = 2131296697;
        public static int idZ8 = 2131296749;
        public static int idZ9 = 2131296801;
        public static int idZa = 2131296853;
        public static int idZb = 2131296905;
        public static int idZc = 2131296957;
        public static int idZd = 2131297009;
        public static int idZe = 2131297061;
        public static int idZf = 2131297113;
        public static int idZg = 2131297165;
        public static int idZh = 2131297217;
    }

    /**
     * The values run consecutively with no gaps, from layoutA = 2131361792 to layoutV =
     * 2131361813, which is 22 entries. The next free number in order is 2131361814.
     */
    public static final class LayoutRes {
        /**
         * This is the lowest value in this class's block, which runs from 2131361792 to
         * 2131427327.
         */
        public static int layoutA = 2131361792;
        public static int layoutB = 2131361793;
        public static int layoutC = 2131361794;
        public static int layoutD = 2131361795;
        public static int layoutE = 2131361796;
        public static int layoutF = 2131361797;
        public static int layoutG = 2131361798;
        public static int layoutH = 2131361799;
        public static int layoutI = 2131361800;
        public static int layoutJ = 2131361801;
        public static int layoutK = 2131361802;
        public static int layoutL = 2131361803;
        public static int layoutM = 2131361804;
        public static int layoutN = 2131361805;
        public static int layoutO = 2131361806;
        public static int layoutP = 2131361807;
        public static int layoutQ = 2131361808;
        public static int layoutR = 2131361809;
        public static int layoutS = 2131361810;
        public static int layoutT = 2131361811;
        public static int layoutU = 2131361812;
        public static int layoutV = 2131361813;
    }

    /**
     * The values run consecutively from menuA = 2131427328 to menuK = 2131427338, one per letter A
     * to K.
     */
    public static final class MenuRes {
        public static int menuA = 2131427328;
        public static int menuB = 2131427329;
        public static int menuC = 2131427330;
        public static int menuD = 2131427331;
        public static int menuE = 2131427332;
        public static int menuF = 2131427333;
        public static int menuG = 2131427334;
        public static int menuH = 2131427335;
        public static int menuI = 2131427336;
        public static int menuJ = 2131427337;
        public static int menuK = 2131427338;
    }

    /**
     * Declaration order is not numeric order. The lowercase names come first in value: colora =
     * 2131492864 up to colorz = 2131492889. The uppercase names continue from there: colorA =
     * 2131492890 up to colorZ = 2131492915.
     */
    public static final class ColorRes {
        /**
         * Each digit suffix adds 52 to the unsuffixed value of the same letter. So colorA0 =
         * colorA + 52 = 2131492942, colorA1 = colorA + 104 = 2131492994, and colorA2 = colorA +
         * 156 = 2131493046.
         */
        public static int colorA = 2131492890;
        public static int colorA0 = 2131492942;
        public static int colorA1 = 2131492994;
        public static int colorA2 = 2131493046;
        public static int colorB = 2131492891;
        public static int colorB0 = 2131492943;
        public static int colorB1 = 2131492995;
        public static int colorB2 = 2131493047;
        public static int colorC = 2131492892;
        public static int colorC0 = 2131492944;
        public static int colorC1 = 2131492996;
        public static int colorC2 = 2131493048;
        public static int colorD = 2131492893;
        public static int colorD0 = 2131492945;
        public static int colorD1 = 2131492997;
        public static int colorD2 = 2131493049;
        public static int colorE = 2131492894;
        public static int colorE0 = 2131492946;
        public static int colorE1 = 2131492998;
        public static int colorE2 = 2131493050;
        public static int colorF = 2131492895;
        public static int colorF0 = 2131492947;
        public static int colorF1 = 2131492999;
        public static int colorF2 = 2131493051;
        public static int colorG = 2131492896;
        public static int colorG0 = 2131492948;
        public static int colorG1 = 2131493000;
        public static int colorG2 = 2131493052;
        public static int colorH = 2131492897;
        public static int colorH0 = 2131492949;
        public static int colorH1 = 2131493001;
        public static int colorH2 = 2131493053;
        public static int colorI = 2131492898;
        public static int colorI0 = 2131492950;
        public static int colorI1 = 2131493002;
        public static int colorI2 = 2131493054;
        public static int colorJ = 2131492899;
        public static int colorJ0 = 2131492951;
        public static int colorJ1 = 2131493003;
        public static int colorJ2 = 2131493055;
        public static int colorK = 2131492900;
        public static int colorK0 = 2131492952;
        public static int colorK1 = 2131493004;
        public static int colorK2 = 2131493056;
        public static int colorL = 2131492901;
        public static int colorL0 = 2131492953;
        public static int colorL1 = 2131493005;
        public static int colorL2 = 2131493057;
        public static int colorM = 2131492902;
        public static int colorM0 = 2131492954;
        public static int colorM1 = 2131493006;
        public static int colorM2 = 2131493058;
        public static int colorN = 2131492903;
        public static int colorN0 = 2131492955;
        public static int colorN1 = 2131493007;
        public static int colorN2 = 2131493059;
        public static int colorO = 2131492904;
        public static int colorO0 = 2131492956;
        public static int colorO1 = 2131493008;
        public static int colorO2 = 2131493060;
        public static int colorP = 2131492905;
        public static int colorP0 = 2131492957;
        public static int colorP1 = 2131493009;
        public static int colorP2 = 2131493061;
        public static int colorQ = 2131492906;
        public static int colorQ0 = 2131492958;
        public static int colorQ1 = 2131493010;
        /**
         * From colorQ onward, uppercase letters have only suffixes 0 and 1. The 2-suffix series
         * ends at colorP2 = 2131493061, which is colorA2 + 15.
         */
        public static int colorR = 2131492907;
        public static int colorR0 = 2131492959;
        public static int colorR1 = 2131493011;
        public static int colorS = 2131492908;
        public static int colorS0 = 2131492960;
        public static int colorS1 = 2131493012;
        public static int colorT = 2131492909;
        public static int colorT0 = 2131492961;
        public static int colorT1 = 2131493013;
        public static int colorU = 2131492910;
        public static int colorU0 = 2131492962;
        public static int colorU1 = 2131493014;
        public static int colorV = 2131492911;
        public static int colorV0 = 2131492963;
        public static int colorV1 = 2131493015;
        public static int colorW = 2131492912;
        public static int colorW0 = 2131492964;
        public static int colorW1 = 2131493016;
        public static int colorX = 2131492913;
        public static int colorX0 = 2131492965;
        public static int colorX1 = 2131493017;
        public static int colorY = 2131492914;
        public static int colorY0 = 2131492966;
        public static int colorY1 = 2131493018;
        public static int colorZ = 2131492915;
        public static int colorZ0 = 2131492967;
        public static int colorZ1 = 2131493019;
        /**
         * colora = 2131492864 is the lowest value in this class. colora0 = 2131492916 = colora +
         * 52 follows the same 52 stride as the uppercase rows.
         */
        public static int colora = 2131492864;
        public static int colora0 = 2131492916;
        public static int colora1 = 2131492968;
        public static int colora2 = 2131493020;
        public static int colorb = 2131492865;
        public static int colorb0 = 2131492917;
        public static int colorb1 = 2131492969;
        public static int colorb2 = 2131493021;
        public static int colorc = 2131492866;
        public static int colorc0 = 2131492918;
        public static int colorc1 = 2131492970;
        public static int colorc2 = 2131493022;
        public static int colord = 2131492867;
        public static int colord0 = 2131492919;
        public static int colord1 = 2131492971;
        public static int colord2 = 2131493023;
        public static int colore = 2131492868;
        public static int colore0 = 2131492920;
        public static int colore1 = 2131492972;
        public static int colore2 = 2131493024;
        public static int colorf = 2131492869;
        public static int colorf0 = 2131492921;
        public static int colorf1 = 2131492973;
        public static int colorf2 = 2131493025;
        public static int colorg = 2131492870;
        public static int colorg0 = 2131492922;
        public static int colorg1 = 2131492974;
        public static int colorg2 = 2131493026;
        public static int colorh = 2131492871;
        public static int colorh0 = 2131492923;
        public static int colorh1 = 2131492975;
        public static int colorh2 = 2131493027;
        public static int colori = 2131492872;
        public static int colori0 = 2131492924;
        public static int colori1 = 2131492976;
        public static int colori2 = 2131493028;
        public static int colorj = 2131492873;
        public static int colorj0 = 2131492925;
        public static int colorj1 = 2131492977;
        public static int colorj2 = 2131493029;
        public static int colork = 2131492874;
        public static int colork0 = 2131492926;
        public static int colork1 = 2131492978;
        public static int colork2 = 2131493030;
        public static int colorl = 2131492875;
        public static int colorl0 = 2131492927;
        public static int colorl1 = 2131492979;
        public static int colorl2 = 2131493031;
        public static int colorm = 2131492876;
        public static int colorm0 = 2131492928;
        public static int colorm1 = 2131492980;
        public static int colorm2 = 2131493032;
        public static int colorn = 2131492877;
        public static int colorn0 = 2131492929;
        public static int colorn1 = 2131492981;
        public static int colorn2 = 2131493033;
        public static int coloro = 2131492878;
        public static int coloro0 = 2131492930;
        public static int coloro1 = 2131492982;
        public static int coloro2 = 2131493034;
        public static int colorp = 2131492879;
        public static int colorp0 = 2131492931;
        public static int colorp1 = 2131492983;
        public static int colorp2 = 2131493035;
        public static int colorq = 2131492880;
        public static int colorq0 = 2131492932;
        public static int colorq1 = 2131492984;
        public static int colorq2 = 2131493036;
        public static int colorr = 2131492881;
        public static int colorr0 = 2131492933;
        public static int colorr1 = 2131492985;
        public static int colorr2 = 2131493037;
        public static int colors = 2131492882;
        public static int colors0 = 2131492934;
        public static int colors1 = 2131492986;
        public static int colors2 = 2131493038;
        public static int colort = 2131492883;
        public static int colort0 = 2131492935;
        public static int colort1 = 2131492987;
        public static int colort2 = 2131493039;
        public static int coloru = 2131492884;
        public static int coloru0 = 2131492936;
        public static int coloru1 = 2131492988;
        public static int coloru2 = 2131493040;
        public static int colorv = 2131492885;
        public static int colorv0 = 2131492937;
        public static int colorv1 = 2131492989;
        public static int colorv2 = 2131493041;
        public static int colorw = 2131492886;
        public static int colorw0 = 2131492938;
        public static int colorw1 = 2131492990;
        public static int colorw2 = 2131493042;
        public static int colorx = 2131492887;
        public static int colorx0 = 2131492939;
        public static int colorx1 = 2131492991;
        public static int colorx2 = 2131493043;
        public static int colory = 2131492888;
        public static int colory0 = 2131492940;
        public static int colory1 = 2131492992;
        public static int colory2 = 2131493044;
        public static int colorz = 2131492889;
        public static int colorz0 = 2131492941;
        public static int colorz1 = 2131492993;
        public static int colorz2 = 2131493045;
    }

    /**
     * The values run consecutively, from dimena = 2131558400 to dimenf = 2131558405.
     */
    public static final class DimenRes {
        public static int dimena = 2131558400;
        public static int dimenb = 2131558401;
        public static int dimenc = 2131558402;
        public static int dimend = 2131558403;
        public static int dimene = 2131558404;
        public static int dimenf = 2131558405;
    }

    /**
     * drawableA is declared first but holds the highest value. The lowercase names fill 2131623936
     * to 2131623961, and drawableA = 2131623962 comes right after drawablez.
     */
    public static final class DrawableRes {
        public static int drawableA = 2131623962;
        /**
         * This is the lowest value in the class. The letters a to z map to consecutive values, so
         * drawablez = drawablea + 25.
         */
        public static int drawablea = 2131623936;
        public static int drawableb = 2131623937;
        public static int drawablec = 2131623938;
        public static int drawabled = 2131623939;
        public static int drawablee = 2131623940;
        public static int drawablef = 2131623941;
        public static int drawableg = 2131623942;
        public static int drawableh = 2131623943;
        public static int drawablei = 2131623944;
        public static int drawablej = 2131623945;
        public static int drawablek = 2131623946;
        public static int drawablel = 2131623947;
        public static int drawablem = 2131623948;
        public static int drawablen = 2131623949;
        public static int drawableo = 2131623950;
        public static int drawablep = 2131623951;
        public static int drawableq = 2131623952;
        public static int drawabler = 2131623953;
        public static int drawables = 2131623954;
        public static int drawablet = 2131623955;
        public static int drawableu = 2131623956;
        public static int drawablev = 2131623957;
        public static int drawablew = 2131623958;
        public static int drawablex = 2131623959;
        public static int drawabley = 2131623960;
        public static int drawablez = 2131623961;
    }

    /**
     * This is the only entry in its block. It sits at 2131689472, the start of the block that
     * comes 65,536 above DrawableRes.
     */
    public static final class BoolRes {
        public static int boola = 2131689472;
    }

    /**
     * The values run consecutively, from integera = 2131755008 to integers = 2131755026, which is
     * 19 entries with no gaps.
     */
    public static final class IntegerRes {
        public static int integera = 2131755008;
        public static int integerb = 2131755009;
        public static int integerc = 2131755010;
        public static int integerd = 2131755011;
        public static int integere = 2131755012;
        public static int integerf = 2131755013;
        public static int integerg = 2131755014;
        public static int integerh = 2131755015;
        public static int integeri = 2131755016;
        public static int integerj = 2131755017;
        public static int integerk = 2131755018;
        public static int integerl = 2131755019;
        public static int integerm = 2131755020;
        public static int integern = 2131755021;
        public static int integero = 2131755022;
        public static int integerp = 2131755023;
        public static int integerq = 2131755024;
        public static int integerr = 2131755025;
        public static int integers = 2131755026;
    }

    /**
     * Only the unsuffixed names resourceA to resourceI run consecutively, from 2131886106 to
     * 2131886114. The suffixed entries follow no fixed stride, so each value here must be copied
     * as it is rather than computed from a neighbour.
     */
    public static final class ResourceIds {
        public static int resourceA = 2131886106;
        /**
         * In the 0 suffix, resourceA0 to resourceG0 run from 2131886191 to 2131886197. After that,
         * resourceH0 = 2131886153 and resourceI0 = 2131886154 drop below that run.
         */
        public static int resourceA0 = 2131886191;
        /**
         * In the 1 suffix, resourceB1 to resourceI1 run from 2131886210 to 2131886217. resourceA1
         * = 2131886218 comes after them, not before.
         */
        public static int resourceA1 = 2131886218;
        public static int resourceA2 = 2131886262;
        public static int resourceA3 = 2131886314;
        public static int resourceA4 = 2131886351;
        public static int resourceA5 = 2131886418;
        /**
         * resourceA6 = 2131886545 is larger than resourceA7 = 2131886474, so suffix order does not
         * match value order in this class.
         */
        public static int resourceA6 = 2131886545;
        public static int resourceA7 = 2131886474;
        public static int resourceA8 = 2131886526;
        public static int resourceA9 = 2131886626;
        public static int resourceAa = 2131886678;
        public static int resourceAb = 2131886730;
        public static int resourceAc = 2131886782;
        public static int resourceB = 2131886107;
        public static int resourceB0 = 2131886192;
        public static int resourceB1 = 2131886210;
        public static int resourceB2 = 2131886263;
        public static int resourceB3 = 2131886315;
        public static int resourceB4 = 2131886352;
        public static int resourceB5 = 2131886419;
        public static int resourceB6 = 2131886546;
        public static int resourceB7 = 2131886475;
        public static int resourceB8 = 2131886527;
        public static int resourceB9 = 2131886627;
        public static int resourceBa = 2131886679;
        public static int resourceBb = 2131886731;
        public static int resourceBc = 2131886783;
        public static int resourceC = 2131886108;
        public static int resourceC0 = 2131886193;
        public static int resourceC1 = 2131886211;
        public static int resourceC2 = 2131886264;
        public static int resourceC3 = 2131886316;
        public static int resourceC4 = 2131886353;
        public static int resourceC5 = 2131886420;
        public static int resourceC6 = 2131886547;
        /**
         * resourceC7 = 2131886478 is out of step with its row. resourceD7 = 2131886476 and
         * resourceE7 = 2131886477 both lie between resourceB7 = 2131886475 and it.
         */
        public static int resourceC7 = 2131886478;
        public static int resourceC8 = 2131886528;
        public static int resourceC9 = 2131886628;
        public static int resourceCa = 2131886680;
        public static int resourceCb = 2131886732;
        public static int resourceCc = 2131886784;
        public static int resourceD = 2131886109;
        public static int resourceD0 = 2131886194;
        public static int resourceD1 = 2131886212;
        public static int resourceD2 = 2131886265;
        public static int resourceD3 = 2131886317;
        public static int resourceD4 = 2131886354;
        public static int resourceD5 = 2131886421;
        public static int resourceD6 = 2131886548;
        public static int resourceD7 = 2131886476;
        /**
         * resourceD8 = 2131886536 breaks the consecutive run formed by resourceA8 = 2131886526 to
         * resourceC8 = 2131886528 and resourceE8 = 2131886529 onward.
         */
        public static int resourceD8 = 2131886536;
        public static int resourceD9 = 2131886629;
        public static int resourceDa = 2131886681;
        public static int resourceDb = 2131886733;
        public static int resourceDc = 2131886785;
        public static int resourceE = 2131886110;
        public static int resourceE0 = 2131886195;
        public static int resourceE1 = 2131886213;
        public static int resourceE2 = 2131886266;
        public static int resourceE3 = 2131886318;
        public static int resourceE4 = 2131886355;
        public static int resourceE5 = 2131886422;
        public static int resourceE6 = 2131886549;
        public static int resourceE7 = 2131886477;
        public static int resourceE8 = 2131886529;
        public static int resourceE9 = 2131886630;
        public static int resourceEa = 2131886682;
        public static int resourceEb = 2131886734;
        public static int resourceEc = 2131886786;
        public static int resourceF = 2131886111;
        public static int resourceF0 = 2131886196;
        public static int resourceF1 = 2131886214;
        public static int resourceF2 = 2131886267;
        public static int resourceF3 = 2131886319;
        public static int resourceF4 = 2131886356;
        public static int resourceF5 = 2131886423;
        public static int resourceF6 = 2131886550;
        public static int resourceF7 = 2131886479;
        public static int resourceF8 = 2131886530;
        public static int resourceF9 = 2131886631;
        public static int resourceFa = 2131886683;
        public static int resourceFb = 2131886735;
        public static int resourceFc = 2131886787;
        public static int resourceG = 2131886112;
        public static int resourceG0 = 2131886197;
        public static int resourceG1 = 2131886215;
        public static int resourceG2 = 2131886268;
        public static int resourceG3 = 2131886320;
        public static int resourceG4 = 2131886377;
        public static int resourceG5 = 2131886424;
        public static int resourceG6 = 2131886551;
        public static int resourceG7 = 2131886480;
        public static int resourceG8 = 2131886531;
        public static int resourceG9 = 2131886632;
        public static int resourceGa = 2131886684;
        public static int resourceGb = 2131886736;
        public static int resourceGc = 2131886788;
        public static int resourceH = 2131886113;
        public static int resourceH0 = 2131886153;
        public static int resourceH1 = 2131886216;
        public static int resourceH2 = 2131886269;
        public static int resourceH3 = 2131886321;
        public static int resourceH4 = 2131886378;
        public static int resourceH5 = 2131886425;
        public static int resourceH6 = 2131886552;
        public static int resourceH7 = 2131886481;
        public static int resourceH8 = 2131886532;
        public static int resourceH9 = 2131886633;
        public static int resourceHa = 2131886685;
        public static int resourceHb = 2131886737;
        public static int resourceHc = 2131886789;
        public static int resourceI = 2131886114;
        public static int resourceI0 = 2131886154;
        public static int resourceI1 = 2131886217;
        public static int resourceI2 = 2131886270;
        public static int resourceI3 = 2131886322;
        public static int resourceI4 = 2131886379;
        public static int resourceI5 = 2131886426;
        public static int resourceI6 = 2131886553;
        /**
         * resourceI7 = 2131886484 does not follow resourceH7 = 2131886481 directly. This row has
         * gaps, so a missing neighbour value cannot be inferred.
         */
        public static int resourceI7 = 2131886484;
        public static int resourceI8 = 2131886533;
        public static int resourceI9 = 2131886634;
        public static int resourceIa = 2131886686;
    }

    /** Placeholder art of the aircraft selection cards. */
    public static final class DrawableIds {
        public static int djiLogo = R.drawable.dji_logo;
        public static int mavlinkLogo = R.drawable.mavlink_logo;
    }
}

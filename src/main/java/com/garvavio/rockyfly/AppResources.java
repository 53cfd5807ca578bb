/*
 * Gathers Android resource identifiers as public static int fields in nested holder classes, each
 * named for a kind of resource. AttrIds also holds small attrIndex ints and int arrays of
 * attribute ids. A few fields copy their value from the generated R class when their holder is
 * first initialized; all the rest are integer literals written into this source. No holder has
 * methods: callers read a field, and the first read of any field in a holder runs every
 * initializer of that holder in source order. Every field is public, static and not final, so none
 * is a compile-time constant and any code may reassign one for all later readers.
 */
package com.garvavio.rockyfly;

/**
 * Class containing Application resource ids.
 *
 */
public final class AppResources {

    /**
     * Holds view ids. The first three fields and the final block copy R.id values when IdIds is
     * initialized, so they follow the generated class; the block between them is literal numbers
     * that stay the same whatever R holds. Because these ints are not final, a switch cannot use
     * them as case labels; compare with if/else instead, e.g. if (v.getId() ==
     * AppResources.IdIds.startButton).
     */
    public static final class IdIds {
        /**
         * The int is copied out of R.id when IdIds is first touched, so a later assignment to this
         * field leaves R.id.djiOption unchanged, and the reverse is also true.
         */
        public static int djiOption = R.id.djiOption;
        public static int mavlinkOption = R.id.mavlinkOption;
        public static int startButton = R.id.startButton;
        /**
         * From here to idZh the literals form a fixed grid. Within one letter row, each step
         * through the suffixes 0 to 9 and then a to h adds 52, e.g. idO = 2131296270, idO0 =
         * 2131296322, idO1 = 2131296374. For one suffix, the next letter adds 1, e.g. idNd =
         * 2131296997 and idOd = 2131296998.
         */
        public static int idNd = 2131296997;
        public static int idNe = 2131297049;
        public static int idNf = 2131297101;
        public static int idNg = 2131297153;
        public static int idNh = 2131297205;
        /**
         * The N row has only the five fields idNd to idNh; each row from O to Z has nineteen: the
         * bare letter plus suffixes 0-9 and a-h. idO9 = 2131296790 and idOa = 2131296842 show that
         * the 52 step carries on from digits into letters.
         */
        public static int idO = 2131296270;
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
        /**
         * idP = idO + 1 = 2131296271, and the same +1 links each suffix to the row before it, e.g.
         * idPh = idOh + 1 = 2131297207. Adding a field to one row by hand therefore cannot reuse a
         * neighbour's number without colliding.
         */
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
        /**
         * Row Q continues the pattern: idQ = 2131296272 and idQ0 = idQ + 52 = 2131296324.
         */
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
        /**
         * Mid-grid check: idT5 = 2131296587 and idU5 = 2131296588, one apart, as the letter step
         * predicts.
         */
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
        /**
         * idX9 = 2131296799 sits one above idW9 = 2131296798 and 52 above idX8 = 2131296747; both
         * grid steps hold here.
         */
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
        /**
         * idZh = 2131297217 is the largest literal in IdIds. The R.id fields after it may take any
         * value the generated class assigns, so no order between those and the literals can be
         * relied on.
         */
        public static int idZh = 2131297217;
        // The views of MissionSettingsPanel's layout
        public static int seekbar_height = R.id.seekbar_height;
        /**
         * Like the three option ids at the top, these copy R.id when IdIds initializes. A lookup
         * such as findViewById(AppResources.IdIds.edit_height) therefore uses the generated id,
         * and returns null if the inflated layout has no view with that id. Each edit_ field sits
         * under the seekbar_ field of the same suffix, nine pairs in all, from height to speed.
         */
        public static int edit_height = R.id.edit_height;
        public static int seekbar_interval = R.id.seekbar_interval;
        public static int edit_interval = R.id.edit_interval;
        public static int seekbar_direction = R.id.seekbar_direction;
        public static int edit_direction = R.id.edit_direction;
        public static int seekbar_horizon_overlap = R.id.seekbar_horizon_overlap;
        public static int edit_horizon_overlap = R.id.edit_horizon_overlap;
        public static int seekbar_vertical_overlap = R.id.seekbar_vertical_overlap;
        public static int edit_vertical_overlap = R.id.edit_vertical_overlap;
        public static int seekbar_building_height = R.id.seekbar_building_height;
        public static int edit_building_height = R.id.edit_building_height;
        public static int seekbar_point_mode = R.id.seekbar_point_mode;
        public static int edit_point_mode = R.id.edit_point_mode;
        public static int seekbar_half_bee = R.id.seekbar_half_bee;
        public static int edit_half_bee = R.id.edit_half_bee;
        public static int seekbar_speed = R.id.seekbar_speed;
        public static int edit_speed = R.id.edit_speed;
        /**
         * spinner_camera and layout_points have no seekbar_/edit_ partner. They are plain R.id
         * copies like the rest of this block.
         */
        public static int spinner_camera = R.id.spinner_camera;
        public static int layout_points = R.id.layout_points;
    }

    /**
     * Twenty-two literal layout ids that run consecutively, from layoutA = 2131361792 up to
     * layoutV = 2131361813. Subtracting layoutA from any field gives that field's position in
     * declaration order, e.g. layoutK - layoutA = 10.
     */
    public static final class LayoutRes {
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
        /**
         * layoutV closes the run at layoutA + 21 = 2131361813.
         */
        public static int layoutV = 2131361813;
    }

    /**
     * Eleven literal menu ids, each one more than the field before it, from menuA = 2131427328 to
     * menuK = 2131427338.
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
     * Literal color ids arranged by letter and suffix. Numerically the lowercase rows come first:
     * colora = 2131492864 through colorz = 2131492889, then colorA = 2131492890 continues the run,
     * so colorA = colora + 26. Each suffix step 0, 1, 2 adds 52 to the bare value, e.g. colora0 =
     * 2131492916 and colora1 = 2131492968.
     */
    public static final class ColorRes {
        /**
         * The uppercase rows are declared first but hold the larger numbers: colorA2 = colorA + 3
         * * 52 = 2131493046.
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
        /**
         * From colorQ to colorZ each row stops at suffix 1. colorZ1 = 2131493019 lies directly
         * below colora2 = 2131493020, so the uppercase suffix-1 run and the lowercase suffix-2 run
         * meet with no gap.
         */
        public static int colorQ = 2131492906;
        public static int colorQ0 = 2131492958;
        public static int colorQ1 = 2131493010;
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
         * colora = 2131492864 is the smallest value in ColorRes. Every other entry equals colora
         * plus a letter offset (0-25 lowercase, 26-51 uppercase) plus 52 per suffix step. Example:
         * colorK0 = 2131492864 + 36 + 52 = 2131492952.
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
        /**
         * colorz2 = 2131493045 and colorA2 = 2131493046 are adjacent, so the lowercase and
         * uppercase suffix-2 runs join here.
         */
        public static int colorz2 = 2131493045;
        // MissionSettingsPanel's layout (this holder's numbers are layouts)
        public static int mission_settings_panel = R.layout.mission_settings_panel;
    }

    /**
     * Six consecutive literal dimension ids, from dimena = 2131558400 to dimenf = 2131558405.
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
     * Literal drawable ids. drawablea to drawablez run from 2131623936 to 2131623961. drawableA is
     * declared first, yet it holds the number after drawablez, 2131623962. These literals are
     * separate from the two R.drawable copies in DrawableIds at the end.
     */
    public static final class DrawableRes {
        public static int drawableA = 2131623962;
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
     * A single literal bool id, 2131689472; no other field here holds that value.
     */
    public static final class BoolRes {
        public static int boola = 2131689472;
    }

    /**
     * Nineteen consecutive literal integer ids, from integera = 2131755008 through integers =
     * 2131755026. integera + n is the field at position n in declaration order, for n from 0 to
     * 18.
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

    public static final class ResourceIds {
        public static int resourceA = 2131886106;
        public static int resourceA0 = 2131886191;
        public static int resourceA1 = 2131886218;
        public static int resourceA2 = 2131886262;
        public static int resourceA3 = 2131886314;
        public static int resourceA4 = 2131886351;
        public static int resourceA5 = 2131886418;
        /**
         * The suffix-6 row runs from 2131886545 to 2131886553, while the suffix-7 row sits lower,
         * around 2131886474 to 2131886484, despite its later suffix.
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
        /**
         * resourceB1 = 2131886210 starts a run where C1 to I1 climb by one to 2131886217.
         * resourceA1 = 2131886218 comes after that run rather than before it.
         */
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
         * resourceC7 = 2131886478 exceeds both resourceD7 = 2131886476 and resourceE7 =
         * 2131886477, so even one suffix row is not ordered by letter.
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
         * resourceD8 = 2131886536 lies outside the suffix-8 run, which goes A8 to C8 at 2131886526
         * to 2131886528, then E8 onward from 2131886529.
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
        /**
         * resourceG4 = 2131886377 jumps from resourceF4 = 2131886356; G4, H4 and I4 then continue
         * by one to 2131886379.
         */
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
        /**
         * resourceH0 = 2131886153 and resourceI0 = 2131886154 sit well below A0 to G0, which run
         * from 2131886191 to 2131886197.
         */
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
        public static int resourceI7 = 2131886484;
        public static int resourceI8 = 2131886533;
        public static int resourceI9 = 2131886634;
        public static int resourceIa = 2131886686;
    }

  /**
   * Two kinds of members. The attrIndex* ints hold small values from 0 to 106. The styleable* int
   * arrays list attribute ids. The index values repeat freely: attrIndexS and attrIndexS1 are both
   * 17, and attrIndexRc, attrIndexRk and attrIndexS0 are all 0. An index value alone therefore
   * cannot tell which field produced it.
   */
  public static final class AttrIds {

    public static int attrIndexRc = 0;
    public static int attrIndexRd = 6;
    public static int attrIndexRe = 1;
    public static int attrIndexRg = 11;
    public static int attrIndexRi = 2;
    /**
     * attrIndexRj = 54 equals attrIndexZ2 = 54. The j fields then climb by one up to attrIndexYj =
     * 61.
     */
    public static int attrIndexRj = 54;
    public static int attrIndexRk = 0;
    /**
     * The bare-letter fields attrIndexS to attrIndexZ count up by one from 17 to 24. The suffix-3
     * fields do the same from 99 to 106, and the suffix-2 fields from 47 to 54.
     */
    public static int attrIndexS = 17;
    public static int attrIndexS0 = 0;
    public static int attrIndexS1 = 17;
    public static int attrIndexS2 = 47;
    public static int attrIndexS3 = 99;
    public static int attrIndexS4 = 5;
    public static int attrIndexS5 = 12;
    public static int attrIndexS6 = 15;
    public static int attrIndexS7 = 35;
    public static int attrIndexS8 = 23;
    public static int attrIndexS9 = 75;
    public static int attrIndexSa = 5;
    public static int attrIndexSb = 4;
    public static int attrIndexSc = 1;
    public static int attrIndexSd = 7;
    public static int attrIndexSe = 2;
    public static int attrIndexSf = 0;
    public static int attrIndexSg = 12;
    public static int attrIndexSh = 0;
    public static int attrIndexSi = 3;
    public static int attrIndexSj = 55;
    public static int attrIndexSk = 1;
    public static int attrIndexT = 18;
    public static int attrIndexT0 = 1;
    public static int attrIndexT1 = 18;
    public static int attrIndexT2 = 48;
    public static int attrIndexT3 = 100;
    public static int attrIndexT4 = 6;
    public static int attrIndexT5 = 13;
    public static int attrIndexT6 = 16;
    public static int attrIndexT7 = 36;
    public static int attrIndexT8 = 24;
    public static int attrIndexT9 = 76;
    public static int attrIndexTa = 6;
    public static int attrIndexTb = 5;
    public static int attrIndexTc = 2;
    public static int attrIndexTd = 8;
    public static int attrIndexTe = 3;
    public static int attrIndexTg = 13;
    public static int attrIndexTh = 1;
    public static int attrIndexTi = 4;
    public static int attrIndexTj = 56;
    public static int attrIndexTk = 2;
    public static int attrIndexU = 19;
    public static int attrIndexU0 = 2;
    public static int attrIndexU1 = 19;
    public static int attrIndexU2 = 49;
    public static int attrIndexU3 = 101;
    public static int attrIndexU4 = 7;
    public static int attrIndexU5 = 14;
    public static int attrIndexU7 = 37;
    public static int attrIndexU8 = 25;
    public static int attrIndexU9 = 77;
    public static int attrIndexUa = 7;
    public static int attrIndexUb = 6;
    public static int attrIndexUc = 3;
    public static int attrIndexUd = 9;
    public static int attrIndexUe = 4;
    public static int attrIndexUf = 0;
    public static int attrIndexUg = 14;
    public static int attrIndexUh = 2;
    public static int attrIndexUi = 5;
    public static int attrIndexUj = 57;
    public static int attrIndexUk = 3;
    public static int attrIndexV = 20;
    public static int attrIndexV0 = 3;
    public static int attrIndexV1 = 20;
    public static int attrIndexV2 = 50;
    public static int attrIndexV3 = 102;
    public static int attrIndexV4 = 8;
    public static int attrIndexV5 = 15;
    public static int attrIndexV6 = 0;
    public static int attrIndexV7 = 38;
    public static int attrIndexV8 = 26;
    public static int attrIndexV9 = 78;
    public static int attrIndexVa = 8;
    public static int attrIndexVb = 7;
    public static int attrIndexVc = 4;
    public static int attrIndexVe = 5;
    public static int attrIndexVg = 15;
    public static int attrIndexVi = 6;
    public static int attrIndexVj = 58;
    public static int attrIndexVk = 4;
    public static int attrIndexW = 21;
    public static int attrIndexW0 = 4;
    public static int attrIndexW2 = 51;
    public static int attrIndexW3 = 103;
    public static int attrIndexW4 = 9;
    public static int attrIndexW5 = 16;
    public static int attrIndexW6 = 1;
    public static int attrIndexW7 = 39;
    public static int attrIndexW8 = 27;
    public static int attrIndexW9 = 79;
    public static int attrIndexWa = 9;
    public static int attrIndexWb = 8;
    public static int attrIndexWc = 5;
    public static int attrIndexWd = 0;
    public static int attrIndexWe = 6;
    public static int attrIndexWf = 0;
    public static int attrIndexWg = 16;
    public static int attrIndexWh = 0;
    public static int attrIndexWi = 7;
    public static int attrIndexWj = 59;
    public static int attrIndexX = 22;
    public static int attrIndexX0 = 5;
    /**
     * attrIndexX1 = 0, attrIndexY1 = 1 and attrIndexZ1 = 2 restart low after the 17 to 20 run of
     * attrIndexS1 to attrIndexV1, so neighbouring names do not imply neighbouring values.
     */
    public static int attrIndexX1 = 0;
    public static int attrIndexX2 = 52;
    public static int attrIndexX3 = 104;
    public static int attrIndexX4 = 10;
    public static int attrIndexX5 = 17;
    public static int attrIndexX7 = 40;
    public static int attrIndexX8 = 28;
    public static int attrIndexXa = 10;
    public static int attrIndexXb = 9;
    public static int attrIndexXc = 6;
    public static int attrIndexXd = 1;
    public static int attrIndexXe = 7;
    public static int attrIndexXf = 1;
    public static int attrIndexXg = 17;
    public static int attrIndexXh = 1;
    public static int attrIndexXi = 8;
    public static int attrIndexXj = 60;
    public static int attrIndexXk = 0;
    public static int attrIndexY = 23;
    public static int attrIndexY0 = 6;
    public static int attrIndexY1 = 1;
    public static int attrIndexY2 = 53;
    public static int attrIndexY3 = 105;
    public static int attrIndexY4 = 11;
    public static int attrIndexY5 = 18;
    public static int attrIndexY6 = 0;
    public static int attrIndexY7 = 41;
    public static int attrIndexY8 = 29;
    /**
     * attrIndexY9 = 0 and attrIndexZ9 = 1 drop back after the 75 to 79 run of attrIndexS9 to
     * attrIndexW9.
     */
    public static int attrIndexY9 = 0;
    public static int attrIndexYa = 11;
    public static int attrIndexYb = 10;
    public static int attrIndexYc = 7;
    public static int attrIndexYe = 8;
    public static int attrIndexYf = 2;
    public static int attrIndexYh = 2;
    public static int attrIndexYi = 9;
    public static int attrIndexYj = 61;
    public static int attrIndexYk = 1;
    public static int attrIndexZ = 24;
    public static int attrIndexZ0 = 7;
    public static int attrIndexZ1 = 2;
    public static int attrIndexZ2 = 54;
    public static int attrIndexZ3 = 106;
    public static int attrIndexZ5 = 19;
    public static int attrIndexZ6 = 1;
    public static int attrIndexZ7 = 42;
    public static int attrIndexZ8 = 30;
    public static int attrIndexZ9 = 1;
    public static int attrIndexZa = 12;
    public static int attrIndexZb = 11;
    public static int attrIndexZc = 8;
    public static int attrIndexZd = 0;
    public static int attrIndexZf = 3;
    public static int attrIndexZg = 0;
    public static int attrIndexZh = 3;
    public static int attrIndexZi = 10;
    public static int attrIndexZk = 2;

    /**
     * Twenty-nine attribute ids in ascending order. Each styleable field refers to one mutable
     * array object. Writing an element through it changes what every other reader sees, and
     * reassigning the field swaps the array for all later readers.
     */
    public static int[] styleableA = new int[] {
      2130968628, 2130968635, 2130968636, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968796, 2130968805, 2130968806, 2130968827, 2130968892, 2130968898, 2130968904, 2130968905, 2130968908, 2130968920, 2130968933, 2130969036, 2130969069, 2130969098, 2130969105, 2130969106, 2130969176, 2130969179, 2130969261, 2130969271
    };
    /**
     * Its only entry, 16842931, is also the first entry of styleableA9 and of styleableTb. The
     * three are separate arrays, so changing an element in one leaves the others as they are.
     */
    public static int[] styleableE = new int[] {
      16842931
    };
    public static int[] styleableG = new int[] {
      16843071
    };
    /**
     * Has length 0, so reading any element throws ArrayIndexOutOfBoundsException, and a loop over
     * it runs zero times.
     */
    public static int[] styleableI = new int[] {
    };
    /**
     * Six ascending entries. The first two, 2130968628 and 2130968635, are also the first two of
     * styleableA.
     */
    public static int[] styleableJ = new int[] {
      2130968628, 2130968635, 2130968732, 2130968892, 2130969179, 2130969271
    };
    public static int[] styleableQ = new int[] {
      2130968848, 2130968921
    };
    /**
     * Mixed arrays like this one put the smaller 1684xxxx values before the 2130968xxx ones, which
     * keeps the whole array ascending.
     */
    public static int[] styleableT = new int[] {
      16842994, 2130968680, 2130968681, 2130969025, 2130969026, 2130969066, 2130969142, 2130969144
    };
    /**
     * Holds exactly the same six values as styleableRg, but as a separate array object:
     * Arrays.equals on the two is true, == is false, and editing one does not affect the other.
     */
    public static int[] styleableC0 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * 16843161 appears here, at the start of styleableM0, and alone in styleableYg2.
     */
    public static int[] styleableJ0 = new int[] {
      16842960, 16843161
    };
    public static int[] styleableM0 = new int[] {
      16843161, 16843849, 16843850, 16843851
    };
    /**
     * The three small values lead, then five larger ids follow in ascending order; 2130968827 also
     * appears in styleableA, styleableA4 and several arrays below.
     */
    public static int[] styleableR0 = new int[] {
      16842964, 16843919, 16844096, 2130968827, 2130968849, 2130969017, 2130969018, 2130969170
    };
    public static int[] styleableA0 = new int[] {
      2130969164, 2130969165, 2130969167, 2130969168
    };
    public static int[] styleableF0 = new int[] {
      2130969015, 2130969016
    };
    public static int[] styleableI0 = new int[] {
      16843033, 2130969156, 2130969259, 2130969260
    };
    public static int[] styleableN0 = new int[] {
      16843074, 2130969256, 2130969257, 2130969258
    };
    /**
     * Seven entries, all in the smaller 1684xxxx range, in ascending order.
     */
    public static int[] styleableS0 = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Twenty-one entries. Its last four, 2130968875, 2130968884, 2130969214 and 2130969242, also
     * close styleableVhUpper.
     */
    public static int[] styleableA1 = new int[] {
      16842804, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968812, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968872, 2130968875, 2130968884, 2130968954, 2130969019, 2130969214, 2130969242
    };
    /**
     * A long array. Inserting or removing an entry shifts the position of every later entry by
     * one, so any code that reads it by position must be updated with it.
     */
    public static int[] styleableW1 = new int[] {
      16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968622, 2130968657, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968683, 2130968684, 2130968696, 2130968703, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968751, 2130968752, 2130968759, 2130968777, 2130968802, 2130968803, 2130968804, 2130968807, 2130968809, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968904, 2130968919, 2130969021, 2130969022, 2130969023, 2130969024, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969083, 2130969084, 2130969085, 2130969097, 2130969099, 2130969110, 2130969112, 2130969113, 2130969114, 2130969125, 2130969126, 2130969127, 2130969128, 2130969153, 2130969154, 2130969186, 2130969225, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969237, 2130969238, 2130969274, 2130969275, 2130969276, 2130969277, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316
    };
    public static int[] styleableS3 = new int[] {
      2130968629, 2130968639, 2130968641, 2130968906, 2130969060, 2130969072, 2130969304
    };
    /**
     * Its last three entries, 2130969077, 2130969079 and 2130969080, make up the whole of
     * styleableDb.
     */
    public static int[] styleableA4 = new int[] {
      2130968637, 2130968827, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968899, 2130969077, 2130969079, 2130969080
    };
    public static int[] styleableM4 = new int[] {
      2130968637, 2130968827, 2130968925, 2130968928, 2130968930, 2130968931, 2130968934, 2130968946, 2130968947, 2130968948, 2130968953, 2130969064
    };
    public static int[] styleableZ4 = new int[] {
      16843840, 2130968637, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968653, 2130968654, 2130968655, 2130969132, 2130969135
    };
    /**
     * Despite the similar name, this holds one id, 2130968615, which does not appear in
     * styleableM4.
     */
    public static int[] styleableM4Upper = new int[] {
      2130968615
    };
    public static int[] styleableO4 = new int[] {
      2130969109, 2130969137
    };
    /**
     * Begins with 16843071 and 16843072; the first of these is the only entry of styleableG.
     */
    public static int[] styleableR4 = new int[] {
      16843071, 16843072, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775
    };
    public static int[] styleableF5 = new int[] {
      16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968699, 2130968700, 2130968702, 2130968704, 2130968705, 2130968706, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968719, 2130968720, 2130968721, 2130968723, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968839, 2130968897, 2130968909, 2130968913, 2130969117, 2130969132, 2130969135, 2130969140, 2130969239, 2130969243
    };
    public static int[] styleableU5 = new int[] {
      2130968698, 2130968715, 2130968716, 2130968717, 2130969129, 2130969145, 2130969146
    };
    public static int[] styleableC6 = new int[] {
      2130968735, 2130968736, 2130968776, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969062, 2130969120, 2130969122, 2130969171, 2130969261, 2130969262, 2130969273
    };
    public static int[] styleableU6 = new int[] {
      2130968960, 2130968961
    };
    public static int[] styleableX6 = new int[] {
      16843173, 16843551, 16844359, 2130968616, 2130968950
    };
    public static int[] styleableD6 = new int[] {
      16843015, 2130968678, 2130968685, 2130968686
    };
    /**
     * Shares with styleableU7 the run from 2130968962 to 2130969011, in both arrays without
     * 2130969003, which sits in styleableA9 instead. Only this array ends with 2130969014.
     */
    public static int[] styleableI6 = new int[] {
      16842948, 16843039, 16843040, 16843071, 16843072, 2130968643, 2130968644, 2130968695, 2130968761, 2130968762, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969014
    };
    public static int[] styleableR7 = new int[] {
      2130968763, 2130968830
    };
    /**
     * The longest mixed array here at the small-value end: twenty-seven 1684xxxx values precede
     * the larger ids.
     */
    public static int[] styleableU7 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968695, 2130968762, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011
    };
    public static int[] styleableX9 = new int[] {
      2130968949, 2130969169
    };
    /**
     * Starts with 16842931, like styleableE and styleableTb.
     */
    public static int[] styleableA9 = new int[] {
      16842931, 2130968957, 2130968958, 2130968959, 2130969003, 2130969012, 2130969013
    };
    public static int[] styleableI9 = new int[] {
      2130968810
    };
    public static int[] styleableK9 = new int[] {
      2130968811
    };
    public static int[] styleableM9 = new int[] {
      2130968620, 2130968621, 2130968642, 2130968737, 2130968816, 2130968887, 2130969152, 2130969246
    };
    public static int[] styleableV9 = new int[] {
      2130968827, 2130968857, 2130968897, 2130969140, 2130969143
    };
    public static int[] styleableBa = new int[] {
      2130968645, 2130968646
    };
    public static int[] styleableEa = new int[] {
      2130968847, 2130968859, 2130969074, 2130969118, 2130969130, 2130969131, 2130969272
    };
    /**
     * Seventeen ascending entries; 2130969132 and 2130969135 recur together in many arrays, among
     * them styleableAd, which holds only that pair.
     */
    public static int[] styleableMa = new int[] {
      16842766, 2130968637, 2130968638, 2130968656, 2130968827, 2130968839, 2130968865, 2130968866, 2130968897, 2130968907, 2130969061, 2130969104, 2130969117, 2130969132, 2130969135, 2130969140, 2130969302
    };
    /**
     * Its single entry, 2130968645, is the first of the two entries in styleableBa.
     */
    public static int[] styleableEaUpper = new int[] {
      2130968645
    };
    public static int[] styleableGa = new int[] {
      2130968942, 2130969020
    };
    public static int[] styleableJa = new int[] {
      2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882
    };
    public static int[] styleableRa = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968874, 2130968883, 2130968884, 2130968885, 2130969288
    };
    public static int[] styleableCb = new int[] {
      16843017, 16843264, 2130968886
    };
    /**
     * styleableKb below is this array without its middle entry 16842960.
     */
    public static int[] styleableGb = new int[] {
      16842755, 16842960, 16842961
    };
    public static int[] styleableKb = new int[] {
      16842755, 16842961
    };
    public static int[] styleableNb = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static int[] styleableAb = new int[] {
      16843173, 16844052
    };
    /**
     * Equal in content to the tail of styleableA4 but a distinct array object.
     */
    public static int[] styleableDb = new int[] {
      2130969077, 2130969079, 2130969080
    };
    /**
     * Same single value, 16842948, as styleableAk further down; the two arrays are distinct
     * objects.
     */
    public static int[] styleableHb = new int[] {
      16842948
    };
    public static int[] styleableJb = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968806, 2130968808, 2130969063, 2130969139
    };
    public static int[] styleableTb = new int[] {
      16842931, 16842996, 16842997, 16843137
    };
    public static int[] styleableYb = new int[] {
      16843436, 16843437
    };
    public static int[] styleableBc = new int[] {
      2130968724, 2130968917, 2130968918
    };
    public static int[] styleableFc = new int[] {
      2130968630, 2130968631, 2130968632, 2130968633
    };
    public static int[] styleableKc = new int[] {
      2130969038, 2130969039, 2130969040, 2130969041, 2130969042
    };
    public static int[] styleableQc = new int[] {
      16843191, 16843192, 16843193, 16843194, 16843237, 2130968637, 2130968638, 2130968784, 2130968827, 2130968908, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130969117, 2130969132, 2130969135, 2130969172, 2130969173
    };
    public static int[] styleableLc = new int[] {
      2130968697, 2130969129, 2130969146
    };
    public static int[] styleablePc = new int[] {
      16843277, 2130968797, 2130968798, 2130968799, 2130968800, 2130969111, 2130969317, 2130969318, 2130969319
    };
    public static int[] styleableZc = new int[] {
      16843191, 16843192, 16843193, 16843194, 2130968926, 2130968935, 2130968936, 2130968943, 2130968944, 2130968948
    };
    /**
     * Unrelated in content to styleableKd2 despite the name: this one has ten entries beginning
     * 16843237, and styleableKd2 has six small values.
     */
    public static int[] styleableKd = new int[] {
      16843237, 2130968690, 2130968699, 2130968701, 2130969117, 2130969132, 2130969135, 2130969166, 2130969172, 2130969173
    };
    /**
     * 2130969303 here is also the only entry of styleableYd and of styleablePh.
     */
    public static int[] styleableVd = new int[] {
      2130968685, 2130969303
    };
    public static int[] styleableYd = new int[] {
      2130969303
    };
    public static int[] styleableAd = new int[] {
      2130969132, 2130969135
    };
    public static int[] styleableDd = new int[] {
      16844159, 2130969019
    };
    public static int[] styleableGd = new int[] {
      16842804, 16844159, 2130969019
    };
    public static int[] styleableKd2 = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Twenty-three entries: thirteen small values, then ten larger ids, all ascending.
     */
    public static int[] styleableRd = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617, 2130968764, 2130968914, 2130968915, 2130969073, 2130969138, 2130969279
    };
    public static int[] stylablePePlaceholderGuard = null;
    /**
     * Nine entries: seven small values, then 2130969103 and 2130969174.
     */
    public static int[] styleablePe = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969103, 2130969174
    };
    public static int[] styleableZe = new int[] {
      16842964, 16842973, 16843039, 2130968827, 2130968891, 2130968925, 2130968927, 2130968929, 2130968930, 2130968931, 2130968932, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968945, 2130968948, 2130969064
    };
    public static int[] styleableVe = new int[] {
      16843126, 16843465, 2130969075
    };
    /**
     * Single entry 2130969163, with no overlap with the twenty-one entries of styleableZe.
     */
    public static int[] styleableZe2 = new int[] {
      2130969163
    };
    public static int[] styleableBf = new int[] {
      2130969076, 2130969082
    };
    public static int[] styleableEf = new int[] {
      16842948, 16842987, 16842993, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968956, 2130969116, 2130969151, 2130969157
    };
    public static int[] styleableRf = new int[] {
      2130968922
    };
    public static int[] styleableTf = new int[] {
      2130968652
    };
    public static int[] styleableVf = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130968725, 2130968760, 2130968801, 2130968888, 2130968916, 2130968955, 2130969107, 2130969108, 2130969123, 2130969124, 2130969175, 2130969183, 2130969306
    };
    public static int[] styleableNf = new int[] {
      2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789
    };
    public static int[] styleableYf = new int[] {
      2130969172, 2130969173
    };
    public static int[] styleableBg = new int[] {
      2130968682, 2130968755, 2130969119
    };
    public static int[] styleableFg = new int[] {
      16842788, 16843078, 16843486, 16843487, 2130968889, 2130968890, 2130968951, 2130968952, 2130969247, 2130969248, 2130969249, 2130969253, 2130969254, 2130969255, 2130969281, 2130969282, 2130969283, 2130969284
    };
    public static int[] styleableYg = new int[] {
      2130969148, 2130969149, 2130969150
    };
    public static int[] styleableCg = new int[] {
      16843039, 2130968608, 2130968618, 2130968634, 2130968637, 2130968638, 2130968827, 2130969058
    };
    public static int[] styleableLg = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130969098
    };
    /**
     * Same contents as styleableC0; keep the two in step by hand if both are meant to match,
     * because neither refers to the other.
     */
    public static int[] styleableRg = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * One-entry array holding 16843161, the value shared with styleableJ0 and styleableM0.
     */
    public static int[] styleableYg2 = new int[] {
      16843161
    };
    public static int[] styleableAh = new int[] {
      16843044, 16843045, 16843074, 2130969141, 2130969155, 2130969184, 2130969185, 2130969187, 2130969250, 2130969251, 2130969252, 2130969280, 2130969285, 2130969286
    };
    public static int[] styleablePh = new int[] {
      2130969303
    };
    public static int[] styleableRh = new int[] {
      16842754, 16842994, 16843087
    };
    /**
     * Twenty-five consecutive ids, 2130969188 to 2130969213, skipping only 2130969210.
     */
    public static int[] styleableVh = new int[] {
      2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969211, 2130969212, 2130969213
    };
    /**
     * Sixteen entries: twelve small values followed by four larger ids that also end styleableA1.
     */
    public static int[] styleableVhUpper = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968875, 2130968884, 2130969214, 2130969242
    };
    public static int[] styleableMi = new int[] {
      2130969240
    };
    /**
     * Among its entries are 2130969090 and 2130969093; the two values between them form
     * styleableGk and styleableIk2.
     */
    public static int[] styleableOi = new int[] {
      16842766, 16842906, 16843088, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968893, 2130968894, 2130968895, 2130968896, 2130968900, 2130968901, 2130968902, 2130968903, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969093, 2130969094, 2130969095, 2130969100, 2130969101, 2130969102, 2130969132, 2130969135, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969180, 2130969181, 2130969182
    };
    public static int[] styleableZj = new int[] {
      16842804, 2130968837, 2130968838
    };
    public static int[] styleableDj = new int[] {
      16842927, 16843072, 2130968679, 2130968733, 2130968734, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130969036, 2130969037, 2130969059, 2130969064, 2130969067, 2130969068, 2130969098, 2130969176, 2130969177, 2130969178, 2130969261, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270
    };
    public static int[] styleableIk = new int[] {
      16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968637
    };
    public static int[] styleableQk = new int[] {
      16842752, 16842970, 2130969078, 2130969081, 2130969244
    };
    public static int[] styleableWk = new int[] {
      16842964, 2130968637, 2130968638
    };
    public static int[] styleableAk = new int[] {
      16842948
    };
    public static int[] styleableCk = new int[] {
      16842960, 16842994, 16842995
    };
    /**
     * Its single value, 2130969091, lies in the gap of styleableOi.
     */
    public static int[] styleableGk = new int[] {
      2130969091
    };
    /**
     * Holds 2130969092, the other gap value of styleableOi, and has no entry in common with the
     * seven-entry styleableIk.
     */
    public static int[] styleableIk2 = new int[] {
      2130969092
    };
    /**
     * Together with styleableSk, this covers 2130969289 to 2130969300 without overlap: this array
     * takes 2130969289, 2130969290 and 2130969296 to 2130969300, and styleableSk takes 2130969291
     * to 2130969295.
     */
    public static int[] styleableKk = new int[] {
      2130969289, 2130969290, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300
    };
    public static int[] styleableSk = new int[] {
      2130969291, 2130969292, 2130969293, 2130969294, 2130969295
    };
    /**
     * Single entry 2130969301, the id right after the last entry of styleableKk.
     */
    public static int[] styleableYk = new int[] {
      2130969301
    };
  }

  /**
   * Thirteen consecutive literal string ids, from stringIdA = 2132017152 to stringIdM =
   * 2132017164, so stringIdA + n is the field at position n.
   */
  public static final class StringIds {

    public static int stringIdA = 2132017152;
    public static int stringIdB = 2132017153;
    public static int stringIdC = 2132017154;
    public static int stringIdD = 2132017155;
    public static int stringIdE = 2132017156;
    public static int stringIdF = 2132017157;
    public static int stringIdG = 2132017158;
    public static int stringIdH = 2132017159;
    public static int stringIdI = 2132017160;
    public static int stringIdJ = 2132017161;
    public static int stringIdK = 2132017162;
    public static int stringIdL = 2132017163;
    public static int stringIdM = 2132017164;
  }
    /** Placeholder art of the aircraft selection cards. */
    public static final class DrawableIds {
        /**
         * Both fields copy R.drawable values when DrawableIds is first initialized, so they follow
         * the generated class, unlike the literal numbers in DrawableRes. Like every field here,
         * they are not final and cannot serve as switch case labels.
         */
        public static int djiLogo = R.drawable.dji_logo;
        public static int mavlinkLogo = R.drawable.mavlink_logo;
    }
}

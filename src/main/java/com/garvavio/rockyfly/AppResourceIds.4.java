package com.garvavio.rockyfly;

/**
 * Generated constants for resources
 */
public final class AppResourceIds {

    /**
     * Drawable identifiers. Every value here has the same high 16 bits (0x7F08, so 2131230720 plus
     * a 16-bit entry). The values cover 2131231152 to 2131231642 with no gap and no repeat: 491
     * names for 491 numbers. The fields are not final, so they are not compile-time constants.
     * Callers read them at run time rather than having them inlined, they cannot be used as switch
     * case labels, and any code with access can reassign one.
     */
    public static final class DrawableIds {
        /**
         * Numbers do not follow the order of the lines. Value = drawablea + 52 × group + letter,
         * where letter is 0–25 for a–z and 26–51 for A–Z. Group is 0 for a bare letter and n + 1
         * for digit suffix n. For example, drawableC3 is group 4, letter 28, so 2131231152 + 208 +
         * 28 = 2131231388.
         */
        public static int drawableA = 2131231178;
        public static int drawableA0 = 2131231230;
        public static int drawableA1 = 2131231282;
        public static int drawableA2 = 2131231334;
        public static int drawableA3 = 2131231386;
        public static int drawableA4 = 2131231438;
        public static int drawableA5 = 2131231490;
        public static int drawableA6 = 2131231542;
        public static int drawableA7 = 2131231594;
        /**
         * Bare letters are numbered one apart (drawableA 2131231178, drawableB 2131231179).
         * Adjacent lines such as drawableA7 and drawableB differ by far more, so no value can be
         * derived from the line above it.
         */
        public static int drawableB = 2131231179;
        public static int drawableB0 = 2131231231;
        public static int drawableB1 = 2131231283;
        public static int drawableB2 = 2131231335;
        public static int drawableB3 = 2131231387;
        public static int drawableB4 = 2131231439;
        public static int drawableB5 = 2131231491;
        public static int drawableB6 = 2131231543;
        public static int drawableB7 = 2131231595;
        public static int drawableC = 2131231180;
        public static int drawableC0 = 2131231232;
        public static int drawableC1 = 2131231284;
        public static int drawableC2 = 2131231336;
        public static int drawableC3 = 2131231388;
        public static int drawableC4 = 2131231440;
        public static int drawableC5 = 2131231492;
        public static int drawableC6 = 2131231544;
        public static int drawableC7 = 2131231596;
        public static int drawableD = 2131231181;
        public static int drawableD0 = 2131231233;
        public static int drawableD1 = 2131231285;
        public static int drawableD2 = 2131231337;
        public static int drawableD3 = 2131231389;
        public static int drawableD4 = 2131231441;
        public static int drawableD5 = 2131231493;
        public static int drawableD6 = 2131231545;
        public static int drawableD7 = 2131231597;
        public static int drawableE = 2131231182;
        public static int drawableE0 = 2131231234;
        public static int drawableE1 = 2131231286;
        public static int drawableE2 = 2131231338;
        public static int drawableE3 = 2131231390;
        public static int drawableE4 = 2131231442;
        public static int drawableE5 = 2131231494;
        public static int drawableE6 = 2131231546;
        public static int drawableE7 = 2131231598;
        public static int drawableF = 2131231183;
        public static int drawableF0 = 2131231235;
        public static int drawableF1 = 2131231287;
        public static int drawableF2 = 2131231339;
        public static int drawableF3 = 2131231391;
        public static int drawableF4 = 2131231443;
        public static int drawableF5 = 2131231495;
        public static int drawableF6 = 2131231547;
        public static int drawableF7 = 2131231599;
        public static int drawableG = 2131231184;
        public static int drawableG0 = 2131231236;
        public static int drawableG1 = 2131231288;
        public static int drawableG2 = 2131231340;
        public static int drawableG3 = 2131231392;
        public static int drawableG4 = 2131231444;
        public static int drawableG5 = 2131231496;
        public static int drawableG6 = 2131231548;
        public static int drawableG7 = 2131231600;
        public static int drawableH = 2131231185;
        public static int drawableH0 = 2131231237;
        public static int drawableH1 = 2131231289;
        public static int drawableH2 = 2131231341;
        public static int drawableH3 = 2131231393;
        public static int drawableH4 = 2131231445;
        public static int drawableH5 = 2131231497;
        public static int drawableH6 = 2131231549;
        public static int drawableH7 = 2131231601;
        public static int drawableI = 2131231186;
        public static int drawableI0 = 2131231238;
        public static int drawableI1 = 2131231290;
        public static int drawableI2 = 2131231342;
        public static int drawableI3 = 2131231394;
        public static int drawableI4 = 2131231446;
        public static int drawableI5 = 2131231498;
        public static int drawableI6 = 2131231550;
        public static int drawableI7 = 2131231602;
        public static int drawableJ = 2131231187;
        public static int drawableJ0 = 2131231239;
        public static int drawableJ1 = 2131231291;
        public static int drawableJ2 = 2131231343;
        public static int drawableJ3 = 2131231395;
        public static int drawableJ4 = 2131231447;
        public static int drawableJ5 = 2131231499;
        public static int drawableJ6 = 2131231551;
        public static int drawableJ7 = 2131231603;
        public static int drawableK = 2131231188;
        public static int drawableK0 = 2131231240;
        public static int drawableK1 = 2131231292;
        public static int drawableK2 = 2131231344;
        public static int drawableK3 = 2131231396;
        public static int drawableK4 = 2131231448;
        public static int drawableK5 = 2131231500;
        public static int drawableK6 = 2131231552;
        public static int drawableK7 = 2131231604;
        public static int drawableL = 2131231189;
        public static int drawableL0 = 2131231241;
        public static int drawableL1 = 2131231293;
        public static int drawableL2 = 2131231345;
        public static int drawableL3 = 2131231397;
        public static int drawableL4 = 2131231449;
        public static int drawableL5 = 2131231501;
        public static int drawableL6 = 2131231553;
        public static int drawableL7 = 2131231605;
        public static int drawableM = 2131231190;
        public static int drawableM0 = 2131231242;
        public static int drawableM1 = 2131231294;
        public static int drawableM2 = 2131231346;
        public static int drawableM3 = 2131231398;
        public static int drawableM4 = 2131231450;
        public static int drawableM5 = 2131231502;
        public static int drawableM6 = 2131231554;
        public static int drawableM7 = 2131231606;
        public static int drawableN = 2131231191;
        public static int drawableN0 = 2131231243;
        public static int drawableN1 = 2131231295;
        public static int drawableN2 = 2131231347;
        public static int drawableN3 = 2131231399;
        public static int drawableN4 = 2131231451;
        public static int drawableN5 = 2131231503;
        public static int drawableN6 = 2131231555;
        public static int drawableN7 = 2131231607;
        public static int drawableO = 2131231192;
        public static int drawableO0 = 2131231244;
        public static int drawableO1 = 2131231296;
        public static int drawableO2 = 2131231348;
        public static int drawableO3 = 2131231400;
        public static int drawableO4 = 2131231452;
        public static int drawableO5 = 2131231504;
        public static int drawableO6 = 2131231556;
        public static int drawableO7 = 2131231608;
        public static int drawableP = 2131231193;
        public static int drawableP0 = 2131231245;
        public static int drawableP1 = 2131231297;
        public static int drawableP2 = 2131231349;
        public static int drawableP3 = 2131231401;
        public static int drawableP4 = 2131231453;
        public static int drawableP5 = 2131231505;
        public static int drawableP6 = 2131231557;
        public static int drawableP7 = 2131231609;
        public static int drawableQ = 2131231194;
        public static int drawableQ0 = 2131231246;
        public static int drawableQ1 = 2131231298;
        public static int drawableQ2 = 2131231350;
        public static int drawableQ3 = 2131231402;
        public static int drawableQ4 = 2131231454;
        public static int drawableQ5 = 2131231506;
        public static int drawableQ6 = 2131231558;
        public static int drawableQ7 = 2131231610;
        public static int drawableR = 2131231195;
        public static int drawableR0 = 2131231247;
        public static int drawableR1 = 2131231299;
        public static int drawableR2 = 2131231351;
        public static int drawableR3 = 2131231403;
        public static int drawableR4 = 2131231455;
        public static int drawableR5 = 2131231507;
        public static int drawableR6 = 2131231559;
        public static int drawableR7 = 2131231611;
        public static int drawableS = 2131231196;
        public static int drawableS0 = 2131231248;
        public static int drawableS1 = 2131231300;
        public static int drawableS2 = 2131231352;
        public static int drawableS3 = 2131231404;
        public static int drawableS4 = 2131231456;
        public static int drawableS5 = 2131231508;
        public static int drawableS6 = 2131231560;
        public static int drawableS7 = 2131231612;
        public static int drawableT = 2131231197;
        public static int drawableT0 = 2131231249;
        public static int drawableT1 = 2131231301;
        public static int drawableT2 = 2131231353;
        public static int drawableT3 = 2131231405;
        public static int drawableT4 = 2131231457;
        public static int drawableT5 = 2131231509;
        public static int drawableT6 = 2131231561;
        public static int drawableT7 = 2131231613;
        public static int drawableU = 2131231198;
        public static int drawableU0 = 2131231250;
        public static int drawableU1 = 2131231302;
        public static int drawableU2 = 2131231354;
        public static int drawableU3 = 2131231406;
        public static int drawableU4 = 2131231458;
        public static int drawableU5 = 2131231510;
        public static int drawableU6 = 2131231562;
        public static int drawableU7 = 2131231614;
        public static int drawableV = 2131231199;
        public static int drawableV0 = 2131231251;
        public static int drawableV1 = 2131231303;
        public static int drawableV2 = 2131231355;
        public static int drawableV3 = 2131231407;
        public static int drawableV4 = 2131231459;
        public static int drawableV5 = 2131231511;
        public static int drawableV6 = 2131231563;
        public static int drawableV7 = 2131231615;
        public static int drawableW = 2131231200;
        public static int drawableW0 = 2131231252;
        public static int drawableW1 = 2131231304;
        public static int drawableW2 = 2131231356;
        public static int drawableW3 = 2131231408;
        public static int drawableW4 = 2131231460;
        public static int drawableW5 = 2131231512;
        public static int drawableW6 = 2131231564;
        public static int drawableW7 = 2131231616;
        public static int drawableX = 2131231201;
        public static int drawableX0 = 2131231253;
        public static int drawableX1 = 2131231305;
        public static int drawableX2 = 2131231357;
        public static int drawableX3 = 2131231409;
        public static int drawableX4 = 2131231461;
        public static int drawableX5 = 2131231513;
        public static int drawableX6 = 2131231565;
        public static int drawableX7 = 2131231617;
        public static int drawableY = 2131231202;
        public static int drawableY0 = 2131231254;
        public static int drawableY1 = 2131231306;
        public static int drawableY2 = 2131231358;
        public static int drawableY3 = 2131231410;
        public static int drawableY4 = 2131231462;
        public static int drawableY5 = 2131231514;
        public static int drawableY6 = 2131231566;
        public static int drawableY7 = 2131231618;
        public static int drawableZ = 2131231203;
        public static int drawableZ0 = 2131231255;
        public static int drawableZ1 = 2131231307;
        public static int drawableZ2 = 2131231359;
        public static int drawableZ3 = 2131231411;
        public static int drawableZ4 = 2131231463;
        public static int drawableZ5 = 2131231515;
        public static int drawableZ6 = 2131231567;
        public static int drawableZ7 = 2131231619;
        /**
         * drawablea is the lowest value in this class, 2131231152 (entry 432 in the low 16 bits).
         * Lowercase letters take the first 26 slots of each group of 52. drawablez (2131231177) is
         * therefore followed numerically by drawableA (2131231178), not by drawablea0.
         */
        public static int drawablea = 2131231152;
        /**
         * One group later is exactly 52 higher: drawablea0 = 2131231152 + 52 = 2131231204, which
         * is drawableZ + 1.
         */
        public static int drawablea0 = 2131231204;
        public static int drawablea1 = 2131231256;
        public static int drawablea2 = 2131231308;
        public static int drawablea3 = 2131231360;
        public static int drawablea4 = 2131231412;
        public static int drawablea5 = 2131231464;
        public static int drawablea6 = 2131231516;
        public static int drawablea7 = 2131231568;
        /**
         * Suffix 8 is the last group and is present only for lowercase a to w. drawablea8
         * (2131231620) follows drawableZ7 (2131231619) with no gap, and drawablew8 (2131231642) is
         * the highest value in the class.
         */
        public static int drawablea8 = 2131231620;
        public static int drawableb = 2131231153;
        public static int drawableb0 = 2131231205;
        public static int drawableb1 = 2131231257;
        public static int drawableb2 = 2131231309;
        public static int drawableb3 = 2131231361;
        public static int drawableb4 = 2131231413;
        public static int drawableb5 = 2131231465;
        public static int drawableb6 = 2131231517;
        public static int drawableb7 = 2131231569;
        public static int drawableb8 = 2131231621;
        public static int drawablec = 2131231154;
        public static int drawablec0 = 2131231206;
        public static int drawablec1 = 2131231258;
        public static int drawablec2 = 2131231310;
        public static int drawablec3 = 2131231362;
        public static int drawablec4 = 2131231414;
        public static int drawablec5 = 2131231466;
        public static int drawablec6 = 2131231518;
        public static int drawablec7 = 2131231570;
        public static int drawablec8 = 2131231622;
        public static int drawabled = 2131231155;
        public static int drawabled0 = 2131231207;
        public static int drawabled1 = 2131231259;
        public static int drawabled2 = 2131231311;
        public static int drawabled3 = 2131231363;
        public static int drawabled4 = 2131231415;
        public static int drawabled5 = 2131231467;
        public static int drawabled6 = 2131231519;
        public static int drawabled7 = 2131231571;
        public static int drawabled8 = 2131231623;
        public static int drawablee = 2131231156;
        public static int drawablee0 = 2131231208;
        public static int drawablee1 = 2131231260;
        public static int drawablee2 = 2131231312;
        public static int drawablee3 = 2131231364;
        public static int drawablee4 = 2131231416;
        public static int drawablee5 = 2131231468;
        public static int drawablee6 = 2131231520;
        public static int drawablee7 = 2131231572;
        public static int drawablee8 = 2131231624;
        public static int drawablef = 2131231157;
        public static int drawablef0 = 2131231209;
        public static int drawablef1 = 2131231261;
        public static int drawablef2 = 2131231313;
        public static int drawablef3 = 2131231365;
        public static int drawablef4 = 2131231417;
        public static int drawablef5 = 2131231469;
        public static int drawablef6 = 2131231521;
        public static int drawablef7 = 2131231573;
        public static int drawablef8 = 2131231625;
        public static int drawableg = 2131231158;
        public static int drawableg0 = 2131231210;
        public static int drawableg1 = 2131231262;
        public static int drawableg2 = 2131231314;
        public static int drawableg3 = 2131231366;
        public static int drawableg4 = 2131231418;
        public static int drawableg5 = 2131231470;
        public static int drawableg6 = 2131231522;
        public static int drawableg7 = 2131231574;
        public static int drawableg8 = 2131231626;
        public static int drawableh = 2131231159;
        public static int drawableh0 = 2131231211;
        public static int drawableh1 = 2131231263;
        public static int drawableh2 = 2131231315;
        public static int drawableh3 = 2131231367;
        public static int drawableh4 = 2131231419;
        public static int drawableh5 = 2131231471;
        public static int drawableh6 = 2131231523;
        public static int drawableh7 = 2131231575;
        public static int drawableh8 = 2131231627;
        public static int drawablei = 2131231160;
        public static int drawablei0 = 2131231212;
        public static int drawablei1 = 2131231264;
        public static int drawablei2 = 2131231316;
        public static int drawablei3 = 2131231368;
        public static int drawablei4 = 2131231420;
        public static int drawablei5 = 2131231472;
        public static int drawablei6 = 2131231524;
        public static int drawablei7 = 2131231576;
        public static int drawablei8 = 2131231628;
        public static int drawablej = 2131231161;
        public static int drawablej0 = 2131231213;
        public static int drawablej1 = 2131231265;
        public static int drawablej2 = 2131231317;
        public static int drawablej3 = 2131231369;
        public static int drawablej4 = 2131231421;
        public static int drawablej5 = 2131231473;
        public static int drawablej6 = 2131231525;
        public static int drawablej7 = 2131231577;
        public static int drawablej8 = 2131231629;
        public static int drawablek = 2131231162;
        public static int drawablek0 = 2131231214;
        public static int drawablek1 = 2131231266;
        public static int drawablek2 = 2131231318;
        public static int drawablek3 = 2131231370;
        public static int drawablek4 = 2131231422;
        public static int drawablek5 = 2131231474;
        public static int drawablek6 = 2131231526;
        public static int drawablek7 = 2131231578;
        public static int drawablek8 = 2131231630;
        public static int drawablel = 2131231163;
        public static int drawablel0 = 2131231215;
        public static int drawablel1 = 2131231267;
        public static int drawablel2 = 2131231319;
        public static int drawablel3 = 2131231371;
        public static int drawablel4 = 2131231423;
        public static int drawablel5 = 2131231475;
        public static int drawablel6 = 2131231527;
        public static int drawablel7 = 2131231579;
        public static int drawablel8 = 2131231631;
        public static int drawablem = 2131231164;
        public static int drawablem0 = 2131231216;
        public static int drawablem1 = 2131231268;
        public static int drawablem2 = 2131231320;
        public static int drawablem3 = 2131231372;
        public static int drawablem4 = 2131231424;
        public static int drawablem5 = 2131231476;
        public static int drawablem6 = 2131231528;
        public static int drawablem7 = 2131231580;
        public static int drawablem8 = 2131231632;
        public static int drawablen = 2131231165;
        public static int drawablen0 = 2131231217;
        public static int drawablen1 = 2131231269;
        public static int drawablen2 = 2131231321;
        public static int drawablen3 = 2131231373;
        public static int drawablen4 = 2131231425;
        public static int drawablen5 = 2131231477;
        public static int drawablen6 = 2131231529;
        public static int drawablen7 = 2131231581;
        public static int drawablen8 = 2131231633;
        public static int drawableo = 2131231166;
        public static int drawableo0 = 2131231218;
        public static int drawableo1 = 2131231270;
        public static int drawableo2 = 2131231322;
        public static int drawableo3 = 2131231374;
        public static int drawableo4 = 2131231426;
        public static int drawableo5 = 2131231478;
        public static int drawableo6 = 2131231530;
        public static int drawableo7 = 2131231582;
        public static int drawableo8 = 2131231634;
        public static int drawablep = 2131231167;
        public static int drawablep0 = 2131231219;
        public static int drawablep1 = 2131231271;
        public static int drawablep2 = 2131231323;
        public static int drawablep3 = 2131231375;
        public static int drawablep4 = 2131231427;
        public static int drawablep5 = 2131231479;
        public static int drawablep6 = 2131231531;
        public static int drawablep7 = 2131231583;
        public static int drawablep8 = 2131231635;
        public static int drawableq = 2131231168;
        public static int drawableq0 = 2131231220;
        public static int drawableq1 = 2131231272;
        public static int drawableq2 = 2131231324;
        public static int drawableq3 = 2131231376;
        public static int drawableq4 = 2131231428;
        public static int drawableq5 = 2131231480;
        public static int drawableq6 = 2131231532;
        public static int drawableq7 = 2131231584;
        public static int drawableq8 = 2131231636;
        public static int drawabler = 2131231169;
        public static int drawabler0 = 2131231221;
        public static int drawabler1 = 2131231273;
        public static int drawabler2 = 2131231325;
        public static int drawabler3 = 2131231377;
        public static int drawabler4 = 2131231429;
        public static int drawabler5 = 2131231481;
        public static int drawabler6 = 2131231533;
        public static int drawabler7 = 2131231585;
        public static int drawabler8 = 2131231637;
        public static int drawables = 2131231170;
        public static int drawables0 = 2131231222;
        public static int drawables1 = 2131231274;
        public static int drawables2 = 2131231326;
        public static int drawables3 = 2131231378;
        public static int drawables4 = 2131231430;
        public static int drawables5 = 2131231482;
        public static int drawables6 = 2131231534;
        public static int drawables7 = 2131231586;
        public static int drawables8 = 2131231638;
        public static int drawablet = 2131231171;
        public static int drawablet0 = 2131231223;
        public static int drawablet1 = 2131231275;
        public static int drawablet2 = 2131231327;
        public static int drawablet3 = 2131231379;
        public static int drawablet4 = 2131231431;
        public static int drawablet5 = 2131231483;
        public static int drawablet6 = 2131231535;
        public static int drawablet7 = 2131231587;
        public static int drawablet8 = 2131231639;
        public static int drawableu = 2131231172;
        public static int drawableu0 = 2131231224;
        public static int drawableu1 = 2131231276;
        public static int drawableu2 = 2131231328;
        public static int drawableu3 = 2131231380;
        public static int drawableu4 = 2131231432;
        public static int drawableu5 = 2131231484;
        public static int drawableu6 = 2131231536;
        public static int drawableu7 = 2131231588;
        public static int drawableu8 = 2131231640;
        public static int drawablev = 2131231173;
        public static int drawablev0 = 2131231225;
        public static int drawablev1 = 2131231277;
        public static int drawablev2 = 2131231329;
        public static int drawablev3 = 2131231381;
        public static int drawablev4 = 2131231433;
        public static int drawablev5 = 2131231485;
        public static int drawablev6 = 2131231537;
        public static int drawablev7 = 2131231589;
        public static int drawablev8 = 2131231641;
        public static int drawablew = 2131231174;
        public static int drawablew0 = 2131231226;
        public static int drawablew1 = 2131231278;
        public static int drawablew2 = 2131231330;
        public static int drawablew3 = 2131231382;
        public static int drawablew4 = 2131231434;
        public static int drawablew5 = 2131231486;
        public static int drawablew6 = 2131231538;
        public static int drawablew7 = 2131231590;
        public static int drawablew8 = 2131231642;
        /**
         * x, y and z go no further than suffix 7, so the range ends at drawablew8. drawablex7 is
         * 2131231591, 52 below its group-8 slot of 2131231643, which no name here uses.
         */
        public static int drawablex = 2131231175;
        public static int drawablex0 = 2131231227;
        public static int drawablex1 = 2131231279;
        public static int drawablex2 = 2131231331;
        public static int drawablex3 = 2131231383;
        public static int drawablex4 = 2131231435;
        public static int drawablex5 = 2131231487;
        public static int drawablex6 = 2131231539;
        public static int drawablex7 = 2131231591;
        public static int drawabley = 2131231176;
        public static int drawabley0 = 2131231228;
        public static int drawabley1 = 2131231280;
        public static int drawabley2 = 2131231332;
        public static int drawabley3 = 2131231384;
        public static int drawabley4 = 2131231436;
        public static int drawabley5 = 2131231488;
        public static int drawabley6 = 2131231540;
        public static int drawabley7 = 2131231592;
        public static int drawablez = 2131231177;
        public static int drawablez0 = 2131231229;
        public static int drawablez1 = 2131231281;
        public static int drawablez2 = 2131231333;
        public static int drawablez3 = 2131231385;
        public static int drawablez4 = 2131231437;
        public static int drawablez5 = 2131231489;
        public static int drawablez6 = 2131231541;
        public static int drawablez7 = 2131231593;
    }

    /**
     * Identifiers for the id table. The high 16 bits are 0x7F09 (2131296256), different from
     * DrawableIds, so no number appears in both classes and a value alone tells which class it
     * belongs to. Value = 2131296256 + 52 × group + letter, with the same letter and group layout
     * as drawables. Letter runs from 26 for A to 33 for H. Group is 0 for a bare letter, 1–10 for
     * suffixes 0–9 and 11–18 for suffixes a–h. These fields are likewise not final, with the same
     * consequences.
     */
    public static final class IdIds {
        /**
         * For example, idC5 is group 6, letter 28, so 2131296256 + 312 + 28 = 2131296596. Only
         * uppercase letters A–H occur, so every group of 52 has slots 0–25 and 34–51 unused by
         * names in this class. The lowest value here is idA at 2131296282, and 2131296256 to
         * 2131296281 sit below it.
         */
        public static int idA = 2131296282;
        public static int idA0 = 2131296334;
        public static int idA1 = 2131296386;
        public static int idA2 = 2131296438;
        public static int idA3 = 2131296490;
        public static int idA4 = 2131296542;
        public static int idA5 = 2131296594;
        public static int idA6 = 2131296646;
        public static int idA7 = 2131296698;
        public static int idA8 = 2131296750;
        public static int idA9 = 2131296802;
        /**
         * After 9 the suffixes continue with lowercase a–h. idAa is idA9 + 52 (2131296802 + 52 =
         * 2131296854), so a trailing lowercase letter here is group 11 onward, not a separate
         * letter series.
         */
        public static int idAa = 2131296854;
        public static int idAb = 2131296906;
        public static int idAc = 2131296958;
        public static int idAd = 2131297010;
        public static int idAe = 2131297062;
        public static int idAf = 2131297114;
        /**
         * Suffix h is group 18: idAh = 2131296256 + 936 + 26 = 2131297218. Within one letter,
         * values rise by 52 from the bare name through h.
         */
        public static int idAg = 2131297166;
        public static int idAh = 2131297218;
        public static int idB = 2131296283;
        public static int idB0 = 2131296335;
        public static int idB1 = 2131296387;
        public static int idB2 = 2131296439;
        public static int idB3 = 2131296491;
        public static int idB4 = 2131296543;
        public static int idB5 = 2131296595;
        public static int idB6 = 2131296647;
        public static int idB7 = 2131296699;
        public static int idB8 = 2131296751;
        public static int idB9 = 2131296803;
        public static int idBa = 2131296855;
        public static int idBb = 2131296907;
        public static int idBc = 2131296959;
        public static int idBd = 2131297011;
        public static int idBe = 2131297063;
        public static int idBf = 2131297115;
        public static int idBg = 2131297167;
        public static int idBh = 2131297219;
        public static int idC = 2131296284;
        public static int idC0 = 2131296336;
        public static int idC1 = 2131296388;
        public static int idC2 = 2131296440;
        public static int idC3 = 2131296492;
        public static int idC4 = 2131296544;
        public static int idC5 = 2131296596;
        public static int idC6 = 2131296648;
        public static int idC7 = 2131296700;
        public static int idC8 = 2131296752;
        public static int idC9 = 2131296804;
        public static int idCa = 2131296856;
        public static int idCb = 2131296908;
        public static int idCc = 2131296960;
        public static int idCd = 2131297012;
        public static int idCe = 2131297064;
        public static int idCf = 2131297116;
        public static int idCg = 2131297168;
        public static int idCh = 2131297220;
        public static int idD = 2131296285;
        public static int idD0 = 2131296337;
        public static int idD1 = 2131296389;
        public static int idD2 = 2131296441;
        public static int idD3 = 2131296493;
        public static int idD4 = 2131296545;
        public static int idD5 = 2131296597;
        public static int idD6 = 2131296649;
        public static int idD7 = 2131296701;
        public static int idD8 = 2131296753;
        public static int idD9 = 2131296805;
        public static int idDa = 2131296857;
        public static int idDb = 2131296909;
        public static int idDc = 2131296961;
        public static int idDd = 2131297013;
        public static int idDe = 2131297065;
        public static int idDf = 2131297117;
        public static int idDg = 2131297169;
        public static int idDh = 2131297221;
        public static int idE = 2131296286;
        public static int idE0 = 2131296338;
        public static int idE1 = 2131296390;
        public static int idE2 = 2131296442;
        public static int idE3 = 2131296494;
        public static int idE4 = 2131296546;
        public static int idE5 = 2131296598;
        public static int idE6 = 2131296650;
        public static int idE7 = 2131296702;
        public static int idE8 = 2131296754;
        public static int idE9 = 2131296806;
        public static int idEa = 2131296858;
        public static int idEb = 2131296910;
        public static int idEc = 2131296962;
        public static int idEd = 2131297014;
        public static int idEe = 2131297066;
        public static int idEf = 2131297118;
        public static int idEg = 2131297170;
        public static int idEh = 2131297222;
        public static int idF = 2131296287;
        public static int idF0 = 2131296339;
        public static int idF1 = 2131296391;
        public static int idF2 = 2131296443;
        public static int idF3 = 2131296495;
        public static int idF4 = 2131296547;
        public static int idF5 = 2131296599;
        public static int idF6 = 2131296651;
        public static int idF7 = 2131296703;
        public static int idF8 = 2131296755;
        public static int idF9 = 2131296807;
        public static int idFa = 2131296859;
        public static int idFb = 2131296911;
        public static int idFc = 2131296963;
        public static int idFd = 2131297015;
        public static int idFe = 2131297067;
        public static int idFf = 2131297119;
        public static int idFg = 2131297171;
        public static int idFh = 2131297223;
        public static int idG = 2131296288;
        public static int idG0 = 2131296340;
        public static int idG1 = 2131296392;
        public static int idG2 = 2131296444;
        public static int idG3 = 2131296496;
        public static int idG4 = 2131296548;
        public static int idG5 = 2131296600;
        public static int idG6 = 2131296652;
        public static int idG7 = 2131296704;
        public static int idG8 = 2131296756;
        public static int idG9 = 2131296808;
        public static int idGa = 2131296860;
        public static int idGb = 2131296912;
        public static int idGc = 2131296964;
        public static int idGd = 2131297016;
        public static int idGe = 2131297068;
        public static int idGf = 2131297120;
        public static int idGg = 2131297172;
        public static int idGh = 2131297224;
        /**
         * H has only the bare name and suffix 0. idH0 (2131296341) is therefore not the highest
         * value; idGh (2131297224) is. idH (2131296289) and idH0 are one above idG and idG0
         * respectively, so the per-letter step of 1 still holds.
         */
        public static int idH = 2131296289;
        public static int idH0 = 2131296341;
    }
}

package com.garvavio.flightui;

/** Resource ids of the flight ui application. */
public final class AppResources
{
    /** String resource ids. */
    public static final class StringIds
    {
        /**
         * These fields are static but not final, so they are not compile-time constants. They
         * cannot be used as case labels in a switch, and every read goes through the field at run
         * time. Any code can reassign one, and every later lookup by that name then resolves to
         * the new id. Each value has to equal the id of the same entry in the resource table built
         * with the application. If a number names no entry, the error shows only when the lookup
         * runs, not at compile time. Names and ids do not follow the same order: stringUpperA is
         * 2131820573 while stringUpperA0 is 2131834920. So an id cannot be inferred from a
         * neighbour by name.
         */
        public static int stringUpperA = 2131820573;
        public static int stringUpperA0 = 2131834920;
        /**
         * From digit 1 through 8, each digit sits 52 ids after the previous one. For example,
         * stringUpperA2 − stringUpperA1 = 2131839064 − 2131839012 = 52, which is room for 26 upper
         * and 26 lower entries. Within one digit, letters step by one: stringUpperC3 = 2131839012
         * + 2 × 52 + 2 = 2131839118. Editing one value in this run without the others breaks that
         * arithmetic for anyone checking ids by it.
         */
        public static int stringUpperA1 = 2131839012;
        public static int stringUpperA2 = 2131839064;
        public static int stringUpperA3 = 2131839116;
        public static int stringUpperA4 = 2131839168;
        public static int stringUpperA5 = 2131839220;
        public static int stringUpperA6 = 2131839272;
        public static int stringUpperA7 = 2131839324;
        public static int stringUpperA8 = 2131839376;
        public static int stringUpperA9 = 2131839428;
        public static int stringUpperB = 2131820575;
        public static int stringUpperB0 = 2131834921;
        public static int stringUpperB1 = 2131839013;
        public static int stringUpperB2 = 2131839065;
        public static int stringUpperB3 = 2131839117;
        public static int stringUpperB4 = 2131839169;
        public static int stringUpperB5 = 2131839221;
        public static int stringUpperB6 = 2131839273;
        public static int stringUpperB7 = 2131839325;
        public static int stringUpperB8 = 2131839377;
        public static int stringUpperB9 = 2131839429;
        public static int stringUpperC = 2131820576;
        public static int stringUpperC0 = 2131834922;
        public static int stringUpperC1 = 2131839014;
        public static int stringUpperC2 = 2131839066;
        public static int stringUpperC3 = 2131839118;
        public static int stringUpperC4 = 2131839170;
        public static int stringUpperC5 = 2131839222;
        public static int stringUpperC6 = 2131839274;
        public static int stringUpperC7 = 2131839326;
        public static int stringUpperC8 = 2131839378;
        public static int stringUpperC9 = 2131839430;
        public static int stringUpperD = 2131820824;
        public static int stringUpperD0 = 2131834923;
        public static int stringUpperD1 = 2131839015;
        public static int stringUpperD2 = 2131839067;
        public static int stringUpperD3 = 2131839119;
        public static int stringUpperD4 = 2131839171;
        public static int stringUpperD5 = 2131839223;
        public static int stringUpperD6 = 2131839275;
        public static int stringUpperD7 = 2131839327;
        public static int stringUpperD8 = 2131839379;
        public static int stringUpperD9 = 2131839431;
        /**
         * stringUpperD through stringUpperH are not adjacent to one another: D is 2131820824, E is
         * 2131820851 and H is 2131820919. Other ids lie between them.
         */
        public static int stringUpperE = 2131820851;
        public static int stringUpperE0 = 2131834924;
        public static int stringUpperE1 = 2131839016;
        public static int stringUpperE2 = 2131839068;
        public static int stringUpperE3 = 2131839120;
        public static int stringUpperE4 = 2131839172;
        public static int stringUpperE5 = 2131839224;
        public static int stringUpperE6 = 2131839276;
        public static int stringUpperE7 = 2131839328;
        public static int stringUpperE8 = 2131839380;
        public static int stringUpperE9 = 2131839432;
        public static int stringUpperF = 2131820858;
        /**
         * The digit-0 fields of the upper letters run consecutively from stringUpperA0 =
         * 2131834920 to stringUpperX0 = 2131834943. They follow directly after stringLowerZ0 =
         * 2131834919. stringUpperY0 = 2131834999 and stringUpperZ0 = 2131835228 leave that run.
         */
        public static int stringUpperF0 = 2131834925;
        public static int stringUpperF1 = 2131839017;
        public static int stringUpperF2 = 2131839069;
        public static int stringUpperF3 = 2131839121;
        public static int stringUpperF4 = 2131839173;
        public static int stringUpperF5 = 2131839225;
        public static int stringUpperF6 = 2131839277;
        public static int stringUpperF7 = 2131839329;
        public static int stringUpperF8 = 2131839381;
        public static int stringUpperF9 = 2131839433;
        public static int stringUpperG = 2131820862;
        public static int stringUpperG0 = 2131834926;
        public static int stringUpperG1 = 2131839018;
        public static int stringUpperG2 = 2131839070;
        public static int stringUpperG3 = 2131839122;
        public static int stringUpperG4 = 2131839174;
        public static int stringUpperG5 = 2131839226;
        public static int stringUpperG6 = 2131839278;
        public static int stringUpperG7 = 2131839330;
        public static int stringUpperG8 = 2131839382;
        public static int stringUpperG9 = 2131839434;
        public static int stringUpperH = 2131820919;
        public static int stringUpperH0 = 2131834927;
        public static int stringUpperH1 = 2131839019;
        public static int stringUpperH2 = 2131839071;
        public static int stringUpperH3 = 2131839123;
        public static int stringUpperH4 = 2131839175;
        public static int stringUpperH5 = 2131839227;
        public static int stringUpperH6 = 2131839279;
        public static int stringUpperH7 = 2131839331;
        public static int stringUpperH8 = 2131839383;
        public static int stringUpperH9 = 2131839442;
        /**
         * The upper letters have a digit-9 field only from A through H. From stringUpperI onward
         * the suffixes stop at 8, while every lower letter has 0 through 9. Code that assumes all
         * ten digits exist for every upper letter will not find, for example, a stringUpperI9
         * field.
         */
        public static int stringUpperI = 2131820934;
        public static int stringUpperI0 = 2131834928;
        public static int stringUpperI1 = 2131839020;
        public static int stringUpperI2 = 2131839072;
        public static int stringUpperI3 = 2131839124;
        public static int stringUpperI4 = 2131839176;
        public static int stringUpperI5 = 2131839228;
        public static int stringUpperI6 = 2131839280;
        public static int stringUpperI7 = 2131839332;
        public static int stringUpperI8 = 2131839384;
        public static int stringUpperJ = 2131821073;
        public static int stringUpperJ0 = 2131834929;
        public static int stringUpperJ1 = 2131839021;
        public static int stringUpperJ2 = 2131839073;
        public static int stringUpperJ3 = 2131839125;
        public static int stringUpperJ4 = 2131839177;
        public static int stringUpperJ5 = 2131839229;
        public static int stringUpperJ6 = 2131839281;
        public static int stringUpperJ7 = 2131839333;
        public static int stringUpperJ8 = 2131839385;
        public static int stringUpperK = 2131821074;
        public static int stringUpperK0 = 2131834930;
        public static int stringUpperK1 = 2131839022;
        public static int stringUpperK2 = 2131839074;
        public static int stringUpperK3 = 2131839126;
        public static int stringUpperK4 = 2131839178;
        public static int stringUpperK5 = 2131839230;
        public static int stringUpperK6 = 2131839282;
        public static int stringUpperK7 = 2131839334;
        public static int stringUpperK8 = 2131839386;
        public static int stringUpperL = 2131821075;
        public static int stringUpperL0 = 2131834931;
        public static int stringUpperL1 = 2131839023;
        public static int stringUpperL2 = 2131839075;
        public static int stringUpperL3 = 2131839127;
        public static int stringUpperL4 = 2131839179;
        public static int stringUpperL5 = 2131839231;
        public static int stringUpperL6 = 2131839283;
        public static int stringUpperL7 = 2131839335;
        public static int stringUpperL8 = 2131839387;
        public static int stringUpperM = 2131821178;
        public static int stringUpperM0 = 2131834932;
        public static int stringUpperM1 = 2131839024;
        public static int stringUpperM2 = 2131839076;
        public static int stringUpperM3 = 2131839128;
        public static int stringUpperM4 = 2131839180;
        public static int stringUpperM5 = 2131839232;
        public static int stringUpperM6 = 2131839284;
        public static int stringUpperM7 = 2131839336;
        public static int stringUpperM8 = 2131839388;
        public static int stringUpperN = 2131821196;
        public static int stringUpperN0 = 2131834933;
        public static int stringUpperN1 = 2131839025;
        public static int stringUpperN2 = 2131839077;
        public static int stringUpperN3 = 2131839129;
        public static int stringUpperN4 = 2131839181;
        public static int stringUpperN5 = 2131839233;
        public static int stringUpperN6 = 2131839285;
        public static int stringUpperN7 = 2131839337;
        public static int stringUpperN8 = 2131839389;
        public static int stringUpperO = 2131821224;
        public static int stringUpperO0 = 2131834934;
        public static int stringUpperO1 = 2131839026;
        public static int stringUpperO2 = 2131839078;
        public static int stringUpperO3 = 2131839130;
        public static int stringUpperO4 = 2131839182;
        public static int stringUpperO5 = 2131839234;
        public static int stringUpperO6 = 2131839286;
        public static int stringUpperO7 = 2131839338;
        public static int stringUpperO8 = 2131839390;
        public static int stringUpperP = 2131821260;
        public static int stringUpperP0 = 2131834935;
        public static int stringUpperP1 = 2131839027;
        public static int stringUpperP2 = 2131839079;
        public static int stringUpperP3 = 2131839131;
        public static int stringUpperP4 = 2131839183;
        public static int stringUpperP5 = 2131839235;
        public static int stringUpperP6 = 2131839287;
        public static int stringUpperP7 = 2131839339;
        public static int stringUpperP8 = 2131839391;
        public static int stringUpperQ = 2131823080;
        public static int stringUpperQ0 = 2131834936;
        public static int stringUpperQ1 = 2131839028;
        public static int stringUpperQ2 = 2131839080;
        public static int stringUpperQ3 = 2131839132;
        public static int stringUpperQ4 = 2131839184;
        public static int stringUpperQ5 = 2131839236;
        public static int stringUpperQ6 = 2131839288;
        public static int stringUpperQ7 = 2131839340;
        public static int stringUpperQ8 = 2131839392;
        public static int stringUpperR = 2131823112;
        public static int stringUpperR0 = 2131834937;
        public static int stringUpperR1 = 2131839029;
        public static int stringUpperR2 = 2131839081;
        public static int stringUpperR3 = 2131839133;
        public static int stringUpperR4 = 2131839185;
        public static int stringUpperR5 = 2131839237;
        public static int stringUpperR6 = 2131839289;
        public static int stringUpperR7 = 2131839341;
        public static int stringUpperR8 = 2131839393;
        public static int stringUpperS = 2131823119;
        public static int stringUpperS0 = 2131834938;
        public static int stringUpperS1 = 2131839030;
        public static int stringUpperS2 = 2131839082;
        public static int stringUpperS3 = 2131839134;
        public static int stringUpperS4 = 2131839186;
        public static int stringUpperS5 = 2131839238;
        public static int stringUpperS6 = 2131839290;
        public static int stringUpperS7 = 2131839342;
        public static int stringUpperS8 = 2131839394;
        public static int stringUpperT = 2131823120;
        public static int stringUpperT0 = 2131834939;
        public static int stringUpperT1 = 2131839031;
        public static int stringUpperT2 = 2131839083;
        public static int stringUpperT3 = 2131839135;
        public static int stringUpperT4 = 2131839187;
        public static int stringUpperT5 = 2131839239;
        public static int stringUpperT6 = 2131839291;
        public static int stringUpperT7 = 2131839343;
        public static int stringUpperT8 = 2131839395;
        public static int stringUpperU = 2131824053;
        public static int stringUpperU0 = 2131834940;
        public static int stringUpperU1 = 2131839032;
        public static int stringUpperU2 = 2131839084;
        public static int stringUpperU3 = 2131839136;
        public static int stringUpperU4 = 2131839188;
        public static int stringUpperU5 = 2131839240;
        public static int stringUpperU6 = 2131839292;
        public static int stringUpperU7 = 2131839344;
        public static int stringUpperU8 = 2131839396;
        public static int stringUpperV = 2131824098;
        public static int stringUpperV0 = 2131834941;
        public static int stringUpperV1 = 2131839033;
        public static int stringUpperV2 = 2131839085;
        public static int stringUpperV3 = 2131839137;
        public static int stringUpperV4 = 2131839189;
        public static int stringUpperV5 = 2131839241;
        public static int stringUpperV6 = 2131839293;
        public static int stringUpperV7 = 2131839345;
        public static int stringUpperV8 = 2131839397;
        /**
         * stringUpperW, X, Y and Z are 2131824396 to 2131824399, one apart. stringLowerA0
         * continues the run at 2131824400.
         */
        public static int stringUpperW = 2131824396;
        public static int stringUpperW0 = 2131834942;
        public static int stringUpperW1 = 2131839034;
        public static int stringUpperW2 = 2131839086;
        public static int stringUpperW3 = 2131839138;
        public static int stringUpperW4 = 2131839190;
        public static int stringUpperW5 = 2131839242;
        public static int stringUpperW6 = 2131839294;
        public static int stringUpperW7 = 2131839346;
        public static int stringUpperW8 = 2131839398;
        public static int stringUpperX = 2131824397;
        public static int stringUpperX0 = 2131834943;
        public static int stringUpperX1 = 2131839035;
        public static int stringUpperX2 = 2131839087;
        public static int stringUpperX3 = 2131839139;
        public static int stringUpperX4 = 2131839191;
        public static int stringUpperX5 = 2131839243;
        public static int stringUpperX6 = 2131839295;
        public static int stringUpperX7 = 2131839347;
        public static int stringUpperX8 = 2131839399;
        public static int stringUpperY = 2131824398;
        public static int stringUpperY0 = 2131834999;
        public static int stringUpperY1 = 2131839036;
        public static int stringUpperY2 = 2131839088;
        public static int stringUpperY3 = 2131839140;
        public static int stringUpperY4 = 2131839192;
        public static int stringUpperY5 = 2131839244;
        public static int stringUpperY6 = 2131839296;
        public static int stringUpperY7 = 2131839348;
        public static int stringUpperY8 = 2131839400;
        public static int stringUpperZ = 2131824399;
        public static int stringUpperZ0 = 2131835228;
        public static int stringUpperZ1 = 2131839037;
        public static int stringUpperZ2 = 2131839089;
        public static int stringUpperZ3 = 2131839141;
        public static int stringUpperZ4 = 2131839193;
        public static int stringUpperZ5 = 2131839245;
        public static int stringUpperZ6 = 2131839297;
        public static int stringUpperZ7 = 2131839349;
        public static int stringUpperZ8 = 2131839401;

        /**
         * The plain lower-letter fields are the lowest ids in this class. They run one apart from
         * stringLowerA = 2131820547 to stringLowerZ = 2131820572, and stringUpperA follows at
         * 2131820573.
         */
        public static int stringLowerA = 2131820547;
        /**
         * The digit-0 fields of the lower letters are not contiguous. a0 through g0 run 2131824400
         * to 2131824406, then h0 jumps to 2131829149. p0 through z0 lie at 2131834909 to
         * 2131834919.
         */
        public static int stringLowerA0 = 2131824400;
        /**
         * The digit-1 fields of the lower letters are scattered, from 2131835384 to 2131839011.
         * Only r1 through z1 (2131839003 to 2131839011) are consecutive, and they lead straight
         * into stringUpperA1 = 2131839012.
         */
        public static int stringLowerA1 = 2131835384;
        /**
         * Each lower-letter digit n ≥ 2 block sits between upper digit n − 1 and upper digit n.
         * For example, stringUpperZ1 = 2131839037, stringLowerA2 = 2131839038 and stringUpperA2 =
         * 2131839064.
         */
        public static int stringLowerA2 = 2131839038;
        public static int stringLowerA3 = 2131839090;
        public static int stringLowerA4 = 2131839142;
        public static int stringLowerA5 = 2131839194;
        public static int stringLowerA6 = 2131839246;
        public static int stringLowerA7 = 2131839298;
        public static int stringLowerA8 = 2131839350;
        /**
         * The lower digit-9 fields run one apart from stringLowerA9 = 2131839402 to stringLowerZ9
         * = 2131839427. stringUpperA9 through stringUpperG9 continue at 2131839428 to 2131839434.
         */
        public static int stringLowerA9 = 2131839402;
        public static int stringLowerB = 2131820548;
        public static int stringLowerB0 = 2131824401;
        public static int stringLowerB1 = 2131835386;
        public static int stringLowerB2 = 2131839039;
        public static int stringLowerB3 = 2131839091;
        public static int stringLowerB4 = 2131839143;
        public static int stringLowerB5 = 2131839195;
        public static int stringLowerB6 = 2131839247;
        public static int stringLowerB7 = 2131839299;
        public static int stringLowerB8 = 2131839351;
        public static int stringLowerB9 = 2131839403;
        public static int stringLowerC = 2131820549;
        public static int stringLowerC0 = 2131824402;
        public static int stringLowerC1 = 2131835387;
        public static int stringLowerC2 = 2131839040;
        public static int stringLowerC3 = 2131839092;
        public static int stringLowerC4 = 2131839144;
        public static int stringLowerC5 = 2131839196;
        public static int stringLowerC6 = 2131839248;
        public static int stringLowerC7 = 2131839300;
        public static int stringLowerC8 = 2131839352;
        public static int stringLowerC9 = 2131839404;
        public static int stringLowerD = 2131820550;
        public static int stringLowerD0 = 2131824403;
        public static int stringLowerD1 = 2131835388;
        public static int stringLowerD2 = 2131839041;
        public static int stringLowerD3 = 2131839093;
        public static int stringLowerD4 = 2131839145;
        public static int stringLowerD5 = 2131839197;
        public static int stringLowerD6 = 2131839249;
        public static int stringLowerD7 = 2131839301;
        public static int stringLowerD8 = 2131839353;
        public static int stringLowerD9 = 2131839405;
        public static int stringLowerE = 2131820551;
        public static int stringLowerE0 = 2131824404;
        public static int stringLowerE1 = 2131835389;
        public static int stringLowerE2 = 2131839042;
        public static int stringLowerE3 = 2131839094;
        public static int stringLowerE4 = 2131839146;
        public static int stringLowerE5 = 2131839198;
        public static int stringLowerE6 = 2131839250;
        public static int stringLowerE7 = 2131839302;
        public static int stringLowerE8 = 2131839354;
        public static int stringLowerE9 = 2131839406;
        public static int stringLowerF = 2131820552;
        public static int stringLowerF0 = 2131824405;
        public static int stringLowerF1 = 2131836097;
        public static int stringLowerF2 = 2131839043;
        public static int stringLowerF3 = 2131839095;
        public static int stringLowerF4 = 2131839147;
        public static int stringLowerF5 = 2131839199;
        public static int stringLowerF6 = 2131839251;
        public static int stringLowerF7 = 2131839303;
        public static int stringLowerF8 = 2131839355;
        public static int stringLowerF9 = 2131839407;
        public static int stringLowerG = 2131820553;
        public static int stringLowerG0 = 2131824406;
        public static int stringLowerG1 = 2131836404;
        public static int stringLowerG2 = 2131839044;
        public static int stringLowerG3 = 2131839096;
        public static int stringLowerG4 = 2131839148;
        public static int stringLowerG5 = 2131839200;
        public static int stringLowerG6 = 2131839252;
        public static int stringLowerG7 = 2131839304;
        public static int stringLowerG8 = 2131839356;
        public static int stringLowerG9 = 2131839408;
        public static int stringLowerH = 2131820554;
        public static int stringLowerH0 = 2131829149;
        public static int stringLowerH1 = 2131836550;
        public static int stringLowerH2 = 2131839045;
        public static int stringLowerH3 = 2131839097;
        public static int stringLowerH4 = 2131839149;
        public static int stringLowerH5 = 2131839201;
        public static int stringLowerH6 = 2131839253;
        public static int stringLowerH7 = 2131839305;
        public static int stringLowerH8 = 2131839357;
        public static int stringLowerH9 = 2131839409;
        public static int stringLowerI = 2131820555;
        public static int stringLowerI0 = 2131829150;
        public static int stringLowerI1 = 2131836565;
        public static int stringLowerI2 = 2131839046;
        public static int stringLowerI3 = 2131839098;
        public static int stringLowerI4 = 2131839150;
        public static int stringLowerI5 = 2131839202;
        public static int stringLowerI6 = 2131839254;
        public static int stringLowerI7 = 2131839306;
        public static int stringLowerI8 = 2131839358;
        public static int stringLowerI9 = 2131839410;
        public static int stringLowerJ = 2131820556;
        public static int stringLowerJ0 = 2131833005;
        public static int stringLowerJ1 = 2131836723;
        public static int stringLowerJ2 = 2131839047;
        public static int stringLowerJ3 = 2131839099;
        public static int stringLowerJ4 = 2131839151;
        public static int stringLowerJ5 = 2131839203;
        public static int stringLowerJ6 = 2131839255;
        public static int stringLowerJ7 = 2131839307;
        public static int stringLowerJ8 = 2131839359;
        public static int stringLowerJ9 = 2131839411;
        public static int stringLowerK = 2131820557;
        public static int stringLowerK0 = 2131833524;
        public static int stringLowerK1 = 2131836724;
        public static int stringLowerK2 = 2131839048;
        public static int stringLowerK3 = 2131839100;
        public static int stringLowerK4 = 2131839152;
        public static int stringLowerK5 = 2131839204;
        public static int stringLowerK6 = 2131839256;
        public static int stringLowerK7 = 2131839308;
        public static int stringLowerK8 = 2131839360;
        public static int stringLowerK9 = 2131839412;
        public static int stringLowerL = 2131820558;
        public static int stringLowerL0 = 2131833540;
        public static int stringLowerL1 = 2131836725;
        public static int stringLowerL2 = 2131839049;
        public static int stringLowerL3 = 2131839101;
        public static int stringLowerL4 = 2131839153;
        public static int stringLowerL5 = 2131839205;
        public static int stringLowerL6 = 2131839257;
        public static int stringLowerL7 = 2131839309;
        public static int stringLowerL8 = 2131839361;
        public static int stringLowerL9 = 2131839413;
        public static int stringLowerM = 2131820559;
        public static int stringLowerM0 = 2131833541;
        public static int stringLowerM1 = 2131836726;
        public static int stringLowerM2 = 2131839050;
        public static int stringLowerM3 = 2131839102;
        public static int stringLowerM4 = 2131839154;
        public static int stringLowerM5 = 2131839206;
        public static int stringLowerM6 = 2131839258;
        public static int stringLowerM7 = 2131839310;
        public static int stringLowerM8 = 2131839362;
        public static int stringLowerM9 = 2131839414;
        public static int stringLowerN = 2131820560;
        public static int stringLowerN0 = 2131833686;
        public static int stringLowerN1 = 2131838291;
        public static int stringLowerN2 = 2131839051;
        public static int stringLowerN3 = 2131839103;
        public static int stringLowerN4 = 2131839155;
        public static int stringLowerN5 = 2131839207;
        public static int stringLowerN6 = 2131839259;
        public static int stringLowerN7 = 2131839311;
        public static int stringLowerN8 = 2131839363;
        public static int stringLowerN9 = 2131839415;
        public static int stringLowerO = 2131820561;
        public static int stringLowerO0 = 2131833687;
        public static int stringLowerO1 = 2131838409;
        public static int stringLowerO2 = 2131839052;
        public static int stringLowerO3 = 2131839104;
        public static int stringLowerO4 = 2131839156;
        public static int stringLowerO5 = 2131839208;
        public static int stringLowerO6 = 2131839260;
        public static int stringLowerO7 = 2131839312;
        public static int stringLowerO8 = 2131839364;
        public static int stringLowerO9 = 2131839416;
        public static int stringLowerP = 2131820562;
        public static int stringLowerP0 = 2131834909;
        public static int stringLowerP1 = 2131838412;
        public static int stringLowerP2 = 2131839053;
        public static int stringLowerP3 = 2131839105;
        public static int stringLowerP4 = 2131839157;
        public static int stringLowerP5 = 2131839209;
        public static int stringLowerP6 = 2131839261;
        public static int stringLowerP7 = 2131839313;
        public static int stringLowerP8 = 2131839365;
        public static int stringLowerP9 = 2131839417;
        public static int stringLowerQ = 2131820563;
        public static int stringLowerQ0 = 2131834910;
        public static int stringLowerQ1 = 2131838991;
        public static int stringLowerQ2 = 2131839054;
        public static int stringLowerQ3 = 2131839106;
        public static int stringLowerQ4 = 2131839158;
        public static int stringLowerQ5 = 2131839210;
        public static int stringLowerQ6 = 2131839262;
        public static int stringLowerQ7 = 2131839314;
        public static int stringLowerQ8 = 2131839366;
        public static int stringLowerQ9 = 2131839418;
        public static int stringLowerR = 2131820564;
        public static int stringLowerR0 = 2131834911;
        public static int stringLowerR1 = 2131839003;
        public static int stringLowerR2 = 2131839055;
        public static int stringLowerR3 = 2131839107;
        public static int stringLowerR4 = 2131839159;
        public static int stringLowerR5 = 2131839211;
        public static int stringLowerR6 = 2131839263;
        public static int stringLowerR7 = 2131839315;
        public static int stringLowerR8 = 2131839367;
        public static int stringLowerR9 = 2131839419;
        public static int stringLowerS = 2131820565;
        public static int stringLowerS0 = 2131834912;
        public static int stringLowerS1 = 2131839004;
        public static int stringLowerS2 = 2131839056;
        public static int stringLowerS3 = 2131839108;
        public static int stringLowerS4 = 2131839160;
        public static int stringLowerS5 = 2131839212;
        public static int stringLowerS6 = 2131839264;
        public static int stringLowerS7 = 2131839316;
        public static int stringLowerS8 = 2131839368;
        public static int stringLowerS9 = 2131839420;
        public static int stringLowerT = 2131820566;
        public static int stringLowerT0 = 2131834913;
        public static int stringLowerT1 = 2131839005;
        public static int stringLowerT2 = 2131839057;
        public static int stringLowerT3 = 2131839109;
        public static int stringLowerT4 = 2131839161;
        public static int stringLowerT5 = 2131839213;
        public static int stringLowerT6 = 2131839265;
        public static int stringLowerT7 = 2131839317;
        public static int stringLowerT8 = 2131839369;
        public static int stringLowerT9 = 2131839421;
        public static int stringLowerU = 2131820567;
        public static int stringLowerU0 = 2131834914;
        public static int stringLowerU1 = 2131839006;
        public static int stringLowerU2 = 2131839058;
        public static int stringLowerU3 = 2131839110;
        public static int stringLowerU4 = 2131839162;
        public static int stringLowerU5 = 2131839214;
        public static int stringLowerU6 = 2131839266;
        public static int stringLowerU7 = 2131839318;
        public static int stringLowerU8 = 2131839370;
        public static int stringLowerU9 = 2131839422;
        public static int stringLowerV = 2131820568;
        public static int stringLowerV0 = 2131834915;
        public static int stringLowerV1 = 2131839007;
        public static int stringLowerV2 = 2131839059;
        public static int stringLowerV3 = 2131839111;
        public static int stringLowerV4 = 2131839163;
        public static int stringLowerV5 = 2131839215;
        public static int stringLowerV6 = 2131839267;
        public static int stringLowerV7 = 2131839319;
        public static int stringLowerV8 = 2131839371;
        public static int stringLowerV9 = 2131839423;
        public static int stringLowerW = 2131820569;
        public static int stringLowerW0 = 2131834916;
        public static int stringLowerW1 = 2131839008;
        public static int stringLowerW2 = 2131839060;
        public static int stringLowerW3 = 2131839112;
        public static int stringLowerW4 = 2131839164;
        public static int stringLowerW5 = 2131839216;
        public static int stringLowerW6 = 2131839268;
        public static int stringLowerW7 = 2131839320;
        public static int stringLowerW8 = 2131839372;
        public static int stringLowerW9 = 2131839424;
        public static int stringLowerX = 2131820570;
        public static int stringLowerX0 = 2131834917;
        public static int stringLowerX1 = 2131839009;
        public static int stringLowerX2 = 2131839061;
        public static int stringLowerX3 = 2131839113;
        public static int stringLowerX4 = 2131839165;
        public static int stringLowerX5 = 2131839217;
        public static int stringLowerX6 = 2131839269;
        public static int stringLowerX7 = 2131839321;
        public static int stringLowerX8 = 2131839373;
        public static int stringLowerX9 = 2131839425;
        public static int stringLowerY = 2131820571;
        public static int stringLowerY0 = 2131834918;
        public static int stringLowerY1 = 2131839010;
        public static int stringLowerY2 = 2131839062;
        public static int stringLowerY3 = 2131839114;
        public static int stringLowerY4 = 2131839166;
        public static int stringLowerY5 = 2131839218;
        public static int stringLowerY6 = 2131839270;
        public static int stringLowerY7 = 2131839322;
        public static int stringLowerY8 = 2131839374;
        public static int stringLowerY9 = 2131839426;
        public static int stringLowerZ = 2131820572;
        public static int stringLowerZ0 = 2131834919;
        public static int stringLowerZ1 = 2131839011;
        public static int stringLowerZ2 = 2131839063;
        public static int stringLowerZ3 = 2131839115;
        public static int stringLowerZ4 = 2131839167;
        public static int stringLowerZ5 = 2131839219;
        public static int stringLowerZ6 = 2131839271;
        public static int stringLowerZ7 = 2131839323;
        public static int stringLowerZ8 = 2131839375;
        public static int stringLowerZ9 = 2131839427;
    }

    /** Resource ids of a further resource type. */
    public static final class ResourceTypeIds
    {
        /**
         * These ids start at 2131886108, above the largest value in StringIds (2131839442). So no
         * value here equals a string id shown above. They still have to match the resource table
         * entry for the same name; the same rules on non-final fields and run-time failure apply
         * as for StringIds.
         */
        public static int idA = 2131886108;
        /**
         * Fields with the same suffix mostly step by one from A to C. For example, idA1, idB1 and
         * idC1 are 2131886211, 2131886212 and 2131886213. Different suffixes are not evenly
         * spaced: idA0 is 2131886193 and idA1 is 2131886211.
         */
        public static int idA0 = 2131886193;
        public static int idA1 = 2131886211;
        public static int idA2 = 2131886264;
        public static int idA3 = 2131886316;
        public static int idA4 = 2131886353;
        public static int idA5 = 2131886420;
        public static int idA6 = 2131886547;
        public static int idA7 = 2131886478;
        public static int idA8 = 2131886528;
        public static int idA9 = 2131886628;
        /**
         * After the digits 0 through 9, the suffixes continue with the lower letters a, b and c.
         * So idAa, idAb and idAc come after idA9 in this listing, with higher ids as well.
         */
        public static int idAa = 2131886680;
        public static int idAb = 2131886732;
        public static int idAc = 2131886787;
        public static int idB = 2131886109;
        public static int idB0 = 2131886194;
        public static int idB1 = 2131886212;
        public static int idB2 = 2131886265;
        public static int idB3 = 2131886317;
        public static int idB4 = 2131886354;
        public static int idB5 = 2131886421;
        public static int idB6 = 2131886548;
        public static int idB7 = 2131886476;
        public static int idB8 = 2131886536;
        public static int idB9 = 2131886629;
        public static int idBa = 2131886681;
        public static int idBb = 2131886733;
        public static int idBc = 2131886788;
        /**
         * idC has suffixes only up to 3, while idA and idB run to c.
         */
        public static int idC = 2131886110;
        public static int idC0 = 2131886195;
        public static int idC1 = 2131886213;
        public static int idC2 = 2131886266;
        public static int idC3 = 2131886318;
    }
}

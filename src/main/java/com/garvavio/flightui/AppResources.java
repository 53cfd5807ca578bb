/*
 * Holds integer resource identifiers for an Android app, grouped by resource kind into nested
 * static classes that have no methods and are only read. Most fields are literal ints written in
 * hex or decimal. Fields assigned from R copy whatever value the package's R class gives the named
 * resource. The int arrays in IntegerValues list values from the same numbering as the hex fields
 * in Ids. Each nested class is initialized on its own the first time one of its fields is read,
 * and that is when its R copies and arrays are set. Most literal fields are public static but not
 * final, so any code can overwrite them and none can serve as a switch case label.
 */
package com.garvavio.flightui;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one,
 * though no member needs an instance. Every nested class is static. Reading a field such as
 * AppResources.Ids.idA initializes only that nested class; AppResources itself is not initialized.
 * Final here only stops subclassing. The simple name R used throughout resolves to the R class of
 * com.garvavio.flightui, because the file imports nothing and declares no member named R.
 */
public final class AppResources {
    /**
     * Every value here begins with 0x7f01. None of them occurs in the IntegerValues arrays, whose
     * large entries start at 2130968576, which is 0x7f040000. Declaration order does not follow
     * numeric order: the uppercase-named fields come first in the source but hold the highest
     * numbers. The fields are not final, so assigning Attrs.attrA changes it for every later
     * reader in the process.
     */
    public static final class Attrs {
        /**
         * attrA to attrC take the low bytes 0x28, 0x29 and 0x2a. No Attrs field holds 0x2b, so
         * attrD jumps to 0x2c, with attrE and attrF following at 0x2d and 0x2e.
         */
        public static int attrA = 0x7f010028;
        public static int attrB = 0x7f010029;
        public static int attrC = 0x7f01002a;
        public static int attrD = 0x7f01002c;
        public static int attrE = 0x7f01002d;
        public static int attrF = 0x7f01002e;
        /**
         * The lowercase run starts at 0x7f010000 and rises by one per letter up to attrLowerX at
         * 0x7f010017. That makes 24 consecutive values for the letters a to x, and each low byte
         * equals the letter's zero-based position; attrLowerK, for example, is 0x0a.
         */
        public static int attrLowerA = 0x7f010000;
        public static int attrLowerB = 0x7f010001;
        public static int attrLowerC = 0x7f010002;
        public static int attrLowerD = 0x7f010003;
        public static int attrLowerE = 0x7f010004;
        public static int attrLowerF = 0x7f010005;
        public static int attrLowerG = 0x7f010006;
        public static int attrLowerH = 0x7f010007;
        public static int attrLowerI = 0x7f010008;
        public static int attrLowerJ = 0x7f010009;
        public static int attrLowerK = 0x7f01000a;
        public static int attrLowerL = 0x7f01000b;
        public static int attrLowerM = 0x7f01000c;
        public static int attrLowerN = 0x7f01000d;
        public static int attrLowerO = 0x7f01000e;
        public static int attrLowerP = 0x7f01000f;
        public static int attrLowerQ = 0x7f010010;
        public static int attrLowerR = 0x7f010011;
        public static int attrLowerS = 0x7f010012;
        public static int attrLowerT = 0x7f010013;
        public static int attrLowerU = 0x7f010014;
        public static int attrLowerV = 0x7f010015;
        public static int attrLowerW = 0x7f010016;
        public static int attrLowerX = 0x7f010017;
        /**
         * attrLowerY does not continue the run at 0x18. It jumps to 0x26 and attrLowerZ takes
         * 0x27, so no field of this class holds 0x18 to 0x25. attrA's 0x28 follows directly after
         * attrLowerZ.
         */
        public static int attrLowerY = 0x7f010026;
        public static int attrLowerZ = 0x7f010027;
    }

    /**
     * Twenty-one consecutive values, from drawableA at 0x7f020000 to drawableU at 0x7f020014, one
     * per letter A to U in declaration order. Each low byte is the letter's zero-based position:
     * drawableK is 10, written 0x0a. These hex fields share no values with the decimal fields of
     * DrawableIds, which all lie between 2131231152 and 2131231642.
     */
    public static final class Drawables {
        public static int drawableA = 0x7f020000;
        public static int drawableB = 0x7f020001;
        public static int drawableC = 0x7f020002;
        public static int drawableD = 0x7f020003;
        public static int drawableE = 0x7f020004;
        public static int drawableF = 0x7f020005;
        public static int drawableG = 0x7f020006;
        public static int drawableH = 0x7f020007;
        public static int drawableI = 0x7f020008;
        public static int drawableJ = 0x7f020009;
        public static int drawableK = 0x7f02000a;
        public static int drawableL = 0x7f02000b;
        public static int drawableM = 0x7f02000c;
        public static int drawableN = 0x7f02000d;
        public static int drawableO = 0x7f02000e;
        public static int drawableP = 0x7f02000f;
        public static int drawableQ = 0x7f020010;
        public static int drawableR = 0x7f020011;
        public static int drawableS = 0x7f020012;
        public static int drawableT = 0x7f020013;
        public static int drawableU = 0x7f020014;
    }

    /**
     * All hex values begin 0x7f04 and follow a grid. For each suffix column (none, 0 to 9, a, b)
     * the lowercase letters come first and the uppercase letters follow, and each column picks up
     * where the previous one stopped, with a few numbers skipped. The lowercase fields from r to z
     * are not named idLower…. They are the decimal itemR to itemZ fields further down, so the grid
     * is whole only when both halves are read together. For example, idLowerQ is 0x7f040010 and
     * itemR, 2130968593, is 0x7f040011.
     */
    public static final class Ids {
        /**
         * The unsuffixed uppercase column runs from idA at 0x1a to idZ at 0x33 with no gaps. It
         * starts one past itemZ, 2130968601, which is 0x7f040019.
         */
        public static int idA = 0x7f04001a;
        /**
         * Column 0 for uppercase starts at 0x50, one past itemZ0 (2130968655, which is
         * 0x7f04004f), and runs without gaps to idZ0 at 0x69.
         */
        public static int idA0 = 0x7f040050;
        /**
         * Column 1 for uppercase starts at 0x86, one past itemZ1 (2130968709, which is
         * 0x7f040085). Not every step is one: idN1 is 0x93 and idO1 jumps to 0x95, and no field of
         * Ids holds 0x94.
         */
        public static int idA1 = 0x7f040086;
        /**
         * Column 2 for uppercase starts at 0xbf, one past itemZ2 (2130968766, which is
         * 0x7f0400be), and runs by single steps to idZ2 at 0xd8.
         */
        public static int idA2 = 0x7f0400bf;
        /**
         * Column 3 for uppercase starts at 0xf5, after itemZ3 (2130968820, which is 0x7f0400f4).
         * It has two holes: idJ3 is 0xff after idI3's 0xfd, and idZ3 is 0x110 after idY3's 0x10e.
         */
        public static int idA3 = 0x7f0400f5;
        /**
         * Column 4 for uppercase runs from idA4 at 0x12c to idZ4 at 0x145 with no gaps, 26 values
         * for 26 letters.
         */
        public static int idA4 = 0x7f04012c;
        /**
         * Column 5 for uppercase runs from idA5 at 0x162 to idZ5 at 0x17b with no gaps.
         */
        public static int idA5 = 0x7f040162;
        /**
         * Column 6 for uppercase runs from idA6 at 0x1c8 to idZ6 at 0x1e1 with no gaps, starting
         * one past itemZ6 (2130969031, which is 0x7f0401c7). The lowercase half of this column is
         * much less regular.
         */
        public static int idA6 = 0x7f0401c8;
        /**
         * Column 7 for uppercase starts at 0x1fd. It skips 0x203 and 0x204 between idF7 (0x202)
         * and idG7 (0x205), then runs to idZ7 at 0x218.
         */
        public static int idA7 = 0x7f0401fd;
        /**
         * Column 8 for uppercase runs from idA8 at 0x237 to idZ8 at 0x250 with no gaps.
         */
        public static int idA8 = 0x7f040237;
        /**
         * Column 9 for uppercase runs from idA9 at 0x26b to idZ9 at 0x284 with no gaps.
         */
        public static int idA9 = 0x7f04026b;
        /**
         * Column a for uppercase runs from idAa at 0x29f to idYa at 0x2b7. idZa then skips to
         * 0x2b9, so no field holds 0x2b8.
         */
        public static int idAa = 0x7f04029f;
        /**
         * Column b for uppercase starts at 0x2d4, one past itemZb (2130969299, which is
         * 0x7f0402d3). It only reaches idTb, at 0x2e7.
         */
        public static int idAb = 0x7f0402d4;

        public static int idB = 0x7f04001b;
        public static int idB0 = 0x7f040051;
        public static int idB1 = 0x7f040087;
        public static int idB2 = 0x7f0400c0;
        public static int idB3 = 0x7f0400f6;
        public static int idB4 = 0x7f04012d;
        public static int idB5 = 0x7f040163;
        public static int idB6 = 0x7f0401c9;
        public static int idB7 = 0x7f0401fe;
        public static int idB8 = 0x7f040238;
        public static int idB9 = 0x7f04026c;
        public static int idBa = 0x7f0402a0;
        public static int idBb = 0x7f0402d5;

        public static int idC = 0x7f04001c;
        public static int idC0 = 0x7f040052;
        public static int idC1 = 0x7f040088;
        public static int idC2 = 0x7f0400c1;
        public static int idC3 = 0x7f0400f7;
        public static int idC4 = 0x7f04012e;
        public static int idC5 = 0x7f040164;
        public static int idC6 = 0x7f0401ca;
        public static int idC7 = 0x7f0401ff;
        public static int idC8 = 0x7f040239;
        public static int idC9 = 0x7f04026d;
        public static int idCa = 0x7f0402a1;
        public static int idCb = 0x7f0402d6;

        public static int idD = 0x7f04001d;
        public static int idD0 = 0x7f040053;
        public static int idD1 = 0x7f040089;
        public static int idD2 = 0x7f0400c2;
        public static int idD3 = 0x7f0400f8;
        public static int idD4 = 0x7f04012f;
        public static int idD5 = 0x7f040165;
        public static int idD6 = 0x7f0401cb;
        public static int idD7 = 0x7f040200;
        public static int idD8 = 0x7f04023a;
        public static int idD9 = 0x7f04026e;
        public static int idDa = 0x7f0402a2;
        public static int idDb = 0x7f0402d7;

        public static int idE = 0x7f04001e;
        public static int idE0 = 0x7f040054;
        public static int idE1 = 0x7f04008a;
        public static int idE2 = 0x7f0400c3;
        public static int idE3 = 0x7f0400f9;
        public static int idE4 = 0x7f040130;
        public static int idE5 = 0x7f040166;
        public static int idE6 = 0x7f0401cc;
        public static int idE7 = 0x7f040201;
        public static int idE8 = 0x7f04023b;
        public static int idE9 = 0x7f04026f;
        public static int idEa = 0x7f0402a3;
        public static int idEb = 0x7f0402d8;

        public static int idF = 0x7f04001f;
        public static int idF0 = 0x7f040055;
        public static int idF1 = 0x7f04008b;
        public static int idF2 = 0x7f0400c4;
        public static int idF3 = 0x7f0400fa;
        public static int idF4 = 0x7f040131;
        public static int idF5 = 0x7f040167;
        public static int idF6 = 0x7f0401cd;
        public static int idF7 = 0x7f040202;
        public static int idF8 = 0x7f04023c;
        public static int idF9 = 0x7f040270;
        public static int idFa = 0x7f0402a4;
        public static int idFb = 0x7f0402d9;

        public static int idG = 0x7f040020;
        public static int idG0 = 0x7f040056;
        public static int idG1 = 0x7f04008c;
        public static int idG2 = 0x7f0400c5;
        public static int idG3 = 0x7f0400fb;
        public static int idG4 = 0x7f040132;
        public static int idG5 = 0x7f040168;
        public static int idG6 = 0x7f0401ce;
        /**
         * idG7 is 0x205, two past idF7's 0x202. The fields after it keep their one-step spacing
         * from 0x205, so each of them sits two higher than a gapless column would put it.
         */
        public static int idG7 = 0x7f040205;
        public static int idG8 = 0x7f04023d;
        public static int idG9 = 0x7f040271;
        public static int idGa = 0x7f0402a5;
        public static int idGb = 0x7f0402da;

        public static int idH = 0x7f040021;
        public static int idH0 = 0x7f040057;
        public static int idH1 = 0x7f04008d;
        public static int idH2 = 0x7f0400c6;
        public static int idH3 = 0x7f0400fc;
        public static int idH4 = 0x7f040133;
        public static int idH5 = 0x7f040169;
        public static int idH6 = 0x7f0401cf;
        public static int idH7 = 0x7f040206;
        public static int idH8 = 0x7f04023e;
        public static int idH9 = 0x7f040272;
        public static int idHa = 0x7f0402a6;
        public static int idHb = 0x7f0402db;

        public static int idI = 0x7f040022;
        public static int idI0 = 0x7f040058;
        public static int idI1 = 0x7f04008e;
        public static int idI2 = 0x7f0400c7;
        public static int idI3 = 0x7f0400fd;
        public static int idI4 = 0x7f040134;
        public static int idI5 = 0x7f04016a;
        public static int idI6 = 0x7f0401d0;
        public static int idI7 = 0x7f040207;
        public static int idI8 = 0x7f04023f;
        public static int idI9 = 0x7f040273;
        public static int idIa = 0x7f0402a7;
        public static int idIb = 0x7f0402dc;

        public static int idJ = 0x7f040023;
        public static int idJ0 = 0x7f040059;
        public static int idJ1 = 0x7f04008f;
        public static int idJ2 = 0x7f0400c8;
        public static int idJ3 = 0x7f0400ff;
        public static int idJ4 = 0x7f040135;
        public static int idJ5 = 0x7f04016b;
        public static int idJ6 = 0x7f0401d1;
        public static int idJ7 = 0x7f040208;
        public static int idJ8 = 0x7f040240;
        public static int idJ9 = 0x7f040274;
        public static int idJa = 0x7f0402a8;
        public static int idJb = 0x7f0402dd;

        public static int idK = 0x7f040024;
        public static int idK0 = 0x7f04005a;
        public static int idK1 = 0x7f040090;
        public static int idK2 = 0x7f0400c9;
        public static int idK3 = 0x7f040100;
        public static int idK4 = 0x7f040136;
        public static int idK5 = 0x7f04016c;
        public static int idK6 = 0x7f0401d2;
        public static int idK7 = 0x7f040209;
        public static int idK8 = 0x7f040241;
        public static int idK9 = 0x7f040275;
        public static int idKa = 0x7f0402a9;
        public static int idKb = 0x7f0402de;

        public static int idL = 0x7f040025;
        public static int idL0 = 0x7f04005b;
        public static int idL1 = 0x7f040091;
        public static int idL2 = 0x7f0400ca;
        public static int idL3 = 0x7f040101;
        public static int idL4 = 0x7f040137;
        public static int idL5 = 0x7f04016d;
        public static int idL6 = 0x7f0401d3;
        public static int idL7 = 0x7f04020a;
        public static int idL8 = 0x7f040242;
        public static int idL9 = 0x7f040276;
        public static int idLa = 0x7f0402aa;
        public static int idLb = 0x7f0402df;

        public static int idM = 0x7f040026;
        public static int idM0 = 0x7f04005c;
        public static int idM1 = 0x7f040092;
        public static int idM2 = 0x7f0400cb;
        public static int idM3 = 0x7f040102;
        public static int idM4 = 0x7f040138;
        public static int idM5 = 0x7f04016e;
        public static int idM6 = 0x7f0401d4;
        public static int idM7 = 0x7f04020b;
        public static int idM8 = 0x7f040243;
        public static int idM9 = 0x7f040277;
        public static int idMa = 0x7f0402ab;
        public static int idMb = 0x7f0402e0;

        public static int idN = 0x7f040027;
        public static int idN0 = 0x7f04005d;
        public static int idN1 = 0x7f040093;
        public static int idN2 = 0x7f0400cc;
        public static int idN3 = 0x7f040103;
        public static int idN4 = 0x7f040139;
        public static int idN5 = 0x7f04016f;
        public static int idN6 = 0x7f0401d5;
        public static int idN7 = 0x7f04020c;
        public static int idN8 = 0x7f040244;
        public static int idN9 = 0x7f040278;
        public static int idNa = 0x7f0402ac;
        public static int idNb = 0x7f0402e1;

        /**
         * idO1 is where column 1 skips 0x94. Every later uppercase field in that column is one
         * higher than its letter position alone would give.
         */
        public static int idO = 0x7f040028;
        public static int idO0 = 0x7f04005e;
        public static int idO1 = 0x7f040095;
        public static int idO2 = 0x7f0400cd;
        public static int idO3 = 0x7f040104;
        public static int idO4 = 0x7f04013a;
        public static int idO5 = 0x7f040170;
        public static int idO6 = 0x7f0401d6;
        public static int idO7 = 0x7f04020d;
        public static int idO8 = 0x7f040245;
        public static int idO9 = 0x7f040279;
        public static int idOa = 0x7f0402ad;
        public static int idOb = 0x7f0402e2;

        public static int idP = 0x7f040029;
        public static int idP0 = 0x7f04005f;
        public static int idP1 = 0x7f040096;
        public static int idP2 = 0x7f0400ce;
        public static int idP3 = 0x7f040105;
        public static int idP4 = 0x7f04013b;
        public static int idP5 = 0x7f040171;
        public static int idP6 = 0x7f0401d7;
        public static int idP7 = 0x7f04020e;
        public static int idP8 = 0x7f040246;
        public static int idP9 = 0x7f04027a;
        public static int idPa = 0x7f0402ae;
        public static int idPb = 0x7f0402e3;

        public static int idQ = 0x7f04002a;
        public static int idQ0 = 0x7f040060;
        public static int idQ1 = 0x7f040097;
        public static int idQ2 = 0x7f0400cf;
        public static int idQ3 = 0x7f040106;
        public static int idQ4 = 0x7f04013c;
        public static int idQ5 = 0x7f040172;
        public static int idQ6 = 0x7f0401d8;
        public static int idQ7 = 0x7f04020f;
        public static int idQ8 = 0x7f040247;
        public static int idQ9 = 0x7f04027b;
        public static int idQa = 0x7f0402af;
        public static int idQb = 0x7f0402e4;

        public static int idR = 0x7f04002b;
        public static int idR0 = 0x7f040061;
        public static int idR1 = 0x7f040098;
        public static int idR2 = 0x7f0400d0;
        public static int idR3 = 0x7f040107;
        public static int idR4 = 0x7f04013d;
        public static int idR5 = 0x7f040173;
        public static int idR6 = 0x7f0401d9;
        public static int idR7 = 0x7f040210;
        public static int idR8 = 0x7f040248;
        public static int idR9 = 0x7f04027c;
        public static int idRa = 0x7f0402b0;
        public static int idRb = 0x7f0402e5;

        public static int idS = 0x7f04002c;
        public static int idS0 = 0x7f040062;
        public static int idS1 = 0x7f040099;
        public static int idS2 = 0x7f0400d1;
        public static int idS3 = 0x7f040108;
        public static int idS4 = 0x7f04013e;
        public static int idS5 = 0x7f040174;
        public static int idS6 = 0x7f0401da;
        public static int idS7 = 0x7f040211;
        public static int idS8 = 0x7f040249;
        public static int idS9 = 0x7f04027d;
        public static int idSa = 0x7f0402b1;
        public static int idSb = 0x7f0402e6;

        public static int idT = 0x7f04002d;
        public static int idT0 = 0x7f040063;
        public static int idT1 = 0x7f04009a;
        public static int idT2 = 0x7f0400d2;
        public static int idT3 = 0x7f040109;
        public static int idT4 = 0x7f04013f;
        public static int idT5 = 0x7f040175;
        public static int idT6 = 0x7f0401db;
        public static int idT7 = 0x7f040212;
        public static int idT8 = 0x7f04024a;
        public static int idT9 = 0x7f04027e;
        public static int idTa = 0x7f0402b2;
        /**
         * idTb at 0x7f0402e7 is the highest value in Ids. The same number, written 2130969319, is
         * the last entry of styleableI9 in IntegerValues.
         */
        public static int idTb = 0x7f0402e7;

        public static int idU = 0x7f04002e;
        public static int idU0 = 0x7f040064;
        public static int idU1 = 0x7f04009b;
        public static int idU2 = 0x7f0400d3;
        public static int idU3 = 0x7f04010a;
        public static int idU4 = 0x7f040140;
        public static int idU5 = 0x7f040176;
        public static int idU6 = 0x7f0401dc;
        public static int idU7 = 0x7f040213;
        public static int idU8 = 0x7f04024b;
        public static int idU9 = 0x7f04027f;
        /**
         * From idU onward the uppercase blocks end at the a suffix and have no b field. The b
         * column therefore ends at idTb.
         */
        public static int idUa = 0x7f0402b3;

        public static int idV = 0x7f04002f;
        public static int idV0 = 0x7f040065;
        public static int idV1 = 0x7f04009c;
        public static int idV2 = 0x7f0400d4;
        public static int idV3 = 0x7f04010b;
        public static int idV4 = 0x7f040141;
        public static int idV5 = 0x7f040177;
        public static int idV6 = 0x7f0401dd;
        public static int idV7 = 0x7f040214;
        public static int idV8 = 0x7f04024c;
        public static int idV9 = 0x7f040280;
        public static int idVa = 0x7f0402b4;

        public static int idW = 0x7f040030;
        public static int idW0 = 0x7f040066;
        public static int idW1 = 0x7f04009d;
        public static int idW2 = 0x7f0400d5;
        public static int idW3 = 0x7f04010c;
        public static int idW4 = 0x7f040142;
        public static int idW5 = 0x7f040178;
        public static int idW6 = 0x7f0401de;
        public static int idW7 = 0x7f040215;
        public static int idW8 = 0x7f04024d;
        public static int idW9 = 0x7f040281;
        public static int idWa = 0x7f0402b5;

        public static int idX = 0x7f040031;
        public static int idX0 = 0x7f040067;
        public static int idX1 = 0x7f04009e;
        public static int idX2 = 0x7f0400d6;
        public static int idX3 = 0x7f04010d;
        public static int idX4 = 0x7f040143;
        public static int idX5 = 0x7f040179;
        public static int idX6 = 0x7f0401df;
        public static int idX7 = 0x7f040216;
        public static int idX8 = 0x7f04024e;
        public static int idX9 = 0x7f040282;
        public static int idXa = 0x7f0402b6;

        public static int idY = 0x7f040032;
        public static int idY0 = 0x7f040068;
        public static int idY1 = 0x7f04009f;
        public static int idY2 = 0x7f0400d7;
        public static int idY3 = 0x7f04010e;
        public static int idY4 = 0x7f040144;
        public static int idY5 = 0x7f04017a;
        public static int idY6 = 0x7f0401e0;
        public static int idY7 = 0x7f040217;
        public static int idY8 = 0x7f04024f;
        public static int idY9 = 0x7f040283;
        public static int idYa = 0x7f0402b7;

        /**
         * idZ is 0x33, the end of the unsuffixed grid column. idLowerA0 continues directly at
         * 0x34.
         */
        public static int idZ = 0x7f040033;
        public static int idZ0 = 0x7f040069;
        public static int idZ1 = 0x7f0400a0;
        public static int idZ2 = 0x7f0400d8;
        public static int idZ3 = 0x7f040110;
        public static int idZ4 = 0x7f040145;
        public static int idZ5 = 0x7f04017b;
        public static int idZ6 = 0x7f0401e1;
        public static int idZ7 = 0x7f040218;
        public static int idZ8 = 0x7f040250;
        public static int idZ9 = 0x7f040284;
        public static int idZa = 0x7f0402b9;

        /**
         * The unsuffixed lowercase column opens the whole grid at 0x7f040000. idLowerA to idLowerQ
         * hold 0x00 to 0x10, one per letter, and the column continues as itemR to itemZ.
         */
        public static int idLowerA = 0x7f040000;
        /**
         * In every suffix column except 1, the first lowercase value is exactly one past the last
         * uppercase value of the column before. idLowerA0 is 0x34, one past idZ; idLowerA3 is
         * 0xd9, one past idZ2 (0xd8); idLowerAb is 0x2ba, one past idZa (0x2b9).
         */
        public static int idLowerA0 = 0x7f040034;
        /**
         * Column 1 is the exception: idLowerA1 is 0x6b, two past idZ0 at 0x69, and no field of Ids
         * holds 0x6a.
         */
        public static int idLowerA1 = 0x7f04006b;
        public static int idLowerA2 = 0x7f0400a1;
        public static int idLowerA3 = 0x7f0400d9;
        public static int idLowerA4 = 0x7f040111;
        public static int idLowerA5 = 0x7f040146;
        public static int idLowerA6 = 0x7f04017c;
        public static int idLowerA7 = 0x7f0401e2;
        public static int idLowerA8 = 0x7f040219;
        /**
         * idLowerA9 at 0x251 follows idZ8 at 0x250. From here the lowercase a field of each later
         * column follows the same rule.
         */
        public static int idLowerA9 = 0x7f040251;
        public static int idLowerAa = 0x7f040285;
        public static int idLowerAb = 0x7f0402ba;

        public static int idLowerB = 0x7f040001;
        public static int idLowerB0 = 0x7f040035;
        public static int idLowerB1 = 0x7f04006c;
        public static int idLowerB2 = 0x7f0400a2;
        public static int idLowerB3 = 0x7f0400da;
        public static int idLowerB4 = 0x7f040112;
        public static int idLowerB5 = 0x7f040147;
        public static int idLowerB6 = 0x7f04017d;
        public static int idLowerB7 = 0x7f0401e3;
        public static int idLowerB8 = 0x7f04021a;
        public static int idLowerB9 = 0x7f040252;
        public static int idLowerBa = 0x7f040286;
        public static int idLowerBb = 0x7f0402bb;

        public static int idLowerC = 0x7f040002;
        public static int idLowerC0 = 0x7f040036;
        public static int idLowerC1 = 0x7f04006d;
        public static int idLowerC2 = 0x7f0400a3;
        public static int idLowerC3 = 0x7f0400db;
        public static int idLowerC4 = 0x7f040113;
        public static int idLowerC5 = 0x7f040148;
        public static int idLowerC6 = 0x7f04017e;
        public static int idLowerC7 = 0x7f0401e4;
        public static int idLowerC8 = 0x7f04021b;
        public static int idLowerC9 = 0x7f040253;
        public static int idLowerCa = 0x7f040287;
        public static int idLowerCb = 0x7f0402bc;

        public static int idLowerD = 0x7f040003;
        public static int idLowerD0 = 0x7f040037;
        public static int idLowerD1 = 0x7f04006e;
        public static int idLowerD2 = 0x7f0400a4;
        public static int idLowerD3 = 0x7f0400dc;
        public static int idLowerD4 = 0x7f040114;
        public static int idLowerD5 = 0x7f040149;
        public static int idLowerD6 = 0x7f04017f;
        public static int idLowerD7 = 0x7f0401e5;
        public static int idLowerD8 = 0x7f04021c;
        public static int idLowerD9 = 0x7f040254;
        public static int idLowerDa = 0x7f040288;
        public static int idLowerDb = 0x7f0402bd;

        public static int idLowerE = 0x7f040004;
        public static int idLowerE0 = 0x7f040038;
        public static int idLowerE1 = 0x7f04006f;
        public static int idLowerE2 = 0x7f0400a5;
        public static int idLowerE3 = 0x7f0400dd;
        public static int idLowerE4 = 0x7f040115;
        public static int idLowerE5 = 0x7f04014a;
        public static int idLowerE6 = 0x7f040180;
        public static int idLowerE7 = 0x7f0401e6;
        public static int idLowerE8 = 0x7f04021d;
        public static int idLowerE9 = 0x7f040255;
        public static int idLowerEa = 0x7f040289;
        public static int idLowerEb = 0x7f0402be;

        public static int idLowerF = 0x7f040005;
        public static int idLowerF0 = 0x7f040039;
        public static int idLowerF1 = 0x7f040070;
        public static int idLowerF2 = 0x7f0400a6;
        public static int idLowerF3 = 0x7f0400de;
        public static int idLowerF4 = 0x7f040116;
        public static int idLowerF5 = 0x7f04014b;
        public static int idLowerF6 = 0x7f040181;
        public static int idLowerF7 = 0x7f0401e7;
        /**
         * idLowerF8 is 0x220 after idLowerE8's 0x21d, leaving 0x21e and 0x21f to no field.
         */
        public static int idLowerF8 = 0x7f040220;
        public static int idLowerF9 = 0x7f040256;
        public static int idLowerFa = 0x7f04028a;
        public static int idLowerFb = 0x7f0402bf;

        public static int idLowerG = 0x7f040006;
        public static int idLowerG0 = 0x7f04003a;
        public static int idLowerG1 = 0x7f040071;
        public static int idLowerG2 = 0x7f0400a7;
        public static int idLowerG3 = 0x7f0400df;
        public static int idLowerG4 = 0x7f040117;
        public static int idLowerG5 = 0x7f04014c;
        /**
         * Column 6 jumps sharply here: idLowerF6 is 0x181, idLowerG6 is 0x1ab and idLowerH6 is
         * 0x1b4. Nothing in this class holds the numbers in between.
         */
        public static int idLowerG6 = 0x7f0401ab;
        public static int idLowerG7 = 0x7f0401e8;
        public static int idLowerG8 = 0x7f040221;
        public static int idLowerG9 = 0x7f040257;
        public static int idLowerGa = 0x7f04028b;
        public static int idLowerGb = 0x7f0402c0;

        public static int idLowerH = 0x7f040007;
        public static int idLowerH0 = 0x7f04003b;
        public static int idLowerH1 = 0x7f040072;
        public static int idLowerH2 = 0x7f0400a8;
        public static int idLowerH3 = 0x7f0400e0;
        public static int idLowerH4 = 0x7f040118;
        public static int idLowerH5 = 0x7f04014d;
        public static int idLowerH6 = 0x7f0401b4;
        public static int idLowerH7 = 0x7f0401e9;
        public static int idLowerH8 = 0x7f040222;
        public static int idLowerH9 = 0x7f040258;
        public static int idLowerHa = 0x7f04028c;
        public static int idLowerHb = 0x7f0402c1;

        public static int idLowerI = 0x7f040008;
        public static int idLowerI0 = 0x7f04003c;
        public static int idLowerI1 = 0x7f040073;
        public static int idLowerI2 = 0x7f0400a9;
        public static int idLowerI3 = 0x7f0400e1;
        public static int idLowerI4 = 0x7f040119;
        public static int idLowerI5 = 0x7f04014e;
        public static int idLowerI6 = 0x7f0401b5;
        public static int idLowerI7 = 0x7f0401ea;
        public static int idLowerI8 = 0x7f040223;
        public static int idLowerI9 = 0x7f040259;
        public static int idLowerIa = 0x7f04028d;
        public static int idLowerIb = 0x7f0402c2;

        public static int idLowerJ = 0x7f040009;
        public static int idLowerJ0 = 0x7f04003d;
        public static int idLowerJ1 = 0x7f040074;
        public static int idLowerJ2 = 0x7f0400aa;
        public static int idLowerJ3 = 0x7f0400e2;
        public static int idLowerJ4 = 0x7f04011a;
        public static int idLowerJ5 = 0x7f04014f;
        /**
         * idLowerJ6 is 0x1b7, two past idLowerI6's 0x1b5.
         */
        public static int idLowerJ6 = 0x7f0401b7;
        public static int idLowerJ7 = 0x7f0401eb;
        public static int idLowerJ8 = 0x7f040224;
        public static int idLowerJ9 = 0x7f04025a;
        public static int idLowerJa = 0x7f04028e;
        public static int idLowerJb = 0x7f0402c3;

        public static int idLowerK = 0x7f04000a;
        public static int idLowerK0 = 0x7f04003e;
        public static int idLowerK1 = 0x7f040075;
        public static int idLowerK2 = 0x7f0400ab;
        public static int idLowerK3 = 0x7f0400e3;
        /**
         * idLowerK4 is 0x11c, two past idLowerJ4's 0x11a.
         */
        public static int idLowerK4 = 0x7f04011c;
        public static int idLowerK5 = 0x7f040150;
        public static int idLowerK6 = 0x7f0401b8;
        public static int idLowerK7 = 0x7f0401ec;
        public static int idLowerK8 = 0x7f040225;
        public static int idLowerK9 = 0x7f04025b;
        public static int idLowerKa = 0x7f04028f;
        public static int idLowerKb = 0x7f0402c4;

        public static int idLowerL = 0x7f04000b;
        public static int idLowerL0 = 0x7f04003f;
        public static int idLowerL1 = 0x7f040076;
        public static int idLowerL2 = 0x7f0400ac;
        public static int idLowerL3 = 0x7f0400e4;
        public static int idLowerL4 = 0x7f04011d;
        public static int idLowerL5 = 0x7f040151;
        public static int idLowerL6 = 0x7f0401b9;
        public static int idLowerL7 = 0x7f0401ed;
        public static int idLowerL8 = 0x7f040226;
        public static int idLowerL9 = 0x7f04025c;
        public static int idLowerLa = 0x7f040290;
        public static int idLowerLb = 0x7f0402c5;

        public static int idLowerM = 0x7f04000c;
        public static int idLowerM0 = 0x7f040040;
        /**
         * idLowerM1 is 0x78, two past idLowerL1's 0x76. No field holds 0x77.
         */
        public static int idLowerM1 = 0x7f040078;
        public static int idLowerM2 = 0x7f0400ad;
        public static int idLowerM3 = 0x7f0400e5;
        public static int idLowerM4 = 0x7f04011e;
        public static int idLowerM5 = 0x7f040152;
        public static int idLowerM6 = 0x7f0401ba;
        public static int idLowerM7 = 0x7f0401ee;
        public static int idLowerM8 = 0x7f040227;
        public static int idLowerM9 = 0x7f04025d;
        public static int idLowerMa = 0x7f040291;
        public static int idLowerMb = 0x7f0402c6;

        public static int idLowerN = 0x7f04000d;
        public static int idLowerN0 = 0x7f040041;
        public static int idLowerN1 = 0x7f040079;
        public static int idLowerN2 = 0x7f0400ae;
        public static int idLowerN3 = 0x7f0400e6;
        public static int idLowerN4 = 0x7f04011f;
        public static int idLowerN5 = 0x7f040153;
        public static int idLowerN6 = 0x7f0401bb;
        public static int idLowerN7 = 0x7f0401ef;
        public static int idLowerN8 = 0x7f040228;
        public static int idLowerN9 = 0x7f04025e;
        public static int idLowerNa = 0x7f040292;
        public static int idLowerNb = 0x7f0402c7;

        public static int idLowerO = 0x7f04000e;
        public static int idLowerO0 = 0x7f040042;
        public static int idLowerO1 = 0x7f04007a;
        public static int idLowerO2 = 0x7f0400af;
        public static int idLowerO3 = 0x7f0400e7;
        public static int idLowerO4 = 0x7f040120;
        public static int idLowerO5 = 0x7f040154;
        public static int idLowerO6 = 0x7f0401bc;
        public static int idLowerO7 = 0x7f0401f0;
        public static int idLowerO8 = 0x7f040229;
        public static int idLowerO9 = 0x7f04025f;
        public static int idLowerOa = 0x7f040293;
        public static int idLowerOb = 0x7f0402c8;

        public static int idLowerP = 0x7f04000f;
        /**
         * idLowerP0 is 0x45 after idLowerO0's 0x42. 0x43 and 0x44 are unused, and itemQ0 continues
         * at 0x46.
         */
        public static int idLowerP0 = 0x7f040045;
        public static int idLowerP1 = 0x7f04007b;
        public static int idLowerP2 = 0x7f0400b0;
        public static int idLowerP3 = 0x7f0400e8;
        public static int idLowerP4 = 0x7f040121;
        /**
         * idLowerP5 is 0x157 after idLowerO5's 0x154.
         */
        public static int idLowerP5 = 0x7f040157;
        public static int idLowerP6 = 0x7f0401bd;
        public static int idLowerP7 = 0x7f0401f1;
        /**
         * idLowerP8 is 0x22c after idLowerO8's 0x229.
         */
        public static int idLowerP8 = 0x7f04022c;
        public static int idLowerP9 = 0x7f040260;
        public static int idLowerPa = 0x7f040294;
        public static int idLowerPb = 0x7f0402c9;

        /**
         * q is the last letter with an idLower name, and it has no suffixed forms. Its suffixed
         * forms and all of r to z live in the item fields that follow.
         */
        public static int idLowerQ = 0x7f040010;

        /**
         * Although written in decimal, itemR to itemZ belong to the same run. 2130968593 minus
         * 2130968576 (0x7f040000) is 17, so itemR is 0x7f040011, one after idLowerQ. itemZ,
         * 2130968601, is 0x7f040019, one before idA. These values also occur in styleableW1.
         */
        public static int itemR = 2130968593;
        /**
         * itemR0 to itemZ0 are 0x47 to 0x4f; for example, 2130968647 − 2130968576 = 71 = 0x47.
         * Every one except itemW0 is also an entry of styleableZ4. itemW0's 2130968652 is the
         * single entry of styleableMc.
         */
        public static int itemR0 = 2130968647;
        /**
         * itemR1 to itemZ1 run from 2130968701 to 2130968709 without gaps, that is 0x7d to 0x85,
         * and itemQ1 comes just before them at 0x7c. The value 2130968701 is also an entry of
         * styleableDa.
         */
        public static int itemR1 = 2130968701;
        /**
         * Column 2 has holes in this run. itemR2 is 2130968754 but itemS2 is 2130968756, and
         * itemW2 at 2130968760 is followed by itemX2 at 2130968764.
         */
        public static int itemR2 = 2130968754;
        /**
         * itemQ3 (2130968809) and itemR3 (2130968812) leave 2130968810 and 2130968811 to no field.
         * From itemR3 to itemZ3 the values rise by one.
         */
        public static int itemR3 = 2130968812;
        public static int itemR4 = 2130968867;
        public static int itemR5 = 2130968921;
        /**
         * itemQ6, itemR6 and itemS6 (2130969022 to 2130969024) are entries of styleableW1. itemT6
         * and itemU6 (2130969025, 2130969026) are entries of styleableT. itemV6 to itemZ6
         * (2130969027 to 2130969031) are again in styleableW1.
         */
        public static int itemR6 = 2130969023;
        public static int itemR7 = 2130969076;
        public static int itemR8 = 2130969134;
        public static int itemR9 = 2130969186;
        public static int itemRa = 2130969238;
        /**
         * itemRb to itemVb, 2130969291 to 2130969295, are exactly the five entries of styleableDh,
         * in the same order.
         */
        public static int itemRb = 2130969291;
        public static int itemS = 2130968594;
        public static int itemS0 = 2130968648;
        public static int itemS1 = 2130968702;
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
        /**
         * itemZb is 2130969299, which is 0x7f0402d3, one before idAb at 0x7f0402d4.
         */
        public static int itemZb = 2130969299;
        /**
         * itemL0 is 2130968639, which is 0x7f04003f, the same number as idLowerL0. The two names
         * are interchangeable wherever only the value matters.
         */
        public static int itemL0 = 2130968639;
        /**
         * itemQ0 is 2130968646, which is 0x46, one after idLowerP0's 0x45. It is declared after
         * the other item fields but comes before itemR0 in numeric order.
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
        /**
         * itemQb's 2130969290 is an entry of styleableVh. That array also holds itemWb to itemZb,
         * idLowerPb's value 2130969289 (0x2c9) and idAb's value 2130969300 (0x2d4).
         */
        public static int itemQb = 2130969290;
    }

    /**
     * Four consecutive decimal values, 2131034112 to 2131034115. Since 2131034112 is 0x7f050000,
     * they fall between the 0x7f04 values of Ids and the 0x7f07 values of IdValues in the same
     * numbering.
     */
    public static final class ValueIds {
        public static int valueA = 2131034112;
        public static int valueB = 2131034113;
        public static int valueC = 2131034114;
        public static int valueD = 2131034115;
    }

    /**
     * Decimal values starting at 2131099648, which is 0x7f060000. As in Ids, each suffix column is
     * numbered lowercase first and uppercase after, and each column starts one past where the last
     * ended. The declarations are shuffled, though: the unsuffixed uppercase fields come first in
     * the source but are numbered after the lowercase ones. Look at values, not positions, when
     * working out the next free number.
     */
    public static final class TextIds {
        /**
         * textUpperA is 2131099674, one past textLowerZ (2131099673). textUpperA to textUpperN
         * then rise by one up to 2131099687.
         */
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
         * textUpperO skips two numbers: it is 2131099690 after textUpperN's 2131099687, and no
         * field holds 2131099688 or 2131099689. O to S then run by ones to 2131099694.
         */
        public static int textUpperO = 2131099690;
        public static int textUpperP = 2131099691;
        public static int textUpperQ = 2131099692;
        public static int textUpperR = 2131099693;
        public static int textUpperS = 2131099694;
        /**
         * textUpperT jumps from 2131099694 to 2131099714. T to Z then run to 2131099720, and
         * textLowerA0 (2131099721) follows.
         */
        public static int textUpperT = 2131099714;
        public static int textUpperU = 2131099715;
        public static int textUpperV = 2131099716;
        public static int textUpperW = 2131099717;
        public static int textUpperX = 2131099718;
        public static int textUpperY = 2131099719;
        public static int textUpperZ = 2131099720;
        /**
         * textLowerA, 2131099648, is the lowest value in the class. textLowerA to textLowerZ are
         * 26 consecutive numbers ending at 2131099673.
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
         * Column 3 holds only lowercase a to m, 2131099885 to 2131099897, and starts one past
         * textUpperZ2 (2131099884). textLowerA3 is declared ahead of the rest of its column, but
         * its value still fits the sequence.
         */
        public static int textLowerA3 = 2131099885;
        /**
         * Lowercase column 0 runs from textLowerA0 (2131099721, declared at the end of the class)
         * through this field at 2131099722 to textLowerZ0 at 2131099746. textLowerD0 and
         * textLowerH0 are also declared later.
         */
        public static int textLowerB0 = 2131099722;
        /**
         * Lowercase column 1 starts at textLowerA1 (2131099773, declared near the end), one past
         * textUpperZ0 (2131099772). This field continues it at 2131099774.
         */
        public static int textLowerB1 = 2131099774;
        /**
         * Lowercase column 2 starts at textLowerA2 (2131099826, declared further down), one past
         * textUpperZ1 (2131099825).
         */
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
         * textLowerQ1 is 2131099790, two past textLowerP1's 2131099788.
         */
        public static int textLowerQ1 = 2131099790;
        public static int textLowerQ2 = 2131099842;
        public static int textLowerR0 = 2131099738;
        public static int textLowerR1 = 2131099791;
        /**
         * textLowerR2 is 2131099848 after textLowerQ2's 2131099842. Nothing here holds 2131099843
         * to 2131099847.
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
         * textLowerA2 is declared here, out of its column. Its value 2131099826 is one past
         * textUpperZ1 and one before textLowerB2.
         */
        public static int textLowerA2 = 2131099826;
        /**
         * textUpperA1 (2131099800) is one past textLowerZ1 (2131099799). It is declared before
         * textUpperA0 although its number is larger.
         */
        public static int textUpperA1 = 2131099800;
        public static int textUpperA2 = 2131099857;
        /**
         * textUpperA0 (2131099747) is one past textLowerZ0 (2131099746), which starts the
         * uppercase half of column 0.
         */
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
         * textUpperN2 is 2131099872, three past textUpperM2's 2131099869.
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
         * textLowerA1, 2131099773, opens lowercase column 1, one past textUpperZ0.
         */
        public static int textLowerA1 = 2131099773;
        /**
         * textLowerH0's 2131099728 sits between textLowerG0 (2131099727) and textLowerI0
         * (2131099729).
         */
        public static int textLowerH0 = 2131099728;
        /**
         * textLowerA0, 2131099721, is one past textUpperZ (2131099720) and opens column 0.
         */
        public static int textLowerA0 = 2131099721;
        /**
         * textLowerD0, 2131099724, fills the place between textLowerC0 and textLowerE0.
         */
        public static int textLowerD0 = 2131099724;
    
        // flightui-host: the flight screen
        public static final int fabActiveTint = R.color.fab_active_tint;
        /**
         * Like fabActiveTint just above, this field is final and copies an R.color value, not a
         * text id. It cannot be reassigned, unlike the literal fields of this class.
         */
        public static final int fabInactiveTint = R.color.fab_inactive_tint;
    }

	/**
	 * Hex values beginning 0x7f07, laid out like Ids: in the unsuffixed column and in suffix
	 * columns 0 to 5, lowercase a to z are numbered first and uppercase A to Z after. Unlike Ids,
	 * the unsuffixed lowercase column is complete here, from resId_a at 0x00 to resId_z at 0x19.
	 * The class ends with collapsedPanelHeight, a final copy of an R.dimen value.
	 */
	public static final class IdValues {
		/**
		 * resId_A is 0x1a, one past resId_z. resId_A to resId_Z run to 0x33 with no gaps.
		 */
		public static int resId_A = 0x7f07001a;
		/**
		 * resId_A0 is 0x4e, one past resId_z0 at 0x4d. resId_B0 follows at 0x4f, but resId_C0
		 * skips 0x50.
		 */
		public static int resId_A0 = 0x7f07004e;
		public static int resId_A1 = 0x7f070089;
		public static int resId_A2 = 0x7f0700be;
		public static int resId_A3 = 0x7f0700f2;
		public static int resId_A4 = 0x7f070126;
		public static int resId_A5 = 0x7f070174;
		public static int resId_B = 0x7f07001b;
		public static int resId_B0 = 0x7f07004f;
		public static int resId_B1 = 0x7f07008a;
		public static int resId_B2 = 0x7f0700bf;
		public static int resId_B3 = 0x7f0700f3;
		public static int resId_B4 = 0x7f070127;
		public static int resId_B5 = 0x7f070175;
		public static int resId_C = 0x7f07001c;
		public static int resId_C0 = 0x7f070051;
		public static int resId_C1 = 0x7f07008b;
		public static int resId_C2 = 0x7f0700c0;
		public static int resId_C3 = 0x7f0700f4;
		public static int resId_C4 = 0x7f070128;
		public static int resId_C5 = 0x7f070176;
		public static int resId_D = 0x7f07001d;
		public static int resId_D0 = 0x7f070052;
		public static int resId_D1 = 0x7f07008c;
		public static int resId_D2 = 0x7f0700c1;
		public static int resId_D3 = 0x7f0700f5;
		public static int resId_D4 = 0x7f070129;
		public static int resId_D5 = 0x7f070177;
		public static int resId_E = 0x7f07001e;
		public static int resId_E0 = 0x7f070053;
		public static int resId_E1 = 0x7f07008d;
		public static int resId_E2 = 0x7f0700c2;
		public static int resId_E3 = 0x7f0700f6;
		public static int resId_E4 = 0x7f07012a;
		public static int resId_E5 = 0x7f070178;
		public static int resId_F = 0x7f07001f;
		/**
		 * resId_F0 is 0x56 after resId_E0's 0x53, so 0x54 and 0x55 go to no field.
		 */
		public static int resId_F0 = 0x7f070056;
		public static int resId_F1 = 0x7f07008e;
		public static int resId_F2 = 0x7f0700c3;
		public static int resId_F3 = 0x7f0700f7;
		public static int resId_F4 = 0x7f07012b;
		public static int resId_F5 = 0x7f070179;
		public static int resId_G = 0x7f070020;
		public static int resId_G0 = 0x7f070057;
		public static int resId_G1 = 0x7f07008f;
		public static int resId_G2 = 0x7f0700c4;
		public static int resId_G3 = 0x7f0700f8;
		public static int resId_G4 = 0x7f07012c;
		public static int resId_G5 = 0x7f07017a;
		public static int resId_H = 0x7f070021;
		public static int resId_H0 = 0x7f070058;
		/**
		 * resId_H1 is 0x91 after resId_G1's 0x8f, skipping 0x90.
		 */
		public static int resId_H1 = 0x7f070091;
		public static int resId_H2 = 0x7f0700c5;
		public static int resId_H3 = 0x7f0700f9;
		public static int resId_H4 = 0x7f07012d;
		public static int resId_H5 = 0x7f07017b;
		public static int resId_I = 0x7f070022;
		public static int resId_I0 = 0x7f070059;
		public static int resId_I1 = 0x7f070092;
		public static int resId_I2 = 0x7f0700c6;
		public static int resId_I3 = 0x7f0700fa;
		public static int resId_I4 = 0x7f07012e;
		public static int resId_I5 = 0x7f07017c;
		public static int resId_J = 0x7f070023;
		public static int resId_J0 = 0x7f07005a;
		public static int resId_J1 = 0x7f070093;
		public static int resId_J2 = 0x7f0700c7;
		public static int resId_J3 = 0x7f0700fb;
		public static int resId_J4 = 0x7f07012f;
		public static int resId_J5 = 0x7f07017d;
		public static int resId_K = 0x7f070024;
		public static int resId_K0 = 0x7f07005b;
		public static int resId_K1 = 0x7f070094;
		public static int resId_K2 = 0x7f0700c8;
		public static int resId_K3 = 0x7f0700fc;
		public static int resId_K4 = 0x7f070130;
		public static int resId_K5 = 0x7f07017e;
		public static int resId_L = 0x7f070025;
		public static int resId_L0 = 0x7f07005c;
		public static int resId_L1 = 0x7f070095;
		public static int resId_L2 = 0x7f0700c9;
		public static int resId_L3 = 0x7f0700fd;
		public static int resId_L4 = 0x7f070131;
		public static int resId_L5 = 0x7f07017f;
		public static int resId_M = 0x7f070026;
		/**
		 * resId_M0 is 0x61 after resId_L0's 0x5c. 0x5d to 0x60 are unused, and the column then
		 * runs by ones to resId_Z0 at 0x6e.
		 */
		public static int resId_M0 = 0x7f070061;
		public static int resId_M1 = 0x7f070096;
		public static int resId_M2 = 0x7f0700ca;
		public static int resId_M3 = 0x7f0700fe;
		public static int resId_M4 = 0x7f070132;
		public static int resId_M5 = 0x7f070180;
		public static int resId_N = 0x7f070027;
		public static int resId_N0 = 0x7f070062;
		public static int resId_N1 = 0x7f070097;
		public static int resId_N2 = 0x7f0700cb;
		public static int resId_N3 = 0x7f0700ff;
		public static int resId_N4 = 0x7f070133;
		public static int resId_N5 = 0x7f070181;
		public static int resId_O = 0x7f070028;
		public static int resId_O0 = 0x7f070063;
		public static int resId_O1 = 0x7f070098;
		public static int resId_O2 = 0x7f0700cc;
		public static int resId_O3 = 0x7f070100;
		public static int resId_O4 = 0x7f070134;
		public static int resId_O5 = 0x7f070182;
		public static int resId_P = 0x7f070029;
		public static int resId_P0 = 0x7f070064;
		public static int resId_P1 = 0x7f070099;
		public static int resId_P2 = 0x7f0700cd;
		public static int resId_P3 = 0x7f070101;
		public static int resId_P4 = 0x7f070135;
		public static int resId_P5 = 0x7f070183;
		public static int resId_Q = 0x7f07002a;
		public static int resId_Q0 = 0x7f070065;
		public static int resId_Q1 = 0x7f07009a;
		public static int resId_Q2 = 0x7f0700ce;
		public static int resId_Q3 = 0x7f070102;
		public static int resId_Q4 = 0x7f070136;
		public static int resId_Q5 = 0x7f070184;
		public static int resId_R = 0x7f07002b;
		public static int resId_R0 = 0x7f070066;
		public static int resId_R1 = 0x7f07009b;
		public static int resId_R2 = 0x7f0700cf;
		public static int resId_R3 = 0x7f070103;
		public static int resId_R4 = 0x7f070137;
		public static int resId_R5 = 0x7f070185;
		public static int resId_S = 0x7f07002c;
		public static int resId_S0 = 0x7f070067;
		public static int resId_S1 = 0x7f07009c;
		public static int resId_S2 = 0x7f0700d0;
		public static int resId_S3 = 0x7f070104;
		public static int resId_S4 = 0x7f070138;
		public static int resId_S5 = 0x7f070186;
		public static int resId_T = 0x7f07002d;
		public static int resId_T0 = 0x7f070068;
		public static int resId_T1 = 0x7f07009d;
		public static int resId_T2 = 0x7f0700d1;
		public static int resId_T3 = 0x7f070105;
		public static int resId_T4 = 0x7f070139;
		public static int resId_T5 = 0x7f070187;
		public static int resId_U = 0x7f07002e;
		public static int resId_U0 = 0x7f070069;
		public static int resId_U1 = 0x7f07009e;
		public static int resId_U2 = 0x7f0700d2;
		public static int resId_U3 = 0x7f070106;
		public static int resId_U4 = 0x7f07013a;
		public static int resId_U5 = 0x7f070188;
		public static int resId_V = 0x7f07002f;
		public static int resId_V0 = 0x7f07006a;
		public static int resId_V1 = 0x7f07009f;
		public static int resId_V2 = 0x7f0700d3;
		public static int resId_V3 = 0x7f070107;
		public static int resId_V4 = 0x7f07013b;
		public static int resId_V5 = 0x7f070189;
		public static int resId_W = 0x7f070030;
		public static int resId_W0 = 0x7f07006b;
		public static int resId_W1 = 0x7f0700a0;
		public static int resId_W2 = 0x7f0700d4;
		public static int resId_W3 = 0x7f070108;
		public static int resId_W4 = 0x7f07013c;
		public static int resId_W5 = 0x7f07018a;
		public static int resId_X = 0x7f070031;
		public static int resId_X0 = 0x7f07006c;
		public static int resId_X1 = 0x7f0700a1;
		public static int resId_X2 = 0x7f0700d5;
		public static int resId_X3 = 0x7f070109;
		public static int resId_X4 = 0x7f07013d;
		public static int resId_X5 = 0x7f07018b;
		public static int resId_Y = 0x7f070032;
		public static int resId_Y0 = 0x7f07006d;
		public static int resId_Y1 = 0x7f0700a2;
		public static int resId_Y2 = 0x7f0700d6;
		public static int resId_Y3 = 0x7f07010a;
		public static int resId_Y4 = 0x7f07013e;
		public static int resId_Y5 = 0x7f07018c;
		public static int resId_Z = 0x7f070033;
		public static int resId_Z0 = 0x7f07006e;
		public static int resId_Z1 = 0x7f0700a3;
		public static int resId_Z2 = 0x7f0700d7;
		public static int resId_Z3 = 0x7f07010b;
		public static int resId_Z4 = 0x7f07013f;
		public static int resId_Z5 = 0x7f07018d;
		/**
		 * resId_a, at 0x7f070000, is the lowest value in the class. resId_a0 is 0x34, one past
		 * resId_Z, so column 0 begins where the unsuffixed uppercase column ends.
		 */
		public static int resId_a = 0x7f070000;
		public static int resId_a0 = 0x7f070034;
		/**
		 * resId_a1 is 0x6f, one past resId_Z0 (0x6e). Likewise resId_a2 is 0xa4 after resId_Z1's
		 * 0xa3, resId_a3 is 0xd8 after resId_Z2's 0xd7, resId_a4 is 0x10c after resId_Z3's 0x10b,
		 * and resId_a5 is 0x140 after resId_Z4's 0x13f.
		 */
		public static int resId_a1 = 0x7f07006f;
		public static int resId_a2 = 0x7f0700a4;
		public static int resId_a3 = 0x7f0700d8;
		public static int resId_a4 = 0x7f07010c;
		public static int resId_a5 = 0x7f070140;
		public static int resId_b = 0x7f070001;
		public static int resId_b0 = 0x7f070035;
		public static int resId_b1 = 0x7f070070;
		public static int resId_b2 = 0x7f0700a5;
		public static int resId_b3 = 0x7f0700d9;
		public static int resId_b4 = 0x7f07010d;
		public static int resId_b5 = 0x7f070141;
		public static int resId_c = 0x7f070002;
		public static int resId_c0 = 0x7f070036;
		public static int resId_c1 = 0x7f070071;
		public static int resId_c2 = 0x7f0700a6;
		public static int resId_c3 = 0x7f0700da;
		public static int resId_c4 = 0x7f07010e;
		public static int resId_c5 = 0x7f070142;
		public static int resId_d = 0x7f070003;
		public static int resId_d0 = 0x7f070037;
		public static int resId_d1 = 0x7f070072;
		public static int resId_d2 = 0x7f0700a7;
		public static int resId_d3 = 0x7f0700db;
		public static int resId_d4 = 0x7f07010f;
		public static int resId_d5 = 0x7f070143;
		public static int resId_e = 0x7f070004;
		public static int resId_e0 = 0x7f070038;
		public static int resId_e1 = 0x7f070073;
		public static int resId_e2 = 0x7f0700a8;
		public static int resId_e3 = 0x7f0700dc;
		public static int resId_e4 = 0x7f070110;
		public static int resId_e5 = 0x7f070144;
		public static int resId_f = 0x7f070005;
		public static int resId_f0 = 0x7f070039;
		public static int resId_f1 = 0x7f070074;
		public static int resId_f2 = 0x7f0700a9;
		public static int resId_f3 = 0x7f0700dd;
		public static int resId_f4 = 0x7f070111;
		public static int resId_f5 = 0x7f070145;
		public static int resId_g = 0x7f070006;
		public static int resId_g0 = 0x7f07003a;
		public static int resId_g1 = 0x7f070075;
		public static int resId_g2 = 0x7f0700aa;
		public static int resId_g3 = 0x7f0700de;
		public static int resId_g4 = 0x7f070112;
		public static int resId_g5 = 0x7f070146;
		public static int resId_h = 0x7f070007;
		public static int resId_h0 = 0x7f07003b;
		public static int resId_h1 = 0x7f070076;
		public static int resId_h2 = 0x7f0700ab;
		public static int resId_h3 = 0x7f0700df;
		public static int resId_h4 = 0x7f070113;
		public static int resId_h5 = 0x7f070147;
		public static int resId_i = 0x7f070008;
		public static int resId_i0 = 0x7f07003c;
		public static int resId_i1 = 0x7f070077;
		public static int resId_i2 = 0x7f0700ac;
		public static int resId_i3 = 0x7f0700e0;
		public static int resId_i4 = 0x7f070114;
		public static int resId_i5 = 0x7f070148;
		public static int resId_j = 0x7f070009;
		public static int resId_j0 = 0x7f07003d;
		public static int resId_j1 = 0x7f070078;
		public static int resId_j2 = 0x7f0700ad;
		public static int resId_j3 = 0x7f0700e1;
		public static int resId_j4 = 0x7f070115;
		public static int resId_j5 = 0x7f070149;
		public static int resId_k = 0x7f07000a;
		public static int resId_k0 = 0x7f07003e;
		public static int resId_k1 = 0x7f070079;
		public static int resId_k2 = 0x7f0700ae;
		public static int resId_k3 = 0x7f0700e2;
		public static int resId_k4 = 0x7f070116;
		public static int resId_k5 = 0x7f07014a;
		public static int resId_l = 0x7f07000b;
		public static int resId_l0 = 0x7f07003f;
		public static int resId_l1 = 0x7f07007a;
		public static int resId_l2 = 0x7f0700af;
		public static int resId_l3 = 0x7f0700e3;
		public static int resId_l4 = 0x7f070117;
		public static int resId_l5 = 0x7f07014b;
		public static int resId_m = 0x7f07000c;
		public static int resId_m0 = 0x7f070040;
		public static int resId_m1 = 0x7f07007b;
		public static int resId_m2 = 0x7f0700b0;
		public static int resId_m3 = 0x7f0700e4;
		public static int resId_m4 = 0x7f070118;
		public static int resId_m5 = 0x7f07014c;
		public static int resId_n = 0x7f07000d;
		public static int resId_n0 = 0x7f070041;
		public static int resId_n1 = 0x7f07007c;
		public static int resId_n2 = 0x7f0700b1;
		public static int resId_n3 = 0x7f0700e5;
		public static int resId_n4 = 0x7f070119;
		public static int resId_n5 = 0x7f07014d;
		public static int resId_o = 0x7f07000e;
		public static int resId_o0 = 0x7f070042;
		public static int resId_o1 = 0x7f07007d;
		public static int resId_o2 = 0x7f0700b2;
		public static int resId_o3 = 0x7f0700e6;
		public static int resId_o4 = 0x7f07011a;
		public static int resId_o5 = 0x7f07014e;
		public static int resId_p = 0x7f07000f;
		public static int resId_p0 = 0x7f070043;
		public static int resId_p1 = 0x7f07007e;
		public static int resId_p2 = 0x7f0700b3;
		public static int resId_p3 = 0x7f0700e7;
		public static int resId_p4 = 0x7f07011b;
		public static int resId_p5 = 0x7f07014f;
		public static int resId_q = 0x7f070010;
		public static int resId_q0 = 0x7f070044;
		public static int resId_q1 = 0x7f07007f;
		public static int resId_q2 = 0x7f0700b4;
		public static int resId_q3 = 0x7f0700e8;
		public static int resId_q4 = 0x7f07011c;
		public static int resId_q5 = 0x7f070150;
		public static int resId_r = 0x7f070011;
		public static int resId_r0 = 0x7f070045;
		public static int resId_r1 = 0x7f070080;
		public static int resId_r2 = 0x7f0700b5;
		public static int resId_r3 = 0x7f0700e9;
		public static int resId_r4 = 0x7f07011d;
		public static int resId_r5 = 0x7f070151;
		public static int resId_s = 0x7f070012;
		public static int resId_s0 = 0x7f070046;
		public static int resId_s1 = 0x7f070081;
		public static int resId_s2 = 0x7f0700b6;
		public static int resId_s3 = 0x7f0700ea;
		public static int resId_s4 = 0x7f07011e;
		public static int resId_s5 = 0x7f070152;
		public static int resId_t = 0x7f070013;
		public static int resId_t0 = 0x7f070047;
		public static int resId_t1 = 0x7f070082;
		public static int resId_t2 = 0x7f0700b7;
		public static int resId_t3 = 0x7f0700eb;
		public static int resId_t4 = 0x7f07011f;
		public static int resId_t5 = 0x7f070153;
		public static int resId_u = 0x7f070014;
		public static int resId_u0 = 0x7f070048;
		public static int resId_u1 = 0x7f070083;
		public static int resId_u2 = 0x7f0700b8;
		public static int resId_u3 = 0x7f0700ec;
		public static int resId_u4 = 0x7f070120;
		public static int resId_u5 = 0x7f070154;
		public static int resId_v = 0x7f070015;
		public static int resId_v0 = 0x7f070049;
		public static int resId_v1 = 0x7f070084;
		public static int resId_v2 = 0x7f0700b9;
		public static int resId_v3 = 0x7f0700ed;
		public static int resId_v4 = 0x7f070121;
		public static int resId_v5 = 0x7f070155;
		public static int resId_w = 0x7f070016;
		public static int resId_w0 = 0x7f07004a;
		public static int resId_w1 = 0x7f070085;
		public static int resId_w2 = 0x7f0700ba;
		public static int resId_w3 = 0x7f0700ee;
		public static int resId_w4 = 0x7f070122;
		public static int resId_w5 = 0x7f070156;
		public static int resId_x = 0x7f070017;
		public static int resId_x0 = 0x7f07004b;
		public static int resId_x1 = 0x7f070086;
		public static int resId_x2 = 0x7f0700bb;
		public static int resId_x3 = 0x7f0700ef;
		public static int resId_x4 = 0x7f070123;
		/**
		 * resId_x5 jumps to 0x170 after resId_w5's 0x156. resId_y5 is 0x172 and resId_z5 is 0x173,
		 * and resId_A5 continues at 0x174 up to resId_Z5 at 0x18d.
		 */
		public static int resId_x5 = 0x7f070170;
		public static int resId_y = 0x7f070018;
		public static int resId_y0 = 0x7f07004c;
		public static int resId_y1 = 0x7f070087;
		public static int resId_y2 = 0x7f0700bc;
		public static int resId_y3 = 0x7f0700f0;
		public static int resId_y4 = 0x7f070124;
		public static int resId_y5 = 0x7f070172;
		public static int resId_z = 0x7f070019;
		public static int resId_z0 = 0x7f07004d;
		public static int resId_z1 = 0x7f070088;
		public static int resId_z2 = 0x7f0700bd;
		public static int resId_z3 = 0x7f0700f1;
		public static int resId_z4 = 0x7f070125;
		public static int resId_z5 = 0x7f070173;
	
        // flightui-host: the flight screen
        public static final int collapsedPanelHeight = R.dimen.collapsed_panel_height;
    }
	/**
	 * Decimal values declared in rows of five and later six, each field named drawableRes followed
	 * by its own value. Name and number agree for every field, so changing a value without
	 * renaming the field would leave the name stating a different number. Callers that use the
	 * name compile either way.
	 */
	public static final class DrawableIds {
		/**
		 * Reading down a column, the values mostly rise by one per row; the first column goes
		 * 2131231178, 2131231179, 2131231180 and so on. Other columns jump, for example from
		 * 2131231237 to 2131231240 and from 2131231241 to 2131231252.
		 */
		public static int drawableRes2131231178 = 2131231178;

		public static int drawableRes2131231230 = 2131231230;

		public static int drawableRes2131231366 = 2131231366;

		public static int drawableRes2131231541 = 2131231541;

		public static int drawableRes2131231593 = 2131231593;

		public static int drawableRes2131231179 = 2131231179;

		public static int drawableRes2131231231 = 2131231231;

		public static int drawableRes2131231367 = 2131231367;

		public static int drawableRes2131231542 = 2131231542;

		public static int drawableRes2131231594 = 2131231594;

		public static int drawableRes2131231180 = 2131231180;

		public static int drawableRes2131231232 = 2131231232;

		public static int drawableRes2131231368 = 2131231368;

		public static int drawableRes2131231543 = 2131231543;

		public static int drawableRes2131231595 = 2131231595;

		public static int drawableRes2131231181 = 2131231181;

		public static int drawableRes2131231233 = 2131231233;

		public static int drawableRes2131231369 = 2131231369;

		public static int drawableRes2131231544 = 2131231544;

		public static int drawableRes2131231596 = 2131231596;

		public static int drawableRes2131231182 = 2131231182;

		public static int drawableRes2131231234 = 2131231234;

		public static int drawableRes2131231370 = 2131231370;

		public static int drawableRes2131231545 = 2131231545;

		public static int drawableRes2131231597 = 2131231597;

		public static int drawableRes2131231183 = 2131231183;

		public static int drawableRes2131231235 = 2131231235;

		public static int drawableRes2131231371 = 2131231371;

		public static int drawableRes2131231546 = 2131231546;

		public static int drawableRes2131231598 = 2131231598;

		public static int drawableRes2131231184 = 2131231184;

		public static int drawableRes2131231236 = 2131231236;

		public static int drawableRes2131231372 = 2131231372;

		public static int drawableRes2131231547 = 2131231547;

		public static int drawableRes2131231599 = 2131231599;

		public static int drawableRes2131231185 = 2131231185;

		public static int drawableRes2131231237 = 2131231237;

		public static int drawableRes2131231373 = 2131231373;

		public static int drawableRes2131231548 = 2131231548;

		public static int drawableRes2131231600 = 2131231600;

		public static int drawableRes2131231186 = 2131231186;

		public static int drawableRes2131231240 = 2131231240;

		public static int drawableRes2131231374 = 2131231374;

		public static int drawableRes2131231549 = 2131231549;

		public static int drawableRes2131231601 = 2131231601;

		public static int drawableRes2131231187 = 2131231187;

		public static int drawableRes2131231241 = 2131231241;

		public static int drawableRes2131231375 = 2131231375;

		public static int drawableRes2131231550 = 2131231550;

		public static int drawableRes2131231602 = 2131231602;

		public static int drawableRes2131231188 = 2131231188;

		public static int drawableRes2131231252 = 2131231252;

		public static int drawableRes2131231376 = 2131231376;

		public static int drawableRes2131231551 = 2131231551;

		public static int drawableRes2131231603 = 2131231603;

		public static int drawableRes2131231189 = 2131231189;

		public static int drawableRes2131231254 = 2131231254;

		public static int drawableRes2131231377 = 2131231377;

		public static int drawableRes2131231552 = 2131231552;

		public static int drawableRes2131231604 = 2131231604;

		public static int drawableRes2131231190 = 2131231190;

		public static int drawableRes2131231255 = 2131231255;

		public static int drawableRes2131231378 = 2131231378;

		public static int drawableRes2131231553 = 2131231553;

		public static int drawableRes2131231605 = 2131231605;

		public static int drawableRes2131231191 = 2131231191;

		public static int drawableRes2131231256 = 2131231256;

		public static int drawableRes2131231379 = 2131231379;

		public static int drawableRes2131231554 = 2131231554;

		public static int drawableRes2131231606 = 2131231606;

		public static int drawableRes2131231192 = 2131231192;

		public static int drawableRes2131231257 = 2131231257;

		public static int drawableRes2131231380 = 2131231380;

		public static int drawableRes2131231555 = 2131231555;

		public static int drawableRes2131231607 = 2131231607;

		public static int drawableRes2131231193 = 2131231193;

		public static int drawableRes2131231258 = 2131231258;

		public static int drawableRes2131231382 = 2131231382;

		public static int drawableRes2131231556 = 2131231556;

		public static int drawableRes2131231608 = 2131231608;

		public static int drawableRes2131231194 = 2131231194;

		public static int drawableRes2131231259 = 2131231259;

		public static int drawableRes2131231383 = 2131231383;

		public static int drawableRes2131231557 = 2131231557;

		public static int drawableRes2131231609 = 2131231609;

		public static int drawableRes2131231195 = 2131231195;

		public static int drawableRes2131231260 = 2131231260;

		public static int drawableRes2131231384 = 2131231384;

		public static int drawableRes2131231558 = 2131231558;

		public static int drawableRes2131231610 = 2131231610;

		public static int drawableRes2131231196 = 2131231196;

		public static int drawableRes2131231261 = 2131231261;

		public static int drawableRes2131231385 = 2131231385;

		public static int drawableRes2131231559 = 2131231559;

		public static int drawableRes2131231611 = 2131231611;

		public static int drawableRes2131231197 = 2131231197;

		public static int drawableRes2131231262 = 2131231262;

		public static int drawableRes2131231387 = 2131231387;

		public static int drawableRes2131231560 = 2131231560;

		public static int drawableRes2131231612 = 2131231612;

		public static int drawableRes2131231198 = 2131231198;

		public static int drawableRes2131231265 = 2131231265;

		public static int drawableRes2131231388 = 2131231388;

		public static int drawableRes2131231561 = 2131231561;

		public static int drawableRes2131231613 = 2131231613;

		public static int drawableRes2131231199 = 2131231199;

		public static int drawableRes2131231288 = 2131231288;

		public static int drawableRes2131231389 = 2131231389;

		public static int drawableRes2131231562 = 2131231562;

		public static int drawableRes2131231614 = 2131231614;

		public static int drawableRes2131231200 = 2131231200;

		public static int drawableRes2131231289 = 2131231289;

		public static int drawableRes2131231390 = 2131231390;

		public static int drawableRes2131231563 = 2131231563;

		public static int drawableRes2131231615 = 2131231615;

		public static int drawableRes2131231201 = 2131231201;

		public static int drawableRes2131231290 = 2131231290;

		public static int drawableRes2131231391 = 2131231391;

		public static int drawableRes2131231564 = 2131231564;

		public static int drawableRes2131231616 = 2131231616;

		public static int drawableRes2131231202 = 2131231202;

		public static int drawableRes2131231291 = 2131231291;

		public static int drawableRes2131231494 = 2131231494;

		public static int drawableRes2131231565 = 2131231565;

		public static int drawableRes2131231617 = 2131231617;

		public static int drawableRes2131231203 = 2131231203;

		public static int drawableRes2131231292 = 2131231292;

		public static int drawableRes2131231500 = 2131231500;

		public static int drawableRes2131231566 = 2131231566;

		public static int drawableRes2131231618 = 2131231618;

		/**
		 * From here most rows have six values. Their first column runs from 2131231152 to
		 * 2131231177, which ends just below the opening row's 2131231178, so the declaration order
		 * of the class runs against its numeric order.
		 */
		public static int drawableRes2131231152 = 2131231152;

		public static int drawableRes2131231204 = 2131231204;

		public static int drawableRes2131231293 = 2131231293;

		public static int drawableRes2131231509 = 2131231509;

		public static int drawableRes2131231567 = 2131231567;

		public static int drawableRes2131231619 = 2131231619;

		public static int drawableRes2131231153 = 2131231153;

		public static int drawableRes2131231205 = 2131231205;

		public static int drawableRes2131231308 = 2131231308;

		public static int drawableRes2131231510 = 2131231510;

		public static int drawableRes2131231568 = 2131231568;

		public static int drawableRes2131231620 = 2131231620;

		public static int drawableRes2131231154 = 2131231154;

		public static int drawableRes2131231206 = 2131231206;

		public static int drawableRes2131231316 = 2131231316;

		public static int drawableRes2131231517 = 2131231517;

		public static int drawableRes2131231569 = 2131231569;

		public static int drawableRes2131231621 = 2131231621;

		public static int drawableRes2131231155 = 2131231155;

		public static int drawableRes2131231207 = 2131231207;

		public static int drawableRes2131231323 = 2131231323;

		public static int drawableRes2131231518 = 2131231518;

		public static int drawableRes2131231570 = 2131231570;

		public static int drawableRes2131231622 = 2131231622;

		public static int drawableRes2131231156 = 2131231156;

		public static int drawableRes2131231208 = 2131231208;

		public static int drawableRes2131231324 = 2131231324;

		public static int drawableRes2131231519 = 2131231519;

		public static int drawableRes2131231571 = 2131231571;

		public static int drawableRes2131231623 = 2131231623;

		public static int drawableRes2131231157 = 2131231157;

		public static int drawableRes2131231209 = 2131231209;

		public static int drawableRes2131231327 = 2131231327;

		public static int drawableRes2131231520 = 2131231520;

		public static int drawableRes2131231572 = 2131231572;

		public static int drawableRes2131231624 = 2131231624;

		public static int drawableRes2131231158 = 2131231158;

		public static int drawableRes2131231210 = 2131231210;

		public static int drawableRes2131231328 = 2131231328;

		public static int drawableRes2131231521 = 2131231521;

		public static int drawableRes2131231573 = 2131231573;

		public static int drawableRes2131231625 = 2131231625;

		public static int drawableRes2131231159 = 2131231159;

		public static int drawableRes2131231211 = 2131231211;

		public static int drawableRes2131231330 = 2131231330;

		public static int drawableRes2131231522 = 2131231522;

		public static int drawableRes2131231574 = 2131231574;

		public static int drawableRes2131231626 = 2131231626;

		public static int drawableRes2131231160 = 2131231160;

		public static int drawableRes2131231212 = 2131231212;

		public static int drawableRes2131231331 = 2131231331;

		public static int drawableRes2131231523 = 2131231523;

		public static int drawableRes2131231575 = 2131231575;

		public static int drawableRes2131231627 = 2131231627;

		public static int drawableRes2131231161 = 2131231161;

		public static int drawableRes2131231213 = 2131231213;

		public static int drawableRes2131231332 = 2131231332;

		public static int drawableRes2131231524 = 2131231524;

		public static int drawableRes2131231576 = 2131231576;

		public static int drawableRes2131231628 = 2131231628;

		public static int drawableRes2131231162 = 2131231162;

		public static int drawableRes2131231214 = 2131231214;

		public static int drawableRes2131231333 = 2131231333;

		public static int drawableRes2131231525 = 2131231525;

		public static int drawableRes2131231577 = 2131231577;

		public static int drawableRes2131231629 = 2131231629;

		public static int drawableRes2131231163 = 2131231163;

		public static int drawableRes2131231215 = 2131231215;

		public static int drawableRes2131231334 = 2131231334;

		public static int drawableRes2131231526 = 2131231526;

		public static int drawableRes2131231578 = 2131231578;

		public static int drawableRes2131231630 = 2131231630;

		public static int drawableRes2131231164 = 2131231164;

		public static int drawableRes2131231216 = 2131231216;

		public static int drawableRes2131231335 = 2131231335;

		public static int drawableRes2131231527 = 2131231527;

		public static int drawableRes2131231579 = 2131231579;

		public static int drawableRes2131231631 = 2131231631;

		public static int drawableRes2131231165 = 2131231165;

		public static int drawableRes2131231217 = 2131231217;

		public static int drawableRes2131231336 = 2131231336;

		public static int drawableRes2131231528 = 2131231528;

		public static int drawableRes2131231580 = 2131231580;

		public static int drawableRes2131231632 = 2131231632;

		public static int drawableRes2131231166 = 2131231166;

		public static int drawableRes2131231218 = 2131231218;

		public static int drawableRes2131231337 = 2131231337;

		public static int drawableRes2131231529 = 2131231529;

		public static int drawableRes2131231581 = 2131231581;

		public static int drawableRes2131231633 = 2131231633;

		public static int drawableRes2131231167 = 2131231167;

		public static int drawableRes2131231219 = 2131231219;

		public static int drawableRes2131231338 = 2131231338;

		public static int drawableRes2131231530 = 2131231530;

		public static int drawableRes2131231582 = 2131231582;

		public static int drawableRes2131231634 = 2131231634;

		public static int drawableRes2131231168 = 2131231168;

		public static int drawableRes2131231220 = 2131231220;

		public static int drawableRes2131231339 = 2131231339;

		public static int drawableRes2131231531 = 2131231531;

		public static int drawableRes2131231583 = 2131231583;

		public static int drawableRes2131231635 = 2131231635;

		public static int drawableRes2131231169 = 2131231169;

		public static int drawableRes2131231221 = 2131231221;

		public static int drawableRes2131231357 = 2131231357;

		public static int drawableRes2131231532 = 2131231532;

		public static int drawableRes2131231584 = 2131231584;

		public static int drawableRes2131231636 = 2131231636;

		public static int drawableRes2131231170 = 2131231170;

		public static int drawableRes2131231222 = 2131231222;

		public static int drawableRes2131231358 = 2131231358;

		public static int drawableRes2131231533 = 2131231533;

		public static int drawableRes2131231585 = 2131231585;

		public static int drawableRes2131231637 = 2131231637;

		public static int drawableRes2131231171 = 2131231171;

		public static int drawableRes2131231223 = 2131231223;

		public static int drawableRes2131231359 = 2131231359;

		public static int drawableRes2131231534 = 2131231534;

		public static int drawableRes2131231586 = 2131231586;

		public static int drawableRes2131231638 = 2131231638;

		public static int drawableRes2131231172 = 2131231172;

		public static int drawableRes2131231224 = 2131231224;

		public static int drawableRes2131231360 = 2131231360;

		public static int drawableRes2131231535 = 2131231535;

		public static int drawableRes2131231587 = 2131231587;

		public static int drawableRes2131231639 = 2131231639;

		public static int drawableRes2131231173 = 2131231173;

		public static int drawableRes2131231225 = 2131231225;

		public static int drawableRes2131231361 = 2131231361;

		public static int drawableRes2131231536 = 2131231536;

		public static int drawableRes2131231588 = 2131231588;

		/**
		 * In the last column, 2131231641 follows 2131231639 in the row above, so no field holds
		 * 2131231640.
		 */
		public static int drawableRes2131231641 = 2131231641;

		public static int drawableRes2131231174 = 2131231174;

		public static int drawableRes2131231226 = 2131231226;

		public static int drawableRes2131231362 = 2131231362;

		public static int drawableRes2131231537 = 2131231537;

		public static int drawableRes2131231589 = 2131231589;

		public static int drawableRes2131231642 = 2131231642;

		public static int drawableRes2131231175 = 2131231175;

		public static int drawableRes2131231227 = 2131231227;

		public static int drawableRes2131231363 = 2131231363;

		public static int drawableRes2131231538 = 2131231538;

		public static int drawableRes2131231590 = 2131231590;

		/**
		 * The final rows hold only five values, so the six-row pattern does not reach the end of
		 * the class.
		 */
		public static int drawableRes2131231176 = 2131231176;

		public static int drawableRes2131231228 = 2131231228;

		public static int drawableRes2131231364 = 2131231364;

		public static int drawableRes2131231539 = 2131231539;

		public static int drawableRes2131231591 = 2131231591;

		public static int drawableRes2131231177 = 2131231177;

		public static int drawableRes2131231229 = 2131231229;

		public static int drawableRes2131231365 = 2131231365;

		public static int drawableRes2131231540 = 2131231540;

		public static int drawableRes2131231592 = 2131231592;
	
        // flightui-host: the flight screen
        public static final int panelBackgroundCollapsed = R.drawable.panel_background_collapsed;
        /**
         * The flight-screen drawables are final copies of R.drawable values. They carry whatever
         * numbers R assigns, not literals, and cannot be reassigned.
         */
        public static final int panelBackgroundExpanded = R.drawable.panel_background_expanded;
        public static final int signalNone = R.drawable.signal_none;
        /**
         * statusIcon2Empty to statusIcon4Empty are three separate R.drawable names. Nothing in
         * this class links them to the view ids statusIcon2 to statusIcon4 in Id.
         */
        public static final int statusIcon2Empty = R.drawable.status_icon2_empty;
        public static final int statusIcon3Empty = R.drawable.status_icon3_empty;
        public static final int statusIcon4Empty = R.drawable.status_icon4_empty;
        /**
         * signalLevel0 to signalLevel5 are six separate named copies, and signalNone is a seventh.
         * Nothing here computes a field from a level number, so any such mapping has to be written
         * out by the code that uses them.
         */
        public static final int signalLevel0 = R.drawable.signal_level_0;
        public static final int signalLevel1 = R.drawable.signal_level_1;
        public static final int signalLevel2 = R.drawable.signal_level_2;
        public static final int signalLevel3 = R.drawable.signal_level_3;
        public static final int signalLevel4 = R.drawable.signal_level_4;
        public static final int signalLevel5 = R.drawable.signal_level_5;
    }

	/**
	 * Decimal view ids, each named viewRes followed by its own value. They are declared in rows of
	 * twelve, with thirteen in the first row, and the columns mostly rise by one per row. After
	 * them come final and non-final copies of R.id values grouped by screen.
	 */
	public static final class Id {
		/**
		 * The first row has one extra field, 2131296269, which starts no column. The second row
		 * begins with 2131296289, one past the first row's second value, 2131296288.
		 */
		public static int viewRes2131296269 = 2131296269;

		public static int viewRes2131296288 = 2131296288;

		public static int viewRes2131296385 = 2131296385;

		public static int viewRes2131296495 = 2131296495;

		public static int viewRes2131296677 = 2131296677;

		public static int viewRes2131296789 = 2131296789;

		public static int viewRes2131296895 = 2131296895;

		public static int viewRes2131296947 = 2131296947;

		public static int viewRes2131296999 = 2131296999;

		public static int viewRes2131297051 = 2131297051;

		public static int viewRes2131297103 = 2131297103;

		public static int viewRes2131297155 = 2131297155;

		public static int viewRes2131297207 = 2131297207;

		public static int viewRes2131296289 = 2131296289;

		public static int viewRes2131296386 = 2131296386;

		public static int viewRes2131296496 = 2131296496;

		public static int viewRes2131296680 = 2131296680;

		public static int viewRes2131296790 = 2131296790;

		public static int viewRes2131296896 = 2131296896;

		public static int viewRes2131296948 = 2131296948;

		public static int viewRes2131297000 = 2131297000;

		public static int viewRes2131297052 = 2131297052;

		public static int viewRes2131297104 = 2131297104;

		public static int viewRes2131297156 = 2131297156;

		public static int viewRes2131297208 = 2131297208;

		public static int viewRes2131296290 = 2131296290;

		public static int viewRes2131296387 = 2131296387;

		public static int viewRes2131296498 = 2131296498;

		public static int viewRes2131296681 = 2131296681;

		/**
		 * This column jumps from 2131296790 to 2131296832 between rows. Later rows in this column
		 * also skip, for example from 2131296833 to 2131296846.
		 */
		public static int viewRes2131296832 = 2131296832;

		public static int viewRes2131296897 = 2131296897;

		public static int viewRes2131296949 = 2131296949;

		public static int viewRes2131297001 = 2131297001;

		public static int viewRes2131297053 = 2131297053;

		public static int viewRes2131297105 = 2131297105;

		public static int viewRes2131297157 = 2131297157;

		public static int viewRes2131297209 = 2131297209;

		public static int viewRes2131296291 = 2131296291;

		public static int viewRes2131296391 = 2131296391;

		public static int viewRes2131296499 = 2131296499;

		public static int viewRes2131296682 = 2131296682;

		public static int viewRes2131296833 = 2131296833;

		public static int viewRes2131296898 = 2131296898;

		public static int viewRes2131296950 = 2131296950;

		public static int viewRes2131297002 = 2131297002;

		public static int viewRes2131297054 = 2131297054;

		public static int viewRes2131297106 = 2131297106;

		public static int viewRes2131297158 = 2131297158;

		public static int viewRes2131297210 = 2131297210;

		public static int viewRes2131296292 = 2131296292;

		public static int viewRes2131296392 = 2131296392;

		public static int viewRes2131296500 = 2131296500;

		public static int viewRes2131296683 = 2131296683;

		public static int viewRes2131296846 = 2131296846;

		public static int viewRes2131296899 = 2131296899;

		public static int viewRes2131296951 = 2131296951;

		public static int viewRes2131297003 = 2131297003;

		public static int viewRes2131297055 = 2131297055;

		public static int viewRes2131297107 = 2131297107;

		public static int viewRes2131297159 = 2131297159;

		public static int viewRes2131297211 = 2131297211;

		public static int viewRes2131296293 = 2131296293;

		public static int viewRes2131296393 = 2131296393;

		public static int viewRes2131296501 = 2131296501;

		public static int viewRes2131296685 = 2131296685;

		public static int viewRes2131296847 = 2131296847;

		public static int viewRes2131296900 = 2131296900;

		public static int viewRes2131296952 = 2131296952;

		public static int viewRes2131297004 = 2131297004;

		public static int viewRes2131297056 = 2131297056;

		public static int viewRes2131297108 = 2131297108;

		public static int viewRes2131297160 = 2131297160;

		public static int viewRes2131297212 = 2131297212;

		public static int viewRes2131296294 = 2131296294;

		public static int viewRes2131296394 = 2131296394;

		public static int viewRes2131296502 = 2131296502;

		public static int viewRes2131296686 = 2131296686;

		public static int viewRes2131296848 = 2131296848;

		public static int viewRes2131296901 = 2131296901;

		public static int viewRes2131296953 = 2131296953;

		public static int viewRes2131297005 = 2131297005;

		public static int viewRes2131297057 = 2131297057;

		public static int viewRes2131297109 = 2131297109;

		public static int viewRes2131297161 = 2131297161;

		public static int viewRes2131297213 = 2131297213;

		public static int viewRes2131296295 = 2131296295;

		public static int viewRes2131296395 = 2131296395;

		public static int viewRes2131296503 = 2131296503;

		public static int viewRes2131296687 = 2131296687;

		public static int viewRes2131296849 = 2131296849;

		public static int viewRes2131296902 = 2131296902;

		public static int viewRes2131296954 = 2131296954;

		public static int viewRes2131297006 = 2131297006;

		public static int viewRes2131297058 = 2131297058;

		public static int viewRes2131297110 = 2131297110;

		public static int viewRes2131297162 = 2131297162;

		public static int viewRes2131297214 = 2131297214;

		public static int viewRes2131296296 = 2131296296;

		public static int viewRes2131296396 = 2131296396;

		public static int viewRes2131296504 = 2131296504;

		public static int viewRes2131296688 = 2131296688;

		public static int viewRes2131296850 = 2131296850;

		public static int viewRes2131296903 = 2131296903;

		public static int viewRes2131296955 = 2131296955;

		public static int viewRes2131297007 = 2131297007;

		public static int viewRes2131297059 = 2131297059;

		public static int viewRes2131297111 = 2131297111;

		public static int viewRes2131297163 = 2131297163;

		public static int viewRes2131297215 = 2131297215;

		public static int viewRes2131296297 = 2131296297;

		public static int viewRes2131296397 = 2131296397;

		public static int viewRes2131296505 = 2131296505;

		public static int viewRes2131296689 = 2131296689;

		public static int viewRes2131296851 = 2131296851;

		public static int viewRes2131296904 = 2131296904;

		public static int viewRes2131296956 = 2131296956;

		public static int viewRes2131297008 = 2131297008;

		public static int viewRes2131297060 = 2131297060;

		public static int viewRes2131297112 = 2131297112;

		public static int viewRes2131297164 = 2131297164;

		public static int viewRes2131297216 = 2131297216;

		public static int viewRes2131296298 = 2131296298;

		public static int viewRes2131296398 = 2131296398;

		public static int viewRes2131296506 = 2131296506;

		public static int viewRes2131296690 = 2131296690;

		public static int viewRes2131296852 = 2131296852;

		public static int viewRes2131296905 = 2131296905;

		public static int viewRes2131296957 = 2131296957;

		public static int viewRes2131297009 = 2131297009;

		public static int viewRes2131297061 = 2131297061;

		public static int viewRes2131297113 = 2131297113;

		public static int viewRes2131297165 = 2131297165;

		public static int viewRes2131297217 = 2131297217;

		public static int viewRes2131296299 = 2131296299;

		public static int viewRes2131296400 = 2131296400;

		public static int viewRes2131296507 = 2131296507;

		public static int viewRes2131296691 = 2131296691;

		public static int viewRes2131296853 = 2131296853;

		public static int viewRes2131296906 = 2131296906;

		public static int viewRes2131296958 = 2131296958;

		public static int viewRes2131297010 = 2131297010;

		public static int viewRes2131297062 = 2131297062;

		public static int viewRes2131297114 = 2131297114;

		public static int viewRes2131297166 = 2131297166;

		public static int viewRes2131297218 = 2131297218;

		public static int viewRes2131296300 = 2131296300;

		public static int viewRes2131296401 = 2131296401;

		public static int viewRes2131296508 = 2131296508;

		public static int viewRes2131296692 = 2131296692;

		public static int viewRes2131296854 = 2131296854;

		public static int viewRes2131296907 = 2131296907;

		public static int viewRes2131296959 = 2131296959;

		public static int viewRes2131297011 = 2131297011;

		public static int viewRes2131297063 = 2131297063;

		public static int viewRes2131297115 = 2131297115;

		public static int viewRes2131297167 = 2131297167;

		public static int viewRes2131297219 = 2131297219;

		public static int viewRes2131296301 = 2131296301;

		public static int viewRes2131296402 = 2131296402;

		public static int viewRes2131296509 = 2131296509;

		public static int viewRes2131296693 = 2131296693;

		public static int viewRes2131296855 = 2131296855;

		public static int viewRes2131296908 = 2131296908;

		public static int viewRes2131296960 = 2131296960;

		public static int viewRes2131297012 = 2131297012;

		public static int viewRes2131297064 = 2131297064;

		public static int viewRes2131297116 = 2131297116;

		public static int viewRes2131297168 = 2131297168;

		public static int viewRes2131297220 = 2131297220;

		public static int viewRes2131296302 = 2131296302;

		public static int viewRes2131296404 = 2131296404;

		public static int viewRes2131296510 = 2131296510;

		public static int viewRes2131296694 = 2131296694;

		public static int viewRes2131296856 = 2131296856;

		public static int viewRes2131296909 = 2131296909;

		public static int viewRes2131296961 = 2131296961;

		public static int viewRes2131297013 = 2131297013;

		public static int viewRes2131297065 = 2131297065;

		public static int viewRes2131297117 = 2131297117;

		public static int viewRes2131297169 = 2131297169;

		public static int viewRes2131297221 = 2131297221;

		public static int viewRes2131296303 = 2131296303;

		public static int viewRes2131296405 = 2131296405;

		public static int viewRes2131296511 = 2131296511;

		public static int viewRes2131296695 = 2131296695;

		public static int viewRes2131296858 = 2131296858;

		public static int viewRes2131296910 = 2131296910;

		public static int viewRes2131296962 = 2131296962;

		public static int viewRes2131297014 = 2131297014;

		public static int viewRes2131297066 = 2131297066;

		public static int viewRes2131297118 = 2131297118;

		public static int viewRes2131297170 = 2131297170;

		public static int viewRes2131297222 = 2131297222;

		public static int viewRes2131296304 = 2131296304;

		public static int viewRes2131296406 = 2131296406;

		public static int viewRes2131296512 = 2131296512;

		public static int viewRes2131296696 = 2131296696;

		public static int viewRes2131296859 = 2131296859;

		public static int viewRes2131296911 = 2131296911;

		public static int viewRes2131296963 = 2131296963;

		public static int viewRes2131297015 = 2131297015;

		public static int viewRes2131297067 = 2131297067;

		public static int viewRes2131297119 = 2131297119;

		public static int viewRes2131297171 = 2131297171;

		public static int viewRes2131297223 = 2131297223;

		public static int viewRes2131296305 = 2131296305;

		public static int viewRes2131296407 = 2131296407;

		public static int viewRes2131296513 = 2131296513;

		public static int viewRes2131296697 = 2131296697;

		public static int viewRes2131296860 = 2131296860;

		public static int viewRes2131296912 = 2131296912;

		public static int viewRes2131296964 = 2131296964;

		public static int viewRes2131297016 = 2131297016;

		public static int viewRes2131297068 = 2131297068;

		public static int viewRes2131297120 = 2131297120;

		public static int viewRes2131297172 = 2131297172;

		public static int viewRes2131297224 = 2131297224;

		public static int viewRes2131296306 = 2131296306;

		public static int viewRes2131296408 = 2131296408;

		public static int viewRes2131296514 = 2131296514;

		public static int viewRes2131296698 = 2131296698;

		public static int viewRes2131296861 = 2131296861;

		public static int viewRes2131296913 = 2131296913;

		public static int viewRes2131296965 = 2131296965;

		public static int viewRes2131297017 = 2131297017;

		public static int viewRes2131297069 = 2131297069;

		public static int viewRes2131297121 = 2131297121;

		public static int viewRes2131297173 = 2131297173;

		public static int viewRes2131297225 = 2131297225;

		public static int viewRes2131296307 = 2131296307;

		public static int viewRes2131296409 = 2131296409;

		public static int viewRes2131296515 = 2131296515;

		/**
		 * This column jumps from 2131296698 to 2131296721. Numbers in between belong to no viewRes
		 * field.
		 */
		public static int viewRes2131296721 = 2131296721;

		public static int viewRes2131296862 = 2131296862;

		public static int viewRes2131296914 = 2131296914;

		public static int viewRes2131296966 = 2131296966;

		public static int viewRes2131297018 = 2131297018;

		public static int viewRes2131297070 = 2131297070;

		public static int viewRes2131297122 = 2131297122;

		public static int viewRes2131297174 = 2131297174;

		public static int viewRes2131297226 = 2131297226;

		public static int viewRes2131296308 = 2131296308;

		public static int viewRes2131296416 = 2131296416;

		public static int viewRes2131296516 = 2131296516;

		public static int viewRes2131296724 = 2131296724;

		public static int viewRes2131296863 = 2131296863;

		public static int viewRes2131296915 = 2131296915;

		public static int viewRes2131296967 = 2131296967;

		public static int viewRes2131297019 = 2131297019;

		public static int viewRes2131297071 = 2131297071;

		public static int viewRes2131297123 = 2131297123;

		public static int viewRes2131297175 = 2131297175;

		public static int viewRes2131297227 = 2131297227;

		public static int viewRes2131296309 = 2131296309;

		public static int viewRes2131296427 = 2131296427;

		public static int viewRes2131296517 = 2131296517;

		public static int viewRes2131296725 = 2131296725;

		public static int viewRes2131296864 = 2131296864;

		public static int viewRes2131296916 = 2131296916;

		public static int viewRes2131296968 = 2131296968;

		public static int viewRes2131297020 = 2131297020;

		public static int viewRes2131297072 = 2131297072;

		public static int viewRes2131297124 = 2131297124;

		public static int viewRes2131297176 = 2131297176;

		public static int viewRes2131297228 = 2131297228;

		public static int viewRes2131296310 = 2131296310;

		public static int viewRes2131296429 = 2131296429;

		public static int viewRes2131296518 = 2131296518;

		public static int viewRes2131296731 = 2131296731;

		public static int viewRes2131296865 = 2131296865;

		public static int viewRes2131296917 = 2131296917;

		public static int viewRes2131296969 = 2131296969;

		public static int viewRes2131297021 = 2131297021;

		public static int viewRes2131297073 = 2131297073;

		public static int viewRes2131297125 = 2131297125;

		public static int viewRes2131297177 = 2131297177;

		public static int viewRes2131297229 = 2131297229;

		public static int viewRes2131296311 = 2131296311;

		public static int viewRes2131296433 = 2131296433;

		public static int viewRes2131296519 = 2131296519;

		public static int viewRes2131296732 = 2131296732;

		public static int viewRes2131296866 = 2131296866;

		public static int viewRes2131296918 = 2131296918;

		public static int viewRes2131296970 = 2131296970;

		public static int viewRes2131297022 = 2131297022;

		public static int viewRes2131297074 = 2131297074;

		public static int viewRes2131297126 = 2131297126;

		public static int viewRes2131297178 = 2131297178;

		public static int viewRes2131297230 = 2131297230;

		public static int viewRes2131296312 = 2131296312;

		public static int viewRes2131296434 = 2131296434;

		public static int viewRes2131296520 = 2131296520;

		public static int viewRes2131296733 = 2131296733;

		public static int viewRes2131296867 = 2131296867;

		public static int viewRes2131296919 = 2131296919;

		public static int viewRes2131296971 = 2131296971;

		public static int viewRes2131297023 = 2131297023;

		public static int viewRes2131297075 = 2131297075;

		public static int viewRes2131297127 = 2131297127;

		public static int viewRes2131297179 = 2131297179;

		public static int viewRes2131297231 = 2131297231;

		public static int viewRes2131296313 = 2131296313;

		public static int viewRes2131296435 = 2131296435;

		public static int viewRes2131296521 = 2131296521;

		public static int viewRes2131296734 = 2131296734;

		/**
		 * The last literal field. The final row stops after five fields, so the later columns end
		 * one row earlier.
		 */
		public static int viewRes2131296868 = 2131296868;
	
        // flightui-host: the flight screen
        public static final int attitudeView = R.id.attitudeView;
        /**
         * Flight-screen view ids: final fields, each copying the R.id value of the same name.
         * detailsHeader and planHeader here are view ids, while ResourceIdsSetOne has string ids
         * under the same two names.
         */
        public static final int bottomPanel = R.id.bottomPanel;
        public static final int contentContainer = R.id.contentContainer;
        public static final int detailRowFirst = R.id.detailRowFirst;
        public static final int detailRowFourth = R.id.detailRowFourth;
        public static final int detailRowSecond = R.id.detailRowSecond;
        public static final int detailRowThird = R.id.detailRowThird;
        public static final int detailsHeader = R.id.detailsHeader;
        public static final int detailsLabel = R.id.detailsLabel;
        public static final int detailsText = R.id.detailsText;
        public static final int flyPanel = R.id.flyPanel;
        public static final int flySettingLabel = R.id.flySettingLabel;
        public static final int flySettingRow = R.id.flySettingRow;
        public static final int flyTab = R.id.flyTab;
        public static final int hiddenPanel2 = R.id.hiddenPanel2;
        public static final int infoButton = R.id.infoButton;
        public static final int infoSheet = R.id.infoSheet;
        public static final int infoStrip = R.id.infoStrip;
        public static final int insetBar = R.id.insetBar;
        public static final int leftAlignedHeader = R.id.leftAlignedHeader;
        public static final int leftAlignedRow = R.id.leftAlignedRow;
        public static final int leftInsetTag = R.id.leftInsetTag;
        public static final int miniPanel = R.id.miniPanel;
        public static final int overlayPanel = R.id.overlayPanel;
        public static final int panelExpandButton = R.id.panelExpandButton;
        public static final int panelSideButton = R.id.panelSideButton;
        public static final int panelThreeDButton = R.id.panelThreeDButton;
        public static final int planHeader = R.id.planHeader;
        public static final int planTab = R.id.planTab;
        public static final int replayPanel = R.id.replayPanel;
        public static final int replaySidePanel = R.id.replaySidePanel;
        public static final int rightInsetTag = R.id.rightInsetTag;
        public static final int settingLabelA = R.id.settingLabelA;
        public static final int settingLabelB = R.id.settingLabelB;
        public static final int settingProxyA = R.id.settingProxyA;
        public static final int settingProxyB = R.id.settingProxyB;
        public static final int settingProxyFly = R.id.settingProxyFly;
        public static final int settingRowA = R.id.settingRowA;
        public static final int settingRowB = R.id.settingRowB;
        public static final int settingRowC = R.id.settingRowC;
        public static final int settingRowD = R.id.settingRowD;
        public static final int sidePanel = R.id.sidePanel;
        public static final int statusBar = R.id.statusBar;
        public static final int statusIcon = R.id.statusIcon;
        public static final int statusIcon2 = R.id.statusIcon2;
        public static final int statusIcon3 = R.id.statusIcon3;
        public static final int statusIcon4 = R.id.statusIcon4;
        public static final int statusLabel = R.id.statusLabel;
        public static final int statusText = R.id.statusText;
        public static final int threeDimensionalRow = R.id.threeDimensionalRow;
        public static final int threeDimensionalTag = R.id.threeDimensionalTag;
        public static final int toggleButton = R.id.toggleButton;
        public static final int toggleRowD = R.id.toggleRowD;
        public static final int topOverlay = R.id.topOverlay;
        public static final int trackActionButton = R.id.trackActionButton;
        public static final int valueText1 = R.id.valueText1;
        public static final int valueText2 = R.id.valueText2;
        public static final int valueText3 = R.id.valueText3;
        public static final int valueText4 = R.id.valueText4;
        public static final int valueText5 = R.id.valueText5;
        public static final int valueText6 = R.id.valueText6;
        public static final int valueText7 = R.id.valueText7;
        public static final int valueText8 = R.id.valueText8;
        public static final int valueText9 = R.id.valueText9;
        public static final int valueText10 = R.id.valueText10;
        public static final int valueText11 = R.id.valueText11;
        public static final int valueText12 = R.id.valueText12;
        /**
         * replayTab is the one field in this group whose name differs from the R name it copies.
         * It reads R.id.Wa, so the view appears in resources as Wa, not as replayTab.
         */
        public static final int replayTab = R.id.Wa;
		// views of the account screens
		public static int titleText = R.id.titleText;
		/**
		 * Account-screen view ids are non-final copies of R.id values, set when Id is initialized.
		 * Unlike the final flight-screen fields above, any code can assign them, and the new value
		 * is then seen by every later reader.
		 */
		public static int loginUsername = R.id.loginUsername;
		public static int loginPassword = R.id.loginPassword;
		public static int loginSubmit = R.id.loginSubmit;
		public static int loginRegister = R.id.loginRegister;
		public static int rememberCheck = R.id.rememberCheck;
		public static int autoLoginCheck = R.id.autoLoginCheck;
		public static int forgotPassword = R.id.forgotPassword;
		public static int registerUsername = R.id.registerUsername;
		public static int registerPassword = R.id.registerPassword;
		public static int registerConfirmPassword = R.id.registerConfirmPassword;
		public static int registerName = R.id.registerName;
		public static int registerEmail = R.id.registerEmail;
		public static int registerPhone = R.id.registerPhone;
		public static int registerSubmit = R.id.registerSubmit;
		public static int registerBackToLogin = R.id.registerBackToLogin;
		public static int resetUsername = R.id.resetUsername;
		public static int resetPassword = R.id.resetPassword;
		public static int resetConfirmPassword = R.id.resetConfirmPassword;
		public static int resetEmail = R.id.resetEmail;
		public static int resetSubmit = R.id.resetSubmit;
		public static int resetBackToLogin = R.id.resetBackToLogin;

		// Mission panels (FlightSettingsPanel5, 8, 9).
		public static int autoPlanCheck = R.id.autoPlanCheck;
		/**
		 * Mission-panel ids mix camelCase and snake_case R names, such as heightEdit and
		 * et_fly_height, or heightSeekBar and sk_fly_height. Each field copies a different R.id
		 * name, and nothing here ties such pairs together.
		 */
		public static int autoPlanRow = R.id.autoPlanRow;
		public static int cameraDirectionBar = R.id.cameraDirectionBar;
		public static int cameraPitchBar = R.id.cameraPitchBar;
		public static int cameraSpinner = R.id.cameraSpinner;
		public static int demPreciseBar = R.id.demPreciseBar;
		public static int demSettings = R.id.demSettings;
		public static int directionEdit = R.id.directionEdit;
		public static int directionSeekBar = R.id.directionSeekBar;
		public static int et_camera_direction = R.id.et_camera_direction;
		public static int et_camera_pitch = R.id.et_camera_pitch;
		public static int et_fly_direction = R.id.et_fly_direction;
		public static int et_fly_height = R.id.et_fly_height;
		public static int et_fly_speed = R.id.et_fly_speed;
		public static int et_horizon_overlap = R.id.et_horizon_overlap;
		public static int firstPointButton = R.id.firstPointButton;
		public static int flightDirectionLabel = R.id.flightDirectionLabel;
		public static int flightHeightText = R.id.flightHeightText;
		public static int flightSpeedBar = R.id.flightSpeedBar;
		public static int flightSpeedText = R.id.flightSpeedText;
		public static int heightEdit = R.id.heightEdit;
		public static int heightSeekBar = R.id.heightSeekBar;
		public static int horizonOverlapEdit = R.id.horizonOverlapEdit;
		public static int horizonOverlapLabel = R.id.horizonOverlapLabel;
		public static int horizonOverlapSeekBar = R.id.horizonOverlapSeekBar;
		public static int horizonOverlapText = R.id.horizonOverlapText;
		public static int pitchEdit = R.id.pitchEdit;
		public static int pitchSeekBar = R.id.pitchSeekBar;
		public static int sk_camera_direction = R.id.sk_camera_direction;
		public static int sk_camera_pitch = R.id.sk_camera_pitch;
		public static int sk_fly_direction = R.id.sk_fly_direction;
		public static int sk_fly_height = R.id.sk_fly_height;
		public static int sk_fly_speed = R.id.sk_fly_speed;
		public static int sk_horizon_overlap = R.id.sk_horizon_overlap;
		public static int sp_camera_model = R.id.sp_camera_model;
		public static int speedEdit = R.id.speedEdit;
		public static int speedSeekBar = R.id.speedSeekBar;
		public static int sw_capture_mode = R.id.sw_capture_mode;
		public static int sw_interval_mode = R.id.sw_interval_mode;
		public static int sw_point_mode = R.id.sw_point_mode;
		public static int verticalOverlapBar = R.id.verticalOverlapBar;
		public static int verticalOverlapEdit = R.id.verticalOverlapEdit;
		public static int verticalOverlapLabel = R.id.verticalOverlapLabel;
		public static int verticalOverlapSeekBar = R.id.verticalOverlapSeekBar;
		public static int verticalOverlapText = R.id.verticalOverlapText;
	        // dialogs: the flightui dialogs, editors and project panel
        public static int action_spinner = R.id.action_spinner;
        /**
         * Dialog ids such as direction_edit and pitch_edit are separate fields from directionEdit
         * and pitchEdit in the mission group. Each copies its own R.id name despite the similar
         * spelling.
         */
        public static int altitude_edit = R.id.altitude_edit;
        public static int altitude_seek_bar = R.id.altitude_seek_bar;
        public static int calibrate_start_button = R.id.calibrate_start_button;
        public static int calibrate_stop_button = R.id.calibrate_stop_button;
        public static int close_button = R.id.close_button;
        public static int compass_calibrate_view = R.id.compass_calibrate_view;
        public static int delete_button = R.id.delete_button;
        public static int demFileEdit = R.id.demFileEdit;
        public static int demNameInput = R.id.demNameInput;
        public static int direction_check = R.id.direction_check;
        public static int direction_check_row = R.id.direction_check_row;
        public static int direction_edit = R.id.direction_edit;
        public static int direction_seek_bar = R.id.direction_seek_bar;
        public static int divideCheckBox = R.id.divideCheckBox;
        public static int downloadDemCheck = R.id.downloadDemCheck;
        public static int gridRadio = R.id.gridRadio;
        public static int height_check = R.id.height_check;
        public static int height_check_row = R.id.height_check_row;
        public static int importBoundsCheck = R.id.importBoundsCheck;
        public static int kmlExtentCheck = R.id.kmlExtentCheck;
        public static int kmlFileEdit = R.id.kmlFileEdit;
        public static int kmlNameInput = R.id.kmlNameInput;
        public static int kmlRadio = R.id.kmlRadio;
        public static int manualRadio = R.id.manualRadio;
        public static int maxLengthEdit = R.id.maxLengthEdit;
        public static int maxSizeInput = R.id.maxSizeInput;
        public static int missionNameInput = R.id.missionNameInput;
        public static int modeSpinner = R.id.modeSpinner;
        public static int nameEdit = R.id.nameEdit;
        public static int next_button = R.id.next_button;
        public static int orbitRadio = R.id.orbitRadio;
        public static int pitch_check = R.id.pitch_check;
        public static int pitch_check_row = R.id.pitch_check_row;
        public static int pitch_edit = R.id.pitch_edit;
        public static int pitch_seek_bar = R.id.pitch_seek_bar;
        public static int previous_button = R.id.previous_button;
        public static int primaryHint = R.id.primaryHint;
        public static int primaryRadio = R.id.primaryRadio;
        public static int primaryRow = R.id.primaryRow;
        public static int primaryValue = R.id.primaryValue;
        public static int secondaryRadio = R.id.secondaryRadio;
        public static int secondaryRow = R.id.secondaryRow;
        public static int secondaryValue = R.id.secondaryValue;
        public static int terrainRadio = R.id.terrainRadio;
        public static int unitSpinner = R.id.unitSpinner;
        public static int unlockTargetFirst = R.id.unlockTargetFirst;
        public static int unlockTargetSecond = R.id.unlockTargetSecond;
        public static int waypoint_index = R.id.waypoint_index;
    }
    /** String resource ids. */
    public static final class StringIds
    {
        /**
         * Decimal string ids. The unsuffixed lowercase fields are lowest, stringLowerA to
         * stringLowerZ at 2131820547 to 2131820572, and stringUpperA follows at 2131820573. After
         * that the unsuffixed uppercase values scatter: stringUpperB is 2131820575 and
         * stringUpperD is 2131820824.
         */
        public static int stringUpperA = 2131820573;
        /**
         * stringUpperA0 to stringUpperX0 are consecutive, 2131834920 to 2131834943. They follow
         * stringLowerZ0 (2131834919) directly.
         */
        public static int stringUpperA0 = 2131834920;
        /**
         * From stringUpperA1 (2131839012) the numbering interleaves by suffix. Uppercase A1 to Z1
         * take 2131839012 to 2131839037, lowercase A2 to Z2 take 2131839038 to 2131839063,
         * uppercase A2 to Z2 take 2131839064 to 2131839089, lowercase A3 to Z3 come next, and so
         * on. Each lowercase suffix n is therefore numbered between uppercase n−1 and uppercase n.
         */
        public static int stringUpperA1 = 2131839012;
        public static int stringUpperA2 = 2131839064;
        public static int stringUpperA3 = 2131839116;
        public static int stringUpperA4 = 2131839168;
        public static int stringUpperA5 = 2131839220;
        public static int stringUpperA6 = 2131839272;
        public static int stringUpperA7 = 2131839324;
        public static int stringUpperA8 = 2131839376;
        /**
         * stringUpperA9, 2131839428, is one past stringLowerZ9 (2131839427). stringUpperA9 to
         * stringUpperG9 run by ones to 2131839434.
         */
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
        /**
         * stringUpperH9 breaks the run: it is 2131839442 rather than the next number after
         * stringUpperG9's 2131839434.
         */
        public static int stringUpperH9 = 2131839442;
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
        /**
         * stringUpperI has no 9 suffix, and neither does any uppercase letter after it. Their
         * blocks end at suffix 8, whose values continue the interleaved run (stringUpperJ8 is
         * 2131839385).
         */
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
        /**
         * stringUpperY0 (2131834999) and stringUpperZ0 (2131835228) fall outside the consecutive
         * run that ends with stringUpperX0 at 2131834943.
         */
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
         * stringLowerA, 2131820547, is the lowest value in the class. The 26 unsuffixed lowercase
         * fields are consecutive.
         */
        public static int stringLowerA = 2131820547;
        /**
         * stringLowerA0 to stringLowerG0 are consecutive, 2131824400 to 2131824406. They start one
         * past stringUpperZ (2131824399), which itself ends a short run of W to Z from 2131824396.
         */
        public static int stringLowerA0 = 2131824400;
        /**
         * stringLowerA1 is 2131835384 and stringLowerB1 is 2131835386. No field here holds
         * 2131835385.
         */
        public static int stringLowerA1 = 2131835384;
        public static int stringLowerA2 = 2131839038;
        public static int stringLowerA3 = 2131839090;
        public static int stringLowerA4 = 2131839142;
        public static int stringLowerA5 = 2131839194;
        public static int stringLowerA6 = 2131839246;
        public static int stringLowerA7 = 2131839298;
        public static int stringLowerA8 = 2131839350;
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
        /**
         * stringLowerH0 leaves the run that stringLowerG0 ended: it is 2131829149. stringLowerI0
         * follows it at 2131829150.
         */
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
        /**
         * stringLowerP0 to stringLowerZ0 are consecutive, 2131834909 to 2131834919, and lead
         * straight into stringUpperA0 at 2131834920.
         */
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
        /**
         * stringLowerR1 to stringLowerZ1, 2131839003 to 2131839011, lead straight into
         * stringUpperA1 at 2131839012. From here through stringUpperG9 at 2131839434 every number
         * is taken.
         */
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
            // dialogs: the flightui dialogs, editors and project panel
        public static int compass_calibrate_title = R.string.compass_calibrate_title;
        /**
         * Dialog strings copied from R.string, not final. demDownloadFailed also appears in
         * ResourceIdsSetOne with the same R name, so both fields hold one value.
         */
        public static int confirmButton = R.string.confirmButton;
        public static int demDownloadFailed = R.string.demDownloadFailed;
        public static int dialogTitle = R.string.dialogTitle;
        public static int kmlLoadFailed = R.string.kmlLoadFailed;
        public static int nameRequired = R.string.nameRequired;
        public static int waypoint_action_0_label = R.string.waypoint_action_0_label;
        public static int waypoint_action_8_label = R.string.waypoint_action_8_label;
    }

    /** Resource ids of a further resource type. */
    public static final class ResourceTypeIds
    {
        /**
         * Decimal ids of a further resource type. The generic names idA to idC3 are followed by
         * descriptive names and res_ names. Values do not follow declaration order: idA7 is
         * 2131886478 while idB7 is 2131886476.
         */
        public static int idA = 2131886108;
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
        public static int idC = 2131886110;
        public static int idC0 = 2131886195;
        public static int idC1 = 2131886213;
        public static int idC2 = 2131886266;
        public static int idC3 = 2131886318;

        /**
         * areainfowrapper and areainfowrapper0 to areainfowrapper7 are declared apart. Their
         * values still rise in order: 2131886355, then 2131886356 to 2131886363.
         */
        public static int areainfowrapper = 2131886355;
        public static int minordatacolumn = 2131886422;
        public static int table5DefRow4 = 2131886549;
        public static int progressbar003 = 2131886477;
        public static int table2Row2 = 2131886529;
        public static int title = 2131886630;
        /**
         * Each res_ field is named after its own value in hex. Here 0x7f120000 is 2131886080, and
         * adding 0x25a (602) gives 2131886682, which is res_7f12025a. A res_ name therefore states
         * its value, as long as the two are kept in step.
         */
        public static int res_7f12025a = 2131886682;
        public static int res_7f12028e = 2131886734;
        public static int res_7f1202c5 = 2131886789;
        /**
         * Java names are case-sensitive. AlivableEdit (2131886111) and alivableEdit (2131886345,
         * declared further down) are different fields with different values. The same holds for
         * AlivableEditNum and alivableEditNum, AlivableIndicator and alivableIndicator, and
         * Alivetitle and alivetitle.
         */
        public static int AlivableEdit = 2131886111;
        public static int M_IDU_LEFT_Value1 = 2131886196;
        public static int M_IDU_RIGHT_Label1 = 2131886214;
        public static int M_SCU_TITLE = 2131886267;
        public static int SettingSystemItem1Left = 2131886319;
        public static int areainfowrapper0 = 2131886356;
        public static int minordatacolumn0 = 2131886423;
        public static int table5Def_RowWrapper3 = 2131886550;
        public static int radiogroupa1 = 2131886479;
        public static int table2Row3 = 2131886530;
        public static int title0 = 2131886631;
        public static int res_7f12025b = 2131886683;
        public static int res_7f12028f = 2131886735;
        public static int res_7f1202c6 = 2131886790;
        public static int AlivableEditNum = 2131886112;
        public static int M_IDU_LEFT_Value10 = 2131886197;
        public static int M_IDU_RIGHT_Label10 = 2131886215;
        public static int M_SCU_VALUE = 2131886268;
        public static int SettingSystemItem2Left = 2131886320;
        public static int edit_enginepanel = 2131886377;
        public static int minordatacolumn1 = 2131886424;
        public static int table5Def_RowWrapper4 = 2131886551;
        public static int radiogroupa2 = 2131886480;
        public static int table2Row4 = 2131886531;
        public static int title1 = 2131886632;
        public static int res_7f12025c = 2131886684;
        public static int res_7f120290 = 2131886736;
        public static int res_7f1202c7 = 2131886791;
        public static int AlivableIndicator = 2131886113;
        public static int Invalid = 2131886153;
        public static int M_IDU_RIGHT_Label11 = 2131886216;
        public static int M_SCU_WARNING = 2131886269;
        public static int Systems = 2131886321;
        public static int engineCellEditorContainer = 2131886378;
        public static int minordatacolumn2 = 2131886425;
        public static int table5Row1 = 2131886552;
        public static int radiogroupa3 = 2131886481;
        public static int table2Title = 2131886532;
        public static int title2 = 2131886633;
        public static int res_7f12025d = 2131886685;
        public static int res_7f120291 = 2131886737;
        public static int res_7f1202c8 = 2131886792;
        public static int AlivableLayout = 2131886114;
        public static int InvalidMsg = 2131886154;
        public static int M_IDU_RIGHT_Label12 = 2131886217;
        public static int M_SCU_WARNING_LABEL = 2131886270;
        public static int TabSystems = 2131886322;
        public static int engineCenterButton = 2131886379;
        public static int minordatacolumn3 = 2131886426;
        public static int table5Row2 = 2131886553;
        public static int radiogroupa6 = 2131886484;
        public static int table3Def = 2131886533;
        public static int title3 = 2131886634;
        public static int res_7f12025e = 2131886686;
        public static int res_7f120292 = 2131886738;
        public static int res_7f1202c9 = 2131886793;
        public static int AlivableWarning = 2131886115;
        public static int MainAirports = 2131886155;
        public static int M_IDU_RIGHT_Label3 = 2131886219;
        public static int M_TshowFullScreen_BottomInfo = 2131886271;
        public static int TailEngineSpeedTitle = 2131886323;
        public static int enginePickerContent = 2131886380;
        public static int minordatacolumn4 = 2131886427;
        public static int table5Row3 = 2131886554;
        public static int radiogroupa4 = 2131886482;
        public static int table3DefRow0 = 2131886534;
        public static int title4 = 2131886635;
        public static int res_7f12025f = 2131886687;
        public static int res_7f120293 = 2131886739;
        public static int res_7f1202ca = 2131886794;
        public static int Alivetitle = 2131886116;
        public static int MainWrapper = 2131886159;
        public static int M_IDU_RIGHT_Label4 = 2131886220;
        public static int M_TshowFullScreen_Content = 2131886272;
        public static int ThrottlePtViVAC = 2131886324;
        public static int enginepanelbutton = 2131886381;
        public static int minordatatable = 2131886428;
        public static int table5Row4 = 2131886555;
        public static int radiogroupa5 = 2131886483;
        public static int table3DefRow1 = 2131886535;
        public static int title5 = 2131886636;
        public static int res_7f120260 = 2131886688;
        public static int res_7f120294 = 2131886740;
        public static int res_7f1202cb = 2131886795;
        public static int AverageCruiseTemp = 2131886117;
        public static int MainNavBar = 2131886156;
        public static int M_IDU_RIGHT_Label5 = 2131886221;
        public static int M_TshowFullScreen_LeftSideBar = 2131886273;
        public static int ThrottlePtViViVAC = 2131886325;
        public static int engineradiogroup = 2131886382;
        public static int minordataview = 2131886429;
        public static int table5Row3_Wrapper = 2131886556;
        public static int radiogroupb1 = 2131886485;
        public static int table3DefRow3 = 2131886537;
        public static int title6 = 2131886637;
        public static int res_7f120261 = 2131886689;
        public static int res_7f120295 = 2131886741;
        public static int res_7f1202cc = 2131886796;
        public static int BottomFlightInfoBar = 2131886118;
        public static int MainPages = 2131886157;
        public static int M_IDU_RIGHT_Label6 = 2131886222;
        public static int M_TshowFullScreen_TabHost = 2131886274;
        public static int ToggleButton1 = 2131886326;
        public static int datarow = 2131886372;
        public static int minordataview1 = 2131886430;
        public static int table5Row4_Wrapper = 2131886557;
        public static int radiogroupb2 = 2131886486;
        public static int table3DefRow4 = 2131886538;
        public static int title7 = 2131886638;
        public static int res_7f120262 = 2131886690;
        public static int res_7f120296 = 2131886742;
        public static int ButtonBack = 2131886119;
        public static int MainReportView = 2131886158;
        public static int M_IDU_RIGHT_Label7 = 2131886223;
        public static int M_TshowFullScreen_TabWrapper = 2131886275;
        public static int ToggleButton2 = 2131886327;
        public static int datarow0 = 2131886373;
        public static int minordataview2 = 2131886431;
        public static int table5RpmSeperate = 2131886558;
        public static int radiogroupb3 = 2131886487;
        public static int table3Row0 = 2131886539;
        public static int title8 = 2131886639;
        public static int res_7f120263 = 2131886691;
        public static int res_7f120297 = 2131886743;
        public static int DT = 2131886120;
        public static int MainWrapperPage = 2131886160;
        public static int M_IDU_RIGHT_Label9 = 2131886224;
        public static int M_TshowFullScreen_TopInfo = 2131886276;
        public static int ToggleButton3 = 2131886328;
        public static int datarow1 = 2131886374;
        public static int minordataview3 = 2131886432;
        public static int table5Title = 2131886559;
        public static int radiogroupb4 = 2131886488;
        public static int table3Row1 = 2131886540;
        public static int title9 = 2131886640;
        public static int res_7f120264 = 2131886692;
        public static int res_7f120298 = 2131886744;
        public static int DTseperate = 2131886121;
        public static int MarineReportView = 2131886161;
        public static int M_IDU_RIGHT_MapRadMode = 2131886225;
        public static int M_TshowFullScreen_Wrapper = 2131886277;
        public static int Top_Wrapper = 2131886329;
        public static int datatableheader = 2131886375;
        public static int minordataview4 = 2131886433;
        public static int tablecomments = 2131886560;
        public static int radiogroupb5 = 2131886489;
        public static int table3Row2 = 2131886541;
        public static int valueChron = 2131886641;
        public static int res_7f120265 = 2131886693;
        public static int res_7f120299 = 2131886745;
        public static int DTslot = 2131886122;
        public static int MarineWrapperPage = 2131886162;
        public static int M_IDU_RIGHT_MapRdFSmType = 2131886226;
        public static int MilitaryWrapperPage = 2131886278;
        public static int Top_Wrapper_FlightInfoBar = 2131886330;
        public static int datatablewrapper = 2131886376;
        public static int minordataview5 = 2131886434;
        public static int tablefirst = 2131886561;
        public static int radiogroupb6 = 2131886490;
        public static int wrappersystems_left01_left = 2131886590;
        public static int value_information_engine = 2131886642;
        public static int res_7f120266 = 2131886694;
        public static int res_7f12029a = 2131886746;
        public static int EC_CT = 2131886123;
        public static int MsgTabCenterInfo = 2131886166;
        public static int M_IDU_RIGHT_MapRdMBSM = 2131886227;
        public static int NT = 2131886279;
        public static int TopcenterContent = 2131886331;
        public static int engineradiogroup0 = 2131886383;
        public static int minormessage = 2131886435;
        public static int tablefirst0 = 2131886562;
        public static int radiogroupc1 = 2131886491;
        public static int res_7f1201ff = 2131886591;
        public static int value_information_fuel = 2131886643;
        public static int res_7f120267 = 2131886695;
        public static int res_7f12029b = 2131886747;
        public static int EC_CTVAC = 2131886124;
        public static int MessageContent = 2131886163;
        public static int M_IDU_RIGHT_Value1 = 2131886232;
        public static int NT1 = 2131886280;
        public static int Travel = 2131886332;
        public static int engineradiogroup1 = 2131886384;
        public static int minormessage1 = 2131886436;
        public static int tablefirst1 = 2131886563;
        public static int radiogroupc2 = 2131886492;
        public static int a_mainwrapper = 2131886592;
        public static int value_information_temperature = 2131886644;
        public static int res_7f120268 = 2131886696;
        public static int res_7f12029c = 2131886748;
        public static int EC_PT = 2131886125;
        public static int MessageTitle = 2131886164;
        public static int M_IDU_RIGHT_OldTime = 2131886228;
        public static int NT_LEFT = 2131886281;
        public static int WnVAC = 2131886333;
        public static int engineradiogroup2 = 2131886385;
        public static int minormessage2 = 2131886437;
        public static int tablesecond = 2131886564;
        public static int radiogroupc3 = 2131886493;
        public static int back = 2131886593;
        public static int value_information_weather = 2131886645;
        public static int res_7f120269 = 2131886697;
        public static int res_7f12029d = 2131886749;
        public static int EC_PTVAC = 2131886126;
        public static int MsgTab = 2131886165;
        public static int M_IDU_RIGHT_RadNav = 2131886229;
        public static int NT_RIGHT = 2131886282;
        public static int WaterWrapperPage = 2131886334;
        public static int engineradiogroup3 = 2131886386;
        public static int minormessage3 = 2131886438;
        public static int tablesecond0 = 2131886565;
        public static int rowcontainer1 = 2131886494;
        public static int bthList = 2131886594;
        public static int value_information_windpm = 2131886646;
        public static int res_7f12026a = 2131886698;
        public static int res_7f12029e = 2131886750;
        public static int EC_TitleBar = 2131886127;
        public static int MsgTabLine = 2131886167;
        public static int M_IDU_RIGHT_SupportData = 2131886230;
        public static int Parameter = 2131886283;
        public static int WeatherReportView = 2131886335;
        public static int engineradiogroup4 = 2131886387;
        public static int minormessage4 = 2131886439;
        public static int tablesecond1 = 2131886566;
        public static int rowcontainer2 = 2131886495;
        public static int btnCancel = 2131886595;
        public static int value_information_winds = 2131886647;
        public static int res_7f12026b = 2131886699;
        public static int res_7f12029f = 2131886751;
        public static int EC_TitleBar_Corner = 2131886128;
        public static int MsgTabMessageInfo = 2131886168;
        public static int M_IDU_RIGHT_VerticalNavigation = 2131886231;
        public static int ParameterBar = 2131886284;
        public static int WrapperSystems = 2131886336;
        public static int engineradiogroup5 = 2131886388;
        public static int minormessage5 = 2131886440;
        public static int tabletitleCommon = 2131886567;
        public static int rowcontainer3 = 2131886496;
        public static int btnDone = 2131886596;
        public static int value_informationvalue = 2131886648;
        public static int res_7f12026c = 2131886700;
        public static int res_7f1202a0 = 2131886752;
        public static int EC_TitleBar_Flag = 2131886129;
        public static int MsgTabMarineReport = 2131886169;
        public static int M_IDU_RIGHT_Value10 = 2131886233;
        public static int ParameterBarAvgCT = 2131886285;
        public static int WrapperSystems0 = 2131886337;
        public static int engineradiogroup6 = 2131886389;
        public static int msgtab = 2131886441;
        public static int tabletitleRPM = 2131886568;
        public static int scrollwrapper = 2131886497;
        public static int btn_airport_crane = 2131886597;
        public static int value_yafconfig_backlight_night_times = 2131886649;
        public static int res_7f12026d = 2131886701;
        public static int res_7f1202a1 = 2131886753;
        public static int EC_TitleBar_Wraper = 2131886130;
        public static int MsgTabWeatherReport = 2131886170;
        public static int M_IDU_RIGHT_Value11 = 2131886234;
        public static int ParameterBarAvgPT = 2131886286;
        public static int WrapperSystems1 = 2131886338;
        public static int engineradiogroup7 = 2131886390;
        public static int msgtab_centerinfo = 2131886442;
        public static int tailenginecell = 2131886569;
        public static int systemCellEditorContainer = 2131886498;
        public static int btn_airport_ehvd = 2131886598;
        public static int wrapper_engine = 2131886650;
        public static int res_7f12026e = 2131886702;
        public static int res_7f1202a2 = 2131886754;
        public static int EC_TitleContent = 2131886131;
        public static int M_IDU_LEFT_CapMode = 2131886175;
        public static int M_IDU_RIGHT_Value12 = 2131886235;
        public static int ParameterBarOAT = 2131886287;
        public static int WrapperSystems1Left = 2131886339;
        public static int engineradiogroup8 = 2131886391;
        public static int msgtab_marinereport = 2131886443;
        public static int tenginecenterbutton = 2131886570;
        public static int systemCenterButton = 2131886499;
        public static int btn_airport_information = 2131886599;
        public static int wrapper_fuel = 2131886651;
        public static int res_7f12026f = 2131886703;
        public static int res_7f1202a3 = 2131886755;
        public static int EC_TitleVAC = 2131886132;
        public static int MsgTitle = 2131886171;
        public static int M_IDU_RIGHT_Value2 = 2131886236;
        public static int ParameterBarSAT = 2131886288;
        /**
         * WrapperSystems2 (2131886340) and wrapperSystems2 (2131886576) are separate fields.
         * WrapperSystems1Left and wrapperSystems1Left also differ, at 2131886339 and 2131886575.
         */
        public static int WrapperSystems2 = 2131886340;
        public static int engineselector = 2131886392;
        public static int msgtab_messageinfo = 2131886444;
        public static int titlebar = 2131886571;
        public static int systemPickerContent = 2131886500;
        public static int btn_airport_navigation = 2131886600;
        public static int wrapper_information_temperature = 2131886652;
        public static int res_7f120270 = 2131886704;
        public static int res_7f1202a4 = 2131886756;
        public static int EngineAlivable = 2131886133;
        public static int M_IDU_LEFT_AskCapMode = 2131886172;
        public static int M_IDU_RIGHT_Value3 = 2131886237;
        public static int PlaneState = 2131886289;
        public static int WrapperSystems2Left = 2131886341;
        public static int engineselector0 = 2131886393;
        public static int msgtab_weatherreport = 2131886445;
        public static int titlebarleftbutton = 2131886572;
        public static int systempanelbutton = 2131886501;
        public static int chronItem = 2131886601;
        public static int wrapper_information_weather = 2131886653;
        public static int res_7f120271 = 2131886705;
        public static int res_7f1202a5 = 2131886757;
        /**
         * res_7f120000, 2131886080, is the lowest value in the class. res_7f120000 to res_7f120007
         * are consecutive, and the next res_ value, res_7f12000a, skips 0x08 and 0x09.
         */
        public static int res_7f120000 = 2131886080;
        public static int EngineLeft = 2131886134;
        public static int M_IDU_LEFT_AutoManual = 2131886173;
        public static int M_IDU_RIGHT_Value5 = 2131886238;
        public static int PlaneStateAirport = 2131886290;
        public static int WrapperSystems3 = 2131886342;
        public static int engineselector1 = 2131886394;
        public static int msgtabandcontent = 2131886446;
        public static int titlebarrightbutton = 2131886573;
        public static int systemselector = 2131886502;
        public static int column = 2131886602;
        public static int wrapper_information_wind = 2131886654;
        public static int res_7f120272 = 2131886706;
        public static int res_7f1202a6 = 2131886758;
        public static int res_7f120001 = 2131886081;
        public static int EngineLeftAlive = 2131886135;
        public static int M_IDU_LEFT_CAC = 2131886174;
        public static int M_IDU_RIGHT_Value6 = 2131886239;
        public static int PlaneStateCape = 2131886291;
        public static int aliveIndicator = 2131886348;
        public static int engineselector2 = 2131886395;
        public static int msgtitle = 2131886447;
        public static int vdrwraperview = 2131886574;
        public static int systemselector7 = 2131886510;
        public static int column5 = 2131886608;
        public static int wrapper_list = 2131886655;
        public static int res_7f120273 = 2131886707;
        public static int res_7f1202a7 = 2131886759;
        public static int res_7f120002 = 2131886082;
        public static int EngineRight = 2131886136;
        public static int M_IDU_LEFT_CoFlApDis = 2131886176;
        public static int M_IDU_RIGHT_Value7 = 2131886240;
        public static int PlaneStateHeight = 2131886292;
        public static int WrapperSystems3Left = 2131886343;
        public static int engineselector3 = 2131886396;
        public static int option1 = 2131886448;
        public static int wrapperSystems1Left = 2131886575;
        public static int systemselector0 = 2131886503;
        public static int column6 = 2131886609;
        public static int wrapper_pattern_image_indicator = 2131886656;
        public static int res_7f120274 = 2131886708;
        public static int res_7f1202a8 = 2131886760;
        public static int res_7f120003 = 2131886083;
        public static int EngineRightAlive = 2131886137;
        public static int M_IDU_LEFT_GS = 2131886177;
        public static int M_IDU_RIGHT_Value9 = 2131886241;
        public static int PlaneStateSpeed = 2131886293;
        public static int WrapperSystems0Left = 2131886344;
        public static int engineselector4 = 2131886397;
        public static int option2 = 2131886449;
        public static int wrapperSystems2 = 2131886576;
        public static int systemselector1 = 2131886504;
        public static int column0 = 2131886603;
        public static int wrapper_pattern_titlebar = 2131886657;
        public static int res_7f120275 = 2131886709;
        public static int res_7f1202a9 = 2131886761;
        public static int res_7f120004 = 2131886084;
        public static int FlightInfoBar = 2131886138;
        public static int M_IDU_LEFT_GSm = 2131886178;
        public static int M_IN_BIL_DATA_ROUND_BUTTON = 2131886242;
        public static int ProgressBar00 = 2131886294;
        public static int alivableEdit = 2131886345;
        public static int engineselector5 = 2131886398;
        public static int option3 = 2131886450;
        public static int wrapperSystems2Left = 2131886577;
        public static int systemselector2 = 2131886505;
        public static int column1 = 2131886604;
        public static int wrapper_waitting = 2131886658;
        public static int res_7f120276 = 2131886710;
        public static int res_7f1202aa = 2131886762;
        public static int res_7f120005 = 2131886085;
        public static int FlightMileage = 2131886139;
        public static int M_IDU_LEFT_Group1 = 2131886179;
        public static int M_IN_BIL_DATA_ROUND_CONTENT_RELATIVE_LAYOUT = 2131886243;
        public static int ProgressBar01 = 2131886295;
        public static int alivableEditNum = 2131886346;
        public static int engineselector6 = 2131886399;
        public static int option4 = 2131886451;
        public static int wrapperSystems3 = 2131886578;
        public static int systemselector3 = 2131886506;
        public static int column2 = 2131886605;
        public static int wrapper_windpm = 2131886659;
        public static int res_7f12027b = 2131886715;
        public static int res_7f1202ab = 2131886763;
        public static int res_7f120006 = 2131886086;
        /**
         * Fullscreen_content (2131886140) and fullscreen_content (2131886405) differ only in the
         * case of one letter but are different ids. So are Fullscreen_content_controls and
         * fullscreen_content_controls.
         */
        public static int Fullscreen_content = 2131886140;
        public static int M_IDU_LEFT_Group2 = 2131886180;
        public static int M_IN_BIL_DATA_ROUND_DIAMOND_LINEAR_LAYOUT = 2131886244;
        public static int ProgressBar02 = 2131886296;
        public static int alivableIndicator = 2131886347;
        public static int engineselector7 = 2131886400;
        public static int param1 = 2131886452;
        public static int wrapperSystems3Left = 2131886579;
        public static int systemselector4 = 2131886507;
        public static int column3 = 2131886606;
        public static int res_7f120244 = 2131886660;
        public static int res_7f120277 = 2131886711;
        public static int res_7f1202ac = 2131886764;
        public static int res_7f120007 = 2131886087;
        public static int Fullscreen_content_controls = 2131886141;
        public static int M_IDU_LEFT_Group7 = 2131886185;
        public static int M_IN_BIL_DATA_ROUND_TEXTVIEW = 2131886245;
        public static int ProgressBar03 = 2131886297;
        public static int alivetitle = 2131886349;
        public static int engineselector8 = 2131886401;
        public static int param1_divider1 = 2131886453;
        public static int wrapper_FlightInfoBar = 2131886580;
        public static int systemselector5 = 2131886508;
        public static int column4 = 2131886607;
        public static int res_7f120245 = 2131886661;
        public static int res_7f120278 = 2131886712;
        public static int res_7f1202ad = 2131886765;
        public static int res_7f12000a = 2131886090;
        public static int GYT = 2131886142;
        public static int M_IDU_LEFT_Group3 = 2131886181;
        public static int M_IN_BUTTON_ID_BACK = 2131886246;
        public static int PullUpLoading = 2131886298;
        public static int aowdmdecrease = 2131886350;
        public static int figure001 = 2131886402;
        public static int param1_divider2 = 2131886454;
        public static int wrapper_Parameter = 2131886581;
        public static int systemselector6 = 2131886509;
        public static int column7 = 2131886610;
        public static int res_7f120246 = 2131886662;
        public static int res_7f120279 = 2131886713;
        public static int res_7f1202ae = 2131886766;
        public static int res_7f12000b = 2131886091;
        public static int GYT_LEFT = 2131886143;
        public static int M_IDU_LEFT_Group4 = 2131886182;
        public static int M_IN_BUTTON_ID_CENTER = 2131886247;
        public static int QnhQne = 2131886299;
        public static int areainfowrapper1 = 2131886357;
        public static int flightloading = 2131886403;
        public static int param1_fpm = 2131886455;
        public static int wrapper_ParameterDiamond = 2131886582;
        public static int systemselector8 = 2131886511;
        public static int column8 = 2131886611;
        public static int res_7f120247 = 2131886663;
        public static int res_7f12027a = 2131886714;
        public static int res_7f1202af = 2131886767;
        public static int res_7f12000c = 2131886092;
        public static int GYT_RIGHT = 2131886144;
        public static int M_IDU_LEFT_Group5 = 2131886183;
        public static int M_IN_BUTTON_ID_X = 2131886253;
        public static int RmtCell = 2131886300;
        public static int areainfowrapper2 = 2131886358;
        public static int flightmileage = 2131886404;
        public static int param1_row1 = 2131886456;
        public static int wrapperairportinfo = 2131886583;
        public static int table1Def = 2131886512;
        public static int column9 = 2131886612;
        public static int res_7f120248 = 2131886664;
        public static int res_7f12027c = 2131886716;
        public static int res_7f1202b0 = 2131886768;
        public static int res_7f12000d = 2131886093;
        public static int IAS = 2131886145;
        public static int M_IDU_LEFT_Group6 = 2131886184;
        public static int M_IN_ENG = 2131886254;
        public static int ROW_00_LAYOUT = 2131886301;
        public static int areainfowrapper3 = 2131886359;
        public static int fullscreen_content = 2131886405;
        public static int param1_row2 = 2131886457;
        public static int wrapperegdt = 2131886584;
        public static int table1DefRow1 = 2131886513;
        public static int forward = 2131886613;
        public static int res_7f120249 = 2131886665;
        public static int res_7f12027d = 2131886717;
        public static int res_7f1202b1 = 2131886769;
        public static int res_7f12000e = 2131886094;
        public static int IVI = 2131886146;
        public static int M_IDU_RIGHT_Group5 = 2131886207;
        public static int M_IN_BUTTON_ID_MIN = 2131886248;
        public static int ROW_00_LEFT = 2131886302;
        public static int areainfowrapper4 = 2131886360;
        public static int fullscreen_content_controls = 2131886406;
        public static int param1_row3 = 2131886458;
        public static int wrappersystems2rows = 2131886585;
        public static int table1Title = 2131886521;
        public static int line = 2131886614;
        public static int res_7f12024a = 2131886666;
        public static int res_7f12027e = 2131886718;
        public static int res_7f1202b2 = 2131886770;
        public static int res_7f12000f = 2131886095;
        public static int IasViI = 2131886147;
        public static int M_IDU_RIGHT_Group6 = 2131886208;
        public static int M_IN_BUTTON_ID_MORE = 2131886249;
        public static int ROW_00_LEFT_CELL = 2131886303;
        public static int areainfowrapper5 = 2131886361;
        public static int fulltabhost = 2131886407;
        public static int param1_row4 = 2131886459;
        public static int wrappersystems3rows = 2131886586;
        public static int table1DefRow2 = 2131886514;
        public static int line0 = 2131886615;
        public static int res_7f12024b = 2131886667;
        public static int res_7f12027f = 2131886719;
        public static int res_7f1202b3 = 2131886771;
        public static int res_7f120011 = 2131886097;
        public static int IasViVAC = 2131886148;
        public static int M_IDU_RIGHT_Group7 = 2131886209;
        public static int M_IN_BUTTON_ID_MSG = 2131886250;
        public static int ROW_00_RIGHT = 2131886304;
        public static int areainfowrapper6 = 2131886362;
        public static int fulltabwrapper = 2131886408;
        public static int param2 = 2131886460;
        public static int wrappersystemsemptyrow = 2131886587;
        public static int table1DefRow3 = 2131886515;
        public static int line1 = 2131886616;
        public static int res_7f12024c = 2131886668;
        public static int res_7f120280 = 2131886720;
        public static int res_7f1202b4 = 2131886772;
        public static int res_7f120010 = 2131886096;
        public static int IntegratedDisplayTable = 2131886149;
        public static int M_IDU_LEFT_Value11 = 2131886198;
        public static int M_IN_BUTTON_ID_MSG1 = 2131886251;
        public static int ROW_00_RIGHT_CELL = 2131886305;
        public static int areainfowrapper7 = 2131886363;
        public static int fullvdrwraperview = 2131886409;
        public static int param2_divider = 2131886461;
        public static int wrappersystems_left00 = 2131886588;
        public static int table1DefRow4 = 2131886516;
        public static int line2 = 2131886617;
        public static int res_7f12024d = 2131886669;
        public static int res_7f120281 = 2131886721;
        public static int res_7f1202b5 = 2131886773;
        public static int res_7f120012 = 2131886098;
        public static int IntegratedDisplayTableDT = 2131886150;
        public static int M_IDU_LEFT_Value2 = 2131886199;
        public static int M_IN_BUTTON_ID_MSG2 = 2131886252;
        public static int ROW_01_LAYOUT = 2131886306;
        public static int buttoncenter = 2131886364;
        public static int fullvdrwraperview_topmessage = 2131886410;
        public static int param2_row1 = 2131886462;
        public static int pattern_anim_progress = 2131886466;
        public static int table1Row1 = 2131886517;
        public static int line3 = 2131886618;
        public static int res_7f12024e = 2131886670;
        public static int res_7f120282 = 2131886722;
        public static int res_7f1202b9 = 2131886777;
        public static int res_7f120013 = 2131886099;
        public static int IntegratedDisplayTableEC = 2131886151;
        public static int M_IDU_RIGHT_ApCmd = 2131886200;
        public static int M_IN_ENG_BUTTON = 2131886255;
        public static int ROW_01_LEFT = 2131886307;
        public static int buttoncenterRight = 2131886365;
        public static int header_wrapper = 2131886411;
        public static int param2_row2 = 2131886463;
        public static int pattern_backtotop_indicator = 2131886467;
        public static int table1Row2 = 2131886518;
        public static int line4 = 2131886619;
        public static int res_7f12024f = 2131886671;
        public static int res_7f120283 = 2131886723;
        public static int res_7f1202ba = 2131886778;
        public static int res_7f120014 = 2131886100;
        public static int IntegratedDisplayTableGYT = 2131886152;
        public static int M_IDU_RIGHT_Band = 2131886201;
        public static int M_IN_RAM_BUTTON = 2131886256;
        public static int ROW_01_LEFT_CELL = 2131886308;
        public static int buttoncenterbottom = 2131886366;
        public static int headerleft = 2131886412;
        public static int param2_row3 = 2131886464;
        public static int pattern_pull_indicator = 2131886468;
        public static int table1Row3 = 2131886519;
        public static int line5 = 2131886620;
        public static int res_7f120250 = 2131886672;
        public static int res_7f120284 = 2131886724;
        public static int res_7f1202bb = 2131886779;
        public static int res_7f120015 = 2131886101;
        public static int M_IDU_LEFT_Head1 = 2131886186;
        public static int M_IDU_RIGHT_GSm = 2131886202;
        public static int M_IN_TITLE = 2131886257;
        public static int ROW_01_RIGHT = 2131886309;
        public static int buttoncentertop = 2131886367;
        public static int headerright = 2131886413;
        public static int param2_row4 = 2131886465;
        public static int pattern_pull_text = 2131886469;
            // dialogs: the flightui dialogs, editors and project panel
        public static int compass_dialog_theme = R.style.compass_dialog_theme;
        /**
         * dialogTheme here and dialogTheme in ResourceIdsSetTwo both copy R.style.dialogTheme, so
         * they hold the same value. compass_dialog_theme is a separate style.
         */
        public static int dialogTheme = R.style.dialogTheme;
    }

    // Attribute indices and attribute id arrays.
    public static final class IntegerValues {
        /**
         * Small non-negative ints from 0 to 106, with many repeats; 0 and 1 each occur many times,
         * so a value does not identify a field. integerL0 is the only L field.
         */
        public static int integerL0 = 1;
        /**
         * The N row mostly sits one below the O row in each column. integerN5 is 7 and integerO5
         * is 8, integerN6 is 10 and integerO6 is 11, and integerN9 is 3 and integerO9 is 4.
         * integerNg, 61, has no O counterpart.
         */
        public static int integerN5 = 7;
        public static int integerN6 = 10;
        public static int integerN7 = 1;
        public static int integerN8 = 0;
        public static int integerN9 = 3;
        public static int integerNa = 9;
        public static int integerNb = 4;
        public static int integerNc = 0;
        public static int integerNe = 2;
        public static int integerNf = 9;
        public static int integerNg = 61;
        public static int integerNh = 1;
        /**
         * The unsuffixed fields integerO to integerZ run from 13 to 24, one per letter.
         */
        public static int integerO = 13;
        public static int integerO0 = 1;
        /**
         * integerO1 to integerV1 equal their unsuffixed fields, 13 to 20. W has no 1 field, and
         * integerX1 to integerZ1 restart at 0, 1 and 2.
         */
        public static int integerO1 = 13;
        /**
         * integerO2 to integerZ2 run from 43 to 54 with no gaps.
         */
        public static int integerO2 = 43;
        /**
         * integerO3 to integerZ3 run from 95 to 106. integerZ3 is the largest value in the class.
         */
        public static int integerO3 = 95;
        /**
         * integerO4 to integerY4 run from 1 to 11. Z has no 4 field.
         */
        public static int integerO4 = 1;
        /**
         * integerO5 to integerZ5 run from 8 to 19.
         */
        public static int integerO5 = 8;
        /**
         * integerO6 to integerT6 run from 11 to 16. U has no 6 field, and the later ones restart:
         * integerV6 is 0, integerW6 is 1, integerY6 is 0 and integerZ6 is 1.
         */
        public static int integerO6 = 11;
        /**
         * integerO7 to integerZ7 run from 2 to 13.
         */
        public static int integerO7 = 2;
        /**
         * integerO8 to integerY8 run from 1 to 11. Z has no 8 field.
         */
        public static int integerO8 = 1;
        /**
         * integerO9 to integerZ9 run from 4 to 15.
         */
        public static int integerO9 = 4;
        public static int integerOb = 5;
        public static int integerOd = 0;
        /**
         * integerOe to integerZe run from 3 to 14.
         */
        public static int integerOe = 3;
        /**
         * integerOf to integerZf run from 10 to 21.
         */
        public static int integerOf = 10;
        public static int integerOh = 2;
        public static int integerP = 14;
        public static int integerP0 = 2;
        public static int integerP1 = 14;
        public static int integerP2 = 44;
        public static int integerP3 = 96;
        public static int integerP4 = 2;
        public static int integerP5 = 9;
        public static int integerP6 = 12;
        public static int integerP7 = 3;
        public static int integerP8 = 2;
        public static int integerP9 = 5;
        /**
         * The a column restarts several times: integerPa is 0 and integerQa is 1, then integerSa
         * 0, integerUa 0 and integerVa 1, then integerXa 0 and integerYa 1.
         */
        public static int integerPa = 0;
        /**
         * The b column counts from integerOb at 5 to integerRb at 8. It then restarts at integerTb
         * with 0 and counts up to integerZb at 6.
         */
        public static int integerPb = 6;
        /**
         * The c column is continuous: integerPc is 0 and each letter after it adds one, up to
         * integerZc at 10.
         */
        public static int integerPc = 0;
        /**
         * The d column counts integerOd to integerQd as 0 to 2. It restarts at integerSd with 0
         * and reaches integerZd at 7.
         */
        public static int integerPd = 1;
        public static int integerPe = 4;
        public static int integerPf = 11;
        /**
         * The g column counts integerPg to integerRg as 0 to 2, then restarts at integerTg with 0
         * and reaches integerZg at 6.
         */
        public static int integerPg = 0;
        public static int integerQ = 15;
        public static int integerQ0 = 3;
        public static int integerQ1 = 15;
        public static int integerQ2 = 45;
        public static int integerQ3 = 97;
        public static int integerQ4 = 3;
        public static int integerQ5 = 10;
        public static int integerQ6 = 13;
        public static int integerQ7 = 4;
        public static int integerQ8 = 3;
        public static int integerQ9 = 6;
        public static int integerQa = 1;
        public static int integerQb = 7;
        public static int integerQc = 1;
        public static int integerQd = 2;
        public static int integerQe = 5;
        public static int integerQf = 12;
        public static int integerQg = 1;
        /**
         * The h column is sparse: integerQh is 0; integerSh to integerUh run 0 to 2; integerWh to
         * integerZh run 0 to 3.
         */
        public static int integerQh = 0;
        public static int integerR = 16;
        public static int integerR1 = 16;
        public static int integerR2 = 46;
        public static int integerR3 = 98;
        public static int integerR4 = 4;
        public static int integerR5 = 11;
        public static int integerR6 = 14;
        public static int integerR7 = 5;
        public static int integerR8 = 4;
        public static int integerR9 = 7;
        public static int integerRb = 8;
        public static int integerRc = 2;
        public static int integerRe = 6;
        public static int integerRf = 13;
        public static int integerRg = 2;
        public static int integerS = 17;
        /**
         * Column 0 counts integerO0 to integerQ0 as 1 to 3. R has no 0 field, and integerS0
         * restarts at 0, counting up to integerZ0 at 7.
         */
        public static int integerS0 = 0;
        public static int integerS1 = 17;
        public static int integerS2 = 47;
        public static int integerS3 = 99;
        public static int integerS4 = 5;
        public static int integerS5 = 12;
        public static int integerS6 = 15;
        public static int integerS7 = 6;
        public static int integerS8 = 5;
        public static int integerS9 = 8;
        public static int integerSa = 0;
        public static int integerSc = 3;
        public static int integerSd = 0;
        public static int integerSe = 7;
        public static int integerSf = 14;
        public static int integerSh = 0;
        public static int integerT = 18;
        public static int integerT0 = 1;
        public static int integerT1 = 18;
        public static int integerT2 = 48;
        public static int integerT3 = 100;
        public static int integerT4 = 6;
        public static int integerT5 = 13;
        public static int integerT6 = 16;
        public static int integerT7 = 7;
        public static int integerT8 = 6;
        public static int integerT9 = 9;
        public static int integerTb = 0;
        public static int integerTc = 4;
        public static int integerTd = 1;
        public static int integerTe = 8;
        public static int integerTf = 15;
        public static int integerTg = 0;
        public static int integerTh = 1;
        public static int integerU = 19;
        public static int integerU0 = 2;
        public static int integerU1 = 19;
        public static int integerU2 = 49;
        public static int integerU3 = 101;
        public static int integerU4 = 7;
        public static int integerU5 = 14;
        public static int integerU7 = 8;
        public static int integerU8 = 7;
        public static int integerU9 = 10;
        public static int integerUa = 0;
        public static int integerUb = 1;
        public static int integerUc = 5;
        public static int integerUd = 2;
        public static int integerUe = 9;
        public static int integerUf = 16;
        public static int integerUg = 1;
        public static int integerUh = 2;
        public static int integerV = 20;
        public static int integerV0 = 3;
        public static int integerV1 = 20;
        public static int integerV2 = 50;
        public static int integerV3 = 102;
        public static int integerV4 = 8;
        public static int integerV5 = 15;
        public static int integerV6 = 0;
        public static int integerV7 = 9;
        public static int integerV8 = 8;
        public static int integerV9 = 11;
        public static int integerVa = 1;
        public static int integerVb = 2;
        public static int integerVc = 6;
        public static int integerVd = 3;
        public static int integerVe = 10;
        public static int integerVf = 17;
        public static int integerVg = 2;
        public static int integerW = 21;
        public static int integerW0 = 4;
        public static int integerW2 = 51;
        public static int integerW3 = 103;
        public static int integerW4 = 9;
        public static int integerW5 = 16;
        public static int integerW6 = 1;
        public static int integerW7 = 10;
        public static int integerW8 = 9;
        public static int integerW9 = 12;
        public static int integerWb = 3;
        public static int integerWc = 7;
        public static int integerWd = 4;
        public static int integerWe = 11;
        public static int integerWf = 18;
        public static int integerWg = 3;
        public static int integerWh = 0;
        public static int integerX = 22;
        public static int integerX0 = 5;
        public static int integerX1 = 0;
        public static int integerX2 = 52;
        public static int integerX3 = 104;
        public static int integerX4 = 10;
        public static int integerX5 = 17;
        public static int integerX7 = 11;
        public static int integerX8 = 10;
        public static int integerX9 = 13;
        public static int integerXa = 0;
        public static int integerXb = 4;
        public static int integerXc = 8;
        public static int integerXd = 5;
        public static int integerXe = 12;
        public static int integerXf = 19;
        public static int integerXg = 4;
        public static int integerXh = 1;
        public static int integerY = 23;
        public static int integerY0 = 6;
        public static int integerY1 = 1;
        public static int integerY2 = 53;
        public static int integerY3 = 105;
        public static int integerY4 = 11;
        public static int integerY5 = 18;
        public static int integerY6 = 0;
        public static int integerY7 = 12;
        public static int integerY8 = 11;
        public static int integerY9 = 14;
        public static int integerYa = 1;
        public static int integerYb = 5;
        public static int integerYc = 9;
        public static int integerYd = 6;
        public static int integerYe = 13;
        public static int integerYf = 20;
        public static int integerYg = 5;
        public static int integerYh = 2;
        public static int integerZ = 24;
        public static int integerZ0 = 7;
        public static int integerZ1 = 2;
        public static int integerZ2 = 54;
        public static int integerZ3 = 106;
        public static int integerZ5 = 19;
        public static int integerZ6 = 1;
        public static int integerZ7 = 13;
        public static int integerZ9 = 15;
        public static int integerZb = 6;
        public static int integerZc = 10;
        public static int integerZd = 7;
        public static int integerZe = 14;
        public static int integerZf = 21;
        public static int integerZg = 6;
        public static int integerZh = 3;
        /**
         * Every array in this class lists its entries in strictly increasing order, so a value
         * under 17 million, where present, comes before all the values near 2.13 billion. A new
         * entry keeps that order only if it goes in its numeric place. This array has 29 entries,
         * and its first, 2130968628, equals idLowerA0 (0x7f040034) in Ids.
         */
        public static int[] styleableA = {2130968628, 2130968635, 2130968636, 2130968765, 2130968766, 2130968767, 2130968768,
                2130968769, 2130968770, 2130968796, 2130968805, 2130968806, 2130968827, 2130968892, 2130968898,
                2130968904, 2130968905, 2130968908, 2130968920, 2130968933, 2130969036, 2130969069, 2130969098,
                2130969105, 2130969106, 2130969176, 2130969179, 2130969261, 2130969271};
        /**
         * styleableE and styleableG each hold one value, so index 0 is their only valid index.
         */
        public static int[] styleableE = {16842931};
        public static int[] styleableG = {16843071};
        /**
         * styleableI is empty: its length is 0, and reading any index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int[] styleableI = {};
        /**
         * Of styleableJ's six entries, five also occur in styleableA: 2130968628, 2130968635,
         * 2130968892, 2130969179 and 2130969271. Only 2130968732 does not.
         */
        public static int[] styleableJ = {2130968628, 2130968635, 2130968732, 2130968892, 2130969179, 2130969271};
        public static int[] styleableQ = {2130968848, 2130968921};
        public static int[] styleableT = {16842994, 2130968680, 2130968681, 2130969025, 2130969026, 2130969066, 2130969142,
                2130969144};
        /**
         * styleableC0 and styleableGd have identical contents but are separate array objects.
         * Writing to an element of one leaves the other unchanged.
         */
        public static int[] styleableC0 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleableJ0 = {16842960, 16843161};
        public static int[] styleableM0 = {16843161, 16843849, 16843850, 16843851};
        public static int[] styleableR0 = {16842964, 16843919, 16844096, 2130968827, 2130968849, 2130969017, 2130969018,
                2130969170};
        public static int[] styleableA0 = {2130969164, 2130969165, 2130969167, 2130969168};
        public static int[] styleableF0 = {2130969015, 2130969016};
        public static int[] styleableI0 = {16843033, 2130969156, 2130969259, 2130969260};
        public static int[] styleableN0 = {16843074, 2130969256, 2130969257, 2130969258};
        public static int[] styleableS0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int[] styleableA1 = {16842804, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968812,
                2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968872,
                2130968875, 2130968884, 2130968954, 2130969019, 2130969214, 2130969242};
        /**
         * The largest array here, with 125 entries. It contains the values of idLowerA to
         * idLowerM, idLowerO to idLowerQ and itemR to itemZ, 2130968576 to 2130968601, but not
         * idLowerN's 2130968589, which appears in styleableKa. It also holds itemQ6 to itemS6 and
         * itemV6 to itemZ6.
         */
        public static int[] styleableW1 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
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
        public static int[] styleableS3 = {2130968629, 2130968639, 2130968641, 2130968906, 2130969060, 2130969072, 2130969304};
        public static int[] styleableA4 = {2130968637, 2130968827, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864,
                2130968899, 2130969077, 2130969079, 2130969080};
        public static int[] styleableM4 = {2130968637, 2130968827, 2130968925, 2130968928, 2130968930, 2130968931, 2130968934,
                2130968946, 2130968947, 2130968948, 2130968953, 2130969064};
        public static int[] styleableZ4 = {16843840, 2130968637, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651,
                2130968653, 2130968654, 2130968655, 2130969132, 2130969135};
        /**
         * styleableM4b is a different array from styleableM4 above. Its single entry, 2130968615,
         * occurs in no other array.
         */
        public static int[] styleableM4b = {2130968615};
        public static int[] styleableO4 = {2130969109, 2130969137};
        public static int[] styleableR4 = {16843071, 16843072, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692,
                2130968693, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775};
        public static int[] styleableF5 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968699, 2130968700,
                2130968702, 2130968704, 2130968705, 2130968706, 2130968708, 2130968709, 2130968710, 2130968711,
                2130968712, 2130968713, 2130968714, 2130968719, 2130968720, 2130968721, 2130968723, 2130968725,
                2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968839, 2130968897,
                2130968909, 2130968913, 2130969117, 2130969132, 2130969135, 2130969140, 2130969239, 2130969243};
        public static int[] styleableU5 = {2130968698, 2130968715, 2130968716, 2130968717, 2130969129, 2130969145, 2130969146};
        public static int[] styleableC6 = {2130968735, 2130968736, 2130968776, 2130968850, 2130968851, 2130968852, 2130968853,
                2130968854, 2130968855, 2130968856, 2130969062, 2130969120, 2130969122, 2130969171, 2130969261,
                2130969262, 2130969273};
        public static int[] styleableU6 = {2130968960, 2130968961};
        public static int[] styleableX6 = {16843173, 16843551, 16844359, 2130968616, 2130968950};
        public static int[] styleableD6 = {16843015, 2130968678, 2130968685, 2130968686};
        public static int[] styleableI6 = {2130968949, 2130969169};
        public static int[] styleableL6 = {16842931, 2130968957, 2130968958, 2130968959, 2130969003, 2130969012, 2130969013};
        public static int[] styleableT6 = {2130968620, 2130968621, 2130968642, 2130968737, 2130968816, 2130968887, 2130969152,
                2130969246};
        public static int[] styleableC7 = {2130968827, 2130968857, 2130968897, 2130969140, 2130969143};
        public static int[] styleableI7 = {2130968645, 2130968646};
        public static int[] styleableL7 = {16842766, 2130968637, 2130968638, 2130968656, 2130968827, 2130968839, 2130968865,
                2130968866, 2130968897, 2130968907, 2130969061, 2130969104, 2130969117, 2130969132, 2130969135,
                2130969140, 2130969302};
        public static int[] styleableD7 = {2130968645};
        public static int[] styleableF7 = {2130968942, 2130969020};
        public static int[] styleableI7b = {2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882};
        public static int[] styleableQ7 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968874, 2130968883, 2130968884,
                2130968885, 2130969288};
        public static int[] styleableB8 = {16843017, 16843264, 2130968886};
        public static int[] styleableF8 = {16842755, 16842960, 16842961};
        public static int[] styleableJ8 = {16842755, 16842961};
        public static int[] styleableM8 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] styleableZ8 = {16843173, 16844052};
        /**
         * styleableC8's three entries, 2130969077, 2130969079 and 2130969080, are also the last
         * three entries of styleableA4.
         */
        public static int[] styleableC8 = {2130969077, 2130969079, 2130969080};
        public static int[] styleableG8 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968806, 2130968808, 2130969063,
                2130969139};
        public static int[] styleableQ8 = {16842931, 16842996, 16842997, 16843137};
        public static int[] styleableV8 = {16843436, 16843437};
        public static int[] styleableY8 = {2130968630, 2130968631, 2130968632, 2130968633};
        public static int[] styleableD9 = {2130969038, 2130969039, 2130969040, 2130969041, 2130969042};
        public static int[] styleableJ9 = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968637, 2130968638, 2130968784,
                2130968827, 2130968908, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130969117,
                2130969132, 2130969135, 2130969172, 2130969173};
        public static int[] styleableE9 = {2130968697, 2130969129, 2130969146};
        /**
         * The last entry, 2130969319, is 0x7f0402e7, the value of idTb and the largest entry of
         * any array here.
         */
        public static int[] styleableI9 = {16843277, 2130968797, 2130968798, 2130968799, 2130968800, 2130969111, 2130969317,
                2130969318, 2130969319};
        public static int[] styleableS9 = {16843191, 16843192, 16843193, 16843194, 2130968926, 2130968935, 2130968936,
                2130968943, 2130968944, 2130968948};
        public static int[] styleableDa = {16843237, 2130968690, 2130968699, 2130968701, 2130969117, 2130969132, 2130969135,
                2130969166, 2130969172, 2130969173};
        public static int[] styleableOa = {2130968685, 2130969303};
        /**
         * styleableRa and styleableEe both hold only 2130969303, and styleableOa ends with the
         * same value. They are still three distinct arrays.
         */
        public static int[] styleableRa = {2130969303};
        /**
         * 2130969132 and 2130969135 also occur together in styleableZ4, F5, L7, J9, Da and Df.
         * styleableRc's pair, 2130969172 and 2130969173, likewise occurs in J9 and Da.
         */
        public static int[] styleableTa = {2130969132, 2130969135};
        public static int[] styleableWa = {16844159, 2130969019};
        public static int[] styleableZa = {16842804, 16844159, 2130969019};
        public static int[] styleableDa2 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Contains 2130968589, idLowerN's value, which styleableW1 lacks. Its lowest large entry
         * is that value, after 13 values under 17 million.
         */
        public static int[] styleableKa = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617,
                2130968764, 2130968914, 2130968915, 2130969073, 2130969138, 2130969279};
        public static int[] styleableIb = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969103,
                2130969174};
        public static int[] styleableSb = {16842964, 16842973, 16843039, 2130968827, 2130968891, 2130968925, 2130968927,
                2130968929, 2130968930, 2130968931, 2130968932, 2130968935, 2130968936, 2130968937, 2130968938,
                2130968939, 2130968940, 2130968941, 2130968945, 2130968948, 2130969064};
        public static int[] styleableOb = {16843126, 16843465, 2130969075};
        public static int[] styleableSb2 = {2130969163};
        public static int[] styleableUb = {2130969076, 2130969082};
        public static int[] styleableXb = {16842948, 16842987, 16842993, 2130968867, 2130968868, 2130968869, 2130968870,
                2130968871, 2130968956, 2130969116, 2130969151, 2130969157};
        public static int[] styleableKc = {2130968922};
        /**
         * styleableMc's single entry equals itemW0, which is the only one of itemR0 to itemZ0
         * missing from styleableZ4.
         */
        public static int[] styleableMc = {2130968652};
        public static int[] styleableOc = {16842970, 16843039, 16843296, 16843364, 2130968725, 2130968760, 2130968801,
                2130968888, 2130968916, 2130968955, 2130969107, 2130969108, 2130969123, 2130969124, 2130969175,
                2130969183, 2130969306};
        public static int[] styleableGc = {2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786,
                2130968787, 2130968788, 2130968789};
        public static int[] styleableRc = {2130969172, 2130969173};
        public static int[] styleableUc = {16842788, 16843078, 16843486, 16843487, 2130968889, 2130968890, 2130968951,
                2130968952, 2130969247, 2130969248, 2130969249, 2130969253, 2130969254, 2130969255, 2130969281,
                2130969282, 2130969283, 2130969284};
        public static int[] styleableNd = {2130969148, 2130969149, 2130969150};
        public static int[] styleableRd = {16843039, 2130968608, 2130968618, 2130968634, 2130968637, 2130968638, 2130968827,
                2130969058};
        public static int[] styleableAd = {16842930, 16843126, 16843131, 16843362, 2130969098};
        public static int[] styleableGd = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * styleableNd2's single value, 16843161, is also an entry of styleableJ0 and styleableM0.
         */
        public static int[] styleableNd2 = {16843161};
        public static int[] styleablePd = {16843044, 16843045, 16843074, 2130969141, 2130969155, 2130969184, 2130969185,
                2130969187, 2130969250, 2130969251, 2130969252, 2130969280, 2130969285, 2130969286};
        public static int[] styleableEe = {2130969303};
        public static int[] styleableGe = {16842754, 16842994, 16843087};
        /**
         * Twenty-five consecutive values from 2130969188, except that 2130969210 is skipped, so
         * the last three are 2130969211 to 2130969213.
         */
        public static int[] styleableKe = {2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
                2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969211,
                2130969212, 2130969213};
        public static int[] styleableKe2 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130968875, 2130968884, 2130969214, 2130969242};
        public static int[] styleableBf = {2130969240};
        public static int[] styleableDf = {16842766, 16842906, 16843088, 2130968662, 2130968663, 2130968664, 2130968665,
                2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968790,
                2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968831, 2130968832, 2130968833,
                2130968834, 2130968835, 2130968836, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844,
                2130968845, 2130968846, 2130968893, 2130968894, 2130968895, 2130968896, 2130968900, 2130968901,
                2130968902, 2130968903, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969093,
                2130969094, 2130969095, 2130969100, 2130969101, 2130969102, 2130969132, 2130969135, 2130969158,
                2130969159, 2130969160, 2130969161, 2130969162, 2130969180, 2130969181, 2130969182};
        public static int[] styleableOg = {16842804, 2130968837, 2130968838};
        public static int[] styleableSg = {16842927, 16843072, 2130968679, 2130968733, 2130968734, 2130968765, 2130968766,
                2130968767, 2130968768, 2130968769, 2130968770, 2130969036, 2130969037, 2130969059, 2130969064,
                2130969067, 2130969068, 2130969098, 2130969176, 2130969177, 2130969178, 2130969261, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270};
        public static int[] styleableXg = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968637};
        public static int[] styleableFh = {16842752, 16842970, 2130969078, 2130969081, 2130969244};
        public static int[] styleableLh = {16842964, 2130968637, 2130968638};
        public static int[] styleablePh = {16842948};
        public static int[] styleableRh = {16842960, 16842994, 16842995};
        /**
         * styleableVh holds idLowerPb's value (2130969289), itemQb (2130969290), itemWb to itemZb
         * (2130969296 to 2130969299) and idAb's value (2130969300). It leaves out exactly the five
         * values that make up styleableDh.
         */
        public static int[] styleableVh = {2130969289, 2130969290, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300};
        /**
         * styleableDh is itemRb to itemVb, 2130969291 to 2130969295, in order.
         */
        public static int[] styleableDh = {2130969291, 2130969292, 2130969293, 2130969294, 2130969295};
        public static int[] styleableJh = {2130969301};
    }

    /**
     * Five consecutive hex values, stringIdA at 0x7f140008 to stringIdE at 0x7f14000c.
     */
    public static final class StringIds2 {
        public static int stringIdA = 0x7f140008;
        public static int stringIdB = 0x7f140009;
        public static int stringIdC = 0x7f14000a;
        public static int stringIdD = 0x7f14000b;
        public static int stringIdE = 0x7f14000c;
    }

    /** The account screens' layouts. */
    public static final class Layout {
        /**
         * Account-screen layouts, non-final copies of R.layout values.
         */
        public static int activityLogin = R.layout.activity_login;
        public static int activityRegister = R.layout.activity_register;
        public static int activityReset = R.layout.activity_reset;

        // flightui-host: the flight screen
        public static final int flightLayout = R.layout.flight_layout;
        // Mission panels.
        public static int flightSettings = R.layout.panel_flight_settings8;
        /**
         * flightSettings, flightSettingsPanel and flight_settings_panel look alike but copy three
         * different layouts: panel_flight_settings8, panel_flight_settings9 and
         * panel_flight_settings5, in that order.
         */
        public static int flightSettingsPanel = R.layout.panel_flight_settings9;
        public static int flight_settings_panel = R.layout.panel_flight_settings5;
        /**
         * spinnerDropdownItem and spinner_dropdown_item copy the same R.layout value, as do
         * spinnerItem and spinner_item. Either name in each pair yields the same layout.
         */
        public static int spinnerDropdownItem = R.layout.spinner_dropdown_item;
        public static int spinnerItem = R.layout.spinner_item;
        public static int spinner_dropdown_item = R.layout.spinner_dropdown_item;
        public static int spinner_item = R.layout.spinner_item;
            // dialogs: the flightui dialogs, editors and project panel
        public static int compass_calibrate_dialog = R.layout.compass_calibrate_dialog;
        /**
         * Dialog layouts, non-final copies of R.layout values, so they share the class's
         * mutability.
         */
        public static int preflightSettingsDialog = R.layout.preflightSettingsDialog;
        public static int terrainMissionDialog = R.layout.terrainMissionDialog;
        public static int waypoint_popup = R.layout.waypoint_popup;
    }

    /**
     * String ids copied from R.string: a final group for the flight screen, and non-final groups
     * for mission panels and dialogs.
     */
    public static final class ResourceIdsSetOne {
        // flightui-host: the flight screen
        public static final int collapseDescription = R.string.collapseDescription;
        /**
         * This detailsHeader is a string id. The field of the same name in Id is a view id copied
         * from R.id, so the two cannot be swapped.
         */
        public static final int detailsHeader = R.string.detailsHeader;
        public static final int expandDescription = R.string.expandDescription;
        public static final int infoClosedDescription = R.string.infoClosedDescription;
        public static final int infoOpenedDescription = R.string.infoOpenedDescription;
        public static final int noTrackMessage = R.string.noTrackMessage;
        public static final int planCollapsed = R.string.planCollapsed;
        public static final int planExpanded = R.string.planExpanded;
        /**
         * planHeader, like detailsHeader, exists both here as a string and in Id as a view id.
         */
        public static final int planHeader = R.string.planHeader;
        public static final int signalLabel = R.string.signalLabel;
        public static final int statusEmpty = R.string.statusEmpty;
        public static final int statusLoaded = R.string.statusLoaded;
        public static final int statusRecording = R.string.statusRecording;

        // Mission panels.
        public static int camera_customization_denied = R.string.camera_customize_unavailable;
        public static int custom_camera = R.string.custom_camera;
        /**
         * flightHeightLimit and flight_height_limit both copy R.string.height_limit_format.
         * Strings.heightLimitFormat holds the same value too.
         */
        public static int flightHeightLimit = R.string.height_limit_format;
        public static int flight_height_limit = R.string.height_limit_format;
            // dialogs: the flightui dialogs, editors and project panel
        public static int createMissionLabel = R.string.createMissionLabel;
        /**
         * demDownloadFailed copies the same R.string name as the field of that name in StringIds,
         * so both hold one value.
         */
        public static int demDownloadFailed = R.string.demDownloadFailed;
        public static int hiddenSettingsShown = R.string.hiddenSettingsShown;
        public static int invalidNumber = R.string.invalidNumber;
        public static int kmlFileHint = R.string.kmlFileHint;
        public static int missionCreationNegativeLabel = R.string.missionCreationNegativeLabel;
        public static int missionCreationNeutralLabel = R.string.missionCreationNeutralLabel;
        public static int missionNameMissing = R.string.missionNameMissing;
        /**
         * modeOptionFirst to modeOptionFourth are four separate strings declared in alphabetical
         * order, so Fourth appears before Second and Third.
         */
        public static int modeOptionFirst = R.string.modeOptionFirst;
        public static int modeOptionFourth = R.string.modeOptionFourth;
        public static int modeOptionSecond = R.string.modeOptionSecond;
        public static int modeOptionThird = R.string.modeOptionThird;
        public static int noPlacemarks = R.string.noPlacemarks;
        public static int preflightConfirmLabel = R.string.preflightConfirmLabel;
        public static int preflightSettingsTitle = R.string.preflightSettingsTitle;
        public static int terrainMissionTitle = R.string.terrainMissionTitle;
    }


    /** Messages of the account screens. */
    public static final class Strings {
        /**
         * Account-screen messages, non-final copies of R.string values. Each field name differs
         * from the R name it reads, so search by the R name on the right when tracing a message.
         */
        public static int userNotReady = R.string.account_user_not_ready;
        public static int usernameTooShort = R.string.account_username_too_short;
        public static int passwordTooShort = R.string.account_password_too_short;
        public static int usernameEmpty = R.string.account_username_empty;
        public static int passwordEmpty = R.string.account_password_empty;
        public static int accountInactive = R.string.account_inactive;
        public static int requestFailed = R.string.account_request_failed;
        /**
         * loginResultNegativeOne to Three and the register and reset result fields only hold
         * string ids. Nothing in this class maps a numeric result onto them.
         */
        public static int loginResultNegativeOne = R.string.account_login_no_user;
        public static int loginResultNegativeTwo = R.string.account_login_wrong_password;
        public static int loginResultNegativeThree = R.string.account_login_refused;
        public static int pressBackAgainToExit = R.string.account_press_back_again;
        public static int passwordMismatch = R.string.account_password_mismatch;
        public static int emailInvalid = R.string.account_email_invalid;
        public static int phoneInvalid = R.string.account_phone_invalid;
        public static int registerSuccess = R.string.account_register_success;
        public static int registerResultNegativeOne = R.string.account_register_user_exists;
        public static int registerResultNegativeTwo = R.string.account_register_refused;
        public static int resetSuccess = R.string.account_reset_success;
        public static int resetResultNegativeOne = R.string.account_reset_no_user;
        public static int resetFailed = R.string.account_reset_failed;

        // Mission panels.
        public static int customCamera = R.string.custom_camera;
        /**
         * customizeCameraDenied copies R.string.camera_customize_unavailable, the same value as
         * camera_customization_denied in ResourceIdsSetOne. customCamera likewise matches
         * custom_camera there.
         */
        public static int customizeCameraDenied = R.string.camera_customize_unavailable;
        /**
         * heightLimitFormat is the third field holding R.string.height_limit_format, alongside
         * flightHeightLimit and flight_height_limit in ResourceIdsSetOne.
         */
        public static int heightLimitFormat = R.string.height_limit_format;
    }

    /** dialogs: styles of the flightui dialogs. */
    public static final class ResourceIdsSetTwo {
            // dialogs: the flightui dialogs, editors and project panel
        public static int dialogTheme = R.style.dialogTheme;
    }
}

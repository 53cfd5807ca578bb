package com.garvavio.flightui;

/**
 * Holder for integer identifiers, grouped by nested class. Being final, it cannot be subclassed.
 * The nested classes are static, so each field is read as AppResources.Ids.idA with no instance of
 * anything.
 */
public final class AppResources {
    /**
     * Every value here lies between 0x7f010000 and 0x7f01002e. Masking any of them with 0xFFFF0000
     * gives 0x7f010000. Drawables give 0x7f020000 and Ids give 0x7f040000, so no value can belong
     * to two nested classes.
     */
    public static final class Attrs {
        /**
         * The fields are public static but not final, so they are not constant variables. javac
         * therefore does not inline them into other classes, and callers read the current value at
         * run time. For the same reason they cannot be used as case labels in a switch, and any
         * code can reassign them.
         */
        public static int attrA = 0x7f010028;
        public static int attrB = 0x7f010029;
        public static int attrC = 0x7f01002a;
        /**
         * The numbers here are not contiguous. attrC is 0x7f01002a and attrD is 0x7f01002c, and no
         * field here holds 0x7f01002b. A range check alone does not prove that a value names one
         * of these fields.
         */
        public static int attrD = 0x7f01002c;
        public static int attrE = 0x7f01002d;
        public static int attrF = 0x7f01002e;
        /**
         * The lowercase entries hold lower numbers than attrA through attrF, even though they are
         * declared after them. The value, not the name or the declaration order, identifies each
         * entry. Moving lines or renaming a field leaves every value unchanged, since each
         * initializer is a literal.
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
        /**
         * attrLowerX is 0x7f010017 and attrLowerY is 0x7f010026. The fourteen values 0x7f010018
         * through 0x7f010025 have no field here, so letter order does not imply adjacent numbers.
         */
        public static int attrLowerX = 0x7f010017;
        public static int attrLowerY = 0x7f010026;
        public static int attrLowerZ = 0x7f010027;
    }

    /**
     * Unlike the other groups, these 21 values are contiguous, from 0x7f020000 for drawableA to
     * 0x7f020014 for drawableU. drawableA + n equals the nth letter's field for n from 0 to 20.
     * That holds only while no entry is inserted or removed.
     */
    public static final class Drawables {
        /**
         * 0x7f020000 is 2130837504 in decimal, well under Integer.MAX_VALUE (2147483647). Every
         * value in this file has a top byte of 0x7f, below 0x80, so all of them are positive ints
         * and none wrap to negative.
         */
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
     * Each letter has a base field plus suffixed fields. Uppercase A through T carry the suffixes
     * 0 to 9, a and b. U through Z stop at a. The lowercase series runs from idLowerA to idLowerQ.
     * Values never repeat within this class. Any lookup keyed by value would merge two fields that
     * were given the same number.
     */
    public static final class Ids {
        /**
         * 0x7f04001a is 2130968602 in decimal: 0x7f040000 is 2130968576, plus 0x1a (26). The
         * uppercase base fields run without gaps from idA (0x7f04001a) to idZ (0x7f040033), 26
         * values.
         */
        public static int idA = 0x7f04001a;
        /**
         * Within one suffix, the values usually rise by one per letter. idA0 through idZ0 run
         * 0x7f040050 to 0x7f040069 with no gap.
         */
        public static int idA0 = 0x7f040050;
        public static int idA1 = 0x7f040086;
        public static int idA2 = 0x7f0400bf;
        public static int idA3 = 0x7f0400f5;
        public static int idA4 = 0x7f04012c;
        public static int idA5 = 0x7f040162;
        public static int idA6 = 0x7f0401c8;
        public static int idA7 = 0x7f0401fd;
        public static int idA8 = 0x7f040237;
        public static int idA9 = 0x7f04026b;
        public static int idAa = 0x7f04029f;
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
         * The one-step pattern does not always hold. idF7 is 0x7f040202 but idG7 is 0x7f040205. A
         * value must be read from its own field, never computed from a neighbour's.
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
        /**
         * Another break in the stride: idI3 is 0x7f0400fd and idJ3 is 0x7f0400ff.
         */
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
         * The U group ends at the a suffix. There is no idUb, and the same holds for V through Z.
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
        /**
         * idZa is 0x7f0402b9, two above idYa at 0x7f0402b7, and idLowerAb then follows at
         * 0x7f0402ba.
         */
        public static int idZa = 0x7f0402b9;

        /**
         * The lowercase base fields hold the lowest numbers in this class. They run from
         * 0x7f040000 for idLowerA up to 0x7f040010 for idLowerQ, below idA at 0x7f04001a.
         */
        public static int idLowerA = 0x7f040000;
        public static int idLowerA0 = 0x7f040034;
        public static int idLowerA1 = 0x7f04006b;
        public static int idLowerA2 = 0x7f0400a1;
        public static int idLowerA3 = 0x7f0400d9;
        public static int idLowerA4 = 0x7f040111;
        public static int idLowerA5 = 0x7f040146;
        public static int idLowerA6 = 0x7f04017c;
        public static int idLowerA7 = 0x7f0401e2;
        public static int idLowerA8 = 0x7f040219;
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
         * idLowerF8 is 0x7f040220 while idLowerE8 is 0x7f04021d. The 8 suffix skips here too, so
         * letter distance does not give value distance.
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
         * idLowerG6 is 0x7f0401ab, far from idLowerF6 at 0x7f040181. The lowercase 6 series then
         * resumes near-sequential steps from there.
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
         * idLowerP0 is 0x7f040045, three above idLowerO0 at 0x7f040042. Lowercase 0 values are not
         * a fixed offset from idLowerA0 (0x7f040034).
         */
        public static int idLowerP0 = 0x7f040045;
        public static int idLowerP1 = 0x7f04007b;
        public static int idLowerP2 = 0x7f0400b0;
        public static int idLowerP3 = 0x7f0400e8;
        public static int idLowerP4 = 0x7f040121;
        public static int idLowerP5 = 0x7f040157;
        public static int idLowerP6 = 0x7f0401bd;
        public static int idLowerP7 = 0x7f0401f1;
        public static int idLowerP8 = 0x7f04022c;
        public static int idLowerP9 = 0x7f040260;
        public static int idLowerPa = 0x7f040294;
        public static int idLowerPb = 0x7f0402c9;

        /**
         * idLowerQ has only its base field, with no suffixed variants. Its value 0x7f040010 still
         * falls inside the lowercase base run and is the last of it.
         */
        public static int idLowerQ = 0x7f040010;
    }

    /** The account screens' layouts. */
    public static final class Layout {
        public static int activityLogin = R.layout.activity_login;
        public static int activityRegister = R.layout.activity_register;
        public static int activityReset = R.layout.activity_reset;
    }

    /** Views of the account screens. */
    public static final class Id {
        public static int titleText = R.id.titleText;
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
    }

    /** Messages of the account screens. */
    public static final class Strings {
        public static int userNotReady = R.string.account_user_not_ready;
        public static int usernameTooShort = R.string.account_username_too_short;
        public static int passwordTooShort = R.string.account_password_too_short;
        public static int usernameEmpty = R.string.account_username_empty;
        public static int passwordEmpty = R.string.account_password_empty;
        public static int accountInactive = R.string.account_inactive;
        public static int requestFailed = R.string.account_request_failed;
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
    }
}

package com.garvavio.flightui;

// Generated resource identifiers and attribute indices.
public final class ResourceIds {
    /**
     * Every field in this class is a plain public static int, not final. So javac does not inline
     * any of them, every read fetches the current value at run time, none can be a switch case
     * label, and an assignment anywhere in the program changes what all later readers see.
     */
    public static final class IntegerValues
    {
        public static int integerUpperA = 25;
        /**
         * The uppercase *1 fields count up by one per letter, from integerUpperA1 = 3 to
         * integerUpperZ1 = 28. The lowercase *1 run, integerLowerC1 = 1 to integerLowerN1 = 12,
         * starts over instead of continuing from 28.
         */
        public static int integerUpperA1 = 3;
        /**
         * The *2 fields climb by one per letter, from integerUpperA2 = 55 through integerUpperZ2 =
         * 80. integerLowerA3 picks up at 81, and the lowercase *3 run ends at integerLowerN3 = 94.
         */
        public static int integerUpperA2 = 55;
        /**
         * This run climbs from 107 up to integerUpperR3 = 124. integerUpperS3 is absent and
         * integerUpperT3 reads 0, and integerUpperU3 then restarts at 1. The values stay in step
         * only within each stretch, not across the whole suffix.
         */
        public static int integerUpperA3 = 107;
        /**
         * With no initializer, Java sets this field to 0, exactly as if it were written "= 0".
         * Code that treats 0 as "no index" cannot tell the two apart, and several dozen fields
         * here rely on the same default.
         */
        public static int integerUpperA4;
        /**
         * The *5 fields count from integerUpperA5 = 20 to integerUpperT5 = 39. integerUpperV5 has
         * no initializer and reads 0, and integerUpperW5 then restarts at 1.
         */
        public static int integerUpperA5 = 20;
        public static int integerUpperA6 = 2;
        public static int integerUpperA7 = 14;
        public static int integerUpperA8;
        public static int integerUpperA9 = 16;
        public static int integerUpperAa;
        public static int integerUpperAb = 7;
        public static int integerUpperAc = 11;
        /**
         * The *e fields count from integerUpperAe = 15 to integerUpperIe = 23 and integerUpperJe =
         * 24. integerUpperKe is absent and integerUpperLe reads 0, and the run restarts at
         * integerUpperMe = 1. Code must not assume a letter's neighbours hold adjacent values.
         */
        public static int integerUpperAe = 15;
        /**
         * The *f fields rise by one per letter, from integerUpperAf = 22 to integerUpperZf = 47.
         * The lowercase *g run continues this count: integerLowerAg = 48 up to integerLowerMg =
         * 60.
         */
        public static int integerUpperAf = 22;
        public static int integerUpperAg = 7;
        public static int integerUpperAh = 4;
        public static int integerUpperB = 26;
        public static int integerUpperB0;
        public static int integerUpperB1 = 4;
        public static int integerUpperB2 = 56;
        /**
         * Values in this class go no higher than 124 (integerUpperR3). Any code that uses one of
         * them as an array index needs the target array sized for at least that value plus one.
         */
        public static int integerUpperB3 = 108;
        public static int integerUpperB4 = 1;
        public static int integerUpperB5 = 21;
        public static int integerUpperB6 = 3;
        public static int integerUpperB7 = 15;
        public static int integerUpperB8 = 1;
        public static int integerUpperB9 = 17;
        public static int integerUpperBa = 1;
        public static int integerUpperBb = 8;
        public static int integerUpperBc = 12;
        public static int integerUpperBd;
        public static int integerUpperBe = 16;
        public static int integerUpperBf = 23;
        public static int integerUpperBg = 8;
        public static int integerUpperBh = 5;
        public static int integerUpperC = 27;
        public static int integerUpperC0 = 1;
        public static int integerUpperC1 = 5;
        public static int integerUpperC2 = 57;
        public static int integerUpperC3 = 109;
        public static int integerUpperC4 = 2;
        public static int integerUpperC5 = 22;
        public static int integerUpperC6 = 4;
        public static int integerUpperC7 = 16;
        public static int integerUpperC9 = 18;
        public static int integerUpperCa = 2;
        public static int integerUpperCb = 9;
        public static int integerUpperCc = 13;
        public static int integerUpperCd = 1;
        public static int integerUpperCe = 17;
        public static int integerUpperCf = 24;
        public static int integerUpperCg = 9;
        public static int integerUpperCh = 6;
        public static int integerUpperD = 28;
        public static int integerUpperD0 = 2;
        public static int integerUpperD1 = 6;
        public static int integerUpperD2 = 58;
        public static int integerUpperD3 = 110;
        public static int integerUpperD4 = 3;
        public static int integerUpperD5 = 23;
        public static int integerUpperD8;
        public static int integerUpperD9 = 19;
        public static int integerUpperDb = 10;
        public static int integerUpperDc = 14;
        public static int integerUpperDd = 2;
        public static int integerUpperDe = 18;
        public static int integerUpperDf = 25;
        public static int integerUpperDg = 10;
        public static int integerUpperE0 = 3;
        public static int integerUpperE1 = 7;
        public static int integerUpperE2 = 59;
        public static int integerUpperE3 = 111;
        public static int integerUpperE4 = 4;
        public static int integerUpperE5 = 24;
        public static int integerUpperE6;
        public static int integerUpperE7;
        public static int integerUpperE8 = 1;
        public static int integerUpperEa;
        public static int integerUpperEb = 11;
        public static int integerUpperEc = 15;
        public static int integerUpperEd = 3;
        public static int integerUpperEe = 19;
        public static int integerUpperEf = 26;
        public static int integerUpperEg = 11;
        public static int integerUpperEh;
        public static int integerUpperF;
        public static int integerUpperF1 = 8;
        public static int integerUpperF2 = 60;
        public static int integerUpperF3 = 112;
        public static int integerUpperF4 = 5;
        public static int integerUpperF5 = 25;
        public static int integerUpperF6 = 1;
        public static int integerUpperF8 = 2;
        public static int integerUpperF9;
        public static int integerUpperFa = 1;
        public static int integerUpperFb = 12;
        public static int integerUpperFc = 16;
        public static int integerUpperFd = 4;
        public static int integerUpperFe = 20;
        public static int integerUpperFf = 27;
        public static int integerUpperFg = 12;
        public static int integerUpperFh = 1;
        public static int integerUpperG0;
        public static int integerUpperG1 = 9;
        public static int integerUpperG2 = 61;
        public static int integerUpperG3 = 113;
        public static int integerUpperG4 = 6;
        public static int integerUpperG5 = 26;
        public static int integerUpperG6 = 2;
        public static int integerUpperG7;
        public static int integerUpperG9 = 1;
        public static int integerUpperGa = 2;
        public static int integerUpperGb = 13;
        public static int integerUpperGe = 21;
        public static int integerUpperGf = 28;
        public static int integerUpperGg = 13;
        public static int integerUpperGh = 2;
        public static int integerUpperH;
        public static int integerUpperH0 = 1;
        public static int integerUpperH1 = 10;
        public static int integerUpperH2 = 62;
        public static int integerUpperH3 = 114;
        public static int integerUpperH4 = 7;
        public static int integerUpperH5 = 27;
        public static int integerUpperH6 = 3;
        public static int integerUpperH7 = 1;
        public static int integerUpperH8;
        public static int integerUpperH9 = 2;
        public static int integerUpperHa = 3;
        public static int integerUpperHb = 14;
        public static int integerUpperHc;
        public static int integerUpperHd;
        public static int integerUpperHe = 22;
        public static int integerUpperHf = 29;
        public static int integerUpperHg = 14;
        public static int integerUpperHh = 3;
        public static int integerUpperI1 = 11;
        public static int integerUpperI2 = 63;
        public static int integerUpperI3 = 115;
        public static int integerUpperI4 = 8;
        public static int integerUpperI5 = 28;
        public static int integerUpperI8 = 1;
        public static int integerUpperIa = 4;
        public static int integerUpperIb = 15;
        public static int integerUpperIc = 1;
        public static int integerUpperId = 1;
        public static int integerUpperIe = 23;
        public static int integerUpperIf = 30;
        public static int integerUpperIg = 15;
        public static int integerUpperIh = 4;
        public static int integerUpperJ0;
        public static int integerUpperJ1 = 12;
        public static int integerUpperJ2 = 64;
        public static int integerUpperJ3 = 116;
        public static int integerUpperJ4 = 9;
        public static int integerUpperJ5 = 29;
        public static int integerUpperJ6;
        public static int integerUpperJ7;
        public static int integerUpperJ8 = 2;
        public static int integerUpperJ9;
        public static int integerUpperJa = 5;
        public static int integerUpperJb = 16;
        public static int integerUpperJc = 2;
        public static int integerUpperJd = 2;
        public static int integerUpperJe = 24;
        public static int integerUpperJf = 31;
        public static int integerUpperJg = 16;
        public static int integerUpperK;
        public static int integerUpperK0 = 1;
        public static int integerUpperK1 = 13;
        public static int integerUpperK2 = 65;
        public static int integerUpperK3 = 117;
        public static int integerUpperK4 = 10;
        public static int integerUpperK5 = 30;
        public static int integerUpperK6 = 1;
        public static int integerUpperK7 = 1;
        public static int integerUpperK8 = 3;
        public static int integerUpperK9 = 1;
        public static int integerUpperKb = 17;
        public static int integerUpperKc = 3;
        public static int integerUpperKd = 3;
        public static int integerUpperKf = 32;
        public static int integerUpperKg = 17;
        public static int integerUpperKh;
        public static int integerUpperL = 1;
        public static int integerUpperL0 = 2;
        public static int integerUpperL1 = 14;
        public static int integerUpperL2 = 66;
        public static int integerUpperL3 = 118;
        public static int integerUpperL4 = 11;
        public static int integerUpperL5 = 31;
        public static int integerUpperL7 = 2;
        public static int integerUpperL8 = 4;
        public static int integerUpperL9 = 2;
        public static int integerUpperLa;
        public static int integerUpperLb = 18;
        public static int integerUpperLc = 4;
        public static int integerUpperLd = 4;
        public static int integerUpperLe;
        public static int integerUpperLf = 33;
        public static int integerUpperLg = 18;
        public static int integerUpperM = 2;
        public static int integerUpperM0 = 3;
        public static int integerUpperM1 = 15;
        public static int integerUpperM2 = 67;
        public static int integerUpperM3 = 119;
        public static int integerUpperM5 = 32;
        public static int integerUpperM6;
        public static int integerUpperM7 = 3;
        public static int integerUpperM8 = 5;
        public static int integerUpperM9 = 3;
        public static int integerUpperMa = 1;
        public static int integerUpperMb = 19;
        public static int integerUpperMc = 5;
        public static int integerUpperMd = 5;
        public static int integerUpperMe = 1;
        public static int integerUpperMf = 34;
        public static int integerUpperMg = 19;
        public static int integerUpperN = 3;
        public static int integerUpperN1 = 16;
        public static int integerUpperN2 = 68;
        public static int integerUpperN3 = 120;
        public static int integerUpperN4;
        public static int integerUpperN5 = 33;
        public static int integerUpperN6 = 1;
        public static int integerUpperN7 = 4;
        public static int integerUpperN8 = 6;
        public static int integerUpperN9 = 4;
        public static int integerUpperNa = 2;
        public static int integerUpperNb = 20;
        public static int integerUpperNc = 6;
        public static int integerUpperNe = 2;
        public static int integerUpperNf = 35;
        public static int integerUpperNg = 20;
        public static int integerUpperO = 4;
        public static int integerUpperO0;
        public static int integerUpperO1 = 17;
        public static int integerUpperO2 = 69;
        public static int integerUpperO3 = 121;
        public static int integerUpperO5 = 34;
        public static int integerUpperO6 = 2;
        public static int integerUpperO7 = 5;
        public static int integerUpperO8 = 7;
        public static int integerUpperO9 = 5;
        public static int integerUpperOa = 3;
        public static int integerUpperOc = 7;
        public static int integerUpperOd;
        public static int integerUpperOe = 3;
        public static int integerUpperOf = 36;
        public static int integerUpperOg = 21;
        public static int integerUpperP = 5;
        public static int integerUpperP0 = 1;
        public static int integerUpperP1 = 18;
        public static int integerUpperP2 = 70;
        public static int integerUpperP3 = 122;
        public static int integerUpperP4;
        public static int integerUpperP5 = 35;
        public static int integerUpperP6 = 3;
        public static int integerUpperP7 = 6;
        public static int integerUpperP8 = 8;
        public static int integerUpperP9 = 6;
        public static int integerUpperPa = 4;
        public static int integerUpperPb;
        public static int integerUpperPc = 8;
        public static int integerUpperPe = 4;
        public static int integerUpperPf = 37;
        public static int integerUpperPg = 22;
        public static int integerUpperQ0 = 2;
        public static int integerUpperQ1 = 19;
        public static int integerUpperQ2 = 71;
        public static int integerUpperQ3 = 123;
        public static int integerUpperQ4 = 1;
        public static int integerUpperQ5 = 36;
        public static int integerUpperQ6 = 4;
        public static int integerUpperQ9 = 7;
        public static int integerUpperQa = 5;
        public static int integerUpperQb = 1;
        public static int integerUpperQc = 9;
        public static int integerUpperQd;
        public static int integerUpperQe = 5;
        public static int integerUpperQf = 38;
        public static int integerUpperQg = 23;
        public static int integerUpperR;
        public static int integerUpperR0 = 3;
        public static int integerUpperR1 = 20;
        public static int integerUpperR2 = 72;
        public static int integerUpperR3 = 124;
        public static int integerUpperR5 = 37;
        public static int integerUpperR6 = 5;
        public static int integerUpperR7;
        public static int integerUpperR8;
        public static int integerUpperR9 = 8;
        public static int integerUpperRa = 6;
        public static int integerUpperRb = 2;
        public static int integerUpperRd = 1;
        public static int integerUpperRe = 6;
        public static int integerUpperRf = 39;
        public static int integerUpperRg = 24;
        public static int integerUpperS = 1;
        public static int integerUpperS1 = 21;
        public static int integerUpperS2 = 73;
        public static int integerUpperS4;
        public static int integerUpperS5 = 38;
        public static int integerUpperS6 = 6;
        public static int integerUpperS7 = 1;
        public static int integerUpperS8 = 1;
        public static int integerUpperSa = 7;
        public static int integerUpperSc;
        public static int integerUpperSd = 2;
        public static int integerUpperSe = 7;
        public static int integerUpperSf = 40;
        public static int integerUpperSg = 25;
        public static int integerUpperT0;
        public static int integerUpperT1 = 22;
        public static int integerUpperT2 = 74;
        public static int integerUpperT3;
        public static int integerUpperT4 = 1;
        public static int integerUpperT5 = 39;
        public static int integerUpperT7 = 2;
        public static int integerUpperT8 = 2;
        public static int integerUpperT9;
        public static int integerUpperTa = 8;
        public static int integerUpperTb;
        public static int integerUpperTc = 1;
        public static int integerUpperTd = 3;
        public static int integerUpperTe = 8;
        public static int integerUpperTf = 41;
        public static int integerUpperTg = 26;
        public static int integerUpperU;
        public static int integerUpperU0 = 1;
        public static int integerUpperU1 = 23;
        public static int integerUpperU2 = 75;
        public static int integerUpperU3 = 1;
        public static int integerUpperU4 = 2;
        public static int integerUpperU6;
        public static int integerUpperU7 = 3;
        public static int integerUpperU8 = 3;
        public static int integerUpperU9 = 1;
        public static int integerUpperUa = 9;
        public static int integerUpperUd = 4;
        public static int integerUpperUe = 9;
        public static int integerUpperUf = 42;
        public static int integerUpperUg = 27;
        public static int integerUpperV = 1;
        public static int integerUpperV0 = 2;
        public static int integerUpperV1 = 24;
        public static int integerUpperV2 = 76;
        public static int integerUpperV3 = 2;
        public static int integerUpperV4 = 3;
        public static int integerUpperV5;
        public static int integerUpperV6 = 1;
        public static int integerUpperV7 = 4;
        public static int integerUpperV9 = 2;
        public static int integerUpperVa = 10;
        public static int integerUpperVb;
        public static int integerUpperVc;
        public static int integerUpperVd = 5;
        public static int integerUpperVe = 10;
        public static int integerUpperVf = 43;
        public static int integerUpperVg = 28;
        public static int integerUpperW = 2;
        public static int integerUpperW0 = 3;
        public static int integerUpperW1 = 25;
        public static int integerUpperW2 = 77;
        public static int integerUpperW3 = 3;
        public static int integerUpperW4 = 4;
        public static int integerUpperW5 = 1;
        public static int integerUpperW6 = 2;
        public static int integerUpperW7 = 5;
        public static int integerUpperW8;
        public static int integerUpperW9 = 3;
        public static int integerUpperWa = 11;
        public static int integerUpperWb = 1;
        public static int integerUpperWc = 1;
        public static int integerUpperWd = 6;
        public static int integerUpperWe = 11;
        public static int integerUpperWf = 44;
        public static int integerUpperWg = 29;
        public static int integerUpperX = 3;
        public static int integerUpperX0 = 4;
        public static int integerUpperX1 = 26;
        public static int integerUpperX2 = 78;
        public static int integerUpperX3 = 4;
        public static int integerUpperX4 = 5;
        public static int integerUpperX5 = 2;
        public static int integerUpperX6 = 3;
        public static int integerUpperX7 = 6;
        public static int integerUpperX8 = 1;
        public static int integerUpperX9 = 4;
        public static int integerUpperXa = 12;
        public static int integerUpperXc = 2;
        public static int integerUpperXd = 7;
        public static int integerUpperXe = 12;
        public static int integerUpperXf = 45;
        public static int integerUpperY = 4;
        public static int integerUpperY0 = 5;
        public static int integerUpperY1 = 27;
        public static int integerUpperY2 = 79;
        public static int integerUpperY3 = 5;
        public static int integerUpperY4 = 6;
        public static int integerUpperY5 = 3;
        public static int integerUpperY6 = 4;
        public static int integerUpperY7 = 7;
        public static int integerUpperY9 = 5;
        public static int integerUpperYa = 13;
        public static int integerUpperYb;
        public static int integerUpperYc = 3;
        public static int integerUpperYd = 8;
        public static int integerUpperYe = 13;
        public static int integerUpperYf = 46;
        public static int integerUpperYg;
        public static int integerUpperZ = 5;
        public static int integerUpperZ0 = 6;
        public static int integerUpperZ1 = 28;
        public static int integerUpperZ2 = 80;
        public static int integerUpperZ3 = 6;
        public static int integerUpperZ4 = 7;
        public static int integerUpperZ5 = 4;
        public static int integerUpperZ6 = 5;
        public static int integerUpperZ7 = 8;
        public static int integerUpperZ8;
        public static int integerUpperZ9 = 6;
        public static int integerUpperZa = 14;
        public static int integerUpperZb = 1;
        public static int integerUpperZc = 4;
        public static int integerUpperZd = 9;
        public static int integerUpperZe = 14;
        public static int integerUpperZf = 47;
        public static int integerUpperZg = 1;
        public static int integerLowerA0 = 6;
        /**
         * The lowercase *2 fields run from integerLowerA2 = 29 to integerLowerN2 = 42. They sit
         * just above integerUpperZ1 = 28 and below integerUpperA2 = 55, so no lowercase *2 value
         * equals any uppercase *1 or *2 value.
         */
        public static int integerLowerA2 = 29;
        public static int integerLowerA3 = 81;
        public static int integerLowerA5 = 8;
        public static int integerLowerA6 = 5;
        public static int integerLowerA7 = 6;
        public static int integerLowerA8 = 9;
        public static int integerLowerA9 = 1;
        public static int integerLowerAa = 7;
        public static int integerLowerAb = 15;
        public static int integerLowerAc = 2;
        public static int integerLowerAd = 5;
        public static int integerLowerAe = 10;
        public static int integerLowerAf = 15;
        public static int integerLowerAg = 48;
        public static int integerLowerAh = 2;
        public static int integerLowerB;
        public static int integerLowerB0 = 7;
        public static int integerLowerB1;
        public static int integerLowerB2 = 30;
        public static int integerLowerB3 = 82;
        public static int integerLowerB4;
        public static int integerLowerB5 = 9;
        public static int integerLowerB6 = 6;
        public static int integerLowerB7 = 7;
        public static int integerLowerB9 = 2;
        public static int integerLowerBa = 8;
        public static int integerLowerBb = 16;
        public static int integerLowerBc = 3;
        public static int integerLowerBd = 6;
        public static int integerLowerBe = 11;
        public static int integerLowerBg = 49;
        public static int integerLowerBh = 3;
        public static int integerLowerC = 1;
        public static int integerLowerC1 = 1;
        public static int integerLowerC2 = 31;
        public static int integerLowerC3 = 83;
        public static int integerLowerC4 = 1;
        public static int integerLowerC5 = 10;
        public static int integerLowerC8;
        public static int integerLowerC9 = 3;
        public static int integerLowerCa = 9;
        public static int integerLowerCb = 17;
        public static int integerLowerCc = 4;
        public static int integerLowerCd = 7;
        public static int integerLowerCe = 12;
        public static int integerLowerCf;
        public static int integerLowerCg = 50;
        public static int integerLowerCh = 4;
        public static int integerLowerD = 2;
        public static int integerLowerD0;
        public static int integerLowerD1 = 2;
        public static int integerLowerD2 = 32;
        public static int integerLowerD3 = 84;
        public static int integerLowerD4 = 2;
        public static int integerLowerD5 = 11;
        public static int integerLowerD6;
        public static int integerLowerD7;
        public static int integerLowerD8 = 1;
        public static int integerLowerDb = 18;
        public static int integerLowerDc = 5;
        public static int integerLowerDd = 8;
        public static int integerLowerDe = 13;
        public static int integerLowerDg = 51;
        public static int integerLowerDh = 5;
        public static int integerLowerE = 3;
        public static int integerLowerE0 = 1;
        public static int integerLowerE1 = 3;
        public static int integerLowerE2 = 33;
        public static int integerLowerE3 = 85;
        public static int integerLowerE4 = 3;
        public static int integerLowerE5 = 12;
        public static int integerLowerE6 = 1;
        public static int integerLowerE7 = 1;
        public static int integerLowerE8 = 2;
        public static int integerLowerE9;
        public static int integerLowerEa;
        public static int integerLowerEb = 19;
        public static int integerLowerEc = 6;
        public static int integerLowerEd = 9;
        public static int integerLowerEf;
        public static int integerLowerEg = 52;
        public static int integerLowerEh = 6;
        public static int integerLowerF = 4;
        public static int integerLowerF0 = 2;
        public static int integerLowerF1 = 4;
        public static int integerLowerF2 = 34;
        public static int integerLowerF3 = 86;
        public static int integerLowerF4 = 4;
        public static int integerLowerF6 = 2;
        public static int integerLowerF7 = 2;
        public static int integerLowerF9 = 1;
        public static int integerLowerFa = 1;
        public static int integerLowerFb = 20;
        public static int integerLowerFc = 7;
        public static int integerLowerFd = 10;
        public static int integerLowerFe;
        public static int integerLowerFf = 1;
        public static int integerLowerFg = 53;
        public static int integerLowerG = 5;
        public static int integerLowerG0 = 3;
        public static int integerLowerG1 = 5;
        public static int integerLowerG2 = 35;
        public static int integerLowerG3 = 87;
        public static int integerLowerG4 = 5;
        public static int integerLowerG5;
        public static int integerLowerG6 = 3;
        public static int integerLowerG7 = 3;
        public static int integerLowerG8;
        public static int integerLowerG9 = 2;
        public static int integerLowerGa = 2;
        public static int integerLowerGb = 21;
        public static int integerLowerGc = 8;
        public static int integerLowerGd = 11;
        public static int integerLowerGf = 2;
        public static int integerLowerGg = 54;
        public static int integerLowerGh;
        public static int integerLowerH = 6;
        public static int integerLowerH0 = 4;
        public static int integerLowerH1 = 6;
        public static int integerLowerH2 = 36;
        public static int integerLowerH3 = 88;
        public static int integerLowerH4 = 6;
        public static int integerLowerH5 = 1;
        public static int integerLowerH6 = 4;
        public static int integerLowerH7 = 4;
        public static int integerLowerH8 = 1;
        public static int integerLowerH9 = 3;
        public static int integerLowerHa = 3;
        public static int integerLowerHb = 22;
        public static int integerLowerHc = 9;
        public static int integerLowerHd = 12;
        public static int integerLowerHe;
        public static int integerLowerHf = 3;
        public static int integerLowerHg = 55;
        public static int integerLowerHh = 1;
        public static int integerLowerI = 7;
        public static int integerLowerI0 = 5;
        public static int integerLowerI1 = 7;
        public static int integerLowerI2 = 37;
        public static int integerLowerI3 = 89;
        public static int integerLowerI4 = 7;
        public static int integerLowerI5 = 2;
        public static int integerLowerI6 = 5;
        public static int integerLowerI8 = 2;
        public static int integerLowerI9 = 4;
        public static int integerLowerIa = 4;
        public static int integerLowerIc = 10;
        public static int integerLowerId = 13;
        public static int integerLowerIe = 1;
        public static int integerLowerIf = 4;
        public static int integerLowerIg = 56;
        public static int integerLowerIh = 2;
        public static int integerLowerJ = 8;
        public static int integerLowerJ1 = 8;
        public static int integerLowerJ2 = 38;
        public static int integerLowerJ3 = 90;
        public static int integerLowerJ4 = 8;
        public static int integerLowerJ5 = 3;
        public static int integerLowerJ6 = 6;
        public static int integerLowerJ7;
        public static int integerLowerJa = 5;
        public static int integerLowerJb;
        public static int integerLowerJc = 11;
        public static int integerLowerJd = 14;
        public static int integerLowerJe = 2;
        public static int integerLowerJf = 5;
        public static int integerLowerJg = 57;
        public static int integerLowerJh = 3;
        public static int integerLowerK = 9;
        public static int integerLowerK0;
        public static int integerLowerK1 = 9;
        public static int integerLowerK2 = 39;
        public static int integerLowerK3 = 91;
        public static int integerLowerK4 = 9;
        public static int integerLowerK5 = 4;
        public static int integerLowerK6 = 7;
        public static int integerLowerK7 = 1;
        public static int integerLowerK8;
        public static int integerLowerK9;
        public static int integerLowerKa = 6;
        public static int integerLowerKb = 1;
        public static int integerLowerKd = 15;
        public static int integerLowerKf = 6;
        public static int integerLowerKg = 58;
        public static int integerLowerKh = 4;
        public static int integerLowerL = 10;
        public static int integerLowerL0 = 1;
        public static int integerLowerL1 = 10;
        public static int integerLowerL2 = 40;
        public static int integerLowerL3 = 92;
        public static int integerLowerL4 = 10;
        public static int integerLowerL5 = 5;
        public static int integerLowerL6 = 8;
        public static int integerLowerL8 = 1;
        public static int integerLowerL9 = 1;
        public static int integerLowerLa = 7;
        public static int integerLowerLb = 2;
        public static int integerLowerLc;
        public static int integerLowerLd = 16;
        public static int integerLowerLe;
        public static int integerLowerLf = 7;
        public static int integerLowerLg = 59;
        public static int integerLowerM = 11;
        public static int integerLowerM1 = 11;
        public static int integerLowerM2 = 41;
        public static int integerLowerM3 = 93;
        public static int integerLowerM5 = 6;
        public static int integerLowerM6 = 9;
        public static int integerLowerM7;
        public static int integerLowerM9 = 2;
        public static int integerLowerMa = 8;
        public static int integerLowerMb = 3;
        public static int integerLowerMd = 17;
        public static int integerLowerMe = 1;
        public static int integerLowerMf = 8;
        public static int integerLowerMg = 60;
        public static int integerLowerMh;
        public static int integerLowerN = 12;
        public static int integerLowerN0;
        public static int integerLowerN1 = 12;
        public static int integerLowerN2 = 42;
        public static int integerLowerN3 = 94;
        public static int integerLowerN4;
    }

    /**
     * Unlike IntegerValues, no two fields here share a value. Every value lies between 2131886102
     * (itemU) and 2131886786 (itemZc), well inside the positive int range, so each number maps
     * back to one field.
     */
    public static final class ResourceTypeIds
    {
        public static int itemL0 = 2131886145;
        public static int itemT8 = 2131886520;
        public static int itemT9 = 2131886621;
        public static int itemTa = 2131886673;
        public static int itemTb = 2131886725;
        public static int itemTc = 2131886780;
        /**
         * The single-letter items rise by one per letter: itemU 2131886102, itemV 2131886103, up
         * to itemZ 2131886107.
         */
        public static int itemU = 2131886102;
        /**
         * The *0 items rise by one per letter, from itemU0 2131886187 to itemZ0 2131886192.
         */
        public static int itemU0 = 2131886187;
        public static int itemU1 = 2131886203;
        public static int itemU2 = 2131886258;
        public static int itemU3 = 2131886310;
        public static int itemU4 = 2131886368;
        public static int itemU5 = 2131886414;
        /**
         * Numeric order does not follow name order: itemU6 is 2131886589, but itemU7 drops to
         * 2131886470. Sorting by name and sorting by value give different sequences, so neither
         * can stand in for the other.
         */
        public static int itemU6 = 2131886589;
        public static int itemU7 = 2131886470;
        public static int itemU8 = 2131886522;
        public static int itemU9 = 2131886622;
        public static int itemUa = 2131886674;
        public static int itemUb = 2131886729;
        public static int itemUc = 2131886781;
        public static int itemV = 2131886103;
        public static int itemV0 = 2131886188;
        public static int itemV1 = 2131886204;
        public static int itemV2 = 2131886259;
        public static int itemV3 = 2131886311;
        public static int itemV4 = 2131886369;
        public static int itemV5 = 2131886415;
        public static int itemV6 = 2131886542;
        public static int itemV7 = 2131886473;
        public static int itemV8 = 2131886523;
        public static int itemV9 = 2131886623;
        public static int itemVa = 2131886675;
        public static int itemVb = 2131886726;
        public static int itemVc = 2131886782;
        public static int itemW = 2131886104;
        public static int itemW0 = 2131886189;
        public static int itemW1 = 2131886205;
        public static int itemW2 = 2131886260;
        public static int itemW3 = 2131886312;
        public static int itemW4 = 2131886370;
        public static int itemW5 = 2131886416;
        public static int itemW6 = 2131886543;
        public static int itemW7 = 2131886471;
        public static int itemW8 = 2131886524;
        public static int itemW9 = 2131886624;
        public static int itemWa = 2131886676;
        public static int itemWb = 2131886727;
        public static int itemWc = 2131886783;
        public static int itemX = 2131886105;
        public static int itemX0 = 2131886190;
        public static int itemX1 = 2131886206;
        public static int itemX2 = 2131886261;
        public static int itemX3 = 2131886313;
        public static int itemX4 = 2131886371;
        public static int itemX5 = 2131886417;
        public static int itemX6 = 2131886544;
        public static int itemX7 = 2131886472;
        public static int itemX8 = 2131886525;
        public static int itemX9 = 2131886625;
        public static int itemXa = 2131886677;
        public static int itemXb = 2131886728;
        public static int itemXc = 2131886784;
        public static int itemY = 2131886106;
        public static int itemY0 = 2131886191;
        /**
         * itemY1 is 2131886218, yet itemZ1 below is 2131886210. This is one of the places where
         * the per-letter runs are not monotonic.
         */
        public static int itemY1 = 2131886218;
        public static int itemY2 = 2131886262;
        public static int itemY3 = 2131886314;
        public static int itemY4 = 2131886351;
        public static int itemY5 = 2131886418;
        public static int itemY6 = 2131886545;
        public static int itemY7 = 2131886474;
        public static int itemY8 = 2131886526;
        public static int itemY9 = 2131886626;
        public static int itemYa = 2131886678;
        public static int itemYb = 2131886730;
        public static int itemYc = 2131886785;
        public static int itemZ = 2131886107;
        public static int itemZ0 = 2131886192;
        /**
         * Here the per-letter run goes backwards. itemU1 through itemX1 rise from 2131886203 to
         * 2131886206, itemY1 jumps to 2131886218, and this one falls back to 2131886210.
         */
        public static int itemZ1 = 2131886210;
        public static int itemZ2 = 2131886263;
        public static int itemZ3 = 2131886315;
        public static int itemZ4 = 2131886352;
        public static int itemZ5 = 2131886419;
        public static int itemZ6 = 2131886546;
        public static int itemZ7 = 2131886475;
        public static int itemZ8 = 2131886527;
        public static int itemZ9 = 2131886627;
        public static int itemZa = 2131886679;
        public static int itemZb = 2131886731;
        public static int itemZc = 2131886786;
    }
}

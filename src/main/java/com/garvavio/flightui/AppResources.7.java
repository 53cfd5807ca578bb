package com.garvavio.flightui;

/**
 * This class is final, so no subclass can add or hide members. Everything in it is reached
 * statically through the nested classes.
 */
public final class AppResources {

    // Attribute indices and attribute id arrays.
    public static final class IntegerValues {
        /**
         * None of these fields is final, so none is a compile-time constant. Other classes read
         * the current value at run time rather than copying it in, and any code can reassign it.
         * None can be used as a switch case label, because Java requires case labels to be
         * constant. Each value is a zero-based position into one of the id arrays below and must
         * stay below that array's length.
         */
        public static int integerL0 = 1;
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
         * Values repeat freely across fields: integerO and integerO1 are both 13, and many fields
         * are 0. This is because each index counts within its own array. Two equal indices need
         * not name the same id, and an index taken from one array says nothing about another.
         */
        public static int integerO = 13;
        public static int integerO0 = 1;
        public static int integerO1 = 13;
        public static int integerO2 = 43;
        /**
         * The runs integerO through integerZ (13 to 24), integerO2 through integerZ2 (43 to 54)
         * and integerO3 through integerZ3 (95 to 106) step by one per letter. Inserting an id into
         * an array moves every later entry up one place. Every index at or past the insertion
         * point must then grow by one to keep naming the same id.
         */
        public static int integerO3 = 95;
        public static int integerO4 = 1;
        public static int integerO5 = 8;
        public static int integerO6 = 11;
        public static int integerO7 = 2;
        public static int integerO8 = 1;
        public static int integerO9 = 4;
        public static int integerOb = 5;
        public static int integerOd = 0;
        public static int integerOe = 3;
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
        public static int integerPa = 0;
        public static int integerPb = 6;
        public static int integerPc = 0;
        public static int integerPd = 1;
        public static int integerPe = 4;
        public static int integerPf = 11;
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
        /**
         * 106 is the largest index in this class. It fits only styleableW1, the one array below
         * with more than 106 entries (it holds 125). Used directly as a subscript on any other
         * array here, it throws ArrayIndexOutOfBoundsException.
         */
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
         * The arrays are not final, and their elements can be overwritten in place. A change made
         * through any reference is therefore seen by every reader of that array. Each array lists
         * its ids in ascending order, with small values such as 16842931 ahead of the large ones
         * starting at 2130968576. Keep that order when editing, because the index fields count
         * positions in exactly this order. styleableA has 29 entries, so its valid positions are 0
         * to 28.
         */
        public static int[] styleableA = {2130968628, 2130968635, 2130968636, 2130968765, 2130968766, 2130968767, 2130968768,
                2130968769, 2130968770, 2130968796, 2130968805, 2130968806, 2130968827, 2130968892, 2130968898,
                2130968904, 2130968905, 2130968908, 2130968920, 2130968933, 2130969036, 2130969069, 2130969098,
                2130969105, 2130969106, 2130969176, 2130969179, 2130969261, 2130969271};
        public static int[] styleableE = {16842931};
        public static int[] styleableG = {16843071};
        /**
         * This array is empty, so no index field can be used with it.
         */
        public static int[] styleableI = {};
        /**
         * This array shares five ids with styleableA but at different positions. For example,
         * 2130969179 is at position 4 here and position 26 in styleableA, and 2130969271 is at 5
         * here and 28 there. An index for one array cannot be reused on the other even when the id
         * is the same.
         */
        public static int[] styleableJ = {2130968628, 2130968635, 2130968732, 2130968892, 2130969179, 2130969271};
        public static int[] styleableQ = {2130968848, 2130968921};
        public static int[] styleableT = {16842994, 2130968680, 2130968681, 2130969025, 2130969026, 2130969066, 2130969142,
                2130969144};
        /**
         * This array holds the same six ids in the same order as styleableGd, but the two are
         * separate array objects. Writing into one leaves the other unchanged.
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
         * This is the largest array, with 125 entries and valid positions 0 to 124. Its first two
         * ids sit before the long ascending run that starts at 2130968576.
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
        public static int[] styleableI9 = {16843277, 2130968797, 2130968798, 2130968799, 2130968800, 2130969111, 2130969317,
                2130969318, 2130969319};
        public static int[] styleableS9 = {16843191, 16843192, 16843193, 16843194, 2130968926, 2130968935, 2130968936,
                2130968943, 2130968944, 2130968948};
        public static int[] styleableDa = {16843237, 2130968690, 2130968699, 2130968701, 2130969117, 2130969132, 2130969135,
                2130969166, 2130969172, 2130969173};
        public static int[] styleableOa = {2130968685, 2130969303};
        /**
         * This single id also appears in styleableEe and as the second entry of styleableOa.
         * Position 0 here and in styleableEe, and position 1 in styleableOa, therefore refer to
         * the same id. Each is still its own array, so editing one does not change the others.
         */
        public static int[] styleableRa = {2130969303};
        public static int[] styleableTa = {2130969132, 2130969135};
        public static int[] styleableWa = {16844159, 2130969019};
        public static int[] styleableZa = {16842804, 16844159, 2130969019};
        public static int[] styleableDa2 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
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
        /**
         * Nothing ties this array to styleableC0 apart from equal contents. Editing one leaves the
         * other with its old values.
         */
        public static int[] styleableGd = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleableNd2 = {16843161};
        public static int[] styleablePd = {16843044, 16843045, 16843074, 2130969141, 2130969155, 2130969184, 2130969185,
                2130969187, 2130969250, 2130969251, 2130969252, 2130969280, 2130969285, 2130969286};
        public static int[] styleableEe = {2130969303};
        public static int[] styleableGe = {16842754, 16842994, 16843087};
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
        public static int[] styleableVh = {2130969289, 2130969290, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300};
        public static int[] styleableDh = {2130969291, 2130969292, 2130969293, 2130969294, 2130969295};
        public static int[] styleableJh = {2130969301};
    }

    /**
     * This is a second group of ids, kept apart from the index and array values above. Like those,
     * the fields are mutable and are not compile-time constants.
     */
    public static final class StringIds2 {
        /**
         * These are five consecutive values from 0x7f140008 to 0x7f14000c, written in hex unlike
         * the decimal values above. They are ordinary mutable fields, so reassigning one does not
         * move the others.
         */
        public static int stringIdA = 0x7f140008;
        public static int stringIdB = 0x7f140009;
        public static int stringIdC = 0x7f14000a;
        public static int stringIdD = 0x7f14000b;
        public static int stringIdE = 0x7f14000c;
    }
}

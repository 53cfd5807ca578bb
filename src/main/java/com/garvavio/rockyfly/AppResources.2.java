package com.garvavio.rockyfly;

/**
 * Generated resource-id holder. The nested attribute class holds styleable index
 * values and the attribute id arrays they index into; the other nested class holds
 * a block of consecutive resource ids.
 */
public final class AppResources {

  /**
   * Each attrIndex field is a position inside one of the styleable arrays below, not a resource
   * id. Equal values across fields (many are 0, 1 or 2) are expected, because each index counts
   * only within the array it is paired with. An index is valid only while it is below that array's
   * length.
   */
  public static final class AttrIds {

    /**
     * These fields are public static and not final, so any assignment anywhere changes the value
     * every later lookup reads. If the paired array gains or loses an entry before the indexed
     * slot, the index must move by the same amount, or it will read a neighbouring attribute.
     */
    public static int attrIndexRc = 0;
    public static int attrIndexRd = 6;
    public static int attrIndexRe = 1;
    public static int attrIndexRg = 11;
    public static int attrIndexRi = 2;
    public static int attrIndexRj = 54;
    public static int attrIndexRk = 0;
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
    /**
     * The values 75 through 79 in this run need an array of at least 80 entries. styleableU7 has
     * exactly 80, so 79 would be its last slot.
     */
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
    /**
     * At 106 this is the largest index in the class, so the array it is read against needs at
     * least 107 entries. Only styleableW1, with 125 entries, is that long.
     */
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
     * Every array keeps its ids in ascending order, so the smaller 1684xxxx ids always come before
     * the 2130xxxxxx ids. Android's styled-attribute lookup expects sorted id arrays, so a new id
     * has to go in its sorted place, not at the end. An id's position is what an index field
     * points at. Here 2130968827 sits at position 12. Inserting an id below it would push it to 13
     * and make any index of 12 read the wrong attribute.
     */
    public static int[] styleableA = new int[] {
      2130968628, 2130968635, 2130968636, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968796, 2130968805, 2130968806, 2130968827, 2130968892, 2130968898, 2130968904, 2130968905, 2130968908, 2130968920, 2130968933, 2130969036, 2130969069, 2130969098, 2130969105, 2130969106, 2130969176, 2130969179, 2130969261, 2130969271
    };
    /**
     * A single entry means 0 is the only index that can be read against this array.
     */
    public static int[] styleableE = new int[] {
      16842931
    };
    public static int[] styleableG = new int[] {
      16843071
    };
    /**
     * This array has no entries, so no index is in range for it. A lookup with it returns nothing
     * to read.
     */
    public static int[] styleableI = new int[] {
    };
    /**
     * Ids shared with styleableA keep their value but not their position. 2130968892 is at index
     * 13 in styleableA and at index 3 here.
     */
    public static int[] styleableJ = new int[] {
      2130968628, 2130968635, 2130968732, 2130968892, 2130969179, 2130969271
    };
    public static int[] styleableQ = new int[] {
      2130968848, 2130968921
    };
    public static int[] styleableT = new int[] {
      16842994, 2130968680, 2130968681, 2130969025, 2130969026, 2130969066, 2130969142, 2130969144
    };
    public static int[] styleableC0 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] styleableJ0 = new int[] {
      16842960, 16843161
    };
    public static int[] styleableM0 = new int[] {
      16843161, 16843849, 16843850, 16843851
    };
    /**
     * 2130968827 appears here at position 3, although it is at position 12 in styleableA. The same
     * attribute needs a different index in each array it belongs to.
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
    public static int[] styleableS0 = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static int[] styleableA1 = new int[] {
      16842804, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968812, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968872, 2130968875, 2130968884, 2130968954, 2130969019, 2130969214, 2130969242
    };
    /**
     * This is the longest array, with 125 entries (2 smaller ids followed by 123 larger ones), so
     * valid indexes run from 0 to 124.
     */
    public static int[] styleableW1 = new int[] {
      16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968622, 2130968657, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968683, 2130968684, 2130968696, 2130968703, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968751, 2130968752, 2130968759, 2130968777, 2130968802, 2130968803, 2130968804, 2130968807, 2130968809, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968904, 2130968919, 2130969021, 2130969022, 2130969023, 2130969024, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969083, 2130969084, 2130969085, 2130969097, 2130969099, 2130969110, 2130969112, 2130969113, 2130969114, 2130969125, 2130969126, 2130969127, 2130969128, 2130969153, 2130969154, 2130969186, 2130969225, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969237, 2130969238, 2130969274, 2130969275, 2130969276, 2130969277, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316
    };
    public static int[] styleableS3 = new int[] {
      2130968629, 2130968639, 2130968641, 2130968906, 2130969060, 2130969072, 2130969304
    };
    public static int[] styleableA4 = new int[] {
      2130968637, 2130968827, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968899, 2130969077, 2130969079, 2130969080
    };
    public static int[] styleableM4 = new int[] {
      2130968637, 2130968827, 2130968925, 2130968928, 2130968930, 2130968931, 2130968934, 2130968946, 2130968947, 2130968948, 2130968953, 2130969064
    };
    public static int[] styleableZ4 = new int[] {
      16843840, 2130968637, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968653, 2130968654, 2130968655, 2130969132, 2130969135
    };
    public static int[] styleableM4Upper = new int[] {
      2130968615
    };
    public static int[] styleableO4 = new int[] {
      2130969109, 2130969137
    };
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
     * 60 entries, so valid indexes are 0 to 59. It shares most of its larger ids with styleableU7,
     * but at different positions, because styleableU7 has 22 more of the smaller ids ahead of
     * them.
     */
    public static int[] styleableI6 = new int[] {
      16842948, 16843039, 16843040, 16843071, 16843072, 2130968643, 2130968644, 2130968695, 2130968761, 2130968762, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969014
    };
    public static int[] styleableR7 = new int[] {
      2130968763, 2130968830
    };
    /**
     * 80 entries: 27 smaller ids, then 53 larger ones. Valid indexes are 0 to 79.
     */
    public static int[] styleableU7 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968644, 2130968695, 2130968762, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011
    };
    public static int[] styleableX9 = new int[] {
      2130968949, 2130969169
    };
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
    public static int[] styleableMa = new int[] {
      16842766, 2130968637, 2130968638, 2130968656, 2130968827, 2130968839, 2130968865, 2130968866, 2130968897, 2130968907, 2130969061, 2130969104, 2130969117, 2130969132, 2130969135, 2130969140, 2130969302
    };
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
     * 16842961 is at index 2 here, but at index 1 in styleableKb, which lacks the middle id. An
     * index taken from one array cannot be reused for the other.
     */
    public static int[] styleableGb = new int[] {
      16842755, 16842960, 16842961
    };
    /**
     * This holds the same ids as styleableGb without 16842960, so every later entry sits one
     * position earlier than in styleableGb.
     */
    public static int[] styleableKb = new int[] {
      16842755, 16842961
    };
    public static int[] styleableNb = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static int[] styleableAb = new int[] {
      16843173, 16844052
    };
    public static int[] styleableDb = new int[] {
      2130969077, 2130969079, 2130969080
    };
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
    public static int[] styleableKd = new int[] {
      16843237, 2130968690, 2130968699, 2130968701, 2130969117, 2130969132, 2130969135, 2130969166, 2130969172, 2130969173
    };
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
    public static int[] styleableRd = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617, 2130968764, 2130968914, 2130968915, 2130969073, 2130969138, 2130969279
    };
    /**
     * This field is declared directly before styleablePe. Positions inside styleablePe do not
     * depend on it.
     */
    public static int[] stylablePePlaceholderGuard = null;
    /**
     * 9 entries, so valid indexes are 0 to 8. The first seven are the smaller ids, and the last
     * two are the larger ones.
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
     * The contents match styleableC0 entry for entry, but the two are separate array objects.
     * Writing into one leaves the other unchanged, so any change meant for both has to be made
     * twice.
     */
    public static int[] styleableRg = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] styleableYg2 = new int[] {
      16843161
    };
    public static int[] styleableAh = new int[] {
      16843044, 16843045, 16843074, 2130969141, 2130969155, 2130969184, 2130969185, 2130969187, 2130969250, 2130969251, 2130969252, 2130969280, 2130969285, 2130969286
    };
    /**
     * The contents match styleableYd and are close to styleableVd, which also starts with
     * 2130968685. 2130969303 is at index 0 here and in styleableYd, but at index 1 in styleableVd.
     */
    public static int[] styleablePh = new int[] {
      2130969303
    };
    public static int[] styleableRh = new int[] {
      16842754, 16842994, 16843087
    };
    public static int[] styleableVh = new int[] {
      2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969211, 2130969212, 2130969213
    };
    public static int[] styleableVhUpper = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968875, 2130968884, 2130969214, 2130969242
    };
    public static int[] styleableMi = new int[] {
      2130969240
    };
    /**
     * This is the third-longest array, with 62 entries, so valid indexes are 0 to 61. A field such
     * as attrIndexYj = 61 would address its final slot.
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
    public static int[] styleableGk = new int[] {
      2130969091
    };
    public static int[] styleableIk2 = new int[] {
      2130969092
    };
    public static int[] styleableKk = new int[] {
      2130969289, 2130969290, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300
    };
    public static int[] styleableSk = new int[] {
      2130969291, 2130969292, 2130969293, 2130969294, 2130969295
    };
    public static int[] styleableYk = new int[] {
      2130969301
    };
  }

  /**
   * This class holds a run of consecutive resource ids, each exactly one above the previous.
   * stringIdM minus stringIdA is 2132017164 - 2132017152 = 12, which covers 13 ids in all.
   */
  public static final class StringIds {

    /**
     * This is the lowest id of the block. Every other field here is this value plus its offset in
     * declaration order: stringIdB is +1, and so on through stringIdM at +12.
     */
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
    /**
     * This is the last id of the block. A value set here that is not stringIdA + 12 would break
     * the one-apart spacing the fields above keep.
     */
    public static int stringIdM = 2132017164;
  }
}

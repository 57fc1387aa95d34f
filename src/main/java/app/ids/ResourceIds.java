/*
 * Stores fixed tables of integer identifiers, each kept as a public static final int array,
 * together with int constants that name slot positions inside some of those arrays. Nothing here
 * computes anything: a reader takes one array and, where constants exist, uses a constant such as
 * STYLEABLE_11_INDEX_3 to pick the identifier at that slot, which for STYLEABLE_11 is 2130903294.
 * Array order and constant values form one contract and must be edited together. The final
 * modifier fixes each array reference, not its elements, so a write into any array is seen by
 * every reader of this class.
 */
package app.ids;

// Styleable attribute sets; each *_INDEX_n constant is a position inside the set it is named after.
public final class ResourceIds {
  /**
   * Every array in this class lists its values in strictly ascending order, with no value repeated
   * inside one array. This one holds 29 entries, and no constant in the class names any of its
   * slots.
   */
  public static final int STYLEABLE_1[] = {
    2130903094, 2130903101, 2130903102, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233,
    2130903234, 2130903260, 2130903273, 2130903274, 2130903294, 2130903358, 2130903364, 2130903372,
    2130903373, 2130903375, 2130903387, 2130903400, 2130903501, 2130903536, 2130903560, 2130903564,
    2130903565, 2130903628, 2130903631, 2130903706, 2130903720
  };
  /**
   * STYLEABLE_2 and STYLEABLE_3 each hold one value, so the only valid position in either is 0. An
   * index of 1 or more throws ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_2[] = {
    16842931
  };
  public static final int STYLEABLE_3[] = {
    16843071
  };
  /**
   * Its length is 0, so any index read throws ArrayIndexOutOfBoundsException and any loop over it
   * runs zero times. No position constants exist for it.
   */
  public static final int STYLEABLE_4[] = {};
  /**
   * Values recur across sets at different positions: 2130903094 is slot 0 both here and in
   * STYLEABLE_1, but 2130903720 is slot 5 here and slot 28 in STYLEABLE_1. A position therefore
   * means something only together with the array it belongs to.
   */
  public static final int STYLEABLE_5[] = {
    2130903094, 2130903101, 2130903196, 2130903358, 2130903631, 2130903720
  };
  public static final int STYLEABLE_6[] = {
    2130903315, 2130903388
  };
  public static final int STYLEABLE_7[] = {
    16842994, 2130903144, 2130903145, 2130903490, 2130903491, 2130903532, 2130903595, 2130903597
  };
  /**
   * STYLEABLE_74 holds the same six values in the same order. Each array literal creates its own
   * object, so a change to one array's elements does not reach the other.
   */
  public static final int STYLEABLE_8[] = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int STYLEABLE_9[] = {
    16842960, 16843161
  };
  public static final int STYLEABLE_10[] = {
    16843161, 16843849, 16843850, 16843851
  };
  /**
   * Eight entries, with a constant for every slot from 0 through 7. Each constant's value equals
   * its suffix, so STYLEABLE_11_INDEX_5 is 5 and reads 2130903482.
   */
  public static final int STYLEABLE_11[] = {
    16842964, 16843919, 16844096, 2130903294, 2130903316, 2130903482, 2130903483, 2130903622
  };
  public static final int STYLEABLE_11_INDEX_0 = 0;
  public static final int STYLEABLE_11_INDEX_1 = 1;
  public static final int STYLEABLE_11_INDEX_2 = 2;
  public static final int STYLEABLE_11_INDEX_3 = 3;
  public static final int STYLEABLE_11_INDEX_4 = 4;
  public static final int STYLEABLE_11_INDEX_5 = 5;
  public static final int STYLEABLE_11_INDEX_6 = 6;
  public static final int STYLEABLE_11_INDEX_7 = 7;
  public static final int STYLEABLE_12[] = {
    2130903616, 2130903617, 2130903619, 2130903620
  };
  /**
   * Both slots are named by the constants below: STYLEABLE_13_INDEX_0 reads 2130903480 and
   * STYLEABLE_13_INDEX_1 reads 2130903481.
   */
  public static final int STYLEABLE_13[] = {
    2130903480, 2130903481
  };
  public static final int STYLEABLE_13_INDEX_0 = 0;
  public static final int STYLEABLE_13_INDEX_1 = 1;
  public static final int STYLEABLE_14[] = {
    16843033, 2130903607, 2130903704, 2130903705
  };
  public static final int STYLEABLE_15[] = {
    16843074, 2130903701, 2130903702, 2130903703
  };
  public static final int STYLEABLE_16[] = {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  /**
   * Begins with 16842804, the same first value as STYLEABLE_16, STYLEABLE_25, STYLEABLE_58 and
   * STYLEABLE_82. Sharing a value does not make these sets interchangeable, because their
   * remaining slots differ.
   */
  public static final int STYLEABLE_17[] = {
    16842804, 2130903089, 2130903090, 2130903091, 2130903092, 2130903093, 2130903278, 2130903279,
    2130903280, 2130903281, 2130903283, 2130903284, 2130903285, 2130903286, 2130903338, 2130903341,
    2130903349, 2130903418, 2130903484, 2130903664, 2130903692
  };
  /**
   * With 125 entries this is the largest set in the class, and it has no position constants. Its
   * length follows from the literal alone, so adding or removing a value shifts every later slot
   * for any code that indexes it by number.
   */
  public static final int STYLEABLE_18[] = {
    16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
    2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
    2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
    2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
    2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903088, 2130903122, 2130903137,
    2130903138, 2130903139, 2130903140, 2130903141, 2130903147, 2130903148, 2130903160, 2130903167,
    2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903215,
    2130903216, 2130903223, 2130903241, 2130903270, 2130903271, 2130903272, 2130903275, 2130903277,
    2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903372, 2130903386, 2130903486,
    2130903487, 2130903488, 2130903489, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496,
    2130903497, 2130903498, 2130903499, 2130903500, 2130903546, 2130903547, 2130903548, 2130903559,
    2130903561, 2130903568, 2130903570, 2130903571, 2130903572, 2130903582, 2130903583, 2130903584,
    2130903585, 2130903604, 2130903605, 2130903635, 2130903675, 2130903677, 2130903678, 2130903679,
    2130903681, 2130903682, 2130903683, 2130903684, 2130903687, 2130903688, 2130903722, 2130903723,
    2130903724, 2130903725, 2130903734, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740,
    2130903741, 2130903742, 2130903743, 2130903744, 2130903745
  };
  public static final int STYLEABLE_19[] = {
    2130903095, 2130903105, 2130903107, 2130903525, 2130903539
  };
  public static final int STYLEABLE_20[] = {
    2130903103, 2130903294, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903365
  };
  /**
   * Twelve entries, with constants for every slot from 0 through 11. STYLEABLE_21_INDEX_11 is the
   * last valid slot and reads 2130903529.
   */
  public static final int STYLEABLE_21[] = {
    2130903103, 2130903294, 2130903392, 2130903395, 2130903397, 2130903398, 2130903401, 2130903413,
    2130903414, 2130903415, 2130903417, 2130903529
  };
  public static final int STYLEABLE_21_INDEX_0 = 0;
  public static final int STYLEABLE_21_INDEX_1 = 1;
  public static final int STYLEABLE_21_INDEX_2 = 2;
  public static final int STYLEABLE_21_INDEX_3 = 3;
  public static final int STYLEABLE_21_INDEX_4 = 4;
  public static final int STYLEABLE_21_INDEX_5 = 5;
  public static final int STYLEABLE_21_INDEX_6 = 6;
  public static final int STYLEABLE_21_INDEX_7 = 7;
  public static final int STYLEABLE_21_INDEX_8 = 8;
  public static final int STYLEABLE_21_INDEX_9 = 9;
  public static final int STYLEABLE_21_INDEX_10 = 10;
  public static final int STYLEABLE_21_INDEX_11 = 11;
  /**
   * Eleven entries, but constants exist only for slots 0 through 9. Slot 10 holds 2130903589 and
   * has no constant, so reading it needs the literal 10 or length - 1.
   */
  public static final int STYLEABLE_22[] = {
    16843840, 2130903103, 2130903113, 2130903114, 2130903115, 2130903116, 2130903118, 2130903119,
    2130903120, 2130903586, 2130903589
  };
  public static final int STYLEABLE_22_INDEX_0 = 0;
  public static final int STYLEABLE_22_INDEX_1 = 1;
  public static final int STYLEABLE_22_INDEX_2 = 2;
  public static final int STYLEABLE_22_INDEX_3 = 3;
  public static final int STYLEABLE_22_INDEX_4 = 4;
  public static final int STYLEABLE_22_INDEX_5 = 5;
  public static final int STYLEABLE_22_INDEX_6 = 6;
  public static final int STYLEABLE_22_INDEX_7 = 7;
  public static final int STYLEABLE_22_INDEX_8 = 8;
  public static final int STYLEABLE_22_INDEX_9 = 9;
  public static final int STYLEABLE_23[] = {
    2130903080
  };
  /**
   * Thirteen entries, yet only one position constant: STYLEABLE_24_INDEX_3 is 3 and reads
   * 2130903152. The other twelve slots have no named position.
   */
  public static final int STYLEABLE_24[] = {
    16843071, 16843072, 2130903151, 2130903152, 2130903153, 2130903155, 2130903156, 2130903157,
    2130903235, 2130903236, 2130903237, 2130903238, 2130903239
  };
  public static final int STYLEABLE_24_INDEX_3 = 3;
  /**
   * Forty entries. The constants below cover slots 0 through 39 except 36, and slot 36 holds
   * 2130903589, the same value found at slot 1 of STYLEABLE_56 and slot 10 of STYLEABLE_22.
   */
  public static final int STYLEABLE_25[] = {
    16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903163, 2130903164, 2130903166,
    2130903168, 2130903169, 2130903170, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176,
    2130903177, 2130903178, 2130903183, 2130903184, 2130903185, 2130903187, 2130903189, 2130903190,
    2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903306, 2130903363, 2130903376,
    2130903380, 2130903575, 2130903586, 2130903589, 2130903593, 2130903689, 2130903693
  };
  public static final int STYLEABLE_25_INDEX_0 = 0;
  public static final int STYLEABLE_25_INDEX_1 = 1;
  public static final int STYLEABLE_25_INDEX_2 = 2;
  public static final int STYLEABLE_25_INDEX_3 = 3;
  public static final int STYLEABLE_25_INDEX_4 = 4;
  public static final int STYLEABLE_25_INDEX_5 = 5;
  public static final int STYLEABLE_25_INDEX_6 = 6;
  public static final int STYLEABLE_25_INDEX_7 = 7;
  public static final int STYLEABLE_25_INDEX_8 = 8;
  public static final int STYLEABLE_25_INDEX_9 = 9;
  public static final int STYLEABLE_25_INDEX_10 = 10;
  public static final int STYLEABLE_25_INDEX_11 = 11;
  public static final int STYLEABLE_25_INDEX_12 = 12;
  public static final int STYLEABLE_25_INDEX_13 = 13;
  public static final int STYLEABLE_25_INDEX_14 = 14;
  public static final int STYLEABLE_25_INDEX_15 = 15;
  public static final int STYLEABLE_25_INDEX_16 = 16;
  public static final int STYLEABLE_25_INDEX_17 = 17;
  public static final int STYLEABLE_25_INDEX_18 = 18;
  public static final int STYLEABLE_25_INDEX_19 = 19;
  public static final int STYLEABLE_25_INDEX_20 = 20;
  public static final int STYLEABLE_25_INDEX_21 = 21;
  public static final int STYLEABLE_25_INDEX_22 = 22;
  public static final int STYLEABLE_25_INDEX_23 = 23;
  public static final int STYLEABLE_25_INDEX_24 = 24;
  public static final int STYLEABLE_25_INDEX_25 = 25;
  public static final int STYLEABLE_25_INDEX_26 = 26;
  public static final int STYLEABLE_25_INDEX_27 = 27;
  public static final int STYLEABLE_25_INDEX_28 = 28;
  public static final int STYLEABLE_25_INDEX_29 = 29;
  public static final int STYLEABLE_25_INDEX_30 = 30;
  public static final int STYLEABLE_25_INDEX_31 = 31;
  public static final int STYLEABLE_25_INDEX_32 = 32;
  public static final int STYLEABLE_25_INDEX_33 = 33;
  public static final int STYLEABLE_25_INDEX_34 = 34;
  public static final int STYLEABLE_25_INDEX_35 = 35;
  /**
   * Slot 36 goes unnamed where the numbering jumps from 35 to 37. Inserting a value at or before
   * slot 37 would make STYLEABLE_25_INDEX_37 through _39 read the value one place before the one
   * they read now.
   */
  public static final int STYLEABLE_25_INDEX_37 = 37;
  public static final int STYLEABLE_25_INDEX_38 = 38;
  public static final int STYLEABLE_25_INDEX_39 = 39;
  /**
   * Six entries, all named by constants 0 through 5, so the constants cover the whole length and
   * STYLEABLE_26_INDEX_5 reads the last value, 2130903599. That value is also the last slot of
   * STYLEABLE_50, at position 1.
   */
  public static final int STYLEABLE_26[] = {
    2130903162, 2130903179, 2130903180, 2130903181, 2130903598, 2130903599
  };
  public static final int STYLEABLE_26_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_5 = 5;
  public static final int STYLEABLE_27[] = {
    2130903199, 2130903200, 2130903240, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321,
    2130903322, 2130903323, 2130903577, 2130903579, 2130903623, 2130903706, 2130903709, 2130903721
  };
  public static final int STYLEABLE_28[] = {
    2130903425, 2130903426
  };
  public static final int STYLEABLE_29[] = {
    16843173, 16843551, 2130903081
  };
  public static final int STYLEABLE_30[] = {
    16843015, 2130903142, 2130903149, 2130903150
  };
  public static final int STYLEABLE_31[] = {
    2130903416, 2130903621
  };
  public static final int STYLEABLE_32[] = {
    16842931, 2130903422, 2130903423, 2130903424, 2130903468, 2130903477, 2130903478
  };
  public static final int STYLEABLE_33[] = {
    2130903086, 2130903087, 2130903108, 2130903201, 2130903282, 2130903352, 2130903603, 2130903697
  };
  public static final int STYLEABLE_34[] = {
    2130903294, 2130903324, 2130903363, 2130903593, 2130903596
  };
  /**
   * STYLEABLE_37 below repeats only the first value of this set, 2130903111. Slot 0 therefore
   * reads the same identifier in both arrays, while slot 1 exists only here.
   */
  public static final int STYLEABLE_35[] = {
    2130903111, 2130903112
  };
  public static final int STYLEABLE_35_INDEX_0 = 0;
  public static final int STYLEABLE_35_INDEX_1 = 1;
  public static final int STYLEABLE_36[] = {
    2130903103, 2130903104, 2130903121, 2130903294, 2130903306, 2130903331, 2130903332, 2130903363,
    2130903374, 2130903526, 2130903563, 2130903575, 2130903586, 2130903589, 2130903593, 2130903732
  };
  public static final int STYLEABLE_37[] = {
    2130903111
  };
  public static final int STYLEABLE_37_INDEX_0 = 0;
  public static final int STYLEABLE_38[] = {
    2130903409, 2130903485
  };
  public static final int STYLEABLE_38_INDEX_0 = 0;
  public static final int STYLEABLE_38_INDEX_1 = 1;
  public static final int STYLEABLE_39[] = {
    2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347
  };
  public static final int STYLEABLE_40[] = {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130903340, 2130903348, 2130903349, 2130903350,
    2130903730
  };
  /**
   * Three entries, and every slot is named. STYLEABLE_41_INDEX_2 is the last valid position and
   * reads 2130903351.
   */
  public static final int STYLEABLE_41[] = {
    16843017, 16843264, 2130903351
  };
  public static final int STYLEABLE_41_INDEX_0 = 0;
  public static final int STYLEABLE_41_INDEX_1 = 1;
  public static final int STYLEABLE_41_INDEX_2 = 2;
  public static final int STYLEABLE_42[] = {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
  };
  public static final int STYLEABLE_43[] = {
    16843173, 16844052
  };
  public static final int STYLEABLE_44[] = {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130903274, 2130903276, 2130903528, 2130903592
  };
  public static final int STYLEABLE_45[] = {
    16842931, 16842996, 16842997, 16843137
  };
  public static final int STYLEABLE_46[] = {
    16843436, 16843437
  };
  public static final int STYLEABLE_47[] = {
    2130903096, 2130903097, 2130903098, 2130903099
  };
  public static final int STYLEABLE_48[] = {
    2130903503, 2130903504, 2130903505, 2130903506, 2130903507
  };
  /**
   * Twenty entries. The constants below name slots 0 through 15, 18 and 19, which leaves slots 16
   * and 17, holding 2130903586 and 2130903589, without names.
   */
  public static final int STYLEABLE_49[] = {
    16843191, 16843192, 16843193, 16843194, 16843237, 2130903103, 2130903104, 2130903248, 2130903294,
    2130903375, 2130903377, 2130903378, 2130903379, 2130903381, 2130903382, 2130903575, 2130903586,
    2130903589, 2130903624, 2130903625
  };
  public static final int STYLEABLE_49_INDEX_0 = 0;
  public static final int STYLEABLE_49_INDEX_1 = 1;
  public static final int STYLEABLE_49_INDEX_2 = 2;
  public static final int STYLEABLE_49_INDEX_3 = 3;
  public static final int STYLEABLE_49_INDEX_4 = 4;
  public static final int STYLEABLE_49_INDEX_5 = 5;
  public static final int STYLEABLE_49_INDEX_6 = 6;
  public static final int STYLEABLE_49_INDEX_7 = 7;
  public static final int STYLEABLE_49_INDEX_8 = 8;
  public static final int STYLEABLE_49_INDEX_9 = 9;
  public static final int STYLEABLE_49_INDEX_10 = 10;
  public static final int STYLEABLE_49_INDEX_11 = 11;
  public static final int STYLEABLE_49_INDEX_12 = 12;
  public static final int STYLEABLE_49_INDEX_13 = 13;
  public static final int STYLEABLE_49_INDEX_14 = 14;
  public static final int STYLEABLE_49_INDEX_15 = 15;
  /**
   * The numbering jumps here from 15 to 18. The last constant, 19, equals length - 1, so it is the
   * final valid slot.
   */
  public static final int STYLEABLE_49_INDEX_18 = 18;
  public static final int STYLEABLE_49_INDEX_19 = 19;
  public static final int STYLEABLE_50[] = {
    2130903161, 2130903599
  };
  /**
   * Nine entries, with constants for slots 1 through 8 only. Slot 0 holds 16843277 and has no
   * name, so STYLEABLE_51_INDEX_1 reads 2130903263, the second value.
   */
  public static final int STYLEABLE_51[] = {
    16843277, 2130903263, 2130903264, 2130903265, 2130903266, 2130903569, 2130903746, 2130903747,
    2130903748
  };
  public static final int STYLEABLE_51_INDEX_1 = 1;
  public static final int STYLEABLE_51_INDEX_2 = 2;
  public static final int STYLEABLE_51_INDEX_3 = 3;
  public static final int STYLEABLE_51_INDEX_4 = 4;
  public static final int STYLEABLE_51_INDEX_5 = 5;
  public static final int STYLEABLE_51_INDEX_6 = 6;
  public static final int STYLEABLE_51_INDEX_7 = 7;
  public static final int STYLEABLE_51_INDEX_8 = 8;
  /**
   * Ten entries, all named by constants 0 through 9. Slots 0 to 3 hold the same four values as
   * slots 0 to 3 of STYLEABLE_49, so the two sets agree on their first four positions and then
   * diverge.
   */
  public static final int STYLEABLE_52[] = {
    16843191, 16843192, 16843193, 16843194, 2130903393, 2130903402, 2130903403, 2130903410,
    2130903411, 2130903415
  };
  public static final int STYLEABLE_52_INDEX_0 = 0;
  public static final int STYLEABLE_52_INDEX_1 = 1;
  public static final int STYLEABLE_52_INDEX_2 = 2;
  public static final int STYLEABLE_52_INDEX_3 = 3;
  public static final int STYLEABLE_52_INDEX_4 = 4;
  public static final int STYLEABLE_52_INDEX_5 = 5;
  public static final int STYLEABLE_52_INDEX_6 = 6;
  public static final int STYLEABLE_52_INDEX_7 = 7;
  public static final int STYLEABLE_52_INDEX_8 = 8;
  public static final int STYLEABLE_52_INDEX_9 = 9;
  /**
   * Ten entries, with constants for slots 0 to 4, 8 and 9. Slots 5, 6 and 7 hold 2130903586,
   * 2130903589 and 2130903618 and have no name. Slots 8 and 9 read 2130903624 and 2130903625, the
   * same pair that sits at slots 18 and 19 of STYLEABLE_49.
   */
  public static final int STYLEABLE_53[] = {
    16843237, 2130903154, 2130903163, 2130903165, 2130903575, 2130903586, 2130903589, 2130903618,
    2130903624, 2130903625
  };
  public static final int STYLEABLE_53_INDEX_0 = 0;
  public static final int STYLEABLE_53_INDEX_1 = 1;
  public static final int STYLEABLE_53_INDEX_2 = 2;
  public static final int STYLEABLE_53_INDEX_3 = 3;
  public static final int STYLEABLE_53_INDEX_4 = 4;
  public static final int STYLEABLE_53_INDEX_8 = 8;
  public static final int STYLEABLE_53_INDEX_9 = 9;
  /**
   * STYLEABLE_54, STYLEABLE_55 and STYLEABLE_77 all contain 2130903733, at slot 1 here and at slot
   * 0 in the other two. STYLEABLE_54_INDEX_1 and STYLEABLE_55_INDEX_0 thus pick the same
   * identifier from different arrays.
   */
  public static final int STYLEABLE_54[] = {
    2130903149, 2130903733
  };
  public static final int STYLEABLE_54_INDEX_0 = 0;
  public static final int STYLEABLE_54_INDEX_1 = 1;
  public static final int STYLEABLE_55[] = {
    2130903733
  };
  public static final int STYLEABLE_55_INDEX_0 = 0;
  public static final int STYLEABLE_56[] = {
    2130903586, 2130903589
  };
  public static final int STYLEABLE_56_INDEX_0 = 0;
  public static final int STYLEABLE_56_INDEX_1 = 1;
  /**
   * STYLEABLE_58 is this set with 16842804 added in front, which moves each shared value up one
   * slot. For example, 2130903484 is slot 1 here (STYLEABLE_57_INDEX_1) but slot 2 there
   * (STYLEABLE_58_INDEX_2), so the constants of one set must not be used on the other.
   */
  public static final int STYLEABLE_57[] = {
    16844159, 2130903484
  };
  public static final int STYLEABLE_57_INDEX_0 = 0;
  public static final int STYLEABLE_57_INDEX_1 = 1;
  public static final int STYLEABLE_58[] = {
    16842804, 16844159, 2130903484
  };
  public static final int STYLEABLE_58_INDEX_0 = 0;
  public static final int STYLEABLE_58_INDEX_1 = 1;
  public static final int STYLEABLE_58_INDEX_2 = 2;
  /**
   * STYLEABLE_59 and STYLEABLE_60 overlap but do not line up. 16842766 is slot 0 here and slot 1
   * in STYLEABLE_60, and 16843232 appears here but not in STYLEABLE_60's 23 entries. Neither set
   * has position constants.
   */
  public static final int STYLEABLE_59[] = {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  public static final int STYLEABLE_60[] = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130903054, 2130903072, 2130903074, 2130903082, 2130903228,
    2130903381, 2130903382, 2130903540, 2130903591, 2130903726
  };
  public static final int STYLEABLE_61[] = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903562, 2130903626
  };
  public static final int STYLEABLE_62[] = {
    16842964, 16842973, 16843039, 2130903294, 2130903355, 2130903392, 2130903394, 2130903396,
    2130903397, 2130903398, 2130903399, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406,
    2130903407, 2130903408, 2130903412, 2130903415, 2130903529
  };
  public static final int STYLEABLE_63[] = {
    16843126, 16843465, 2130903541
  };
  public static final int STYLEABLE_64[] = {
    2130903615
  };
  public static final int STYLEABLE_65[] = {
    2130903542, 2130903545
  };
  public static final int STYLEABLE_66[] = {
    16842948, 16842987, 16842993, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337,
    2130903421, 2130903574, 2130903602, 2130903608
  };
  public static final int STYLEABLE_67[] = {
    2130903389
  };
  public static final int STYLEABLE_68[] = {
    2130903117
  };
  public static final int STYLEABLE_68_INDEX_0 = 0;
  public static final int STYLEABLE_69[] = {
    16842970, 16843039, 16843296, 16843364, 2130903189, 2130903224, 2130903268, 2130903353,
    2130903383, 2130903420, 2130903566, 2130903567, 2130903580, 2130903581, 2130903627, 2130903632,
    2130903735
  };
  /**
   * Ten entries, all named. The values rise by one per slot except between slots 4 and 5, where
   * 2130903248 is absent, so a slot cannot be worked out from a value by subtracting the first
   * value.
   */
  public static final int STYLEABLE_70[] = {
    2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903249, 2130903250, 2130903251,
    2130903252, 2130903253
  };
  public static final int STYLEABLE_70_INDEX_0 = 0;
  public static final int STYLEABLE_70_INDEX_1 = 1;
  public static final int STYLEABLE_70_INDEX_2 = 2;
  public static final int STYLEABLE_70_INDEX_3 = 3;
  public static final int STYLEABLE_70_INDEX_4 = 4;
  public static final int STYLEABLE_70_INDEX_5 = 5;
  public static final int STYLEABLE_70_INDEX_6 = 6;
  public static final int STYLEABLE_70_INDEX_7 = 7;
  public static final int STYLEABLE_70_INDEX_8 = 8;
  public static final int STYLEABLE_70_INDEX_9 = 9;
  public static final int STYLEABLE_71[] = {
    2130903600, 2130903601
  };
  /**
   * Six entries, all named. Slot 0 holds 16843039, which is also slot 3 of STYLEABLE_25, slot 2 of
   * STYLEABLE_62 and slot 1 of STYLEABLE_69.
   */
  public static final int STYLEABLE_72[] = {
    16843039, 2130903073, 2130903083, 2130903100, 2130903294, 2130903523
  };
  public static final int STYLEABLE_72_INDEX_0 = 0;
  public static final int STYLEABLE_72_INDEX_1 = 1;
  public static final int STYLEABLE_72_INDEX_2 = 2;
  public static final int STYLEABLE_72_INDEX_3 = 3;
  public static final int STYLEABLE_72_INDEX_4 = 4;
  public static final int STYLEABLE_72_INDEX_5 = 5;
  public static final int STYLEABLE_73[] = {
    16842930, 16843126, 16843131, 16843362, 2130903560
  };
  /**
   * Holds the same six values in the same order as STYLEABLE_8, but it is a separate array object.
   * Neither set has position constants.
   */
  public static final int STYLEABLE_74[] = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int STYLEABLE_75[] = {
    16843161
  };
  public static final int STYLEABLE_76[] = {
    16843044, 16843045, 16843074, 2130903594, 2130903606, 2130903633, 2130903634, 2130903636,
    2130903698, 2130903699, 2130903700, 2130903727, 2130903728, 2130903729
  };
  /**
   * Holds the same single value as STYLEABLE_55 but is a separate array. Unlike STYLEABLE_55, it
   * has no INDEX_0 constant.
   */
  public static final int STYLEABLE_77[] = {
    2130903733
  };
  public static final int STYLEABLE_78[] = {
    16842754, 16842994, 16843087
  };
  /**
   * Twenty-five entries and no constants. The run is consecutive except that 2130903659 is absent,
   * so the slot after 2130903658 holds 2130903660.
   */
  public static final int STYLEABLE_79[] = {
    2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644,
    2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652,
    2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903660, 2130903661,
    2130903662
  };
  /**
   * Sixteen entries. The constants cover slots 0 to 10, then 12 and 14, so slots 11, 13 and 15,
   * holding 16844165, 2130903349 and 2130903692, stay unnamed.
   */
  public static final int STYLEABLE_80[] = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130903341, 2130903349, 2130903664, 2130903692
  };
  public static final int STYLEABLE_80_INDEX_0 = 0;
  public static final int STYLEABLE_80_INDEX_1 = 1;
  public static final int STYLEABLE_80_INDEX_2 = 2;
  public static final int STYLEABLE_80_INDEX_3 = 3;
  public static final int STYLEABLE_80_INDEX_4 = 4;
  public static final int STYLEABLE_80_INDEX_5 = 5;
  public static final int STYLEABLE_80_INDEX_6 = 6;
  public static final int STYLEABLE_80_INDEX_7 = 7;
  public static final int STYLEABLE_80_INDEX_8 = 8;
  public static final int STYLEABLE_80_INDEX_9 = 9;
  public static final int STYLEABLE_80_INDEX_10 = 10;
  public static final int STYLEABLE_80_INDEX_12 = 12;
  public static final int STYLEABLE_80_INDEX_14 = 14;
  /**
   * Fifty entries. The constants below name every slot from 0 to 49 except 43 and 44, which hold
   * 2130903586 and 2130903589.
   */
  public static final int STYLEABLE_81[] = {
    16842906, 16843088, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132,
    2130903133, 2130903134, 2130903135, 2130903136, 2130903254, 2130903255, 2130903256, 2130903257,
    2130903258, 2130903259, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303,
    2130903308, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903359, 2130903360,
    2130903361, 2130903362, 2130903367, 2130903368, 2130903370, 2130903371, 2130903549, 2130903550,
    2130903551, 2130903552, 2130903553, 2130903586, 2130903589, 2130903610, 2130903611, 2130903612,
    2130903613, 2130903614
  };
  public static final int STYLEABLE_81_INDEX_0 = 0;
  public static final int STYLEABLE_81_INDEX_1 = 1;
  public static final int STYLEABLE_81_INDEX_2 = 2;
  public static final int STYLEABLE_81_INDEX_3 = 3;
  public static final int STYLEABLE_81_INDEX_4 = 4;
  public static final int STYLEABLE_81_INDEX_5 = 5;
  public static final int STYLEABLE_81_INDEX_6 = 6;
  public static final int STYLEABLE_81_INDEX_7 = 7;
  public static final int STYLEABLE_81_INDEX_8 = 8;
  public static final int STYLEABLE_81_INDEX_9 = 9;
  public static final int STYLEABLE_81_INDEX_10 = 10;
  public static final int STYLEABLE_81_INDEX_11 = 11;
  public static final int STYLEABLE_81_INDEX_12 = 12;
  public static final int STYLEABLE_81_INDEX_13 = 13;
  public static final int STYLEABLE_81_INDEX_14 = 14;
  public static final int STYLEABLE_81_INDEX_15 = 15;
  public static final int STYLEABLE_81_INDEX_16 = 16;
  public static final int STYLEABLE_81_INDEX_17 = 17;
  public static final int STYLEABLE_81_INDEX_18 = 18;
  public static final int STYLEABLE_81_INDEX_19 = 19;
  public static final int STYLEABLE_81_INDEX_20 = 20;
  public static final int STYLEABLE_81_INDEX_21 = 21;
  public static final int STYLEABLE_81_INDEX_22 = 22;
  public static final int STYLEABLE_81_INDEX_23 = 23;
  public static final int STYLEABLE_81_INDEX_24 = 24;
  public static final int STYLEABLE_81_INDEX_25 = 25;
  public static final int STYLEABLE_81_INDEX_26 = 26;
  public static final int STYLEABLE_81_INDEX_27 = 27;
  public static final int STYLEABLE_81_INDEX_28 = 28;
  public static final int STYLEABLE_81_INDEX_29 = 29;
  public static final int STYLEABLE_81_INDEX_30 = 30;
  public static final int STYLEABLE_81_INDEX_31 = 31;
  public static final int STYLEABLE_81_INDEX_32 = 32;
  public static final int STYLEABLE_81_INDEX_33 = 33;
  public static final int STYLEABLE_81_INDEX_34 = 34;
  public static final int STYLEABLE_81_INDEX_35 = 35;
  public static final int STYLEABLE_81_INDEX_36 = 36;
  public static final int STYLEABLE_81_INDEX_37 = 37;
  public static final int STYLEABLE_81_INDEX_38 = 38;
  public static final int STYLEABLE_81_INDEX_39 = 39;
  public static final int STYLEABLE_81_INDEX_40 = 40;
  public static final int STYLEABLE_81_INDEX_41 = 41;
  public static final int STYLEABLE_81_INDEX_42 = 42;
  /**
   * Numbering resumes at 45 after the unnamed slots 43 and 44. STYLEABLE_81_INDEX_49 equals length
   * - 1, so it is the final valid slot.
   */
  public static final int STYLEABLE_81_INDEX_45 = 45;
  public static final int STYLEABLE_81_INDEX_46 = 46;
  public static final int STYLEABLE_81_INDEX_47 = 47;
  public static final int STYLEABLE_81_INDEX_48 = 48;
  public static final int STYLEABLE_81_INDEX_49 = 49;
  /**
   * Three entries, all named. Slot 0 is 16842804, the same value that opens STYLEABLE_17 and
   * STYLEABLE_58.
   */
  public static final int STYLEABLE_82[] = {
    16842804, 2130903304, 2130903305
  };
  public static final int STYLEABLE_82_INDEX_0 = 0;
  public static final int STYLEABLE_82_INDEX_1 = 1;
  public static final int STYLEABLE_82_INDEX_2 = 2;
  /**
   * Thirty entries and no constants. Slots 5 to 10 hold 2130903229 through 2130903234, the same
   * run found at slots 3 to 8 of STYLEABLE_1, so these shared values sit two places later here.
   */
  public static final int STYLEABLE_83[] = {
    16842927, 16843072, 2130903143, 2130903197, 2130903198, 2130903229, 2130903230, 2130903231,
    2130903232, 2130903233, 2130903234, 2130903501, 2130903502, 2130903524, 2130903529, 2130903534,
    2130903535, 2130903560, 2130903628, 2130903629, 2130903630, 2130903706, 2130903710, 2130903711,
    2130903712, 2130903713, 2130903714, 2130903715, 2130903718, 2130903719
  };
  public static final int STYLEABLE_84[] = {
    16842752, 16842970, 2130903543, 2130903544, 2130903695
  };
  public static final int STYLEABLE_85[] = {
    16842964, 2130903103, 2130903104
  };
  public static final int STYLEABLE_86[] = {
    16842948
  };
  /**
   * The last set has three entries and no constants, so every read of it uses a literal index from
   * 0 to 2.
   */
  public static final int STYLEABLE_87[] = {
    16842960, 16842994, 16842995
  };
}

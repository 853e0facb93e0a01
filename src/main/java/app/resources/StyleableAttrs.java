/*
 * Defines 133 public int arrays, ATTRS_1 through ATTRS_133, and for some of them int constants
 * that give positions in that array, so that ATTRS_n[ATTRS_n_INDEX_k] reads one entry. Nothing
 * here runs logic. Each array is built once during static initialization, and each index constant
 * is a compile-time constant. An array is tied to its constants only by the shared name prefix and
 * by each constant equalling a real position. Reordering, inserting into or shortening an array
 * therefore changes what its constants select, without any compile error.
 */
package app.resources;

/**
 * Styleable attribute id arrays, each followed by the constants that give
 * the position of an entry within that array.
 */
public final class StyleableAttrs {
    /**
     * ATTRS_1 holds 29 values at positions 0 to 28 and has no position constants. In every array
     * here the values are listed in ascending order with no repeats. Several arrays share values
     * with this one but at other positions. For example, 2130969653 is at position 26 here but at
     * position 4 of ATTRS_5, so a position read from one array cannot be reused on another.
     */
    public static final int[] ATTRS_1 = new int[]{2130968644, 2130968651, 2130968652, 2130968995, 2130968996,
            2130968997, 2130968998, 2130968999, 2130969000, 2130969039, 2130969056, 2130969057, 2130969088,
            2130969193, 2130969200, 2130969208, 2130969209, 2130969213, 2130969226, 2130969247, 2130969369,
            2130969460, 2130969511, 2130969519, 2130969520, 2130969649, 2130969653, 2130969768, 2130969781};
    /**
     * ATTRS_2 has one element, 16842931, which also opens ATTRS_40, ATTRS_63 and ATTRS_94. Code
     * that reads only position 0 gets that same value from any of these four arrays. No constant
     * names its position.
     */
    public static final int[] ATTRS_2 = new int[]{16842931};
    /**
     * ATTRS_3 has one element, 16843071, which is also position 0 of ATTRS_25. Index 0 is the only
     * valid index here.
     */
    public static final int[] ATTRS_3 = new int[]{16843071};
    /**
     * ATTRS_4 has length 0. Any index, including 0, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times. No constants are declared for it.
     */
    public static final int[] ATTRS_4 = new int[0];
    /**
     * ATTRS_5 has six values. All but 2130968931 also appear in ATTRS_1, though mostly at other
     * positions: 2130969781 is position 5 here and position 28 there.
     */
    public static final int[] ATTRS_5 = new int[]{2130968644, 2130968651, 2130968931, 2130969193, 2130969653,
            2130969781};
    public static final int[] ATTRS_6 = new int[]{2130969110, 2130969232};
    /**
     * ATTRS_7 holds eight values. The single smaller value, 16842994, sits at position 0 because
     * the ascending order puts it before the larger values.
     */
    public static final int[] ATTRS_7 = new int[]{16842994, 2130968705, 2130968706, 2130969358, 2130969359,
            2130969456, 2130969595, 2130969607};
    /**
     * ATTRS_8 has the same six values, in the same order, as ATTRS_114. They are still two
     * separate array objects, so == between them is false while Arrays.equals is true. A write
     * into one is not seen through the other.
     */
    public static final int[] ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_9 = new int[]{16842960, 16843161};
    /**
     * ATTRS_10 begins with 16843161. That value is also position 1 of ATTRS_9 and the only element
     * of ATTRS_115.
     */
    public static final int[] ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * ATTRS_11 holds 2130969088 at position 3. The same value is position 1 of ATTRS_21, position
     * 0 of ATTRS_43 and position 6 of ATTRS_111, so the position depends entirely on which array
     * is indexed.
     */
    public static final int[] ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130969088, 2130969111,
            2130969348, 2130969349, 2130969639};
    public static final int[] ATTRS_12 = new int[]{2130969633, 2130969634, 2130969636, 2130969637};
    /**
     * ATTRS_13 has three values, and its three constants cover positions 0 through 2 with no gaps.
     * As a worked case, ATTRS_13[ATTRS_13_INDEX_2] reads 2130969347, the last element.
     */
    public static final int[] ATTRS_13 = new int[]{2130969345, 2130969346, 2130969347};
    /**
     * Every INDEX constant in this class is a static final int set from a literal, so the Java
     * compiler copies its value into each class that reads it. Changing the number here without
     * recompiling those classes leaves them using the old position.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;
    public static final int[] ATTRS_14 = new int[]{16843033, 2130969624, 2130969766, 2130969767};
    /**
     * ATTRS_15 starts with 16843074. The same value is position 2 of ATTRS_117.
     */
    public static final int[] ATTRS_15 = new int[]{16843074, 2130969761, 2130969762, 2130969763};
    /**
     * ATTRS_16 starts with 16842804. That value is also position 0 of ATTRS_17, ATTRS_26,
     * ATTRS_79, ATTRS_124 and ATTRS_126. Only ATTRS_26, ATTRS_79 and ATTRS_124 name that position
     * with a constant.
     */
    public static final int[] ATTRS_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * ATTRS_17 holds 22 values. Its values 2130969173, 2130969182, 2130969696 and 2130969745 are
     * also the last four entries of ATTRS_121, at positions 12 through 15 there.
     */
    public static final int[] ATTRS_17 = new int[]{16842804, 2130968637, 2130968638, 2130968639, 2130968640,
            2130968641, 2130969069, 2130969070, 2130969071, 2130969072, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969092, 2130969142, 2130969173, 2130969182, 2130969274, 2130969351, 2130969696,
            2130969745};
    /**
     * ATTRS_18 is the longest array in the class and has no position constants. Any code that
     * indexes it must compute or hard-code positions elsewhere, and inserting a value shifts every
     * later entry.
     */
    public static final int[] ATTRS_18 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578,
            2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968617, 2130968618,
            2130968619, 2130968620, 2130968636, 2130968679, 2130968698, 2130968699, 2130968700, 2130968701,
            2130968702, 2130968708, 2130968709, 2130968885, 2130968894, 2130968944, 2130968945, 2130968946,
            2130968948, 2130968949, 2130968950, 2130968951, 2130968968, 2130968970, 2130968981, 2130969010,
            2130969053, 2130969054, 2130969055, 2130969059, 2130969064, 2130969081, 2130969082, 2130969085,
            2130969086, 2130969087, 2130969208, 2130969224, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969485, 2130969486, 2130969487, 2130969510, 2130969512, 2130969524, 2130969526,
            2130969527, 2130969528, 2130969554, 2130969557, 2130969558, 2130969559, 2130969617, 2130969618,
            2130969662, 2130969719, 2130969721, 2130969722, 2130969723, 2130969725, 2130969726, 2130969727,
            2130969728, 2130969734, 2130969735, 2130969783, 2130969784, 2130969786, 2130969787, 2130969822,
            2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838,
            2130969839, 2130969840};
    /**
     * ATTRS_19 has twelve values, and its constants cover positions 0 through 11 without gaps. As
     * a worked case, ATTRS_19_INDEX_6 selects 2130969210, the first value after the run 2130968645
     * to 2130968660 at positions 0 through 5.
     */
    public static final int[] ATTRS_19 = new int[]{2130968645, 2130968655, 2130968656, 2130968658, 2130968659,
            2130968660, 2130969210, 2130969211, 2130969412, 2130969466, 2130969820, 2130969821};
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_19_INDEX_5 = 5;
    public static final int ATTRS_19_INDEX_6 = 6;
    public static final int ATTRS_19_INDEX_7 = 7;
    public static final int ATTRS_19_INDEX_8 = 8;
    public static final int ATTRS_19_INDEX_9 = 9;
    public static final int ATTRS_19_INDEX_10 = 10;
    public static final int ATTRS_19_INDEX_11 = 11;
    public static final int[] ATTRS_20 = new int[]{16843065, 2130969198, 2130969227, 2130969425, 2130969588,
            2130969590, 2130969796, 2130969799, 2130969801};
    /**
     * ATTRS_21 has twelve values. Its positions 9, 10 and 11 hold 2130969478, 2130969480 and
     * 2130969481, which are also positions 13 through 15 of ATTRS_23 and positions 0 through 2 of
     * ATTRS_55.
     */
    public static final int[] ATTRS_21 = new int[]{2130968653, 2130969088, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132, 2130969201, 2130969459, 2130969478, 2130969480, 2130969481};
    public static final int[] ATTRS_22 = new int[]{16843072, 2130969241};
    /**
     * ATTRS_23 has 19 values at positions 0 to 18, but its constants stop at 17. Position 18,
     * which holds 2130969565, has no named constant. As a worked case, ATTRS_23_INDEX_3 selects
     * 2130968653, the same value that sits at position 0 of ATTRS_21.
     */
    public static final int[] ATTRS_23 = new int[]{16843039, 16843040, 16843840, 2130968653, 2130968669,
            2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969188,
            2130969478, 2130969480, 2130969481, 2130969484, 2130969562, 2130969565};
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_4 = 4;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_23_INDEX_6 = 6;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_23_INDEX_8 = 8;
    public static final int ATTRS_23_INDEX_9 = 9;
    public static final int ATTRS_23_INDEX_10 = 10;
    public static final int ATTRS_23_INDEX_11 = 11;
    public static final int ATTRS_23_INDEX_12 = 12;
    public static final int ATTRS_23_INDEX_13 = 13;
    public static final int ATTRS_23_INDEX_14 = 14;
    public static final int ATTRS_23_INDEX_15 = 15;
    public static final int ATTRS_23_INDEX_16 = 16;
    public static final int ATTRS_23_INDEX_17 = 17;
    public static final int[] ATTRS_24 = new int[]{2130968622};
    /**
     * ATTRS_25 has 13 values. Positions 8 to 12 hold 2130969001, 2130969002, 2130969004,
     * 2130969005 and 2130969007, which are positions 0, 1, 3, 4 and 6 of ATTRS_108.
     */
    public static final int[] ATTRS_25 = new int[]{16843071, 16843072, 2130968712, 2130968713, 2130968714,
            2130968716, 2130968717, 2130968718, 2130969001, 2130969002, 2130969004, 2130969005, 2130969007};
    /**
     * ATTRS_26 has 42 values at positions 0 to 41. Its constants cover every position except 2 and
     * 38. Position 2 holds 16842904 and position 38 holds 2130969565, so those two entries are
     * reachable only by a literal index.
     */
    public static final int[] ATTRS_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968888, 2130968889, 2130968892, 2130968893, 2130968895, 2130968896, 2130968897,
            2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968910,
            2130968911, 2130968912, 2130968914, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130969102, 2130969199, 2130969214, 2130969218, 2130969537, 2130969562,
            2130969565, 2130969592, 2130969736, 2130969746};
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_1 = 1;
    /**
     * The constant run goes from INDEX_1 straight to INDEX_3. No name exists for position 2.
     */
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_11 = 11;
    public static final int ATTRS_26_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_13 = 13;
    public static final int ATTRS_26_INDEX_14 = 14;
    public static final int ATTRS_26_INDEX_15 = 15;
    public static final int ATTRS_26_INDEX_16 = 16;
    public static final int ATTRS_26_INDEX_17 = 17;
    public static final int ATTRS_26_INDEX_18 = 18;
    public static final int ATTRS_26_INDEX_19 = 19;
    public static final int ATTRS_26_INDEX_20 = 20;
    public static final int ATTRS_26_INDEX_21 = 21;
    public static final int ATTRS_26_INDEX_22 = 22;
    public static final int ATTRS_26_INDEX_23 = 23;
    public static final int ATTRS_26_INDEX_24 = 24;
    public static final int ATTRS_26_INDEX_25 = 25;
    public static final int ATTRS_26_INDEX_26 = 26;
    public static final int ATTRS_26_INDEX_27 = 27;
    public static final int ATTRS_26_INDEX_28 = 28;
    public static final int ATTRS_26_INDEX_29 = 29;
    public static final int ATTRS_26_INDEX_30 = 30;
    public static final int ATTRS_26_INDEX_31 = 31;
    public static final int ATTRS_26_INDEX_32 = 32;
    public static final int ATTRS_26_INDEX_33 = 33;
    public static final int ATTRS_26_INDEX_34 = 34;
    public static final int ATTRS_26_INDEX_35 = 35;
    public static final int ATTRS_26_INDEX_36 = 36;
    public static final int ATTRS_26_INDEX_37 = 37;
    /**
     * INDEX_37 is followed directly by INDEX_39. Position 38 has no name here.
     */
    public static final int ATTRS_26_INDEX_39 = 39;
    public static final int ATTRS_26_INDEX_40 = 40;
    public static final int ATTRS_26_INDEX_41 = 41;
    /**
     * ATTRS_27 has seven values, and its constants cover all seven. Its positions 4 and 6 hold
     * 2130969560 and 2130969609, which are positions 1 and 2 of ATTRS_70. So ATTRS_27_INDEX_4 and
     * ATTRS_70_INDEX_1 select the same value from different arrays.
     */
    public static final int[] ATTRS_27 = new int[]{2130968887, 2130968906, 2130968907, 2130968908, 2130969560,
            2130969608, 2130969609};
    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_27_INDEX_2 = 2;
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_27_INDEX_6 = 6;
    public static final int[] ATTRS_28 = new int[]{2130969228, 2130969230, 2130969231};
    public static final int[] ATTRS_29 = new int[]{2130968920, 2130968923};
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;
    /**
     * ATTRS_30 has three values with full constant coverage. Its position 1, 2130969400, is also
     * the only element of ATTRS_100, where ATTRS_100_INDEX_0 names it.
     */
    public static final int[] ATTRS_30 = new int[]{2130968921, 2130969400, 2130969561};
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;
    public static final int[] ATTRS_31 = new int[]{2130968935, 2130968936, 2130968937, 2130969008, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969127,
            2130969184, 2130969417, 2130969544, 2130969546, 2130969640, 2130969768, 2130969770, 2130969771,
            2130969778, 2130969782};
    public static final int[] ATTRS_32 = new int[]{2130969282, 2130969283};
    /**
     * ATTRS_33 starts with 16843173. That value is also position 0 of ATTRS_53 and position 2 of
     * ATTRS_91.
     */
    public static final int[] ATTRS_33 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969270};
    public static final int[] ATTRS_34 = new int[]{16843015, 2130968703, 2130968710, 2130968711};
    /**
     * ATTRS_35 is almost the same list as ATTRS_38. ATTRS_38 adds 16843189 and 16843190 after
     * 16843072 and adds 2130969052, but it has no 2130969823. As a result, 16843551 is at position
     * 13 here and position 15 in ATTRS_38.
     */
    public static final int[] ATTRS_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968627, 2130968664, 2130968665, 2130968666, 2130968881, 2130968990, 2130968991,
            2130969068, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969450, 2130969451, 2130969493,
            2130969500, 2130969805, 2130969807, 2130969823};
    public static final int[] ATTRS_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968664,
            2130968665, 2130968666, 2130968881, 2130968987, 2130968990, 2130968991, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969276, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969341};
    public static final int[] ATTRS_37 = new int[]{2130968993, 2130969505};
    /**
     * ATTRS_38 has no constants. Because of its two extra entries near the start, any position
     * that is valid for ATTRS_35 past position 12 points two entries earlier when used here.
     */
    public static final int[] ATTRS_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968627, 2130968664, 2130968665, 2130968666, 2130968881, 2130968990,
            2130968991, 2130969052, 2130969068, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969450,
            2130969451, 2130969493, 2130969500, 2130969805, 2130969807};
    public static final int[] ATTRS_39 = new int[]{2130969269, 2130969638};
    public static final int[] ATTRS_40 = new int[]{16842931, 2130969279, 2130969280, 2130969281, 2130969329,
            2130969339, 2130969340};
    public static final int[] ATTRS_41 = new int[]{2130968635, 2130969033, 2130969034, 2130969035, 2130969036,
            2130969037, 2130969038, 2130969040, 2130969041};
    public static final int[] ATTRS_42 = new int[]{2130968633, 2130968634, 2130968661, 2130968943, 2130969073,
            2130969187, 2130969616, 2130969749};
    /**
     * ATTRS_43 has one element, 2130969088. Among the arrays here, this value appears in more than
     * any other, always at positions specific to each array.
     */
    public static final int[] ATTRS_43 = new int[]{2130969088};
    public static final int[] ATTRS_44 = new int[]{2130968934, 2130969088, 2130969121, 2130969199, 2130969592,
            2130969605};
    /**
     * ATTRS_45 has two values, each with a constant. Its position 0, 2130968667, is also the only
     * element of ATTRS_47, so ATTRS_45_INDEX_0 and ATTRS_47_INDEX_0 both equal 0 and select the
     * same value.
     */
    public static final int[] ATTRS_45 = new int[]{2130968667, 2130968668};
    public static final int ATTRS_45_INDEX_0 = 0;
    public static final int ATTRS_45_INDEX_1 = 1;
    public static final int[] ATTRS_46 = new int[]{16842766, 2130968653, 2130968654, 2130968678, 2130969088,
            2130969102, 2130969133, 2130969134, 2130969199, 2130969212, 2130969415, 2130969517, 2130969537,
            2130969562, 2130969565, 2130969592, 2130969814};
    public static final int[] ATTRS_47 = new int[]{2130968667};
    public static final int ATTRS_47_INDEX_0 = 0;
    public static final int[] ATTRS_48 = new int[]{2130969258, 2130969352};
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_48_INDEX_1 = 1;
    /**
     * ATTRS_49 holds the seven consecutive values 2130969174 through 2130969180 and has no
     * constants.
     */
    public static final int[] ATTRS_49 = new int[]{2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180};
    public static final int[] ATTRS_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969172,
            2130969181, 2130969182, 2130969183, 2130969812};
    /**
     * ATTRS_51 has three values, and its constants cover all three. Positions 0 and 1 are the
     * smaller values and position 2 is 2130969185.
     */
    public static final int[] ATTRS_51 = new int[]{16843017, 16843264, 2130969185};
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int ATTRS_51_INDEX_1 = 1;
    public static final int ATTRS_51_INDEX_2 = 2;
    public static final int[] ATTRS_52 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_53 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_54 = new int[]{2130968625, 2130968696, 2130969009, 2130969030, 2130969476,
            2130969538, 2130969539, 2130969542, 2130969825};
    /**
     * ATTRS_55 equals positions 13 through 16 of ATTRS_23, in the same order. Its positions 0 to 3
     * correspond to ATTRS_23 positions 13 to 16.
     */
    public static final int[] ATTRS_55 = new int[]{2130969478, 2130969480, 2130969481, 2130969484};
    public static final int[] ATTRS_56 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969032, 2130969186, 2130969450,
            2130969452, 2130969805, 2130969807};
    /**
     * ATTRS_57 and ATTRS_59 each have 20 values and agree on positions 0 through 15. From position
     * 16 on, ATTRS_57 holds 2130969827 to 2130969830 while ATTRS_59 holds 2130969826 to
     * 2130969829, so the same index reads different values.
     */
    public static final int[] ATTRS_57 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969032, 2130969186, 2130969450, 2130969452, 2130969805,
            2130969807, 2130969827, 2130969828, 2130969829, 2130969830};
    public static final int[] ATTRS_58 = new int[]{2130969032, 2130969068, 2130969186, 2130969267, 2130969452,
            2130969493, 2130969495, 2130969496, 2130969497, 2130969498, 2130969610, 2130969805};
    public static final int[] ATTRS_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969032, 2130969186, 2130969450, 2130969452, 2130969805,
            2130969807, 2130969826, 2130969827, 2130969828, 2130969829};
    public static final int[] ATTRS_60 = new int[]{2130969186, 2130969452, 2130969453, 2130969454, 2130969468,
            2130969470, 2130969471, 2130969809, 2130969810, 2130969811};
    public static final int[] ATTRS_61 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968664, 2130968665, 2130968666, 2130968881, 2130968990, 2130968991,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969413, 2130969419, 2130969424, 2130969428};
    public static final int[] ATTRS_62 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969057,
            2130969062, 2130969421, 2130969591};
    public static final int[] ATTRS_63 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_64 = new int[]{2130969225, 2130969229};
    public static final int[] ATTRS_65 = new int[]{16843436, 16843437};
    public static final int[] ATTRS_66 = new int[]{2130968646, 2130968647, 2130968648, 2130968649};
    public static final int[] ATTRS_67 = new int[]{2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
            2130969377};
    /**
     * ATTRS_68 has one element, 16843296, with a constant for position 0. That value is also
     * position 2 of ATTRS_106.
     */
    public static final int[] ATTRS_68 = new int[]{16843296};
    public static final int ATTRS_68_INDEX_0 = 0;
    /**
     * ATTRS_69 has 21 values at positions 0 to 20. Its constants skip positions 17 and 18, which
     * hold 2130969562 and 2130969565. Positions 1 to 4 equal positions 0 to 3 of ATTRS_72.
     */
    public static final int[] ATTRS_69 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968653, 2130968654, 2130969018, 2130969088, 2130969213, 2130969215, 2130969216, 2130969217,
            2130969219, 2130969220, 2130969537, 2130969562, 2130969565, 2130969641, 2130969642};
    public static final int ATTRS_69_INDEX_0 = 0;
    public static final int ATTRS_69_INDEX_1 = 1;
    public static final int ATTRS_69_INDEX_2 = 2;
    public static final int ATTRS_69_INDEX_3 = 3;
    public static final int ATTRS_69_INDEX_4 = 4;
    public static final int ATTRS_69_INDEX_5 = 5;
    public static final int ATTRS_69_INDEX_6 = 6;
    public static final int ATTRS_69_INDEX_7 = 7;
    public static final int ATTRS_69_INDEX_8 = 8;
    public static final int ATTRS_69_INDEX_9 = 9;
    public static final int ATTRS_69_INDEX_10 = 10;
    public static final int ATTRS_69_INDEX_11 = 11;
    public static final int ATTRS_69_INDEX_12 = 12;
    public static final int ATTRS_69_INDEX_13 = 13;
    public static final int ATTRS_69_INDEX_14 = 14;
    public static final int ATTRS_69_INDEX_15 = 15;
    public static final int ATTRS_69_INDEX_16 = 16;
    /**
     * The constants jump from INDEX_16 to INDEX_19. Positions 17 and 18 have no name here.
     */
    public static final int ATTRS_69_INDEX_19 = 19;
    public static final int ATTRS_69_INDEX_20 = 20;
    /**
     * ATTRS_70 has three values, each with a constant. Its positions 1 and 2 match positions 4 and
     * 6 of ATTRS_27.
     */
    public static final int[] ATTRS_70 = new int[]{2130968886, 2130969560, 2130969609};
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_2 = 2;
    /**
     * ATTRS_71 has ten values at positions 0 to 9. No constant names position 0 (16843277) or
     * position 5 (2130969465), so its constants begin at INDEX_1 and skip from INDEX_4 to INDEX_6.
     */
    public static final int[] ATTRS_71 = new int[]{16843277, 2130969042, 2130969043, 2130969044, 2130969045,
            2130969465, 2130969525, 2130969841, 2130969842, 2130969843};
    public static final int ATTRS_71_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_2 = 2;
    public static final int ATTRS_71_INDEX_3 = 3;
    public static final int ATTRS_71_INDEX_4 = 4;
    public static final int ATTRS_71_INDEX_6 = 6;
    public static final int ATTRS_71_INDEX_7 = 7;
    public static final int ATTRS_71_INDEX_8 = 8;
    public static final int ATTRS_71_INDEX_9 = 9;
    /**
     * ATTRS_72 has ten values, and its constants cover all ten. As a worked case, ATTRS_72_INDEX_0
     * and ATTRS_69_INDEX_1 both select 16843191, though their numbers differ.
     */
    public static final int[] ATTRS_72 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969239, 2130969251,
            2130969252, 2130969259, 2130969260, 2130969264};
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_72_INDEX_4 = 4;
    public static final int ATTRS_72_INDEX_5 = 5;
    public static final int ATTRS_72_INDEX_6 = 6;
    public static final int ATTRS_72_INDEX_7 = 7;
    public static final int ATTRS_72_INDEX_8 = 8;
    public static final int ATTRS_72_INDEX_9 = 9;
    public static final int[] ATTRS_73 = new int[]{16843237, 2130968715, 2130968888, 2130968890, 2130968891,
            2130968892, 2130969537, 2130969562, 2130969565, 2130969635, 2130969641, 2130969642};
    /**
     * ATTRS_74 and ATTRS_76 hold the same two values, and each has its own constants 0 and 1. They
     * are separate array objects, and their position 1 equals the only element of ATTRS_118.
     */
    public static final int[] ATTRS_74 = new int[]{2130968710, 2130969816};
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int[] ATTRS_75 = new int[]{2130969058, 2130969060, 2130969061, 2130969063};
    public static final int[] ATTRS_76 = new int[]{2130968710, 2130969816};
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    /**
     * ATTRS_77 holds exactly 2130969562 and 2130969565, and its constants name both positions. The
     * same pair has no constants in ATTRS_69 and ATTRS_123, and 2130969565 has none in ATTRS_23 or
     * ATTRS_26.
     */
    public static final int[] ATTRS_77 = new int[]{2130969562, 2130969565};
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_1 = 1;
    /**
     * ATTRS_78 and ATTRS_79 differ only at position 0. Their INDEX_1 and INDEX_2 constants select
     * the same values, 16844159 and 2130969351.
     */
    public static final int[] ATTRS_78 = new int[]{16843958, 16844159, 2130969351};
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int[] ATTRS_79 = new int[]{16842804, 16844159, 2130969351};
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int[] ATTRS_80 = new int[]{2130968922, 2130969268};
    /**
     * ATTRS_81 has three values, each with a constant, and none of its values appears at the same
     * position in another array.
     */
    public static final int[] ATTRS_81 = new int[]{2130969459, 2130969650, 2130969769};
    public static final int ATTRS_81_INDEX_0 = 0;
    public static final int ATTRS_81_INDEX_1 = 1;
    public static final int ATTRS_81_INDEX_2 = 2;
    public static final int[] ATTRS_82 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_83 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609,
            2130968611, 2130968624, 2130968994, 2130969219, 2130969220, 2130969467, 2130969589, 2130969789};
    public static final int[] ATTRS_84 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969516, 2130969643};
    public static final int[] ATTRS_85 = new int[]{2130969429, 2130969430, 2130969431, 2130969432, 2130969433,
            2130969434};
    public static final int[] ATTRS_86 = new int[]{2130968627, 2130969068, 2130969449, 2130969451, 2130969493,
            2130969805};
    public static final int[] ATTRS_87 = new int[]{2130969469, 2130969472};
    public static final int[] ATTRS_88 = new int[]{2130968631, 2130969031, 2130969276, 2130969435, 2130969450,
            2130969593};
    public static final int[] ATTRS_89 = new int[]{2130969046, 2130969277};
    public static final int[] ATTRS_90 = new int[]{2130969693, 2130969694, 2130969695};
    public static final int[] ATTRS_91 = new int[]{16843093, 16843097, 16843173, 2130969371, 2130969562};
    public static final int[] ATTRS_92 = new int[]{2130968653, 2130969088, 2130969237, 2130969238, 2130969243,
            2130969244, 2130969248, 2130969249, 2130969250, 2130969262, 2130969263, 2130969264, 2130969273,
            2130969422};
    public static final int[] ATTRS_93 = new int[]{2130969192, 2130969246, 2130969423};
    public static final int[] ATTRS_94 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968681, 2130969060,
            2130969061, 2130969079, 2130969088, 2130969192, 2130969238, 2130969240, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969261, 2130969264, 2130969265, 2130969422, 2130969562, 2130969565, 2130969644,
            2130969645, 2130969646, 2130969647, 2130969790};
    public static final int[] ATTRS_95 = new int[]{2130968919, 2130969692};
    public static final int[] ATTRS_96 = new int[]{2130969065, 2130969066, 2130969067, 2130969350, 2130969409,
            2130969418, 2130969455, 2130969463, 2130969473, 2130969791, 2130969792, 2130969793};
    public static final int[] ATTRS_97 = new int[]{16843126, 16843465, 2130969475};
    public static final int[] ATTRS_98 = new int[]{2130969632};
    public static final int[] ATTRS_99 = new int[]{16842972, 16843551, 2130969318, 2130969450, 2130969823};
    public static final int[] ATTRS_100 = new int[]{2130969400};
    public static final int ATTRS_100_INDEX_0 = 0;
    public static final int[] ATTRS_101 = new int[]{2130969426, 2130969819};
    public static final int[] ATTRS_102 = new int[]{2130969477, 2130969483};
    public static final int[] ATTRS_103 = new int[]{16842948, 16842987, 16842993, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969278, 2130969536, 2130969615, 2130969625};
    public static final int[] ATTRS_104 = new int[]{2130969233};
    public static final int[] ATTRS_105 = new int[]{2130968674};
    public static final int ATTRS_105_INDEX_0 = 0;
    public static final int[] ATTRS_106 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968924,
            2130968986, 2130969047, 2130969189, 2130969221, 2130969275, 2130969521, 2130969522, 2130969552,
            2130969553, 2130969648, 2130969657, 2130969824};
    /**
     * ATTRS_107 has ten values, and its constants cover positions 0 through 9 without gaps.
     */
    public static final int[] ATTRS_107 = new int[]{2130969013, 2130969014, 2130969015, 2130969016, 2130969017,
            2130969019, 2130969020, 2130969021, 2130969022, 2130969023};
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_107_INDEX_1 = 1;
    public static final int ATTRS_107_INDEX_2 = 2;
    public static final int ATTRS_107_INDEX_3 = 3;
    public static final int ATTRS_107_INDEX_4 = 4;
    public static final int ATTRS_107_INDEX_5 = 5;
    public static final int ATTRS_107_INDEX_6 = 6;
    public static final int ATTRS_107_INDEX_7 = 7;
    public static final int ATTRS_107_INDEX_8 = 8;
    public static final int ATTRS_107_INDEX_9 = 9;
    /**
     * ATTRS_108 holds seven consecutive values, 2130969001 through 2130969007, at positions 0 to
     * 6, followed by four more with no constants.
     */
    public static final int[] ATTRS_108 = new int[]{2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969007, 2130969562, 2130969565, 2130969641, 2130969642};
    public static final int[] ATTRS_109 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969190,
            2130969191, 2130969271, 2130969272, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754,
            2130969758, 2130969759, 2130969760, 2130969764, 2130969796, 2130969797, 2130969798, 2130969800};
    public static final int[] ATTRS_110 = new int[]{2130969612, 2130969613, 2130969614};
    /**
     * ATTRS_111 has eight values, and its constants cover all eight. ATTRS_111_INDEX_6 selects
     * 2130969088.
     */
    public static final int[] ATTRS_111 = new int[]{16843039, 2130968610, 2130968628, 2130968650, 2130968653,
            2130968654, 2130969088, 2130969410};
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int ATTRS_111_INDEX_1 = 1;
    public static final int ATTRS_111_INDEX_2 = 2;
    public static final int ATTRS_111_INDEX_3 = 3;
    public static final int ATTRS_111_INDEX_4 = 4;
    public static final int ATTRS_111_INDEX_5 = 5;
    public static final int ATTRS_111_INDEX_6 = 6;
    public static final int ATTRS_111_INDEX_7 = 7;
    public static final int[] ATTRS_112 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969511};
    public static final int[] ATTRS_113 = new int[]{16842960, 2130968992};
    /**
     * ATTRS_114 matches ATTRS_8 value for value but is a distinct object.
     */
    public static final int[] ATTRS_114 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_115 = new int[]{16843161};
    public static final int[] ATTRS_116 = new int[]{2130969048};
    public static final int[] ATTRS_117 = new int[]{16843044, 16843045, 16843074, 2130969594, 2130969623,
            2130969660, 2130969661, 2130969663, 2130969755, 2130969756, 2130969757, 2130969795, 2130969802,
            2130969803};
    public static final int[] ATTRS_118 = new int[]{2130969816};
    public static final int[] ATTRS_119 = new int[]{16842754, 16842994, 16843087};
    /**
     * ATTRS_120 has 26 values, and its constants cover positions 0 through 25. Positions cannot be
     * derived from values: 2130969664 through 2130969685 fill positions 0 to 21, but then
     * 2130969687 is at 22, 2130969689 at 23, 2130969690 at 24 and 2130969691 at 25.
     */
    public static final int[] ATTRS_120 = new int[]{2130969664, 2130969665, 2130969666, 2130969667, 2130969668,
            2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676,
            2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684,
            2130969685, 2130969687, 2130969689, 2130969690, 2130969691};
    public static final int ATTRS_120_INDEX_0 = 0;
    public static final int ATTRS_120_INDEX_1 = 1;
    public static final int ATTRS_120_INDEX_2 = 2;
    public static final int ATTRS_120_INDEX_3 = 3;
    public static final int ATTRS_120_INDEX_4 = 4;
    public static final int ATTRS_120_INDEX_5 = 5;
    public static final int ATTRS_120_INDEX_6 = 6;
    public static final int ATTRS_120_INDEX_7 = 7;
    public static final int ATTRS_120_INDEX_8 = 8;
    public static final int ATTRS_120_INDEX_9 = 9;
    public static final int ATTRS_120_INDEX_10 = 10;
    public static final int ATTRS_120_INDEX_11 = 11;
    public static final int ATTRS_120_INDEX_12 = 12;
    public static final int ATTRS_120_INDEX_13 = 13;
    public static final int ATTRS_120_INDEX_14 = 14;
    public static final int ATTRS_120_INDEX_15 = 15;
    public static final int ATTRS_120_INDEX_16 = 16;
    public static final int ATTRS_120_INDEX_17 = 17;
    public static final int ATTRS_120_INDEX_18 = 18;
    public static final int ATTRS_120_INDEX_19 = 19;
    public static final int ATTRS_120_INDEX_20 = 20;
    public static final int ATTRS_120_INDEX_21 = 21;
    public static final int ATTRS_120_INDEX_22 = 22;
    public static final int ATTRS_120_INDEX_23 = 23;
    public static final int ATTRS_120_INDEX_24 = 24;
    public static final int ATTRS_120_INDEX_25 = 25;
    /**
     * ATTRS_121 has 16 values. Its constants name positions 0 through 10, 12 and 14 only, so
     * positions 11, 13 and 15 (16844165, 2130969182 and 2130969745) have no name.
     */
    public static final int[] ATTRS_121 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969173, 2130969182, 2130969696,
            2130969745};
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int ATTRS_121_INDEX_10 = 10;
    /**
     * After INDEX_10 the constants step by two: INDEX_12 and then INDEX_14.
     */
    public static final int ATTRS_121_INDEX_12 = 12;
    public static final int ATTRS_121_INDEX_14 = 14;
    public static final int[] ATTRS_122 = new int[]{2130969740};
    public static final int ATTRS_122_INDEX_0 = 0;
    /**
     * ATTRS_123 has 65 values at positions 0 to 64. Its constants skip only positions 55 and 56,
     * which hold 2130969562 and 2130969565.
     */
    public static final int[] ATTRS_123 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
            2130968694, 2130968695, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969112, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969204, 2130969205, 2130969206, 2130969207, 2130969488, 2130969489,
            2130969490, 2130969491, 2130969492, 2130969502, 2130969503, 2130969504, 2130969513, 2130969514,
            2130969515, 2130969562, 2130969565, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
            2130969654, 2130969655, 2130969656};
    public static final int ATTRS_123_INDEX_0 = 0;
    public static final int ATTRS_123_INDEX_1 = 1;
    public static final int ATTRS_123_INDEX_2 = 2;
    public static final int ATTRS_123_INDEX_3 = 3;
    public static final int ATTRS_123_INDEX_4 = 4;
    public static final int ATTRS_123_INDEX_5 = 5;
    public static final int ATTRS_123_INDEX_6 = 6;
    public static final int ATTRS_123_INDEX_7 = 7;
    public static final int ATTRS_123_INDEX_8 = 8;
    public static final int ATTRS_123_INDEX_9 = 9;
    public static final int ATTRS_123_INDEX_10 = 10;
    public static final int ATTRS_123_INDEX_11 = 11;
    public static final int ATTRS_123_INDEX_12 = 12;
    public static final int ATTRS_123_INDEX_13 = 13;
    public static final int ATTRS_123_INDEX_14 = 14;
    public static final int ATTRS_123_INDEX_15 = 15;
    public static final int ATTRS_123_INDEX_16 = 16;
    public static final int ATTRS_123_INDEX_17 = 17;
    public static final int ATTRS_123_INDEX_18 = 18;
    public static final int ATTRS_123_INDEX_19 = 19;
    public static final int ATTRS_123_INDEX_20 = 20;
    public static final int ATTRS_123_INDEX_21 = 21;
    public static final int ATTRS_123_INDEX_22 = 22;
    public static final int ATTRS_123_INDEX_23 = 23;
    public static final int ATTRS_123_INDEX_24 = 24;
    public static final int ATTRS_123_INDEX_25 = 25;
    public static final int ATTRS_123_INDEX_26 = 26;
    public static final int ATTRS_123_INDEX_27 = 27;
    public static final int ATTRS_123_INDEX_28 = 28;
    public static final int ATTRS_123_INDEX_29 = 29;
    public static final int ATTRS_123_INDEX_30 = 30;
    public static final int ATTRS_123_INDEX_31 = 31;
    public static final int ATTRS_123_INDEX_32 = 32;
    public static final int ATTRS_123_INDEX_33 = 33;
    public static final int ATTRS_123_INDEX_34 = 34;
    public static final int ATTRS_123_INDEX_35 = 35;
    public static final int ATTRS_123_INDEX_36 = 36;
    public static final int ATTRS_123_INDEX_37 = 37;
    public static final int ATTRS_123_INDEX_38 = 38;
    public static final int ATTRS_123_INDEX_39 = 39;
    public static final int ATTRS_123_INDEX_40 = 40;
    public static final int ATTRS_123_INDEX_41 = 41;
    public static final int ATTRS_123_INDEX_42 = 42;
    public static final int ATTRS_123_INDEX_43 = 43;
    public static final int ATTRS_123_INDEX_44 = 44;
    public static final int ATTRS_123_INDEX_45 = 45;
    public static final int ATTRS_123_INDEX_46 = 46;
    public static final int ATTRS_123_INDEX_47 = 47;
    public static final int ATTRS_123_INDEX_48 = 48;
    public static final int ATTRS_123_INDEX_49 = 49;
    public static final int ATTRS_123_INDEX_50 = 50;
    public static final int ATTRS_123_INDEX_51 = 51;
    public static final int ATTRS_123_INDEX_52 = 52;
    public static final int ATTRS_123_INDEX_53 = 53;
    public static final int ATTRS_123_INDEX_54 = 54;
    /**
     * INDEX_54 is followed directly by INDEX_57.
     */
    public static final int ATTRS_123_INDEX_57 = 57;
    public static final int ATTRS_123_INDEX_58 = 58;
    public static final int ATTRS_123_INDEX_59 = 59;
    public static final int ATTRS_123_INDEX_60 = 60;
    public static final int ATTRS_123_INDEX_61 = 61;
    public static final int ATTRS_123_INDEX_62 = 62;
    public static final int ATTRS_123_INDEX_63 = 63;
    public static final int ATTRS_123_INDEX_64 = 64;
    /**
     * ATTRS_124 has three values, each with a constant, and begins with 16842804 like ATTRS_16.
     */
    public static final int[] ATTRS_124 = new int[]{16842804, 2130969100, 2130969101};
    public static final int ATTRS_124_INDEX_0 = 0;
    public static final int ATTRS_124_INDEX_1 = 1;
    public static final int ATTRS_124_INDEX_2 = 2;
    /**
     * ATTRS_125 has no constants. Its positions 5 to 10 hold 2130968995 through 2130969000, the
     * same run found at positions 3 to 8 of ATTRS_1.
     */
    public static final int[] ATTRS_125 = new int[]{16842927, 16843072, 2130968704, 2130968932, 2130968933,
            2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969369, 2130969370,
            2130969411, 2130969422, 2130969457, 2130969458, 2130969511, 2130969649, 2130969651, 2130969652,
            2130969768, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969779,
            2130969780};
    public static final int[] ATTRS_126 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968653};
    /**
     * ATTRS_127 equals ATTRS_56 without its first element. Position k here holds the value at
     * position k plus 1 of ATTRS_56, for k from 0 to 10.
     */
    public static final int[] ATTRS_127 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] ATTRS_128 = new int[]{16842960, 2130968642, 2130968988, 2130968989, 2130969083,
            2130969277, 2130969447, 2130969493, 2130969626, 2130969804, 2130969806};
    public static final int[] ATTRS_129 = new int[]{2130968992, 2130969530, 2130969531, 2130969532, 2130969533};
    public static final int[] ATTRS_130 = new int[]{16842752, 16842970, 2130969479, 2130969482, 2130969747};
    /**
     * ATTRS_131 ends with 2130968653 and 2130968654. These two values are also positions 1 and 2
     * of ATTRS_46 and positions 6 and 7 of ATTRS_69.
     */
    public static final int[] ATTRS_131 = new int[]{16842964, 2130968653, 2130968654};
    /**
     * ATTRS_132 has one element, 16842948, which is also position 0 of ATTRS_35, ATTRS_36,
     * ATTRS_38, ATTRS_61 and ATTRS_103, and position 1 of ATTRS_62.
     */
    public static final int[] ATTRS_132 = new int[]{16842948};
    /**
     * ATTRS_133 has three values and no constants. Like most arrays here, it is reached only
     * through literal indexes 0 to 2.
     */
    public static final int[] ATTRS_133 = new int[]{16842960, 16842994, 16842995};
}

/*
 * Declares int attribute lists as public arrays, plus int constants that are zero-based positions
 * into such arrays. The class has no methods, so a position is paired with an array wherever the
 * values are read. Each position constant has a constant initializer, which makes it a
 * compile-time constant that compilers copy into the classes using it, so changing one means
 * rebuilding those callers. Every array here lists its entries in ascending order. A position is
 * only usable with an array longer than its value; for example, 64 needs the 65-entry styleableO3.
 */
package app.resources.ids;

/** Styleable attribute arrays and the indices into them. */
public final class StyleableResIds {
  /**
   * The 0-suffixed values run from 32 here to 41 at attrI0, skipping 38 between attrF0 and attrG0.
   * 41 fits only an array of at least 42 entries, which means styleableT (42) or styleableO3 (65).
   */
  public static final int attrA0 = 32;
  /**
   * The 1-suffixed values are not one sequence: they restart at 0 at attrH1, attrU1, attrc1,
   * attre1, attrh1, attrl1 and attrn1. They peak at 20 here at attrF1's neighbourhood (13 to 20
   * across attrA1 to attrF1, skipping 17 and 18), so the highest needs an array of at least 21
   * entries, such as styleablem1.
   */
  public static final int attrA1 = 13;
  /**
   * The 2-suffixed values stay within 0 to 9. attrA2, attrC2 and attrE2 all hold 0, so several
   * names can share one position. The largest value, 9 at attrN2 and attrd2, needs an array of at
   * least 10 entries.
   */
  public static final int attrA2 = 0;
  /**
   * The 3-suffixed values start at 1 here and skip 11 and 13 before attrK3 and attrL3. The
   * highest, 25 at attrx3, is the last position of the 26-entry styleableX2 and also fits
   * styleableT and styleableO3.
   */
  public static final int attrA3 = 1;
  /**
   * The 4-suffixed values count from 37 here to 64 at attrZ4, skipping 55 and 56 between attrR4
   * and attrS4. They then continue from 11 at attra4 to 36 at attrz4. The top value, 64, fits only
   * styleableO3.
   */
  public static final int attrA4 = 37;
  /**
   * The unsuffixed constants run from 0 here to 17 at attrS, then restart at 0 at attrU, attrb,
   * attrk and attro. The value 17 needs at least 18 entries, which styleableA (19) meets.
   */
  public static final int attrB = 0;
  public static final int attrB0 = 33;
  public static final int attrB1 = 14;
  public static final int attrB3 = 2;
  public static final int attrB4 = 38;
  public static final int attrC = 1;
  public static final int attrC0 = 34;
  public static final int attrC1 = 15;
  public static final int attrC2 = 0;
  public static final int attrC3 = 3;
  public static final int attrC4 = 39;
  public static final int attrD = 2;
  public static final int attrD0 = 35;
  public static final int attrD1 = 16;
  public static final int attrD3 = 4;
  public static final int attrD4 = 40;
  public static final int attrE = 3;
  public static final int attrE0 = 36;
  public static final int attrE1 = 19;
  public static final int attrE2 = 0;
  public static final int attrE3 = 5;
  public static final int attrE4 = 41;
  public static final int attrF = 4;
  public static final int attrF0 = 37;
  public static final int attrF1 = 20;
  public static final int attrF2 = 1;
  public static final int attrF3 = 6;
  public static final int attrF4 = 42;
  public static final int attrG = 5;
  public static final int attrG0 = 39;
  public static final int attrG2 = 2;
  public static final int attrG3 = 7;
  public static final int attrG4 = 43;
  public static final int attrH = 6;
  public static final int attrH0 = 40;
  public static final int attrH1 = 0;
  public static final int attrH2 = 3;
  public static final int attrH3 = 8;
  public static final int attrH4 = 44;
  public static final int attrI = 7;
  public static final int attrI0 = 41;
  public static final int attrI1 = 1;
  public static final int attrI2 = 4;
  public static final int attrI3 = 9;
  public static final int attrI4 = 45;
  public static final int attrJ = 8;
  public static final int attrJ1 = 2;
  public static final int attrJ2 = 5;
  public static final int attrJ3 = 10;
  public static final int attrJ4 = 46;
  public static final int attrK = 9;
  /**
   * The 0-suffixed values restart at 0 here and again at attrS0, attrV0 and attrZ0, so the same
   * number recurs under different names.
   */
  public static final int attrK0 = 0;
  public static final int attrK2 = 6;
  public static final int attrK3 = 12;
  public static final int attrK4 = 47;
  public static final int attrL = 10;
  public static final int attrL0 = 1;
  public static final int attrL1 = 1;
  public static final int attrL2 = 7;
  public static final int attrL3 = 14;
  public static final int attrL4 = 48;
  public static final int attrM = 11;
  public static final int attrM0 = 2;
  public static final int attrM1 = 2;
  public static final int attrM2 = 8;
  public static final int attrM4 = 49;
  public static final int attrN = 12;
  public static final int attrN0 = 3;
  public static final int attrN1 = 3;
  public static final int attrN2 = 9;
  public static final int attrN3 = 0;
  public static final int attrN4 = 50;
  public static final int attrO = 13;
  public static final int attrO0 = 4;
  public static final int attrO1 = 4;
  public static final int attrO4 = 51;
  public static final int attrP = 14;
  public static final int attrP0 = 5;
  public static final int attrP1 = 6;
  public static final int attrP2 = 0;
  public static final int attrP3 = 0;
  public static final int attrP4 = 52;
  public static final int attrQ = 15;
  public static final int attrQ0 = 6;
  public static final int attrQ1 = 7;
  public static final int attrQ2 = 1;
  public static final int attrQ3 = 1;
  public static final int attrQ4 = 53;
  public static final int attrR = 16;
  public static final int attrR1 = 8;
  public static final int attrR2 = 2;
  public static final int attrR3 = 2;
  public static final int attrR4 = 54;
  public static final int attrS = 17;
  public static final int attrS0 = 0;
  public static final int attrS1 = 9;
  public static final int attrS2 = 3;
  public static final int attrS3 = 3;
  public static final int attrS4 = 57;
  public static final int attrT0 = 1;
  public static final int attrT2 = 4;
  public static final int attrT3 = 4;
  public static final int attrT4 = 58;
  public static final int attrU = 0;
  public static final int attrU1 = 0;
  public static final int attrU2 = 5;
  public static final int attrU3 = 5;
  public static final int attrU4 = 59;
  public static final int attrV = 1;
  public static final int attrV0 = 0;
  public static final int attrV1 = 1;
  public static final int attrV2 = 6;
  public static final int attrV3 = 6;
  public static final int attrV4 = 60;
  public static final int attrW = 2;
  public static final int attrW0 = 1;
  public static final int attrW1 = 2;
  public static final int attrW2 = 7;
  public static final int attrW3 = 7;
  public static final int attrW4 = 61;
  public static final int attrX = 3;
  public static final int attrX0 = 2;
  public static final int attrX1 = 3;
  public static final int attrX3 = 8;
  public static final int attrX4 = 62;
  public static final int attrY = 4;
  public static final int attrY1 = 4;
  public static final int attrY2 = 0;
  public static final int attrY3 = 9;
  public static final int attrY4 = 63;
  public static final int attrZ = 5;
  public static final int attrZ0 = 0;
  public static final int attrZ1 = 5;
  public static final int attrZ2 = 1;
  public static final int attrZ3 = 10;
  public static final int attrZ4 = 64;
  /**
   * From here the 0-suffixed values climb one by one from 6 to 31 at attrz0, then carry on at
   * attrA0 with 32.
   */
  public static final int attra0 = 6;
  public static final int attra1 = 1;
  public static final int attra2 = 6;
  public static final int attra3 = 2;
  public static final int attra4 = 11;
  public static final int attrb = 0;
  public static final int attrb0 = 7;
  public static final int attrb2 = 7;
  public static final int attrb3 = 3;
  public static final int attrb4 = 12;
  /**
   * There are only three 5-suffixed constants, holding 0 to 2, so they fit any array here with at
   * least three entries, such as styleablea5.
   */
  public static final int attrb5 = 0;
  public static final int attrc = 1;
  public static final int attrc0 = 8;
  public static final int attrc1 = 0;
  public static final int attrc2 = 8;
  public static final int attrc3 = 4;
  public static final int attrc4 = 13;
  public static final int attrc5 = 1;
  public static final int attrd = 2;
  public static final int attrd0 = 9;
  public static final int attrd2 = 9;
  public static final int attrd3 = 5;
  public static final int attrd4 = 14;
  public static final int attrd5 = 2;
  public static final int attre = 3;
  public static final int attre0 = 10;
  public static final int attre1 = 0;
  public static final int attre3 = 6;
  public static final int attre4 = 15;
  public static final int attrf = 4;
  public static final int attrf0 = 11;
  public static final int attrf1 = 1;
  public static final int attrf2 = 0;
  public static final int attrf3 = 7;
  public static final int attrf4 = 16;
  public static final int attrg = 5;
  public static final int attrg0 = 12;
  public static final int attrg2 = 1;
  public static final int attrg3 = 8;
  public static final int attrg4 = 17;
  public static final int attrh = 6;
  public static final int attrh0 = 13;
  public static final int attrh1 = 0;
  public static final int attrh3 = 9;
  public static final int attrh4 = 18;
  public static final int attri = 7;
  public static final int attri0 = 14;
  public static final int attri1 = 1;
  public static final int attri2 = 0;
  public static final int attri3 = 10;
  public static final int attri4 = 19;
  public static final int attrj0 = 15;
  public static final int attrj1 = 2;
  public static final int attrj2 = 1;
  public static final int attrj3 = 11;
  public static final int attrj4 = 20;
  public static final int attrk = 0;
  public static final int attrk0 = 16;
  public static final int attrk3 = 12;
  public static final int attrk4 = 21;
  public static final int attrl = 1;
  public static final int attrl0 = 17;
  public static final int attrl1 = 0;
  public static final int attrl2 = 0;
  public static final int attrl3 = 13;
  public static final int attrl4 = 22;
  public static final int attrm = 2;
  public static final int attrm0 = 18;
  public static final int attrm2 = 1;
  public static final int attrm3 = 14;
  public static final int attrm4 = 23;
  public static final int attrn0 = 19;
  public static final int attrn1 = 0;
  public static final int attrn3 = 15;
  public static final int attrn4 = 24;
  public static final int attro = 0;
  public static final int attro0 = 20;
  public static final int attro1 = 1;
  public static final int attro2 = 0;
  public static final int attro3 = 16;
  public static final int attro4 = 25;
  public static final int attrp = 1;
  public static final int attrp0 = 21;
  public static final int attrp1 = 2;
  public static final int attrp2 = 1;
  public static final int attrp3 = 17;
  public static final int attrp4 = 26;
  public static final int attrq = 2;
  public static final int attrq0 = 22;
  public static final int attrq1 = 3;
  public static final int attrq2 = 2;
  public static final int attrq3 = 18;
  public static final int attrq4 = 27;
  public static final int attrr = 3;
  public static final int attrr0 = 23;
  public static final int attrr1 = 4;
  public static final int attrr3 = 19;
  public static final int attrr4 = 28;
  public static final int attrs = 4;
  public static final int attrs0 = 24;
  public static final int attrs1 = 5;
  public static final int attrs2 = 0;
  public static final int attrs3 = 20;
  public static final int attrs4 = 29;
  public static final int attrt = 5;
  public static final int attrt0 = 25;
  public static final int attrt1 = 6;
  public static final int attrt2 = 1;
  public static final int attrt3 = 21;
  public static final int attrt4 = 30;
  public static final int attru = 6;
  public static final int attru0 = 26;
  public static final int attru1 = 7;
  public static final int attru2 = 2;
  public static final int attru3 = 22;
  public static final int attru4 = 31;
  public static final int attrv = 7;
  public static final int attrv0 = 27;
  public static final int attrv1 = 8;
  public static final int attrv3 = 23;
  public static final int attrv4 = 32;
  public static final int attrw = 8;
  public static final int attrw0 = 28;
  public static final int attrw1 = 9;
  public static final int attrw2 = 0;
  public static final int attrw3 = 24;
  public static final int attrw4 = 33;
  public static final int attrx = 9;
  public static final int attrx0 = 29;
  public static final int attrx1 = 10;
  public static final int attrx2 = 1;
  public static final int attrx3 = 25;
  public static final int attrx4 = 34;
  public static final int attry = 10;
  public static final int attry0 = 30;
  public static final int attry1 = 11;
  public static final int attry2 = 2;
  public static final int attry4 = 35;
  public static final int attrz = 11;
  public static final int attrz0 = 31;
  public static final int attrz1 = 12;
  public static final int attrz3 = 0;
  public static final int attrz4 = 36;

  /**
   * Eight entries, positions 0 to 7. Inserting an entry shifts every later position, so any
   * constant used as an index into this array would have to move with it.
   */
  public static final int[] styleablea = {
    16842964, 16843919, 16844096, 2130968941, 2130968964, 2130969214, 
    2130969215, 2130969485
  };
  /**
   * Three entries. Its first value also opens styleableT and styleabler2.
   */
  public static final int[] styleablea5 = {
    16842804, 2130968953, 2130968954
  };
  /**
   * 19 entries, positions 0 to 18, which is enough for every unsuffixed constant. Its first value
   * reappears in styleableO2, styleableT and styleableO3. Its last two values reappear in
   * styleableT, styleableO3, styleablek2 and styleablem1.
   */
  public static final int[] styleableA = {
    16843039, 16843040, 16843840, 2130968653, 2130968667, 2130968668, 
    2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 
    2130969039, 2130969352, 2130969354, 2130969355, 2130969358, 2130969434, 
    2130969437
  };
  /**
   * One entry, equal to the first entry of styleableY0, so only position 0 is valid.
   */
  public static final int[] styleableb1 = {
    2130968665
  };
  /**
   * Three entries. It differs from styleabler2 only in its first value.
   */
  public static final int[] styleablen2 = {
    16843958, 16844159, 2130969217
  };
  /**
   * A single entry, so only position 0 is valid.
   */
  public static final int[] styleablek1 = {
    16843296
  };
  /**
   * Ten entries. Its four lowest values are also the second to fifth entries of styleablem1.
   */
  public static final int[] styleableT1 = {
    16843191, 16843192, 16843193, 16843194, 2130969096, 2130969108, 
    2130969109, 2130969116, 2130969117, 2130969121
  };
  /**
   * 26 entries, positions 0 to 25. The largest 3-suffixed value, 25, lands on its last entry.
   */
  public static final int[] styleableX2 = {
    2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 
    2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 
    2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 
    2130969527, 2130969528, 2130969529, 2130969530, 2130969532, 2130969534, 
    2130969535, 2130969536
  };
  /**
   * Two entries, positions 0 and 1.
   */
  public static final int[] styleabled1 = {
    2130969115, 2130969218
  };
  /**
   * Three entries, positions 0 to 2.
   */
  public static final int[] styleablev2 = {
    2130969333, 2130969496, 2130969627
  };
  /**
   * 16 entries, positions 0 to 15. That is too short for the higher 1-suffixed values, such as 19
   * at attrE1.
   */
  public static final int[] styleabley3 = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 
    16843106, 16843107, 16843108, 16843692, 16844165, 2130969024, 2130969033, 
    2130969541, 2130969596
  };
  /**
   * Eight entries. Its first value is the same as the first value of styleableA.
   */
  public static final int[] styleableO2 = {
    16843039, 2130968612, 2130968628, 2130968650, 2130968653, 2130968654, 
    2130968941, 2130969276
  };
  /**
   * Ten entries, positions 0 to 9, long enough for the 2-suffixed maximum of 9.
   */
  public static final int[] styleableK1 = {
    16843277, 2130968896, 2130968897, 2130968898, 2130968899, 2130969339, 
    2130969399, 2130969702, 2130969703, 2130969704
  };
  /**
   * Ten entries, positions 0 to 9, all from one narrow ascending block of values.
   */
  public static final int[] styleableD2 = {
    2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968871, 
    2130968872, 2130968873, 2130968874, 2130968875
  };
  /**
   * Two entries. The first equals the only entry of styleableb1.
   */
  public static final int[] styleableY0 = {
    2130968665, 2130968666
  };
  public static final int[] styleableM3 = {
    2130969591
  };
  /**
   * Three entries. The middle one equals the only entry of styleablez2.
   */
  public static final int[] styleableU0 = {
    2130968775, 2130969266, 2130969430
  };
  public static final int[] styleablez2 = {
    2130969266
  };
  /**
   * 42 entries, positions 0 to 40 and 41. It is one of only two arrays long enough for attrI0
   * (41).
   */
  public static final int[] styleableT = {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 
    2130968737, 2130968738, 2130968741, 2130968742, 2130968744, 2130968745, 
    2130968746, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 
    2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763, 
    2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 
    2130968784, 2130968955, 2130969051, 2130969065, 2130969069, 2130969413, 
    2130969434, 2130969437, 2130969446, 2130969586, 2130969601
  };
  /**
   * 65 entries, positions 0 to 64, the longest array here. It is the only one that can take the
   * position values from 42 to 64 held by the 4-suffixed constants, such as attrZ4.
   */
  public static final int[] styleableO3 = {
    16842766, 16842906, 16843039, 16843071, 16843088, 2130968686, 2130968687, 
    2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 
    2130968694, 2130968695, 2130968696, 2130968876, 2130968877, 2130968878, 
    2130968879, 2130968880, 2130968881, 2130968947, 2130968948, 2130968949, 
    2130968950, 2130968951, 2130968952, 2130968956, 2130968957, 2130968958, 
    2130968959, 2130968960, 2130968961, 2130968962, 2130968965, 2130969046, 
    2130969047, 2130969048, 2130969049, 2130969055, 2130969056, 2130969057, 
    2130969058, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 
    2130969375, 2130969376, 2130969377, 2130969385, 2130969386, 2130969387, 
    2130969434, 2130969437, 2130969473, 2130969474, 2130969475, 2130969476, 
    2130969477, 2130969500, 2130969501, 2130969502    
  };
  /**
   * Seven entries. Its fifth and seventh values are the second and third entries of styleableG1.
   */
  public static final int[] styleableJ0 = {
    2130968736, 2130968755, 2130968756, 2130968757, 2130969429, 2130969453, 
    2130969454
  };
  public static final int[] styleableg1 = {
    16843017, 16843264, 2130969036
  };
  /**
   * Holds the same two values as styleablee2 in the same order. It is a separate array object,
   * though, so changing an element of one leaves the other as it is.
   */
  public static final int[] styleableh2 = {
    2130968710, 2130969673
  };
  public static final int[] styleableG1 = {
    2130968735, 2130969429, 2130969454
  };
  public static final int[] styleablee2 = {
    2130968710, 2130969673
  };
  /**
   * Two entries, equal to the last two entries of styleableA.
   */
  public static final int[] styleablek2 = {
    2130969434, 2130969437
  };
  public static final int[] styleableR0 = {
    2130968774, 2130968777
  };
  public static final int[] styleableB2 = {
    2130968672
  };
  public static final int[] styleablej = {
    2130969210, 2130969211, 2130969212
  };
  /**
   * Three entries. It shares its first value with styleablea5 and its last two with styleablen2.
   */
  public static final int[] styleabler2 = {
    16842804, 16844159, 2130969217
  };
  /**
   * 21 entries, positions 0 to 20, just long enough for attrF1 (20), the highest 1-suffixed value.
   */
  public static final int[] styleablem1 = {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 
    2130968654, 2130968870, 2130968941, 2130969064, 2130969066, 2130969067, 
    2130969068, 2130969070, 2130969071, 2130969413, 2130969434, 2130969437, 
    2130969487, 2130969488
  };
  /**
   * Twelve entries, positions 0 to 11.
   */
  public static final int[] styleablen = {
    2130968644, 2130968655, 2130968656, 2130968658, 2130968659, 2130968660, 
    2130969061, 2130969062, 2130969278, 2130969340, 2130969676, 2130969677
  };
}

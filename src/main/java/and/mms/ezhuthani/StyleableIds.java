package and.mms.ezhuthani;

/**
 * Attribute resource ids in ascending order. Results from obtainStyledAttributes are indexed by
 * position in this array.
 */
public final class StyleableIds {
  public static final int[] attrIds = new int[] {
      0x7f040045, 0x7f040223, 0x7f040224, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f04022a, 
      0x7f04022b, 0x7f04022d, 0x7f040232, 0x7f040324, 0x7f040358, 0x7f040359, 0x7f0403a4, 0x7f04044b
  };
}

/*
 * One shared array of sixteen integer ids; the reference is final, but its elements are not.
 */
package and.mms.ezhuthani;

public final class StyleableIds {
  public static final int[] attrIds = new int[] {
      0x7f010045, 0x7f010223, 0x7f010224, 0x7f010226, 0x7f010227, 0x7f010228, 0x7f010229, 0x7f01022a, 
      0x7f01022b, 0x7f01022d, 0x7f010232, 0x7f010324, 0x7f010358, 0x7f010359, 0x7f0103a4, 0x7f01044b
  };
}

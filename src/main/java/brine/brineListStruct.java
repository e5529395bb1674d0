/*
 * A counted array of brine samples; delete clears each of the first iCount entries, then the
 * array.
 */
package brine;

public class brineListStruct {
  public int iCount = 0;
  public brineStruct stItem[] = null;

  public void delete() {
    for(int i = 0; i < iCount; i++) {
      stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}

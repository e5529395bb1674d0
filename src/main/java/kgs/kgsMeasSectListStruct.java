/*
 * Counted measured sections; delete clears the first iCount entries, then the array.
 */
package kgs;

public class kgsMeasSectListStruct {
	public int iCount = 0;
	public kgsMeasSectStruct stItem[] = null;

	public void delete()
	{
		for(int i = 0; i < iCount; i++) stItem[i].delete();
		stItem = null;
		iCount = 0;
	}
}

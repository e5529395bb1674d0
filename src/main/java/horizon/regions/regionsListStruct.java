/*
 * Counted depth intervals; delete clears the first iCount, then the array.
 */
package horizon.regions;

public class regionsListStruct {
	public int iCount = 0;
	public regionsStruct stItem[] = null;

	public void delete()
	{
		for(int i = 0; i < iCount; i++) stItem[i].delete();
		stItem = null;
		iCount = 0;
	}
}

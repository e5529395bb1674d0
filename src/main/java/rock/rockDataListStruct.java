/*
 * Holds iCount data rows; delete releases each row, then the array and count.
 */
package rock;

public class rockDataListStruct {
	public int iCount = 0;
	public rockDataStruct stItem[] = null;

	public void delete()
	{
		for(int i = 0; i < iCount; i++) stItem[i].delete();
		stItem = null;
		iCount = 0;
	}
}

/*
 * Counted LAS file records; delete clears the first iCount, then the array.
 */
package cmn;

public class cmnLASFileListStruct {
	public int iCount = 0;
	public cmnLASFileStruct stItem[] = null;

	public void delete()
	{
		for(int i = 0; i < iCount; i++) stItem[i].delete();
		stItem = null;
		iCount = 0;
	}
}

/*
 * Counted top picks; delete clears the first iCount, then the array.
 */
package horizon.strat;

public class stratListStruct {
	public int iCount = 0;
	public stratStruct stItem[] = null;

	public void delete()
	{
		for(int i = 0; i < iCount; i++) stItem[i].delete();
		stItem = null;
		iCount = 0;
	}
}

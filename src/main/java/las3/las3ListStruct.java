/*
 * Array of LAS sections with its count; delete clears each section.
 */
package las3;

public class las3ListStruct {
	public int iCount = 0;
	public las3Struct stItem[] = null;

	public void delete()
	{
		for(int i = 0; i < iCount; i++) stItem[i].delete();
		stItem = null;
		iCount = 0;
	}
}

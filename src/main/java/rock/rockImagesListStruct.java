/*
 * Holds iCount image records; delete releases each non-null record, then the array and count.
 */
package rock;

public class rockImagesListStruct {
public int iCount = 0;
public rockImagesStruct stItem[] = null;

public void delete () {
   for (int i=0; i<iCount; i++)
      if (stItem[i] != null) stItem[i].delete ();
   stItem = null;
   iCount = 0;
}

}

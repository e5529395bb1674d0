/*
 * Marks itself changed before notifying, so every call reaches observers.
 */
package las.gui;

import java.util.Observable;

class lasStartFrameObservable extends Observable {
	public void notifyObservers(Object obj){
		setChanged();
		super.notifyObservers(obj);
	}
}

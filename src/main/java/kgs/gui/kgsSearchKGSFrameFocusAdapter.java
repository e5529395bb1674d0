/*
 * Passes each focus-lost event straight on to the kgsSearchKGSFrame given at construction, through
 * its focusLost method.
 */
package kgs.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class kgsSearchKGSFrameFocusAdapter extends FocusAdapter {
	kgsSearchKGSFrame adaptee;

	kgsSearchKGSFrameFocusAdapter(kgsSearchKGSFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}
}

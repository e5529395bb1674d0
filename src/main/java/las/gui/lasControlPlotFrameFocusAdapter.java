/*
 * Passes focus-lost events to the adaptee's focusLost method; other focus events keep
 * FocusAdapter's empty defaults.
 */
package las.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class lasControlPlotFrameFocusAdapter extends FocusAdapter {
	lasControlPlotFrame adaptee;
	
	lasControlPlotFrameFocusAdapter(lasControlPlotFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}

}

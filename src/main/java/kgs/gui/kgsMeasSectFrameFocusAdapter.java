/*
 * Passes each focus-lost event straight on to the kgsMeasSectFrame given at construction, through
 * its focusLost method.
 */
package kgs.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class kgsMeasSectFrameFocusAdapter extends FocusAdapter {
	kgsMeasSectFrame adaptee;

	kgsMeasSectFrameFocusAdapter(kgsMeasSectFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}
}

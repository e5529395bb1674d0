package las3;

/**
 * One section of a LAS file as read: its "~" line and the lines under it.
 */
public class las3Struct {
	/**
	 * Starts empty, but delete leaves it null.
	 */
	public String sType = "";	// The "~" line that starts the section
	public String sLines[] = null;	// The section's lines, comments left out

	/**
	 * After this, sType is null, not "".
	 */
	public void delete() {sType = null; sLines = null;}
}

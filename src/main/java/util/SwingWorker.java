package util;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own, then finished() on the event-dispatching thread.
 */
public abstract class SwingWorker {
	public abstract Object construct();

	public void finished() {}

	public void start()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				// If construct() throws, this thread ends and finished() is never called.
				construct();
				SwingUtilities.invokeLater(new Runnable() {public void run() {finished();}});
			}
		}).start();
	}
}

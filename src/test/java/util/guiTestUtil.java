package util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import kgsserver.KgsServer;

/**
 * Drives the program's real frames in tests: starts the server stand-in once and points the JVM's
 * proxy at it, finds components, clicks and types on the event thread, and closes (and records)
 * the error dialogs that the frames show.
 */
public class guiTestUtil {
	public static final List<String> messages = new ArrayList<String>();

	static
	{
		try
		{
			// Port 0 lets the system pick a free port. The proxy settings send every HTTP request
			// in this JVM to the local KgsServer.
			int iPort = KgsServer.start(0).getAddress().getPort();
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", "" + iPort);
			// Every 50 ms, option-pane dialogs are recorded and closed, so modal dialogs never
			// block a test.
			SwingUtilities.invokeLater(() -> new Timer(50, e -> closeDialogs()).start());
		}
		catch(Exception e) {throw new RuntimeException(e);}
	}

	/**
	 * Calling it loads the class, which runs the setup above once per JVM.
	 */
	public static void init() {}

	private static void closeDialogs()
	{
		for(Window w : Window.getWindows())
			if(w instanceof JDialog && w.isVisible())
			{
				JOptionPane p = find(w, JOptionPane.class, null);
				if(p == null) continue;
				// Messages are added on the event thread and taken on the test thread, hence the
				// lock.
				synchronized(messages) {messages.add(String.valueOf(p.getMessage()));}
				w.dispose();
			}
	}

	// Messages of the dialogs closed since the last call
	public static List<String> takeMessages()
	{
		synchronized(messages) {List<String> l = new ArrayList<String>(messages); messages.clear(); return l;}
	}

	public static void onEDT(Runnable r)
	{
		// invokeAndWait may not be called from the event thread, so the task runs directly there.
		try {if(SwingUtilities.isEventDispatchThread()) r.run(); else SwingUtilities.invokeAndWait(r);}
		catch(Exception e) {throw new RuntimeException(e);}
	}

	// The first component of the class under c (c itself included) whose text is sText (any text when null)
	public static <T extends Component> T find(Component c, Class<T> type, String sText)
	{
		// Depth-first, the parent before its children.
		if(type.isInstance(c) && (sText == null || sText.equals(textOf(c)))) return type.cast(c);
		if(c instanceof Container)
			for(Component k : ((Container) c).getComponents())
			{
				T t = find(k, type, sText);
				if(t != null) return t;
			}
		return null;
	}

	// The newest showing window of the class
	public static <T extends Window> T findWindow(Class<T> type)
	{
		T t = null;
		for(Window w : Window.getWindows()) if(type.isInstance(w) && w.isVisible()) t = type.cast(w);
		return t;
	}

	// All components of the class under c, in layout order
	public static <T extends Component> List<T> findAll(Component c, Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		if(type.isInstance(c)) list.add(type.cast(c));
		if(c instanceof Container)
			for(Component k : ((Container) c).getComponents()) list.addAll(findAll(k, type));
		return list;
	}

	private static String textOf(Component c)
	{
		if(c instanceof AbstractButton) return ((AbstractButton) c).getText();
		if(c instanceof JTextField) return ((JTextField) c).getText();
		// Other components have no text, so they match only when sText is null.
		return null;
	}

	public static void click(Component c, String sText)
	{
		AbstractButton b = find(c, AbstractButton.class, sText);
		if(b == null) throw new AssertionError("no button " + sText);
		onEDT(() -> b.doClick(0));
	}

	// Types into the field and takes the focus away from it, as a user tabbing on does
	public static void type(JTextField f, String sText)
	{
		onEDT(() ->
		{
			f.setText(sText);
			// Listeners are called directly, because a real focus change would need the window to
			// hold focus.
			for(FocusListener l : f.getFocusListeners()) l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
		});
	}

	// Closes every window a test left open
	public static void disposeAll()
	{
		onEDT(() -> {for(Window w : Window.getWindows()) w.dispose();});
	}

	// Lets the event thread run what is queued, and the dialog timer fire
	public static void settle()
	{
		// 300 ms covers several 50 ms timer rounds; the empty task then waits for earlier queued
		// events.
		try {Thread.sleep(300);} catch(InterruptedException e) {}
		onEDT(() -> {});
	}
}

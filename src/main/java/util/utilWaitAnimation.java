package util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * A small window that stays up while a search runs: the animation found at the URL, if any, and
 * a wait message.
 */
public class utilWaitAnimation extends JWindow {
	public utilWaitAnimation(URL url)
	{
		JLabel label = new JLabel("Searching, Please Wait ...", SwingConstants.CENTER);
		label.setFont(new Font("Dialog", Font.BOLD, 12));
		// Without a URL the window shows the text alone.
		if(url != null) label.setIcon(new ImageIcon(url));
		getContentPane().add(label, BorderLayout.CENTER);
		setSize(250, 80);
		// A null argument centres the window on the screen.
		setLocationRelativeTo(null);
	}

	public void startAnimation() {setVisible(true);}

	/**
	 * dispose releases the native window once the search ends.
	 */
	public void stopAnimation() {setVisible(false); dispose();}
}

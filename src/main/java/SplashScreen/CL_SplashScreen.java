package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

/**
 * Splash screen window showing the splash image and the major version
 */
public class CL_SplashScreen extends JFrame implements CL_Constants {

	private static final long serialVersionUID = -5734243938589578280L;
	public static Image splashImage = null;
	public static boolean imageLoaded = false; // become true when image loaded

	/**
	 * Constructor.
	 */
	public CL_SplashScreen() {
		/* Frame properties */
		setTitle(SOFTWARE);
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		setUndecorated(false);
		setResizable(false);

		/* repaint */
		addWindowFocusListener(new WindowFocusListener() {
			public void windowGainedFocus(WindowEvent event) {
				CL_SplashScreen.this.repaint();
			}
			public void windowLostFocus(WindowEvent event) {
				CL_SplashScreen.this.repaint();
			}
		});
	}

	/**
	 * Center the SplashScreen window on the Screen.
	 *
	 * @param width the desired width for the SplashScreen.
	 * @param height the desired height for the SplashScreen.
	 */
	public void positionAtCenter(int width, int height) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setBounds((screenSize.width - width) / 2,
				(screenSize.height - height) / 2, width, height);
	}

	/**
	 * Paint SplashScreen
	 *
	 * @param g - The Graphics context
	 */
	public void paint(Graphics g) {
		if (imageLoaded) {
			g.drawImage(splashImage, 0, 0, null);
			g.setColor(Color.BLACK);
			g.setFont(FONT_ARIAL_PLAIN_62);
			g.drawString(VERSION.substring(0, VERSION.indexOf(".")), 100, (splashImage.getHeight(null) / 2) + 20 + 30);
		}
	}

	/**
	 * Paint directly without clearing the background
	 *
	 * @param g - The Graphics context
	 */
	public void update(Graphics g) {
		paint(g);
	}
}

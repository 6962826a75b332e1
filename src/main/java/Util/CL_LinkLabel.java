/*
 * A label drawn as an HTML anchor, showing its URL as a tooltip, that opens the URL in the system
 * browser when clicked.
 */
package Util;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * A label shown as a link that opens its URL in the browser
 */
public class CL_LinkLabel extends JLabel
{
	private static final long serialVersionUID = 1L;

	public CL_LinkLabel(String _sText, final String _sURL)
	{
		// The empty href only gives the text its link styling; the address opened comes from
		// _sURL.
		super("<html><a href=''>" + _sText + "</a></html>");
		setToolTipText(_sURL);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// Where browsing is not supported, a click does nothing. A malformed URL or a
				// failed browse is only printed.
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				{
					try
					{
						Desktop.getDesktop().browse(new URI(_sURL));
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
				}
			}
		});
	}
}

package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Translations;
import Application.View.CL_ImageDialog;
import Application.View.CL_LinkDialog;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Options.CL_StyleLangDialog;

import Upgrade.CL_AutomaticUpgradeThread;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The main window: its menu opens the dialogs, which fill its HTML page
 */
public class CL_Controller extends JFrame implements CL_Constants
{
	private static final long serialVersionUID = 1L;

	private JEditorPane		m_edpPage		= new JEditorPane();
	private HTMLEditorKit	m_kit			= new HTMLEditorKit();
	// Each dialog is built once, then only hidden, so it keeps its last entry.
	private JDialog[]		m_dialogs		= new JDialog[4];

	/**
	 * Constructor
	 */
	public CL_Controller()
	{
		JMenuBar mnb = new JMenuBar();
		JMenu mnu = new JMenu(SOFTWARE);
		mnu.setFont(FONT_ARIAL_PLAIN_13);
		mnb.add(mnu);
		addMenuItem(mnu, CL_Translations.translateByID(183, CL_Application.m_sLang), 0);
		addMenuItem(mnu, CL_Translations.translateByID(197, CL_Application.m_sLang), 1);
		mnu.addSeparator();
		addMenuItem(mnu, CL_Translations.translateByID(22, CL_Application.m_sLang), 2);
		addMenuItem(mnu, "Upgrade", -1);
		addMenuItem(mnu, CL_Translations.translateByID(3, CL_Application.m_sLang), 3);
		setJMenuBar(mnb);

		m_edpPage.setEditorKit(m_kit);
		m_edpPage.setEditable(true);
		JScrollPane scrPage = new JScrollPane(m_edpPage);
		scrPage.setPreferredSize(new Dimension(400, (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 200)));
		add(scrPage, BorderLayout.EAST);
	}

	/**
	 * Add a menu item that shows the dialog _iDialog, or checks for an upgrade (-1)
	 */
	private void addMenuItem(JMenu _mnu, String _sText, final int _iDialog)
	{
		JMenuItem mni = new JMenuItem(_sText);
		mni.setFont(FONT_ARIAL_PLAIN_13);
		mni.addActionListener(e ->
		{
			if (_iDialog < 0)
			{
				new CL_AutomaticUpgradeThread(false);
				return;
			}
			if (m_dialogs[_iDialog] == null)
			{
				switch (_iDialog)
				{
					case 0:		m_dialogs[0] = new CL_LinkDialog(this); break;
					case 1:		m_dialogs[1] = new CL_ImageDialog(this); break;
					case 2:		m_dialogs[2] = new CL_StyleLangDialog(this); break;
					default:	m_dialogs[3] = new CL_AboutDialog();
				}
			}
			m_dialogs[_iDialog].setVisible(true);
		});
		_mnu.add(mni);
	}

	/**
	 * Insert a link at the page's caret
	 */
	public void addLink(String _sText, String _sURL)
	{
		insertHTML("<a href=\"" + _sURL + "\">" + _sText + "</a>", HTML.Tag.A);
	}

	/**
	 * Insert an image, a URL or a file path, at the page's caret
	 */
	public void addImage(String _sImage)
	{
		insertHTML("<img src=\"" + toURL(_sImage) + "\">", HTML.Tag.IMG);
	}

	/**
	 * Insert an image inside a link at the page's caret
	 */
	public void addLinkImage(String _sURL, String _sImage)
	{
		insertHTML("<a href=\"" + _sURL + "\"><img src=\"" + toURL(_sImage) + "\"></a>", HTML.Tag.A);
	}

	private void insertHTML(String _sHTML, HTML.Tag _tag)
	{
		try
		{
			m_kit.insertHTML((HTMLDocument) m_edpPage.getDocument(), m_edpPage.getCaretPosition(), _sHTML, 0, 0, _tag);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A file path becomes a file URL, so the page shows it
	 */
	private static String toURL(String _sImage)
	{
		return _sImage.startsWith("http") ? _sImage : new File(_sImage).toURI().toString();
	}
}

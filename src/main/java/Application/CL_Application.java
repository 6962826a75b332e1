/*
 * Builds a desktop viewer for the records returned by CL_IA.selectAll(), each with a title and an
 * HTML description. The constructor applies the configured Swing look and feel and shows a splash
 * screen for three seconds. It then either opens a language dialog on first start or calls start()
 * directly. start() seeds the record folder with two bundled XML files when the folder is absent.
 * It then builds one hidden detail dialog per record and a main window listing their titles, with
 * a search box and a font-size spinner. The list model, the filtered dialog list and the search
 * handler keep the same index order, so a list position selects the dialog at that position in the
 * filtered list.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_IA;
import Application.Model.CL_Parameters;

import Bean.CL_BeanIA;

import Constants.CL_Constants;

import Options.CL_StartLangDialog;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_File;
import Util.CL_OptionPane;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSpinner.NumberEditor;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Keeps the startup settings in static fields and the main window's search and list widgets in
 * instance fields, which the listeners built in start() read and write.
 */
public class CL_Application implements CL_Constants
{	
	/**
	 * Overwritten from the LANG parameter in the constructor and again in start(), so "FRA" lasts
	 * only until the constructor runs.
	 */
	public static String		m_sLang				= "FRA";
	public static String		m_sStyle			= null;
	/**
	 * Captured once, when the class loads, from the JVM's working directory.
	 */
	public static String		DEFAULT_JAR			= System.getProperty("user.dir");
	/**
	 * Set in start() to the main window, which this class uses as a plain JFrame.
	 */
	public static CL_Controller	m_controller		= null;
	
	public JButton				m_btnCopy			= null;
	public JSpinner				m_spinSize			= null;
	public JTextField			m_txtSearch			= null;
	public JButton				m_btnSearch			= null;
	public JLabel				m_lblSearch			= null;
	/**
	 * One entry per record that passes the current search, formatted as its 1-based position in
	 * the full record list and then its title, so "3) Title" keeps its number after filtering.
	 */
	public JList<String>		lstTitles			= null;
	public DefaultListModel<String>	modTitles	= null;

	/**
	 * Main
	 * @param args The arguments
	 */
	public static void main(String[] args) 
	{	
		new CL_Application();
	}
	
	/**
	 * Constructor (Appli)
	 */
	public CL_Application() 
	{
		// Both values are read before any window is created, so the chosen look and feel applies
		// to the splash screen and every later window.
		m_sLang = CL_Parameters.get("LANG");
		m_sStyle = CL_Parameters.get("STYLE");
		try
		{
			// Java keeps Swing's default; a style this system cannot load leaves it too.
			switch (m_sStyle)
			{
				case "Windows":		UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); break;
				case "Motif":		UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel"); break;
				case "GTK":			UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel"); break;
				case "Kunststoff":	UIManager.setLookAndFeel("com.incors.plaf.kunststoff.KunststoffLookAndFeel"); break;
				case "Metal":		UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel"); break;
				case "MacOS":		UIManager.setLookAndFeel("com.apple.laf.AquaLookAndFeel"); break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// The Splash Screen
		CL_SplashScreen f = new CL_SplashScreen();
		f.setUndecorated(true);
		f.positionAtCenter(1, 1);
		f.setVisible(true);
		// The image loader runs as a separate thread while this thread blocks for a fixed 3000 ms
		// whatever the loader's progress; only then is the splash hidden.
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(f);
		loader.start();
		try
		{
			Thread.sleep(3000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}		
		f.setVisible(false);
		
		// parseBoolean gives false for null or any text other than "true" ignoring case, so a
		// missing FIRSTSTART goes straight to start(); on first start only the dialog is shown
		// here, and start() is not called from this line.
		if (Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART")))
			new CL_StartLangDialog(this).setVisible(true);
		else
			start();
	}
	
	/**
	 * Opens the main window, then checks for an upgrade
	 */
	public void start()
	{
		// LANG is read again rather than reusing the constructor's value, so a value stored after
		// the constructor ran is picked up here.
		m_sLang = CL_Parameters.get("LANG");
		
		/**
		 * FIRST TIME
		 */
		
		// As many IA / DAs as required...
		if(!new File(PATH_IAXML).exists())
		{
			// Seeding happens only when the folder is missing, so an existing but empty folder
			// gets no files; mkdir creates only the last path element.
			new File(PATH_IAXML).mkdir();
			CL_File.copy(getClass().getResourceAsStream("/XML/IA00001.XML"), new File(PATH_IAXML+"/IA00001.XML"));
			CL_File.copy(getClass().getResourceAsStream("/XML/IA00002.XML"), new File(PATH_IAXML+"/IA00002.XML"));
		}
		
		/**
		 * MAIN WINDOW
		 */
		JFrame fr = m_controller = new CL_Controller();
		// Closing this window ends the JVM through EXIT_ON_CLOSE, while the detail dialogs built
		// below only hide.
		fr.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/iavisio.gif")));
		fr.setTitle("ExampleVendor IAVisio v" + VERSION);
		fr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// arlDialogsAll holds one dialog per record in selectAll order and is never filtered;
		// arlDialogs holds the dialogs matching the current search, in the same order as the
		// entries of modTitles.
		ArrayList<JDialog> arlDialogsAll	= new ArrayList<JDialog>();
		final ArrayList<JDialog> arlDialogs	= new ArrayList<JDialog>(); // Found
		
			/* NORTH */
			JPanel pnlNorth = new JPanel();
			pnlNorth.add(m_txtSearch = new JTextField());
			m_txtSearch.setPreferredSize(new Dimension(365, 25));
			pnlNorth.add(m_btnSearch = new JButton(""));
			m_btnSearch.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/search.png"))));
			m_btnSearch.setPreferredSize(new Dimension(25, 25));
			m_btnSearch.addActionListener(new ActionListener() 
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// Both lists are cleared and rebuilt in one loop so that each entry's list
					// index equals its dialog's index in arlDialogs.
					modTitles.removeAllElements();
					arlDialogs.clear();
					// The records are fetched again and position i picks arlDialogsAll.get(i), so
					// this relies on selectAll returning the same records in the same order as
					// when the dialogs were built.
					ArrayList<CL_BeanIA> arlIA = CL_IA.selectAll();
					for(int i = 0; i < arlIA.size(); i++)
					{
						// Case-insensitive substring match; empty text matches every title. With
						// titles "Alpha", "Beta" and "Gamma", the text "ET" keeps only "2) Beta",
						// arlDialogs holds the second dialog, and the label reads "1 / 3".
						if(arlIA.get(i).getTitle().toLowerCase().contains(m_txtSearch.getText().toLowerCase()))
						{
							modTitles.addElement((i+1)+") "+arlIA.get(i).getTitle());
							
							arlDialogs.add(arlDialogsAll.get(i));
						}
					}
					
					m_lblSearch.setText(arlDialogs.size()+" / "+arlDialogsAll.size());
				}
			});
			fr.add(pnlNorth, BorderLayout.NORTH);
			
			/* CENTER */
			JPanel pnlCenter = new JPanel();
			modTitles = new DefaultListModel<String>();
			lstTitles = new JList<String>(modTitles);
			lstTitles.setFont(FONT_ARIAL_BOLD_10);
			lstTitles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			m_lblSearch = new JLabel("0");
			
			// The list entries and the dialogs come from one fetch, so entry i of modTitles and
			// dialog i of both lists describe record i.
			ArrayList<CL_BeanIA> arlIA = CL_IA.selectAll();
			for(int i = 0; i < arlIA.size(); i++)
			{
				// IA
				{
					modTitles.addElement((i+1)+") "+arlIA.get(i).getTitle());

					// Dialog JDialog()
					JDialog df = new JDialog();
					df.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/iavisio.gif")));
					// Closing only hides the dialog, so the list can show it again without
					// rebuilding it.
					df.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
					df.setTitle(arlIA.get(i).getTitle());
					
					// CENTER
					JPanel				pnlCenter2		= new JPanel();
					final JEditorPane	edpDescription	= new JEditorPane();
					edpDescription.setContentType("text/html;charset=UTF-8");
					edpDescription.setEditorKit(new HTMLEditorKit());
					edpDescription.setEditable(false);
					edpDescription.setText(arlIA.get(i).getDescription());
					JScrollPane scrDescription = new JScrollPane(edpDescription);
					// The scroll pane is 800 pixels wide and 165 pixels shorter than the screen,
					// so on a 1080-pixel screen it is 915 pixels tall.
					scrDescription.setPreferredSize(new Dimension(800, (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 165)));
					scrDescription.getHorizontalScrollBar().setUnitIncrement(16);
					scrDescription.getVerticalScrollBar().setUnitIncrement(16);
					pnlCenter2.add(scrDescription);
					df.add(pnlCenter2, BorderLayout.CENTER);
					
					// SOUTH
					JPanel pnlSouth2 = new JPanel();
						
						JButton btnCopy = null;
						pnlSouth2.add(btnCopy = new JButton());
						btnCopy.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/copy.png"))));
						btnCopy.setPreferredSize(new Dimension(25, 25));
						btnCopy.setToolTipText("Copy to ClipBoard !");
						btnCopy.addActionListener(new ActionListener() 
						{
							@Override
							public void actionPerformed(ActionEvent e) 
							{
								try 
								{
									// Copies the document's plain text rather than the HTML
									// markup; any failure is swallowed and the clipboard stays
									// unchanged.
									StringSelection stringSelection = new StringSelection(edpDescription.getDocument().getText(0, edpDescription.getDocument().getLength()));
									Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
								} 
								catch (Exception e1) {}
							}
						});
						
						pnlSouth2.add(new JLabel("   "));
						
						JButton btnOpen = null;
						pnlSouth2.add(btnOpen = new JButton());
						btnOpen.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/open.png"))));
						btnOpen.setPreferredSize(new Dimension(25, 25));
						btnOpen.setToolTipText(PATH_IAXML);
						btnOpen.addActionListener(new ActionListener() 
						{
							@Override
							public void actionPerformed(ActionEvent e) 
							{
								// Where the desktop does not support opening files, the click does
								// nothing.
								if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) 
								{
									try 
									{
										Desktop.getDesktop().open(new File(PATH_IAXML));
									} 
									catch (IOException e1) 
									{
										e1.printStackTrace();
									}
								}
							}
						});
						
						pnlSouth2.add(new JLabel("   "));
						
						JButton btnPrintScaled = null;
						pnlSouth2.add(btnPrintScaled = new JButton());
						btnPrintScaled.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/print1.png"))));
						btnPrintScaled.setPreferredSize(new Dimension(25, 25));
						btnPrintScaled.setToolTipText("Print (1 page)");
						btnPrintScaled.addActionListener(new ActionListener() 
						{
							@Override
							public void actionPerformed(ActionEvent e) 
							{
								// This button shrinks the whole description onto one page; the
								// next button lets the editor paginate over as many pages as
								// needed.
								if(!edpDescription.getText().equals(""))
									CL_Application.printScaled(edpDescription);
							}
						});
						
						JButton btnPrint = null;
						pnlSouth2.add(btnPrint = new JButton());
						btnPrint.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/printX.png"))));
						btnPrint.setPreferredSize(new Dimension(25, 25));
						btnPrint.setToolTipText("Print (X pages)");
						btnPrint.addActionListener(new ActionListener() 
						{
							@Override
							public void actionPerformed(ActionEvent e) 
							{
								if(!edpDescription.getText().equals(""))
								{
									try 
									{
										// JTextComponent.print() shows the standard print dialog
										// and blocks until printing finishes or is cancelled.
										edpDescription.print();
									} 
									catch (PrinterException e1) 
									{
										e1.printStackTrace();
										CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(e1.getMessage()),"ExampleVendor IAVisio v" + VERSION,JOptionPane.ERROR_MESSAGE);
									}
								}
							}
						});
						
						pnlSouth2.add(new JLabel("   "));
						
						JButton btnBrowse = null;
						pnlSouth2.add(btnBrowse = new JButton());
						btnBrowse.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/browse.png"))));
						btnBrowse.setPreferredSize(new Dimension(25, 25));
						btnBrowse.setToolTipText("https://www.examplevendor.example/");
						btnBrowse.addActionListener(new ActionListener() 
						{
							@Override
							public void actionPerformed(ActionEvent e) 
							{
								if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) 
								{
									try 
									{
										Desktop.getDesktop().browse(new URI("https://www.examplevendor.example/"));
									} 
									catch (IOException e1) 
									{
										e1.printStackTrace();
									} 
									catch (URISyntaxException e1)
									{
										e1.printStackTrace();
									}
								}
							}
						});
						
						pnlSouth2.add(new JLabel("                                                                        "));
						
						JLabel lblPage = null;
						pnlSouth2.add(lblPage = new JLabel("0"));
						// The record's 1-based position in the full list, e.g. "N° 2/5", which
						// stays the same when a search filters the list.
						lblPage.setText("N° "+(i+1)+"/"+arlIA.size());
						
						df.add(pnlSouth2, BorderLayout.SOUTH);
					df.pack();
					df.setResizable(false);
					
					// Each dialog goes into both lists, so before any search the filtered list
					// equals the full one and the label reads "n / n".
					arlDialogsAll.add(df);
					arlDialogs.add(df);
					m_lblSearch.setText(arlDialogs.size()+" / "+arlDialogsAll.size());
				}
			}
			JScrollPane scrTitles = new JScrollPane(lstTitles);
			scrTitles.setPreferredSize(new Dimension(400, (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 200)));
			scrTitles.getHorizontalScrollBar().setUnitIncrement(16);
			scrTitles.getVerticalScrollBar().setUnitIncrement(16);
			pnlCenter.add(scrTitles);
			fr.add(pnlCenter, BorderLayout.CENTER);
			lstTitles.addMouseListener(new MouseAdapter() 
			{
				@Override
				public void mouseClicked(MouseEvent e) 
				{
				    // The selected index refers to the filtered list, not to the full record list.
				    if (e.getClickCount() == 1) 
				    {
				    	int index = lstTitles.getSelectedIndex();
				    	if (index != -1)
				    	{
				    		for(int i = 0; i < arlIA.size(); i++)
				    		{
				    			// The loop runs over the full record count but touches only
				    			// positions present in the filtered list, hiding each filtered
				    			// dialog except the selected one.
				    			if(i < arlDialogs.size())
				    			{
					    			if(i != index)
					    				arlDialogs.get(i).setVisible(false);
					    			else
					    			{
					    				// The list's tooltip becomes the selected title, broken
					    				// into lines of 75 characters.
					    				lstTitles.setToolTipText("<html>"+HTMLToolTipText(arlDialogs.get(index).getTitle(), 75)+"</html>");
					    				// Puts the dialog's right edge on the main window's left
					    				// edge, 20 pixels from the top; e.g. x = 1920 - 420 - 820
					    				// - 20 = 660 for a 420-pixel window and an 820-pixel
					    				// dialog.
					    				arlDialogs.get(index).setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - fr.getWidth() - arlDialogs.get(index).getWidth() - 20), 20);
					    				arlDialogs.get(index).setVisible(true);
					    			}
				    			}
				    		}
				    	}
				    }
				}
			});
			
			/* SOUTH */
			JPanel pnlSouth = new JPanel();
			pnlSouth.add(new JLabel("www.examplevendor.example            Font"));
			m_spinSize = new JSpinner(new SpinnerNumberModel(10, 6, 24, 1));
			m_spinSize.setFont(FONT_ARIAL_PLAIN_12);
			// The spinner starts at 10 and steps by 1 between 6 and 24; its text field is made
			// read-only below, so only the arrows change the size.
			m_spinSize.setPreferredSize(new Dimension(50, 25));
			((NumberEditor) m_spinSize.getEditor()).getTextField().setEditable(false);
			((NumberEditor) m_spinSize.getEditor()).getTextField().setHorizontalAlignment(JFormattedTextField.RIGHT);
			m_spinSize.addChangeListener(new ChangeListener() 
			{
				@Override
				public void stateChanged(ChangeEvent e) 
				{
					// Reads the model value, as the editor's text is updated only after this
					// listener runs, and changes only the list font.
					lstTitles.setFont(new Font("Arial Unicode MS", Font.BOLD, (Integer) m_spinSize.getValue()));
				}
			});
			pnlSouth.add(m_spinSize);
			
			pnlSouth.add(new JLabel("          "));
						
			pnlSouth.add(m_lblSearch);
			
			fr.add(pnlSouth, BorderLayout.SOUTH);
			
		fr.pack();
		// 20 pixels from the screen's top and right edges; the dialog placement in the list
		// listener depends on this position.
		fr.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - fr.getWidth() - 20), 20);
		fr.setResizable(false);
		fr.setVisible(true);
		
		// The upgrade thread object is created only after the main window is visible.
		new CL_AutomaticUpgradeThread(true);
	}
	
	/**
	 * Add "br" tag to a String
	 * @param _sText The String
	 * @param _iInterval The interval
	 * @return The new String
	 */
	private String HTMLToolTipText(String _sText, int _iInterval)
	{
		// Appends "<br/>" after every _iInterval characters but never after the last one, so
		// "abcdef" with interval 3 gives "abc<br/>def"; _iInterval must be positive, because zero
		// makes the modulo throw ArithmeticException.
		StringBuilder result = new StringBuilder();
		int length = _sText.length();
		for(int i = 0; i < length; i++)
		{
			result.append(_sText.charAt(i));
			if((i+1) % _iInterval == 0 && i != length-1) 
				result.append("<br/>");
		}
		
		return result.toString();
	}
	
	/**
	 * Just Print on one Page
	 * @param editorPane The JEditorPane
	 */
	private static void printScaled(JEditorPane editorPane) 
	{
		PrinterJob job = PrinterJob.getPrinterJob();
		
		job.setJobName("Print - ExampleVendor IAVisio v" + VERSION);
		
		job.setPrintable((graphics, pageFormat, pageIndex) -> 
		{
			// Only page 0 exists, so the job prints exactly one page.
			if (pageIndex > 0) 
			{
				return Printable.NO_SUCH_PAGE;
			}
			Graphics2D g2d = (Graphics2D) graphics;
			// Shifts the origin into the printable area so the margins stay blank.
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

			Dimension componentSize = editorPane.getPreferredSize();
			// Scale on two sides
			double scaleX = pageFormat.getImageableWidth() / componentSize.width;
			double scaleY = pageFormat.getImageableHeight() / componentSize.height;
			
			// The smaller ratio keeps the aspect ratio and fits both sides: for a 468 by 648 point
			// area and an 800 by 1600 pixel pane, scaleX is 0.585 and scaleY 0.405, so the pane is
			// drawn at 0.405; a smaller pane is enlarged the same way.
			double scale = Math.min(scaleX, scaleY);
			g2d.scale(scale, scale);

			editorPane.printAll(g2d);
			return Printable.PAGE_EXISTS;
		});

		// Nothing prints if the user cancels the dialog; printer errors are reported in an error
		// message box.
		if (job.printDialog()) 
		{
			try 
			{
				job.print();
			} 
			catch (PrinterException e1) 
			{
				e1.printStackTrace();
				CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(e1.getMessage()),"ExampleVendor IAVisio v" + VERSION,JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}

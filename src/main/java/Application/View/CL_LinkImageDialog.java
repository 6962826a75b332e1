/*
 * A modal dialog that takes a link target and an image, given as a URL or a file path. Path fills
 * the image field from a file chooser, and Test previews the image with its size in the title.
 * Save checks both fields, passes them to the controller's addLinkImage, then disposes. The
 * constructor ends by showing the dialog, so it returns only once the dialog is closed or hidden.
 */
package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionOpenPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.Serializable;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * insert / edit an image link
 */
public class CL_LinkImageDialog extends JDialog implements CL_Constants, ActionListener, Serializable {
    
    private static final long serialVersionUID = 4790804931016682934L;
    
    private CL_Controller m_controller = null;
    private JButton m_btnSave = null;
    private JButton m_btnPath = null;
    private JButton m_btnTest = null;
    private JTextField m_txtLink = null;
    private JTextField m_txtURL = null;
    /**
     * Full path of the last chosen file, where the next file chooser opens.
     */
    private String m_sDirectory = "" ;

    /**
     * constructor
     * @param _controller
     */
    public CL_LinkImageDialog(CL_Controller _controller){
	super();
	
	setFont(FONT_ARIAL_PLAIN_13);
	setTitle(CL_Translations.translateByID(183, CL_Application.m_sLang));
	setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
	// Because the dialog is modal, the setVisible(true) at the end of the constructor blocks until
	// the dialog goes away.
	setModal(true);
	m_controller = _controller;
	
	JPanel pnlC = new JPanel();
	pnlC.setLayout(new GridLayout(2, 2, 3, 3));
	pnlC.add(CL_AWT.createLabel120("Url"));
	pnlC.add(m_txtLink = CL_AWT.createTextField300("http://"));
	pnlC.add(CL_AWT.createLabel120(CL_Translations.translateByID(198, CL_Application.m_sLang)));
	pnlC.add(m_txtURL = CL_AWT.createTextField300("http://"));
	getContentPane().add(pnlC, BorderLayout.CENTER);
	
	JPanel pnlS = new JPanel();
	pnlS.add(m_btnPath = CL_AWT.createButton120(this, CL_Translations.translateByID(72, CL_Application.m_sLang)));
	pnlS.add(m_btnTest = CL_AWT.createButton120(this, CL_Translations.translateByID(73, CL_Application.m_sLang)));
	pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(71, CL_Application.m_sLang)));
	getContentPane().add(pnlS, BorderLayout.SOUTH);
		
	// The dialog is packed before being centred, so the centring uses its final size.
	pack();		
	setLocationRelativeTo(m_controller);
	setResizable(false);
	setVisible(true);
    }
    
    /**
     * Turns each empty field, or one holding only "http://", red. Returns false if any is.
     */
    private boolean controls(JTextField... _fields){
	boolean ok = true;
	for (JTextField field : _fields){
	    // Resetting to white first clears the red of a field that was corrected since the last
	    // try.
	    field.setBackground(Color.WHITE);
	    if (field.getText().equals("") || field.getText().equals("http://")){
		field.setBackground(Color.RED);
		ok = false;
	    }
	}
	return ok;
    }
    
    public void actionPerformed(ActionEvent e){
	if (e.getSource() == m_btnSave){
	    if (controls(m_txtLink, m_txtURL)){
		// The link field becomes the href and the image field the src; the controller turns a file
		// path into a file URL.
		m_controller.addLinkImage(m_txtLink.getText(), m_txtURL.getText());
		// The dialog closes only after an insert. A failed check leaves it open with its red
		// fields.
		dispose();
	    }
	}
	else if (e.getSource() == m_btnPath){
	    // The chooser opens at m_sDirectory. The same translated text serves as both the title and
	    // the approve button.
	    File file = CL_OptionOpenPane.showOpenDialogFile(m_controller, new JFileChooser(), CL_Translations.translateByID(197, CL_Application.m_sLang), CL_Translations.translateByID(197, CL_Application.m_sLang), new File(m_sDirectory));
	    if (file != null) {
		// The field now holds a path, so any red left by an earlier failed check is cleared.
		m_txtURL.setBackground(Color.WHITE);
		m_sDirectory = file.getPath();
		m_txtURL.setText(file.getPath());
	    }
	}
	else if (e.getSource() == m_btnTest && controls(m_txtURL)){
	    // A new preview is built on each click, owned by the main window. It is modal, so the
	    // click's handler waits until the preview is closed.
	    JDialog frame = new JDialog(m_controller, true);
	    ImageIcon icon = null;
	    try {
		// Text starting with "http" is a URL, anything else a local file path.
		icon = m_txtURL.getText().startsWith("http") ? new ImageIcon(new URL(m_txtURL.getText())) : new ImageIcon(m_txtURL.getText());
		frame.getContentPane().add(new JLabel(icon));
	    }
	    catch (Exception e2){
		// A malformed URL: the preview opens empty.
	    }
	    // ImageIcon reports a width of -1 when the image could not be loaded, so a missing file
	    // shows "(? X ?)". A 30 by 20 image shows "(30 X 20)".
	    if (icon == null || icon.getIconWidth() < 0) frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (? X ?)");
	    else frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (" + icon.getIconWidth() + " X " + icon.getIconHeight() + ")");
	    frame.pack();
	    frame.setLocationRelativeTo(m_controller);
	    frame.setResizable(false);
	    // Each preview is disposed when closed, since the next click builds a new one.
	    frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	    frame.setVisible(true);
	}
    }
    
}

/*
 * Modal dialog that collects an email address and an image location and passes them to the
 * controller as a mailto link on that image. It shows itself at the end of its constructor, so
 * constructing it blocks until it closes, and save disposes it, making each instance single-use.
 * Save calls addLinkImage only after controls has accepted both fields. The path and test buttons
 * fill and preview the image field much as the plain image dialog does.
 */
package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionOpenPane;
import Util.CL_Validate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * insert / edit an email image link
 */
public class CL_LinkEmailImageDialog extends JDialog implements CL_Constants, ActionListener, Serializable {
    
    private static final long serialVersionUID = 4790804931016682934L;
    
    private CL_Controller m_controller = null;
    private JButton m_btnSave = null;
    private JButton m_btnPath = null;
    private JButton m_btnTest = null;
    private JTextField m_txtEmail = null;
    private JTextField m_txtURL = null;
    /**
     * Starting location for the file chooser; empty until a file is picked, then the full path of
     * the last chosen file.
     */
    private String m_sDirectory = "" ;

    /**
     * constructor
     * @param _controller
     */
    public CL_LinkEmailImageDialog(CL_Controller _controller){
	super();
	
	setFont(FONT_ARIAL_PLAIN_13);
	setTitle(CL_Translations.translateByID(183, CL_Application.m_sLang));
	setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
	setModal(true);
	m_controller = _controller;
	
	JPanel pnlC = new JPanel();
	pnlC.setLayout(new GridBagLayout());
	
	// One constraints object is reused for all four cells, changing only the grid position: labels
	// in column 0, fields in column 1, email on row 0 and image on row 1, with the fill and
	// padding carried to every cell.
	GridBagConstraints c = new GridBagConstraints();
	c.fill 	  = GridBagConstraints.HORIZONTAL;
	c.ipadx   = 10;
	c.ipady   = 10;	
	c.gridx   = 0;
	c.gridy   = 0;
	pnlC.add(CL_AWT.createLabel120("Email"), c);
	c.gridx   = 1;
	c.gridy   = 0;
	// The field starts with @, which controls does not count as empty, so only the CL_Validate
	// check can reject it.
	pnlC.add(m_txtEmail = CL_AWT.createTextField300("@"), c);
	c.gridx   = 0;
	c.gridy   = 1;
	pnlC.add(CL_AWT.createLabel120(CL_Translations.translateByID(198, CL_Application.m_sLang)), c);
	c.gridx   = 1;
	c.gridy   = 1;
	pnlC.add(m_txtURL = CL_AWT.createTextField300("http://"), c);
	
	getContentPane().add(pnlC, BorderLayout.CENTER);
	
	JPanel pnlS = new JPanel();
	pnlS.add(m_btnPath = CL_AWT.createButton120(this, CL_Translations.translateByID(72, CL_Application.m_sLang)), c);
	pnlS.add(m_btnTest = CL_AWT.createButton120(this, CL_Translations.translateByID(73, CL_Application.m_sLang)), c);
	pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(71, CL_Application.m_sLang)));
	getContentPane().add(pnlS, BorderLayout.SOUTH);
		
	pack();		
	setLocationRelativeTo(m_controller);
	setResizable(false);
	// Shown last, after layout and positioning; being modal, the constructor returns only once the
	// dialog is closed.
	setVisible(true);
    }
    
    private boolean controls(){
	
	boolean ok = true;
	m_txtURL.setBackground(Color.WHITE);
	m_txtEmail.setBackground(Color.WHITE);
	
	if (m_txtEmail.getText().equals("")){
	    m_txtEmail.setBackground(Color.RED);
	    ok = false;
	}
	if (m_txtURL.getText().equals("") || m_txtURL.getText().equals("http://")){
	    m_txtURL.setBackground(Color.RED);
	    ok = false;
	}
	if (!CL_Validate.isEmailValid(m_txtEmail.getText())) {
	    m_txtEmail.setBackground(Color.RED);
	    ok = false;
	}
	
	return ok;
    }
    
    public void actionPerformed(ActionEvent e){
	if (e.getSource() == m_btnSave){
	    if (controls()){
		m_controller.addLinkImage("mailto:" + m_txtEmail.getText(), m_txtURL.getText());
		// Disposed rather than hidden, because the link chooser builds a new dialog every time.
		dispose();
	    }
	}
	else if (e.getSource() == m_btnPath){
	    File file = CL_OptionOpenPane.showOpenDialogFile(m_controller, new JFileChooser(), CL_Translations.translateByID(197, CL_Application.m_sLang), CL_Translations.translateByID(197, CL_Application.m_sLang), new File(m_sDirectory));
	    if (file != null) {
		m_txtURL.setBackground(Color.WHITE);
		m_sDirectory = file.getPath();
		m_txtURL.setText(file.getPath());
	    }
	}
	else if (e.getSource() == m_btnTest){
	    m_txtURL.setBackground(Color.WHITE);
	    // Only the untouched prefix is rejected here; an empty field reaches the preview, whose
	    // size lookup then falls into the catch.
	    if (m_txtURL.getText().equals("http://")) m_txtURL.setBackground(Color.RED);
	    else {
		// Preview window owned by the controller window and modal, so the test button blocks until
		// it is closed.
		JDialog frame = new JDialog(m_controller, true);
		try {
		    // Text starting with http is loaded as a URL, anything else as a file path.
		    if (m_txtURL.getText().startsWith("http")){
			frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (" + new ImageIcon(new URL(m_txtURL.getText())).getIconWidth() + " X " + new ImageIcon(new URL(m_txtURL.getText())).getIconHeight() + ")");
		    }
		    else {
			BufferedImage bi = ImageIO.read(new File(m_txtURL.getText()));
			frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (" + bi.getWidth() + " X " + bi.getHeight() + ")");
		    }		    
		}
		catch (Exception e2){
		    // Any failure reading the size still opens the preview, with an unknown size in the
		    // title.
		    frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (? X ?)");
		}
		
		if (m_txtURL.getText().startsWith("http")){
		    try{
			// No scroll pane here, so pack sizes the preview window to the whole image.
			frame.getContentPane().add(new JLabel(new ImageIcon(new URL(m_txtURL.getText()))));
		    }
		    catch(MalformedURLException e2){
			// A malformed URL adds nothing, leaving a preview with only its title.
			;
		    }
		}
		else {
		    frame.getContentPane().add(new JLabel(new ImageIcon(m_txtURL.getText())));
		}
		frame.pack();
		frame.setLocationRelativeTo(m_controller);
		frame.setResizable(false);
		// Disposed on close because a new preview is built on every test.
		frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	    }
	}
    }
    
}

/*
 * Modal dialog that collects an image location, either a web address or a local file path, and
 * passes it to the controller. The constructor builds the dialog hidden, so the caller must show
 * it. actionPerformed acts on whichever of the three buttons fired. The path button fills the
 * field from a file chooser, the test button opens a second modal window previewing the image with
 * its size, and save hands the text to addImage and hides the dialog so the same instance can be
 * opened again.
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
import java.awt.Dimension;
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Insert / Edit an image
 */
public class CL_ImageDialog extends JDialog implements CL_Constants, ActionListener, Serializable {
    
    private static final long serialVersionUID = 4790804931016682934L;
    
    private CL_Controller m_controller = null;
    private JButton m_btnSave = null;
    private JButton m_btnPath = null;
    private JButton m_btnTest = null;
    private JTextField m_txtURL = null;
    /**
     * Starting location for the file chooser; empty until a file is picked, then the full path of
     * the last chosen file rather than its folder.
     */
    private String m_sDirectory = "" ;

    /**
     * constructor
     * @param _controller
     */
    public CL_ImageDialog(CL_Controller _controller){
	super();
	
	setFont(FONT_ARIAL_PLAIN_13);
	setTitle(CL_Translations.translateByID(197, CL_Application.m_sLang));
	setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
	setModal(true);
	m_controller = _controller;
	
	JPanel pnlC = new JPanel();
	pnlC.add(CL_AWT.createLabel120("Url"));
	pnlC.add(m_txtURL = CL_AWT.createTextField300("http://"));	
	getContentPane().add(pnlC, BorderLayout.CENTER);
	
	JPanel pnlS = new JPanel();
	pnlS.add(m_btnPath = CL_AWT.createButton120(this, CL_Translations.translateByID(72, CL_Application.m_sLang)));
	pnlS.add(m_btnTest = CL_AWT.createButton120(this, CL_Translations.translateByID(73, CL_Application.m_sLang)));
	pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(71, CL_Application.m_sLang)));
	getContentPane().add(pnlS, BorderLayout.SOUTH);
	
	pack();		
	setResizable(false);
	setLocationRelativeTo(m_controller);
	// Left hidden; showing it is up to the caller, and since it is modal that call blocks until
	// save hides it.
	setVisible(false);
    }
    
    public void actionPerformed(ActionEvent e){
	if (e.getSource() == m_btnSave){
	    m_txtURL.setBackground(Color.WHITE);
	    // The colour is reset to white first so a corrected entry clears an earlier red mark; an
	    // empty or untouched field keeps the dialog open.
	    if (m_txtURL.getText().equals("") || m_txtURL.getText().equals("http://")) m_txtURL.setBackground(Color.RED);
	    else {
		// add image
		m_controller.addImage(m_txtURL.getText());
		// Hidden rather than disposed, so the entered text is still there the next time the dialog
		// is shown.
		setVisible(false);
	    }
	}
	else if (e.getSource() == m_btnPath){
	    File file = CL_OptionOpenPane.showOpenDialogFile(m_controller, new JFileChooser(), CL_Translations.translateByID(197, CL_Application.m_sLang), CL_Translations.translateByID(197, CL_Application.m_sLang), new File(m_sDirectory));
	    // A null result leaves both the field and the remembered path unchanged.
	    if (file != null) {
		m_txtURL.setBackground(Color.WHITE);
		m_sDirectory = file.getPath();
		m_txtURL.setText(file.getPath());
	    }
	}
	else if (e.getSource() == m_btnTest){
	    m_txtURL.setBackground(Color.WHITE);
	    if (m_txtURL.getText().equals("") || m_txtURL.getText().equals("http://")) m_txtURL.setBackground(Color.RED);
	    else {
		JDialog frame = new JDialog(m_controller, true);
		// test image
		try {
		    // Text starting with http is loaded as a URL and anything else as a file path, so
		    // https addresses also take this branch.
		    if (m_txtURL.getText().startsWith("http")){
			// The image is loaded once per dimension; an ImageIcon that failed to load reports -1
			// for both.
			frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (" + new ImageIcon(new URL(m_txtURL.getText())).getIconWidth() + " X " + new ImageIcon(new URL(m_txtURL.getText())).getIconHeight() + ")");
		    }
		    else {
			// ImageIO.read returns null for a file it cannot decode, and the size lookup on null
			// then falls into the catch.
			BufferedImage bi = ImageIO.read(new File(m_txtURL.getText()));
			frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (" + bi.getWidth() + " X " + bi.getHeight() + ")");
		    }			
		}
		catch (Exception e2){
		    // Any failure reading the size still opens the preview, with an unknown size in the
		    // title.
		    frame.setTitle(CL_Translations.translateByID(198, CL_Application.m_sLang) + " (? X ?)");
		}
		JScrollPane scroll = null;
		if (m_txtURL.getText().startsWith("http")){
		    try{
			scroll = new JScrollPane(new JLabel(new ImageIcon(new URL(m_txtURL.getText()))), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			frame.getContentPane().add(scroll);
		    }
		    catch(MalformedURLException e2){
			// A malformed URL leaves scroll null, so the preview shows only its title.
			;
		    }
		}
		else {
		    scroll = new JScrollPane(new JLabel(new ImageIcon(m_txtURL.getText())), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		    frame.getContentPane().add(scroll);
		}
		// Fixes the preview area at 300 by 300 pixels whatever the image size; larger images
		// scroll inside it.
		if (scroll != null) scroll.setPreferredSize(new Dimension(300, 300));
		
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

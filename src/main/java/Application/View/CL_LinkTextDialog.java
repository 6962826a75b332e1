/*
 * A modal dialog that takes a link's text and URL. On Save, each field turns white or red, and
 * only when both pass are they handed to the controller's addLink, after which the dialog is
 * disposed.
 */
package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * insert / edit text link
 */
public class CL_LinkTextDialog extends JDialog implements CL_Constants, ActionListener, Serializable {
    
    private static final long serialVersionUID = 4790804931016682934L;
    
    private CL_Controller m_controller = null;
    private JButton m_btnSave = null;
    private JTextField m_txtText = null;
    private JTextField m_txtURL = null;

    /**
     * constructor
     * @param _controller
     */
    public CL_LinkTextDialog(CL_Controller _controller){
	super();
	
	setFont(FONT_ARIAL_PLAIN_13);
	setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
	setTitle(CL_Translations.translateByID(183, CL_Application.m_sLang));
	// Because the dialog is modal, the setVisible(true) at the end of the constructor blocks until
	// the dialog is closed or hidden.
	setModal(true);
	m_controller = _controller;
	
	JPanel pnlC = new JPanel();
	pnlC.setLayout(new GridLayout(2, 2, 3, 3));
	pnlC.add(CL_AWT.createLabel120(CL_Translations.translateByID(74, CL_Application.m_sLang)));
	pnlC.add(m_txtText = CL_AWT.createTextField300());
	pnlC.add(CL_AWT.createLabel120("Url"));
	pnlC.add(m_txtURL = CL_AWT.createTextField300("http://"));
	getContentPane().add(pnlC, BorderLayout.CENTER);
	
	JPanel pnlS = new JPanel();
	pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(71, CL_Application.m_sLang)));
	getContentPane().add(pnlS, BorderLayout.SOUTH);
	
	pack();
	setLocationRelativeTo(m_controller);
	setResizable(false);
	setVisible(true);
    }
    
    public void actionPerformed(ActionEvent e){
	if (e.getSource() == m_btnSave){
	    boolean textOK = !m_txtText.getText().equals("");
	    boolean urlOK = !m_txtURL.getText().equals("") && !m_txtURL.getText().equals("http://");
	    // Both colours are set on every try, so a corrected field loses its red. For example,
	    // ("Vendor", "") gives white and red, and nothing is inserted.
	    m_txtText.setBackground(textOK ? Color.WHITE : Color.RED);
	    m_txtURL.setBackground(urlOK ? Color.WHITE : Color.RED);
	    if (textOK && urlOK){
		// The controller places the text inside an anchor with the URL as its href, at the page's
		// caret.
		m_controller.addLink(m_txtText.getText(), m_txtURL.getText());
		dispose();
	    }
	}
    }
    
}

/*
 * Modal dialog that collects a link text and an email address and hands them to the controller as
 * a mailto link. The constructor lays out a two-row form, with one label and field per row, and
 * shows the dialog at once. Save runs controls(); only when every check passes does it call
 * addLink and dispose the dialog. Otherwise the dialog stays open with the failing fields red.
 */
package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Validate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * insert / edit link email
 */
public class CL_LinkEmailDialog extends JDialog implements CL_Constants, ActionListener, Serializable {
    
    private static final long serialVersionUID = 4790804931016682934L;
    
    /**
     * Owner used to centre the dialog, and receiver of the finished link.
     */
    private CL_Controller m_controller = null;
    private JButton m_btnSave = null;
    private JTextField m_txtEmail = null;
    private JTextField m_txtText = null;

    /**
     * constructor
     * @param _controller
     */
    public CL_LinkEmailDialog(CL_Controller _controller){
	
	super();
	
	setFont(FONT_ARIAL_PLAIN_13);
	setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
	setTitle(CL_Translations.translateByID(183, CL_Application.m_sLang));
	setModal(true);
	m_controller = _controller;
	
	JPanel pnlC = new JPanel();
	pnlC.setLayout(new GridBagLayout());
	
	// GridBagLayout copies the constraints on each add, so one object is reused with only gridx
	// and gridy changing: column 0 holds the labels and column 1 the fields, row 0 is the text and
	// row 1 the email.
	GridBagConstraints c = new GridBagConstraints();
	c.fill 	  = GridBagConstraints.NONE;
	c.anchor  = GridBagConstraints.WEST;
	c.ipadx   = 10;
	c.ipady   = 10;	
	c.gridx   = 0;
	c.gridy   = 0;
	
	pnlC.add(CL_AWT.createLabel120(CL_Translations.translateByID(74, CL_Application.m_sLang)), c);
	c.gridx   = 1;
	c.gridy   = 0;
	pnlC.add(m_txtText = CL_AWT.createTextField300(), c);
	c.gridx   = 0;
	c.gridy   = 1;
	pnlC.add(CL_AWT.createLabel120("Email"), c);
	c.gridx   = 1;
	c.gridy   = 1;
	pnlC.add(m_txtEmail = CL_AWT.createTextField300("@"), c);
	
	getContentPane().add(pnlC, BorderLayout.CENTER);	
	
	JPanel pnlS = new JPanel();
	pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(71, CL_Application.m_sLang)));
	getContentPane().add(pnlS, BorderLayout.SOUTH);
	
	pack();
	setLocationRelativeTo(m_controller);
	setResizable(false);
	// Modal, so this call blocks until the dialog is disposed or closed, and the constructor
	// returns only then.
	setVisible(true);
    }
    
    /**
     * Runs every check so that all bad fields turn red at once. Returns false if any check fails.
     */
    private boolean controls(){
	
	boolean ok = true;
	// Both fields go back to white first, so a field corrected since the last Save loses its red.
	m_txtText.setBackground(Color.WHITE);
	m_txtEmail.setBackground(Color.WHITE);
	
	if (m_txtEmail.getText().equals("")){
	    m_txtEmail.setBackground(Color.RED);
	    ok = false;
	}
	if (m_txtText.getText().equals("")){
	    m_txtText.setBackground(Color.RED);
	    ok = false;
	}
	// The prefilled "@" is not empty, so only this check can reject it.
	if (!CL_Validate.isEmailValid(m_txtEmail.getText())) {
	    m_txtEmail.setBackground(Color.RED);
	    ok = false;
	}
	
	return ok;
    }
    
    public void actionPerformed(ActionEvent e){
	if (e.getSource() == m_btnSave){
	    if (controls()){
		// The address is passed on with "mailto:" prepended.
		m_controller.addLink(m_txtText.getText(), "mailto:" + m_txtEmail.getText());
		dispose();
	    }
	}
    }
    
}

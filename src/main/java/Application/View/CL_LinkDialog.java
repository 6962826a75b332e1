/*
 * Modal chooser for the kind of link to insert: text, image, email, or email with image. The four
 * radio buttons share one ButtonGroup with text selected at start, so exactly one is chosen at any
 * time. Save builds the dialog matching that choice and then hides this one; the constructor
 * leaves it hidden for the caller to show.
 */
package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * insert / edit link
 */
public class CL_LinkDialog extends JDialog implements CL_Constants, ActionListener, Serializable {
    
    private static final long serialVersionUID = 4790804931016682934L;
    
    private JButton m_btnSave = null;
    private CL_Controller m_controller = null;
    private JRadioButton m_optImage = null;
    private JRadioButton m_optText = null;
    private JRadioButton m_optEmail = null;
    private JRadioButton m_optEmailImage = null;
    
    /**
     * constructor
     * @param _controller
     */
    public CL_LinkDialog(CL_Controller _controller){
	
	super();
	
	setFont(FONT_ARIAL_PLAIN_13);
	setTitle(CL_Translations.translateByID(183, CL_Application.m_sLang));
	setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
	setModal(true);
	m_controller = _controller;
		
	JPanel pnlOptions = new JPanel();
	// Four rows of one column with 3-pixel gaps, one row per radio button in the order added
	// below.
	pnlOptions.setLayout(new GridLayout(4, 1, 3, 3));
	
	m_optText  	  = CL_AWT.createRadio120(CL_Translations.translateByID(74, CL_Application.m_sLang), true);
	pnlOptions.add(m_optText);
	m_optImage 	  = CL_AWT.createRadio120(CL_Translations.translateByID(198, CL_Application.m_sLang), false);
	pnlOptions.add(m_optImage);
	m_optEmail 	  = CL_AWT.createRadio120("Email", false);
	pnlOptions.add(m_optEmail);
	m_optEmailImage   = CL_AWT.createRadio120("Email" + " & " + CL_Translations.translateByID(198, CL_Application.m_sLang), false);
	pnlOptions.add(m_optEmailImage);
	
	// Grouping makes the buttons mutually exclusive, so exactly one of the four checks in
	// actionPerformed succeeds.
	ButtonGroup rbg = new ButtonGroup();
	rbg.add(m_optText);
	rbg.add(m_optImage);
	rbg.add(m_optEmail);
	rbg.add(m_optEmailImage);
	
	m_optText.setSelected(true);
		
	getContentPane().add(pnlOptions, BorderLayout.NORTH);	
		
	// actions	
	JPanel pnlS = new JPanel();
	pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(75, CL_Application.m_sLang)));
	getContentPane().add(pnlS, BorderLayout.SOUTH);
			
	// Fixed 200 by 170 pixel size instead of pack, so the size does not follow the label lengths.
	setSize(200, 170);
	setLocationRelativeTo(m_controller);
	setResizable(false);
	setVisible(false);
    }
    
    public void actionPerformed(ActionEvent e){
	if (e.getSource() == m_btnSave){
	    // A modal dialog that shows itself from its constructor, as CL_LinkEmailImageDialog does,
	    // blocks here until it closes, so this chooser is hidden only afterwards.
	    if (m_optText.isSelected()) new CL_LinkTextDialog(m_controller);
	    if (m_optEmail.isSelected()) new CL_LinkEmailDialog(m_controller);
	    if (m_optImage.isSelected()) new CL_LinkImageDialog(m_controller);
	    if (m_optEmailImage.isSelected()) new CL_LinkEmailImageDialog(m_controller);
	    setVisible(false);
	}
    }
}

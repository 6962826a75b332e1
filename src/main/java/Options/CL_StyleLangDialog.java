/*
 * Lets the user change the stored language and look-and-feel style in a modal dialog. The
 * constructor fills both combos, preselects them from the LANG and STYLE parameters, and leaves
 * the dialog hidden and centred on the controller. Saving writes both parameters, shows an
 * information message and then hides the dialog. Only the parameters change here; nothing is
 * applied to the running interface by this code.
 */
package Options;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Language and style parameters dialog
 *
 */
public class CL_StyleLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable {

	private static final long serialVersionUID = 4790804931016682934L;

	/* Members */
	private JButton m_btnSave = null;    			// save parameters
	private JComboBox<String> m_cboLang = null;    	// languages
	private JComboBox<String> m_cboStyle = null;	// style

	/**
	 * Constructor
	 * @param _controller calling controller
	 */
	public CL_StyleLangDialog(CL_Controller _controller) {
		super();
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(CL_Translations.translateByID(22, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/iaassistant.gif"));
		// Modal, so making it visible blocks the caller until save hides the dialog or the window
		// is closed, which by default only hides it.
		setModal(true);
		
		/* two rows: language and style */
		JPanel pnlDatas = new JPanel(); // row
		pnlDatas.setLayout(new GridLayout(2, 2, 3, 3));
		
		/* languages */
		m_cboLang = CL_AWT.createCombo120();
		// As in the start dialog, the combo index doubles as the language ID, so the order of
		// selectAll must match the IDs counted from 0.
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		for (int i = 0; i < al.size(); i++ )
			m_cboLang.addItem(al.get(i).getCountry());
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(23, CL_Application.m_sLang)));
		pnlDatas.add(m_cboLang);
		
		/* look and feel style */
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(24, CL_Application.m_sLang)));
		// The style is kept as the displayed name itself, not as an index, so what
		// updateParameters stores is one of these seven strings.
		String[] styleList = {"Java", "Windows", "Motif", "GTK", "Kunststoff", "Metal", "MacOS"};
		m_cboStyle = CL_AWT.createCombo120(styleList);
		pnlDatas.add(m_cboStyle);
		
		/* rows */
		getContentPane().add(pnlDatas, BorderLayout.CENTER);
		
		/* save button */
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(12, CL_Application.m_sLang)));
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		
		/* restore parameters */
		restoreParameters();

		/* set properties */
		pack();
		this.setLocationRelativeTo(_controller);
		setResizable(false);
		setVisible(false);
	}
	
	/**
	 * Restore parameters
	 */
	private void restoreParameters() {
		// LANG is restored through its ID used as the combo index, while STYLE is selected by its
		// text.
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
		m_cboStyle.setSelectedItem(CL_Parameters.get("STYLE"));
	}
	
	/**
	 * update parameter
	 */
	private void updateParameters() {
		CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
		// The selected item is stored as text, so restoreParameters can select it again by that
		// same string.
		CL_Parameters.set("STYLE", m_cboStyle.getSelectedItem().toString());
	}

	/**
	 * Action performed
	 * @param e event
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == m_btnSave) {
			updateParameters();
			// The information message is parented to the application's controller rather than to
			// this dialog, and the dialog is hidden only after the call returns.
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(25, CL_Application.m_sLang)), SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
			setVisible(false);
		}
	}	
}

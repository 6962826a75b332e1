/*
 * Shows, on first start, a small dialog where the user picks a language from the list loaded from
 * CL_Languages, with the current LANG parameter preselected. The dialog is built hidden, so the
 * caller must make it visible. Pressing save writes the chosen language code to LANG, sets
 * FIRSTSTART to false, hides the dialog and hands control to the application's start method.
 * Closing the window instead ends the whole process.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Language selection dialog shown at first start
 *
 */
public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable {

	private static final long serialVersionUID = 4790804931016682934L;

	/* Members */
	private CL_Application m_application = null;	// calling application
	private JButton m_btnSave = null;    			// save parameters
	private JComboBox<String> m_cboLang = null;    	// languages

	/**
	 * Constructor
	 * @param _application calling application
	 */
	public CL_StartLangDialog(CL_Application _application) {
		super();
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(CL_Translations.translateByID(66, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/iaassistant.gif"));

		/* remember calling application */
		m_application = _application;
		
		/* single row: label and language combo */
		JPanel pnlDatas = new JPanel(); // row
		pnlDatas.setLayout(new GridLayout(1, 2, 3, 3));
		
		/* languages */
		m_cboLang = CL_AWT.createCombo120();
		// Countries are added in list order, and a combo index is later taken as the language ID.
		// The two only line up if selectAll returns languages ordered by ID from 0, e.g. ID 2 must
		// be the third entry.
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		for (int i = 0; i < al.size(); i++ )
			m_cboLang.addItem(al.get(i).getCountry());
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(23, CL_Application.m_sLang)));
		pnlDatas.add(m_cboLang);
		getContentPane().add(pnlDatas, BorderLayout.CENTER);
		
		/* save button */
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(12, CL_Application.m_sLang)));
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		
		/* restore parameters */
		restoreParameters();

		/* window handler */
		addWindowListener(new WindowHandler());

		/* set properties */
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
		setVisible(false);
	}
	
	/**
	 * Closing the window without saving exits the JVM with status 0, so start is never called and
	 * no parameter is written.
	 */
	class WindowHandler extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			System.exit(0);
		}
	}
	
	/**
	 * Restore parameters
	 */
	private void restoreParameters() {
		// The stored code is mapped to its language, and that language's ID is used directly as
		// the combo index; updateParameters reverses the same mapping.
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
	}
	
	/**
	 * update parameter
	 */
	private void updateParameters() {
		CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
		CL_Parameters.set("FIRSTSTART", "false");		
	}

	/**
	 * Action performed
	 * @param e event
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the save button is wired to this listener. Parameters are written before start is
		// called, so they are already set when it runs.
		if (e.getSource() == m_btnSave) {
			updateParameters();
			setVisible(false);
			m_application.start();
		}
	}	
}

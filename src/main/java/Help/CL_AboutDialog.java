/*
 * Builds a modal about box entirely in its constructor. It shows the translated title and version,
 * a translated description, two link labels to language-specific pages, the Java home and version,
 * and the working directory. A single button then hides it. Text comes from
 * CL_Translations.translateByID with CL_Application.m_sLang, so the language must be set before
 * construction.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The dialog is its own ActionListener and passes itself to CL_AWT.createButton120. Its only
 * action is hiding itself.
 */
public class CL_AboutDialog extends JDialog implements ActionListener,CL_Constants
{


	private static final long serialVersionUID = -7821497888177722419L;

	/** 
	 
	 Constructeur de CL_AboutDialog
	 
	 **/

	public CL_AboutDialog()
	{        
		    
		setFont( FONT_ARIAL_PLAIN_13 ) ;
		// Dialog title
		setTitle( CL_Translations.translateByID(3, CL_Application.m_sLang ) ) ;
		setIconImage( Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif")) ;		
		// Because the dialog is modal, calling setVisible(true) blocks the caller until
		// actionPerformed hides it again.
		setModal( true ) ;
		
		// *** Panel center
		
		JPanel pnl = new JPanel() ;
		pnl.setLayout( new GridBagLayout() ) ;
		// The single constraints object c is reused for every row of the main panel. GridBagLayout
		// copies the constraints on each add, so changing c afterwards leaves earlier rows in
		// place.
		GridBagConstraints c = new GridBagConstraints() ;
		// HORIZONTAL makes each row stretch to the column's width. The nested Java and path panels
		// use NONE and keep their preferred sizes.
		c.fill = GridBagConstraints.HORIZONTAL ;
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		c.gridy = 0 ;	
		pnl.add( CL_AWT.createLabelB( CL_Translations.translateByID(18, CL_Application.m_sLang ) + " " + VERSION ) , c ) ;
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		c.gridy = 1 ;
		JTextArea txtArea = new JTextArea( CL_Translations.translateByID(19, CL_Application.m_sLang ) ) ;		
		// The fixed 400 by 100 preferred size and the missing scroll pane mean wrapped text beyond
		// about that height is cut off.
		txtArea.setPreferredSize( new Dimension( 400, 100 ) )  ;
		txtArea.setFont( FONT_ARIAL_PLAIN_13 ) ;
		txtArea.setLineWrap( true ) ;
		txtArea.setEditable( false ) ;
		pnl.add( txtArea, c ) ;
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		// Row 2 is skipped, and GridBagLayout gives an empty row no height, so the visible gaps
		// come only from the blank labels.
		c.gridy = 3 ;
		pnl.add( new JLabel( " " ) , c ) ;
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		c.gridy = 4 ;
		// The label shows fixed text but opens URL_EUROPESOFTWARES with the current language code
		// appended.
		CL_LinkLabel lblURL = new CL_LinkLabel( "https://www.vendor.example/" , URL_EUROPESOFTWARES + CL_Application.m_sLang ) ;

		pnl.add( lblURL , c ) ;
		
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		c.gridy = 5 ;
		
		lblURL = new CL_LinkLabel( "e-Commerce / e-support" , URL_SUPPORT + CL_Application.m_sLang ) ;

		pnl.add( lblURL , c ) ;
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		c.gridy = 6 ;
		
		pnl.add( new JLabel( " " ) , c ) ;
		
		// *** Panel JAVA
		
		JPanel pnlJava = new JPanel() ;
		// The matte border is 5 pixels on the left and 1 elsewhere, giving a colored side bar that
		// sets this panel apart from the path panel.
		pnlJava.setBorder( BorderFactory.createMatteBorder(1, 5, 1, 1, Color.RED) ) ;
		pnlJava.setLayout( new GridBagLayout() ) ;
		GridBagConstraints j = new GridBagConstraints() ;
		j.fill = GridBagConstraints.NONE ;
		j.ipadx = 10 ;
		j.ipady = 10 ;
		j.gridx = 0 ;
		j.gridy = 0 ;	
		
		pnlJava.add(CL_AWT.createLabelB("JAVA HOME : "), j ) ;
		
		j.gridx = 1 ;
		j.gridy = 0 ;
		
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.home")), j ) ;
		
		j.gridx = 0 ;
		j.gridy = 1 ;	
		
		pnlJava.add(CL_AWT.createLabelB("JAVA VERSION : "), j ) ;
		
		j.gridx = 1 ;
		j.gridy = 1 ;
			
		// If the sun.arch.data.model property is absent, string concatenation inserts "null"
		// before " Bits".
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.version") + " - " + System.getProperty("sun.arch.data.model") + " Bits"), j ) ;
		c.ipadx = 10 ;
		c.ipady = 10 ;
		c.gridx = 0 ;
		c.gridy = 7 ;
	
		pnl.add(pnlJava, c ) ;
		c.gridx = 0 ;
		c.gridy = 8 ;
		pnl.add( new JLabel( " " ) , c ) ;
		
		// *** Panel PATH
		
		JPanel pnlPath = new JPanel() ;
		pnlPath.setBorder( BorderFactory.createMatteBorder(1, 5, 1, 1, Color.BLUE) ) ;
		pnlPath.setLayout( new GridBagLayout() ) ;
		GridBagConstraints p = new GridBagConstraints() ;
		p.fill = GridBagConstraints.NONE ;
		p.ipadx = 10 ;
		p.ipady = 10 ;
		p.gridx = 0 ;
		p.gridy = 0 ;	
		
		pnlPath.add(CL_AWT.createLabel(System.getProperty("user.dir")), p ) ;
		
		c.gridx = 0 ;
		c.gridy = 9 ;
		pnl.add(pnlPath, c ) ;
		c.gridx = 0 ;
		c.gridy = 10 ;
		pnl.add( new JLabel( " " ) , c ) ;
		
		getContentPane().add(pnl,BorderLayout.CENTER) ;
		
		// *** Bouton
		
        JPanel buttonPane = new JPanel() ;
        JButton button = CL_AWT.createButton120( this, CL_Translations.translateByID(15, CL_Application.m_sLang ) ) ;	
        
        buttonPane.add( button ) ;
        getContentPane().add(buttonPane, BorderLayout.SOUTH ) ;
        
        // pack() must come after every component is added so it can size the window.
        // setLocationRelativeTo(null) then centers that final size on the screen.
        pack() ;
		setLocationRelativeTo(null); 
        setResizable( false ) ; 
	
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Hiding without dispose keeps the dialog and its components, so the same instance can be
		// shown again and the modal setVisible(true) call returns here.
		setVisible( false ) ;	
	}

}

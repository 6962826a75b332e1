package Util;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Message and confirm dialogs of the program
 */
public class CL_OptionPane
{
	public static void showMessageDialog(Component _parent, Object _message, String _sTitle, int _iType)
	{
		JOptionPane.showMessageDialog(_parent, _message, _sTitle, _iType);
	}

	/**
	 * @return the answer, as JOptionPane.YES_OPTION
	 */
	public static int showConfirmDialog(Component _parent, Object _message, String _sTitle, int _iOptions)
	{
		return JOptionPane.showConfirmDialog(_parent, _message, _sTitle, _iOptions);
	}
}

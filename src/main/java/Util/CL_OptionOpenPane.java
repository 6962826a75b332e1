package Util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * File open dialog
 */
public class CL_OptionOpenPane
{
	/**
	 * Lets the user choose a file
	 * @param _start the last chosen file, or a folder, where the chooser opens
	 * @return the chosen file, or null when cancelled
	 */
	public static File showOpenDialogFile(Component _parent, JFileChooser _chooser, String _sTitle, String _sApprove, File _start)
	{
		_chooser.setDialogTitle(_sTitle);
		_chooser.setCurrentDirectory(_start);
		if (_chooser.showDialog(_parent, _sApprove) == JFileChooser.APPROVE_OPTION)
			return _chooser.getSelectedFile();
		return null;
	}
}

/*
 * Builds the labels, text fields, buttons, radio buttons and combo boxes of the dialogs with the
 * shared fonts of CL_Constants. The sized variants fix a preferred size 25 high and 120 or 300
 * wide, so the rows of a grid line up.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Factory of the components of the dialogs; 120 and 300 are the widths
 */
public class CL_AWT implements CL_Constants
{
	/**
	 * This label has no preferred size, so it takes the width of its text; createLabel120 builds
	 * on it.
	 */
	public static JLabel createLabel(String _sText)
	{
		JLabel lbl = new JLabel(_sText);
		lbl.setFont(FONT_ARIAL_PLAIN_13);
		return lbl;
	}

	/**
	 * This is the bold variant, also sized by its text.
	 */
	public static JLabel createLabelB(String _sText)
	{
		JLabel lbl = new JLabel(_sText);
		lbl.setFont(FONT_ARIAL_BOLD_13);
		return lbl;
	}

	public static JLabel createLabel120(String _sText)
	{
		JLabel lbl = createLabel(_sText);
		lbl.setPreferredSize(new Dimension(120, 25));
		return lbl;
	}

	public static JTextField createTextField300()
	{
		// The field starts with no text.
		return createTextField300("");
	}

	public static JTextField createTextField300(String _sText)
	{
		JTextField txt = new JTextField(_sText);
		txt.setFont(FONT_ARIAL_PLAIN_13);
		txt.setPreferredSize(new Dimension(300, 25));
		return txt;
	}

	/**
	 * The listener is attached here, so a dialog that is its own listener tells its buttons apart
	 * by comparing e.getSource() with the returned button.
	 */
	public static JButton createButton120(ActionListener _listener, String _sText)
	{
		JButton btn = new JButton(_sText);
		btn.setFont(FONT_ARIAL_PLAIN_13);
		btn.setPreferredSize(new Dimension(120, 25));
		btn.addActionListener(_listener);
		return btn;
	}

	public static JRadioButton createRadio120(String _sText, boolean _bSelected)
	{
		// The radio button is not put in a ButtonGroup here, so grouping is left to the caller.
		JRadioButton opt = new JRadioButton(_sText, _bSelected);
		opt.setFont(FONT_ARIAL_PLAIN_13);
		opt.setPreferredSize(new Dimension(120, 25));
		return opt;
	}

	public static JComboBox<String> createCombo120()
	{
		// The combo box starts with no items.
		return createCombo120(new String[0]);
	}

	public static JComboBox<String> createCombo120(String[] _items)
	{
		JComboBox<String> cbo = new JComboBox<String>(_items);
		cbo.setFont(FONT_ARIAL_PLAIN_13);
		cbo.setPreferredSize(new Dimension(120, 25));
		return cbo;
	}
}

/*
 * Drives the whole program through its windows and checks what each job leaves behind: the page
 * HTML, saved settings, the clipboard, field colours and dialog titles. All tests share one static
 * application, m_app. Two tests start a new instance and store it back, so later tests still find
 * a live main window. Every Swing change is made inside invokeAndWait or through the CL_UI
 * helpers.
 */
package Application;

import static Application.CL_UI.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_ImageDialog;
import Application.View.CL_LinkDialog;
import Application.View.CL_LinkEmailDialog;
import Application.View.CL_LinkEmailImageDialog;
import Application.View.CL_LinkImageDialog;
import Application.View.CL_LinkTextDialog;

import Help.CL_AboutDialog;

import Options.CL_StartLangDialog;
import Options.CL_StyleLangDialog;

import Upgrade.CL_AutomaticUpgradeThread;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The program's jobs, driven through its windows
 */
public class CL_ApplicationTest
{
	/**
	 * firstStartAsksTheLanguage and languageAndStyleApplyAtTheNextStart replace this instance with
	 * the one they start.
	 */
	static CL_Application m_app;

	@BeforeAll
	static void startApp() throws Exception
	{
		m_app = start("LANG", "ENG");
	}

	/**
	 * The text is looked up in the running language, so the expectations follow it; for example,
	 * text(71) is the label of the Save buttons.
	 */
	static String text(int _iID)
	{
		return CL_Translations.translateByID(_iID, CL_Application.m_sLang);
	}

	@Test
	void startListsTheSeededEntries() throws Exception
	{
		assertTrue(CL_Application.m_controller.isShowing());
		// The seeded entries appear in title order.
		assertEquals("1) Classification of images", m_app.modTitles.get(0));
		assertEquals("2) Translation of texts", m_app.modTitles.get(1));
		// The counter reads shown / total.
		assertEquals("2 / 2", m_app.m_lblSearch.getText());
	}

	@Test
	void firstStartAsksTheLanguage() throws Exception
	{
		// Since the language is still French, the start dialog's button is found by its French
		// label.
		CL_Application app = start("FIRSTSTART", "true", "LANG", "FRA");
		CL_StartLangDialog dialog = window(CL_StartLangDialog.class, d -> true);
		SwingUtilities.invokeAndWait(() -> all(dialog, JComboBox.class).get(0).setSelectedItem("English"));
		click(button(dialog, "Enregistrer"));
		waitFor(() -> CL_Application.m_controller != null && CL_Application.m_controller.isShowing());
		// Choosing a language saves LANG and turns FIRSTSTART off.
		assertEquals("ENG", CL_Parameters.get("LANG"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertEquals("ENG", CL_Application.m_sLang);
		// The menu item is looked up by its English label, so the menu must be built after the
		// choice.
		button(CL_Application.m_controller.getJMenuBar().getMenu(0), "Language & style");
		m_app = app;
	}

	@Test
	void searchFiltersThenRestores() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			// The search ignores case: "TRANSL" finds "2) Translation of texts" and the counter
			// drops to 1 / 2.
			m_app.m_txtSearch.setText("TRANSL");
			m_app.m_btnSearch.doClick();
		});
		assertEquals(1, m_app.modTitles.size());
		assertEquals("2) Translation of texts", m_app.modTitles.get(0));
		assertEquals("1 / 2", m_app.m_lblSearch.getText());
		SwingUtilities.invokeAndWait(() ->
		{
			// An empty search brings every entry back.
			m_app.m_txtSearch.setText("");
			m_app.m_btnSearch.doClick();
		});
		assertEquals(2, m_app.modTitles.size());
		assertEquals("2 / 2", m_app.m_lblSearch.getText());
	}

	@Test
	void clickOpensTheEntryAndHidesTheOthers() throws Exception
	{
		clickRow(m_app.lstTitles, 0);
		JDialog first = window(JDialog.class, d -> d.getTitle().equals("Classification of images"));
		clickRow(m_app.lstTitles, 1);
		JDialog second = window(JDialog.class, d -> d.getTitle().equals("Translation of texts"));
		// Opening a second entry hides the first entry's dialog.
		assertFalse(first.isShowing());
		// The opened dialog numbers its entry as position/total.
		assertTrue(all(second, JLabel.class).stream().anyMatch(l -> "N° 2/2".equals(l.getText())));
		second.setVisible(false);
	}

	@Test
	void copyPutsTheEntryOnTheClipboard() throws Exception
	{
		clickRow(m_app.lstTitles, 0);
		JDialog dialog = window(JDialog.class, d -> d.getTitle().equals("Classification of images"));
		// The copy button is found by its tooltip.
		SwingUtilities.invokeAndWait(() -> all(dialog, javax.swing.JButton.class).stream()
			.filter(b -> "Copy to ClipBoard !".equals(b.getToolTipText())).findFirst().get().doClick());
		String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The clipboard holds the description as plain text, without tags such as <p>.
		assertTrue(copied.contains("A model learns from labelled images"), copied);
		assertFalse(copied.contains("<p>"));
		dialog.setVisible(false);
	}

	@Test
	void fontSpinnerSetsTheListFont() throws Exception
	{
		// One step up from the spinner's start must give a size of 11. A value set directly, such
		// as 16, reaches the list font too.
		SwingUtilities.invokeAndWait(() -> m_app.m_spinSize.setValue(m_app.m_spinSize.getNextValue()));
		assertEquals(11, m_app.lstTitles.getFont().getSize());
		SwingUtilities.invokeAndWait(() -> m_app.m_spinSize.setValue(16));
		assertEquals(16, m_app.lstTitles.getFont().getSize());
	}

	/**
	 * Opens the link dialog, picks the kind and goes on to that kind's dialog
	 */
	static <T extends JDialog> T linkDialog(String _sKind, Class<T> _type) throws Exception
	{
		hidden(CL_LinkDialog.class);
		menu(text(183));
		CL_LinkDialog links = window(CL_LinkDialog.class, d -> true);
		// The kind is chosen by the label of its button, then the button labelled text(75) moves
		// on to that kind's dialog.
		SwingUtilities.invokeAndWait(() -> button(links, _sKind).setSelected(true));
		click(button(links, text(75)));
		return window(_type, d -> true);
	}

	/**
	 * Types the fields of the dialog and clicks Save
	 */
	static List<JTextField> save(JDialog _dialog, String... _values) throws Exception
	{
		// The fields come in the dialog's order. The values fill the first ones in turn, and any
		// fields beyond them keep their text.
		List<JTextField> fields = all(_dialog, JTextField.class);
		// Typing and clicking happen on the event thread, so Save reads the new text.
		SwingUtilities.invokeAndWait(() ->
		{
			for (int i = 0; i < _values.length; i++)
				fields.get(i).setText(_values[i]);
			// Save is clicked whatever the values, so callers test both accepted and refused
			// entries.
			button(_dialog, text(71)).doClick();
		});
		// The fields are returned so callers can check their background colours.
		return fields;
	}

	@Test
	void linkDialogInsertsEachKind() throws Exception
	{
		File image = image();
		save(linkDialog(text(74), CL_LinkTextDialog.class), "Vendor", "http://www.vendor.example/");
		// The email kind puts a "mailto:" prefix on the address in the href.
		save(linkDialog("Email", CL_LinkEmailDialog.class), "Write", "someone@vendor.example");
		// For the image kinds, the file path reaches the page as the file's URI.
		save(linkDialog(text(198), CL_LinkImageDialog.class), "http://www.vendor.example/img", image.getPath());
		CL_LinkEmailImageDialog emailImage = linkDialog("Email & " + text(198), CL_LinkEmailImageDialog.class);
		// The email-and-image dialog offers the same three buttons as CL_LinkImageDialog, in the
		// same order.
		assertEquals(List.of(text(72), text(73), text(71)), all(emailImage, javax.swing.JButton.class).stream().map(b -> b.getText()).toList());
		save(emailImage, "other@vendor.example", image.getPath());
		hidden(CL_LinkDialog.class);
		String page = page();
		assertTrue(page.contains("<a href=\"http://www.vendor.example/\">Vendor</a>"), page);
		assertTrue(page.contains("<a href=\"mailto:someone@vendor.example\">Write</a>"), page);
		// The "(?s)" flag lets ".*" cross the line breaks of the page's HTML.
		assertTrue(page.matches("(?s).*<a href=\"http://www.vendor.example/img\"><img src=\"" + image.toURI() + "\">.*"), page);
		assertTrue(page.matches("(?s).*<a href=\"mailto:other@vendor.example\"><img src=\"" + image.toURI() + "\">.*"), page);
	}

	static File image() throws Exception
	{
		// A 30 by 20 PNG is written in the working folder. Its absolute path yields the same URI
		// that the controller builds.
		File image = new File("test.png");
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", image);
		return image.getAbsoluteFile();
	}

	@Test
	void imageDialogInsertsAFile() throws Exception
	{
		File image = image();
		menu(text(197));
		save(window(CL_ImageDialog.class, d -> true), image.getPath());
		waitFor(() -> page().contains("<img src=\"" + image.toURI() + "\">"));
	}

	@Test
	void dialogsRefuseWhatIsMissing() throws Exception
	{
		// The page is kept to prove that no refused entry changes it.
		String before = page();
		List<JTextField> fields = save(linkDialog(text(74), CL_LinkTextDialog.class), "", "http://");
		assertEquals(List.of(Color.RED, Color.RED), List.of(fields.get(0).getBackground(), fields.get(1).getBackground()));
		// A refused save does not dispose the dialog, so the same dialog is still open for the
		// next try.
		fields = save(window(CL_LinkTextDialog.class, d -> true), "Vendor", "");
		assertEquals(List.of(Color.WHITE, Color.RED), List.of(fields.get(0).getBackground(), fields.get(1).getBackground()));
		SwingUtilities.invokeAndWait(() -> window(CL_LinkTextDialog.class, d -> true).setVisible(false));
		// An address without a dotted ending of two or more letters fails the email check.
		fields = save(linkDialog("Email", CL_LinkEmailDialog.class), "Write", "someone@vendor");
		assertEquals(List.of(Color.WHITE, Color.RED), List.of(fields.get(0).getBackground(), fields.get(1).getBackground()));
		SwingUtilities.invokeAndWait(() -> window(CL_LinkEmailDialog.class, d -> true).setVisible(false));
		fields = save(linkDialog("Email & " + text(198), CL_LinkEmailImageDialog.class), "other@vendor.example", "http://");
		assertEquals(List.of(Color.WHITE, Color.RED), List.of(fields.get(0).getBackground(), fields.get(1).getBackground()));
		SwingUtilities.invokeAndWait(() -> window(CL_LinkEmailImageDialog.class, d -> true).setVisible(false));
		fields = save(linkDialog(text(198), CL_LinkImageDialog.class), "http://", "x.png");
		assertEquals(List.of(Color.RED, Color.WHITE), List.of(fields.get(0).getBackground(), fields.get(1).getBackground()));
		SwingUtilities.invokeAndWait(() -> window(CL_LinkImageDialog.class, d -> true).setVisible(false));
		menu(text(197));
		fields = save(window(CL_ImageDialog.class, d -> true), "");
		assertEquals(Color.RED, fields.get(0).getBackground());
		SwingUtilities.invokeAndWait(() -> window(CL_ImageDialog.class, d -> true).setVisible(false));
		assertEquals(before, page());
	}

	@Test
	void languageAndStyleApplyAtTheNextStart() throws Exception
	{
		menu(text(22));
		CL_StyleLangDialog dialog = window(CL_StyleLangDialog.class, d -> true);
		SwingUtilities.invokeAndWait(() ->
		{
			all(dialog, JComboBox.class).get(0).setSelectedItem("Français");
			all(dialog, JComboBox.class).get(1).setSelectedItem("Motif");
		});
		// Saving stores the choices and shows the message with text(25); nothing changes until the
		// next start.
		click(button(dialog, text(12)));
		JDialog message = window(JDialog.class, d -> all(d, JLabel.class).stream().anyMatch(l -> text(25).equals(l.getText())));
		click(button(message, "OK"));
		assertEquals("FRA", CL_Parameters.get("LANG"));
		assertEquals("Motif", CL_Parameters.get("STYLE"));
		try
		{
			CL_Application.m_controller.dispose();
			// A new application rebuilds itself from the saved settings, so Motif and French must
			// now be in use.
			new CL_Application();
			assertEquals("CDE/Motif", UIManager.getLookAndFeel().getName());
			assertEquals("FRA", CL_Application.m_sLang);
			button(CL_Application.m_controller.getJMenuBar().getMenu(0), "Langue & style");
		}
		finally
		{
			// Metal and a new English application are restored even on failure, so the later tests
			// run in English.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
			m_app = start("LANG", "ENG");
		}
	}

	@Test
	void aboutShowsTheVersion() throws Exception
	{
		menu(text(3));
		CL_AboutDialog about = window(CL_AboutDialog.class, d -> true);
		// The About dialog shows the running version in a label of its own.
		assertTrue(all(about, JLabel.class).stream().anyMatch(l -> "Version 2026.0.0".equals(l.getText())));
		click(button(about, text(15)));
		waitFor(() -> !about.isShowing());
	}

	@Test
	void upgradeAsksForANewerVersionOnly() throws Exception
	{
		// A version higher than the running one is put on offer, so the upgrade thread asks
		// whether to upgrade. Answering No leaves the main window up.
		offer("2026.1.0");
		new CL_AutomaticUpgradeThread(true);
		JDialog ask = window(JDialog.class, d -> d.getTitle().equals("IAAssistant 2026.1.0"));
		click(button(ask, "No"));
		waitFor(() -> !ask.isShowing());
		assertTrue(CL_Application.m_controller.isShowing());
		// When the offered version equals the running one, every part compares equal, so the
		// menu's check reports text(46) instead of asking.
		offer("2026.0.0");
		menu("Upgrade");
		JDialog none = window(JDialog.class, d -> all(d, JLabel.class).stream().anyMatch(l -> text(46).equals(l.getText())));
		assertEquals("IAAssistant", none.getTitle());
		click(button(none, "OK"));
	}
}

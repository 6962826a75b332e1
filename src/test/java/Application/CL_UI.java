package Application;

import Application.Model.CL_Parameters;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows as a user would, and runs the upgrade stand-in of stubs/
 */
public class CL_UI
{
	private static Process m_stub = null;

	/**
	 * Starts the program with these settings, in the test's working folder; FIRSTSTART=false
	 * when none is given
	 */
	public static CL_Application start(String... _settings) throws Exception
	{
		startStub();
		for (Window w : Window.getWindows())
			w.dispose();
		new File("parameters.properties").delete();
		CL_Parameters.set("FIRSTSTART", "false");
		for (int i = 0; i < _settings.length; i += 2)
			CL_Parameters.set(_settings[i], _settings[i + 1]);
		return new CL_Application();
	}

	/**
	 * Runs stubs/run.sh once, offering the current version, and waits for its port
	 */
	public static synchronized void startStub() throws Exception
	{
		if (m_stub != null)
			return;
		m_stub = new ProcessBuilder("bash", System.getProperty("basedir") + "/stubs/run.sh", "2026.0.0").inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(m_stub::destroy));
		waitFor(() ->
		{
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), 443))
			{
				return true;
			}
			catch (Exception e)
			{
				return false;
			}
		});
	}

	/**
	 * The version the stand-in offers
	 */
	public static void offer(String _sVersion) throws Exception
	{
		Files.writeString(Paths.get(System.getProperty("basedir"), "stubs/work/www/UPGRADE/iaassistant.txt"), _sVersion);
	}

	public static void waitFor(BooleanSupplier _condition)
	{
		try
		{
			for (int i = 0; i < 300 && !_condition.getAsBoolean(); i++)
				Thread.sleep(100);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
		if (!_condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/**
	 * The showing window of this class, once one shows
	 */
	public static <T extends Window> T window(Class<T> _type, Predicate<T> _test)
	{
		List<T> found = new ArrayList<T>();
		waitFor(() ->
		{
			for (Window w : Window.getWindows())
				if (_type.isInstance(w) && w.isShowing() && _test.test(_type.cast(w)))
					found.add(_type.cast(w));
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/**
	 * Waits until no window of this class shows
	 */
	public static void hidden(Class<? extends Window> _type)
	{
		waitFor(() -> java.util.Arrays.stream(Window.getWindows()).noneMatch(w -> _type.isInstance(w) && w.isShowing()));
	}

	/**
	 * Every component of this class in the container, in order
	 */
	public static <T> List<T> all(Container _root, Class<T> _type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : _root instanceof javax.swing.JMenu ? ((javax.swing.JMenu) _root).getMenuComponents() : _root.getComponents())
		{
			if (_type.isInstance(c))
				found.add(_type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, _type));
		}
		return found;
	}

	/**
	 * The button, menu item or radio of this text
	 */
	public static AbstractButton button(Container _root, String _sText)
	{
		return all(_root, AbstractButton.class).stream().filter(b -> _sText.equals(b.getText())).findFirst().orElseThrow();
	}

	/**
	 * Clicks later on the event thread, since the click may open a modal dialog
	 */
	public static void click(AbstractButton _button)
	{
		SwingUtilities.invokeLater(_button::doClick);
	}

	/**
	 * Clicks the menu item of this text in the main window
	 */
	public static void menu(String _sText)
	{
		click(button(CL_Application.m_controller.getJMenuBar().getMenu(0), _sText));
	}

	/**
	 * Clicks the row of the list, with the events of a mouse
	 */
	public static void clickRow(JList<?> _list, int _iRow) throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			java.awt.Rectangle r = _list.getCellBounds(_iRow, _iRow);
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				_list.dispatchEvent(new MouseEvent(_list, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * The HTML of the main window's page
	 */
	public static String page()
	{
		return all(CL_Application.m_controller.getContentPane(), JEditorPane.class).get(0).getText();
	}
}

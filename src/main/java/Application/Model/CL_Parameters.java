/*
 * Keeps settings as properties that are read again on every get and set. The bundled defaults load
 * first and the saved file in the working folder loads on top. set writes the merged result back,
 * defaults included.
 */
package Application.Model;

import Util.CL_Path;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Settings kept in parameters.properties in the program's folder, over the defaults of
 * /Parameters/parameters.properties
 */
public class CL_Parameters
{
	private static final String FILE = "parameters.properties";

	private static Properties load() throws IOException
	{
		Properties params = new Properties();
		try (InputStream in = CL_Parameters.class.getResourceAsStream("/Parameters/" + FILE))
		{
			params.load(in);
		}
		// Loading into the same Properties replaces any key both files hold, so a saved value wins
		// over its default.
		try (InputStream in = new FileInputStream(CL_Path.getDefault() + FILE))
		{
			params.load(in);
		}
		catch (IOException e)
		{
			// No settings saved yet: the defaults
		}
		return params;
	}

	/**
	 * get and set are synchronized on the class, so two calls to set cannot both read the file and
	 * then lose each other's key.
	 */
	public static synchronized String get(String _sKey)
	{
		try
		{
			return load().getProperty(_sKey);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// The caller gets null both for an unknown key and for a failed read.
			return null;
		}
	}

	public static synchronized void set(String _sKey, String _sValue)
	{
		try
		{
			Properties params = load();
			params.setProperty(_sKey, _sValue);
			try (OutputStream out = new FileOutputStream(CL_Path.getDefault() + FILE))
			{
				params.store(out, null);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

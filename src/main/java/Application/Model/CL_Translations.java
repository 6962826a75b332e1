package Application.Model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

/**
 * Texts of the program, one file /Translations/CODE.properties a language
 */
public class CL_Translations
{
	private static HashMap<String, Properties> m_mapTexts = new HashMap<String, Properties>();

	/**
	 * @return the text of this id in the language of this code
	 */
	public static synchronized String translateByID(int _iID, String _sCode)
	{
		Properties texts = m_mapTexts.get(_sCode);
		if (texts == null)
		{
			texts = new Properties();
			try (Reader in = new InputStreamReader(CL_Translations.class.getResourceAsStream("/Translations/" + _sCode + ".properties"), StandardCharsets.UTF_8))
			{
				texts.load(in);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			m_mapTexts.put(_sCode, texts);
		}
		return texts.getProperty(String.valueOf(_iID));
	}
}

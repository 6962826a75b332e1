package Application.Model;

import Bean.CL_BeanLanguage;

import java.util.ArrayList;

/**
 * The languages of the program
 */
public class CL_Languages
{
	/**
	 * @return every language, each at the index of its ID
	 */
	public static ArrayList<CL_BeanLanguage> selectAll()
	{
		ArrayList<CL_BeanLanguage> arl = new ArrayList<CL_BeanLanguage>();
		arl.add(new CL_BeanLanguage(0, "FRA", "Français"));
		arl.add(new CL_BeanLanguage(1, "ENG", "English"));
		return arl;
	}

	/**
	 * @return the language of this code, or null
	 */
	public static CL_BeanLanguage selectByCode(String _sCode)
	{
		for (CL_BeanLanguage lang : selectAll())
			if (lang.getCode().equals(_sCode))
				return lang;
		return null;
	}

	public static CL_BeanLanguage selectByID(int _iID)
	{
		return selectAll().get(_iID);
	}
}

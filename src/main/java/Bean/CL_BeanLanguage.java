package Bean;

/**
 * A language of the program
 */
public class CL_BeanLanguage
{
	////////////////////
	// Private
	////////////////////

	private int m_iID;
	private String m_sCode;
	private String m_sCountry;

	/**
	 * Create Class Bean
	 * @param _iID index in CL_Languages.selectAll()
	 * @param _sCode code, as "FRA"
	 * @param _sCountry name shown
	 */
	public CL_BeanLanguage(int _iID, String _sCode, String _sCountry)
	{
		m_iID		= _iID;
		m_sCode		= _sCode;
		m_sCountry	= _sCountry;
	}

	/**
	 * Get the ID
	 * @return ID
	 */
	public int getID()
	{
		return m_iID;
	}

	/**
	 * Get the code
	 * @return code
	 */
	public String getCode()
	{
		return m_sCode;
	}

	/**
	 * Get the country
	 * @return country
	 */
	public String getCountry()
	{
		return m_sCountry;
	}
}

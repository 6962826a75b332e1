package Bean;

/**
 * Instances sort by title only; data and description play no part in ordering.
 */
public class CL_BeanIA implements Comparable<Object>
{
	////////////////////
	// Private
	////////////////////

	private String m_sTitle;
	private String m_sData;
	private String m_sDescription;

	/**
	 * Create Class Bean
	 */
	public CL_BeanIA()
	{
		// Placeholders, so getters return non-null text until a setter runs.
		m_sTitle 		= "NO_TITLE";
		m_sData 		= "NO_DATA";
		m_sDescription	= "NO_DESCRIPTION";
	}

	/**
	 * Get the title
	 * @return title
	 */
	public String getTitle() 
	{
		return m_sTitle;
	}
	
	/**
	 * Get the data
	 * @return data
	 */
	public String getData() 
	{
		return m_sData;
	}
	
	/**
	 * Get the description
	 * @return description
	 */
	public String getDescription() 
	{
		return m_sDescription;
	}
	
	/**
	 * Set the title
	 * @param _value
	 */
	public void setTitle(String _value)
	{
		m_sTitle = _value;
	}
	
	/**
	 * Set the data
	 * @param _value
	 */
	public void setData(String _value)
	{
		m_sData = _value;
	}
	
	/**
	 * Set the description
	 * @param _value
	 */
	public void setDescription(String _value)
	{
		m_sDescription = _value;
	}

	/******************************************************************/
	/*** Implements Comparable                       				***/
	/******************************************************************/
	
	/**
	 * Implement Interface Comparable
	 * Compare TITLE of two Objects
	 * The comparison is based on the TITLE field of each entity.
	 * @param other the other object to compare with
	 * @return a positive, negative, or zero value
	 */
	@Override
	public int compareTo(Object other) 
	{
		// Case-sensitive order by UTF-16 code unit, so "Zeta" sorts before "alpha". Throws
		// ClassCastException for any other type, and NullPointerException if this title was set to
		// null.
		return getTitle().compareTo(((CL_BeanIA) other).getTitle());
	}

}

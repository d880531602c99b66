/*
 * Holds one name and value pair; Webservice reads each pair through getName and getValue and hands
 * it to ksoap2's addProperty when it builds a request. The empty constructor leaves the name empty
 * and the value null until the setters fill them.
 */
package es.mellania.widget.webservices;

public class WebserviceParam
{
	// Parameter name.
	private String 	m_Name  = "";

	// Parameter value.
	private Object  m_Value = null;
	
	//--------------------------------------------------------------------------------------------------------------
	//	Constructors
	//--------------------------------------------------------------------------------------------------------------
	
	// Empty.
	public WebserviceParam()
	{
		
	}

	// Name and Value.
	public WebserviceParam(String pName, Object pValue)
	{
		m_Name  = pName;
		m_Value = pValue;
	}
	
	//--------------------------------------------------------------------------------------------------------------
	//	Name
	//--------------------------------------------------------------------------------------------------------------
	public void setName(String m_Name)
	{
		// The parameter has the same name as the field, so the this qualifier is what makes the
		// assignment reach the field; without it the setter would change nothing.
		this.m_Name = m_Name;
	}

	public String getName()
	{
		return m_Name;
	}
	
	//--------------------------------------------------------------------------------------------------------------
	//	Value
	//--------------------------------------------------------------------------------------------------------------
	public void setValue(Object m_Value)
	{
		this.m_Value = m_Value;
	}

	public Object getValue()
	{
		return m_Value;
	}
}

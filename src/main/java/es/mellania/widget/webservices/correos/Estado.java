package es.mellania.widget.webservices.correos;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Maps four string fields to ksoap2 property indexes 0 to 3. getProperty, getPropertyInfo and
 * setProperty must keep this same order, and getPropertyCount must match it.
 */
public class Estado implements KvmSerializable {
	
	/**
	 * 
	 * Codigo estado
	 * 
	 */
	
	private String m_CodEstado = "";
	
	/**
	 * 
	 * Descripcion estado
	 * 
	 */
	
	private String m_DescEstado = "";
	
	/**
	 * 
	 * Fecha de cambio de estado
	 * 
	 */
	
	private String m_FechaEstado = "";
	
	/**
	 * 
	 * Hora de cambio de estado
	 * 
	 */
	
	private String m_HoraEstado = "";
	
	/**
	 * 
	 * Establecer codigo del estado
	 * 
	 * @param pCodEstado codigo del estado
	 * 
	 */

	public void setCodEstado(String pCodEstado)
	{
		this.m_CodEstado = pCodEstado;
	}
	
	/**
	 * 
	 * Obtener codigo del estado
	 * 
	 * @return codigo del estado
	 * 
	 */
	
	public String getCodEstado()
	{
		return this.m_CodEstado;
	}
	
	/**
	 * 
	 * Establecer descripcion del estado
	 * 
	 * @param pDescEstado descripcion del estado
	 * 
	 */

	public void setDescEstado(String pDescEstado)
	{
		this.m_DescEstado = pDescEstado;
	}
	
	/**
	 * 
	 * Obtener descripcion del estado
	 * 
	 * @return descripcion del estado
	 * 
	 */
	public String getDescEstado()
	{
		return this.m_DescEstado;
	}
	
	/**
	 * 
	 * Establecer fecha de estado
	 * 
	 * @param pFechaEstado fecha de estado
	 * 
	 */

	public void setFechaEstado(String pFechaEstado)
	{
		this.m_FechaEstado = pFechaEstado;
	}
	
	/**
	 * 
	 * Obtener fecha del estado
	 * 
	 * @return fecha del estado
	 * 
	 */

	public String getFechaEstado()
	{
		return this.m_FechaEstado;
	}
	
	/**
	 * 
	 * Establecer hora del estado
	 * 
	 * @param pHoraEstado hora del estado
	 * 
	 */
	
	public void setHoraEstado(String pHoraEstado)
	{
		this.m_HoraEstado = pHoraEstado;
	}
	
	/**
	 * 
	 * Obtener hora del estado
	 * 
	 * @return hora del estado
	 * 
	 */
	
	public String getHoraEstado()
	{
		// Horas de menos de 5 caracteres se devuelven tal cual
		if (this.m_HoraEstado.length() < 5)
		{
			return (this.m_HoraEstado);
		}
		// Keeps only the first five characters, so "14:32:07" becomes "14:32". The stored value
		// stays whole, and getProperty(3) still returns it untruncated.
		return (this.m_HoraEstado.substring(0, 5));
	}
	
	@Override
	public Object getProperty(int pArg0) {
		// Any index outside 0 to 3 returns null.
		Object vObject = null;
		switch (pArg0)
		{
			case 0:
				vObject = this.m_CodEstado;
				break;
			case 1:
				vObject = this.m_DescEstado;
				break;
			case 2:
				vObject = this.m_FechaEstado;
				break;
			case 3:
				vObject = this.m_HoraEstado;
				break;
		}
		return (vObject);
	}
	
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in the switches below.
		return (4);
	}
	
	@Override
	public void getPropertyInfo(int pIndex, Hashtable pArg1, PropertyInfo pInfo) {
		switch (pIndex)
		{
			case 0:
				pInfo.type = PropertyInfo.STRING_CLASS;
				// ksoap2 matches these names against element names exactly. Here they start in
				// lower case, unlike those in Evento.
				pInfo.name = "codEstado";
				break;
			case 1:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "descEstado";
				break;
			case 2:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "fechaEstado";
				break;
			case 3:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "horaEstado";
				break;
		}
	}
	
	@Override
	public void setProperty(int pIndex, Object pValue) {
		// A null value is ignored, so the field keeps its previous value, or "" if it was never
		// set. Any other object is stored through toString().
		if (pValue != null)
		{
			switch (pIndex)
			{
				case 0:
					this.m_CodEstado = pValue.toString();
					break;
				case 1:
					this.m_DescEstado = pValue.toString();
					break;
				case 2:
					this.m_FechaEstado = pValue.toString();
					break;
				case 3:
					this.m_HoraEstado = pValue.toString();
					break;
			}
		}
	}
}

/*
 * Holds one tracking event of a shipment as 17 text fields that ksoap2 can read and fill by
 * position through KvmSerializable. getPropertyCount, getProperty, getPropertyInfo and setProperty
 * all use the same index order, from 0 for the date to 16 for the web code, so index N means the
 * same field in every one of them. The plain getters and setters give the rest of the program
 * named access to the same fields. No other state is shared.
 */
package es.mellania.widget.webservices.correos;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Any field added, removed or moved must be changed in all four switch-based methods and in the
 * count together, or values end up paired with the wrong name.
 */
public class Evento implements KvmSerializable {

	/**
	 * Every field starts as "", so an event whose response leaves out an element still returns an
	 * empty string rather than null.
	 */
	private String m_Fecha = "";
	private String m_Hora = "";
	private String m_CodigoEventoApp = "";
	private String m_CodigoMotivoApp = "";
	private String m_CodigoEvento = "";
	private String m_Evento = "";
	/**
	 * This field is exposed as property name "CodigoMotivoString", while its accessors are named
	 * setCodigoMotivo and getCodigoMotivo.
	 */
	private String m_CodigoMotivoString = "";
	private String m_Motivo = "";
	private String m_CodigoDespacho = "";
	private String m_Unidad = "";
	private String m_Codired = "";
	private String m_Provincia = "";
	private String m_Pais = "";
	private String m_Link = "";
	private String m_DescripcionLink = "";
	private String m_DescripcionWeb = "";
	private String m_CodigoWeb = "";

	/**
	 * The named setters store their argument exactly as passed, null included, unlike setProperty,
	 * which skips nulls.
	 */
	public void setFecha(String pFecha)
	{
		this.m_Fecha = pFecha;
	}

	public String getFecha()
	{
		return this.m_Fecha;
	}

	public void setHora(String pHora)
	{
		this.m_Hora = pHora;
	}

	public String getHora()
	{
		return this.m_Hora;
	}

	public void setCodigoEventoApp(String pCodigoEventoApp)
	{
		this.m_CodigoEventoApp = pCodigoEventoApp;
	}

	public String getCodigoEventoApp()
	{
		return this.m_CodigoEventoApp;
	}

	public void setCodigoMotivoApp(String pCodigoMotivoApp)
	{
		this.m_CodigoMotivoApp = pCodigoMotivoApp;
	}

	public String getCodigoMotivoApp()
	{
		return this.m_CodigoMotivoApp;
	}

	public void setCodigoEvento(String pCodigoEvento)
	{
		this.m_CodigoEvento = pCodigoEvento;
	}

	public String getCodigoEvento()
	{
		return this.m_CodigoEvento;
	}

	public void setEvento(String pEvento)
	{
		this.m_Evento = pEvento;
	}

	public String getEvento()
	{
		return this.m_Evento;
	}

	public void setCodigoMotivo(String pCodigoMotivo)
	{
		this.m_CodigoMotivoString = pCodigoMotivo;
	}

	public String getCodigoMotivo()
	{
		return this.m_CodigoMotivoString;
	}

	public void setMotivo(String pMotivo)
	{
		this.m_Motivo = pMotivo;
	}

	public String getMotivo()
	{
		return this.m_Motivo;
	}

	public void setCodigoDespacho(String pCodigoDespacho)
	{
		this.m_CodigoDespacho = pCodigoDespacho;
	}

	public String getCodigoDespacho()
	{
		return this.m_CodigoDespacho;
	}

	public void setUnidad(String pUnidad)
	{
		this.m_Unidad = pUnidad;
	}

	public String getUnidad()
	{
		return this.m_Unidad;
	}

	public void setCodired(String pCodiredString)
	{
		this.m_Codired = pCodiredString;
	}

	public String getCodired()
	{
		return this.m_Codired;
	}

	public void setProvincia(String pProvincia)
	{
		this.m_Provincia = pProvincia;
	}

	public String getProvincia()
	{
		return this.m_Provincia;
	}

	public void setPais(String pPais)
	{
		this.m_Pais = pPais;
	}

	public String getPais()
	{
		return this.m_Pais;
	}

	public void setLink(String pLink)
	{
		this.m_Link = pLink;
	}

	public String getLink()
	{
		return this.m_Link;
	}
	
	public void setDescripcionLink(String pDescripcionLink)
	{
		this.m_DescripcionLink = pDescripcionLink;
	}

	public String getDescripcionLink()
	{
		return this.m_DescripcionLink;
	}
	
	public void setDescripcionWeb(String pDescripcionWeb)
	{
		this.m_DescripcionWeb = pDescripcionWeb;
	}

	public String getDescripcionWeb()
	{
		return this.m_DescripcionWeb;
	}
	
	public void setCodigoWeb(String pCodigoWeb)
	{
		this.m_CodigoWeb = pCodigoWeb;
	}

	public String getCodigoWeb()
	{
		return this.m_CodigoWeb;
	}

	/**
	 * Returns the field stored at the given index, or null for any index outside 0 to 16, since
	 * vObject keeps its initial value when no case matches.
	 */
	@Override
	public Object getProperty(int pArg0) {
		Object vObject = null;
		// For example, index 6 yields m_CodigoMotivoString and index 16 yields m_CodigoWeb; the
		// other cases follow the field declaration order.
		switch (pArg0)
		{
			case 0:
				vObject = this.m_Fecha;
				break;
			case 1:
				vObject = this.m_Hora;
				break;
			case 2:
				vObject = this.m_CodigoEventoApp;
				break;
			case 3:
				vObject = this.m_CodigoMotivoApp;
				break;
			case 4:
				vObject = this.m_CodigoEvento;
				break;
			case 5:
				vObject = this.m_Evento;
				break;
			case 6:
				vObject = this.m_CodigoMotivoString;
				break;
			case 7:
				vObject = this.m_Motivo;
				break;
			case 8:
				vObject = this.m_CodigoDespacho;
				break;
			case 9:
				vObject = this.m_Unidad;
				break;
			case 10:
				vObject = this.m_Codired;
				break;
			case 11:
				vObject = this.m_Provincia;
				break;
			case 12:
				vObject = this.m_Pais;
				break;
			case 13:
				vObject = this.m_Link;
				break;
			case 14:
				vObject = this.m_DescripcionLink;
				break;
			case 15:
				vObject = this.m_DescripcionWeb;
				break;
			case 16:
				vObject = this.m_CodigoWeb;
				break;
		}
		return (vObject);
	}

	/**
	 * The count of 17 bounds the valid indices to 0 through 16, which the switches in the
	 * neighbouring methods cover one by one.
	 */
	@Override
	public int getPropertyCount() {
		return (17);
	}

	/**
	 * Fills pInfo with the type and name bound to an index. Every index is declared as a string,
	 * and an unmatched index leaves pInfo as it was. The Hashtable argument is not read.
	 */
	@Override
	public void getPropertyInfo(int pIndex, Hashtable pArg1, PropertyInfo pInfo) {
		switch (pIndex)
		{
			// Names here use the same capitalisation as the field suffixes, for example "Fecha"
			// for m_Fecha at index 0.
			case 0:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Fecha";
				break;
			case 1:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Hora";
				break;
			case 2:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoEventoApp";
				break;
			case 3:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoMotivoApp";
				break;
			case 4:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoEvento";
				break;
			case 5:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Evento";
				break;
			// The property name at index 6 keeps the "String" suffix of the field, not the shorter
			// accessor name.
			case 6:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoMotivoString";
				break;
			case 7:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Motivo";
				break;
			case 8:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoDespacho";
				break;
			case 9:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Unidad";
				break;
			case 10:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Codired";
				break;
			case 11:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Provincia";
				break;
			case 12:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Pais";
				break;
			case 13:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Link";
				break;
			case 14:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "DescripcionLink";
				break;
			case 15:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "DescripcionWeb";
				break;
			case 16:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoWeb";
				break;
		}
	}

	/**
	 * Stores a value by index, converting it with toString, so a non-string object is kept as its
	 * text form. A null value is skipped, and the field keeps what it held before, which is "" on
	 * a fresh instance.
	 */
	@Override
	public void setProperty(int pIndex, Object pValue) {
		if (pValue != null)
		{
			// An index outside 0 to 16 matches no case and changes nothing, with no exception.
			switch (pIndex)
			{
				case 0:
					m_Fecha = pValue.toString();
					break;
				case 1:
					m_Hora = pValue.toString();
					break;
				case 2:
					m_CodigoEventoApp = pValue.toString();
					break;
				case 3:
					m_CodigoMotivoApp = pValue.toString();
					break;
				case 4:
					m_CodigoEvento = pValue.toString();
					break;
				case 5:
					m_Evento = pValue.toString();
					break;
				case 6:
					m_CodigoMotivoString = pValue.toString();
					break;
				case 7:
					m_Motivo = pValue.toString();
					break;
				case 8:
					m_CodigoDespacho = pValue.toString();
					break;
				case 9:
					m_Unidad = pValue.toString();
					break;
				case 10:
					m_Codired = pValue.toString();
					break;
				case 11:
					m_Provincia = pValue.toString();
					break;
				case 12:
					m_Pais = pValue.toString();
					break;
				case 13:
					m_Link = pValue.toString();
					break;
				case 14:
					m_DescripcionLink = pValue.toString();
					break;
				case 15:
					m_DescripcionWeb = pValue.toString();
					break;
				case 16:
					m_CodigoWeb = pValue.toString();
					// m_CodigoWeb at index 16 is the last slot, matching the count of 17.
					break;
			}
		}
	}
}

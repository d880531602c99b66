package es.mellania.widget.webservices.correos;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Ten string fields sit at property indexes 0 to 9, and the event list sits at index 10. All three
 * switches must keep this order.
 */
public class SeguimientoLocalizadorEnviosResponse implements KvmSerializable {
	/*
	 * Resultado
	 */

	private String m_CodigoEnvio = "";
	/**
	 * Setters store their argument as given, null included.
	 */
	private String m_CodigoInternoApp = "";
	private String m_Duplicado = "";
	private String m_Producto = "";
	private String m_CP = "";
	private String m_Provincia = "";
	private String m_Pais = "";
	private String m_NumGiro = "";
	private String m_CodError = "";
	private String m_DesError = "";

	/*
	 * Lista de eventos realizados
	 */

	Vector<Evento> m_Evento = new Vector<Evento>();

	/**
	 * 
	 * Setear codigo de envio
	 * 
	 * @param pCodigoEnvio del servicio
	 * 
	 */

	public void setCodigoEnvio(String pCodigoEnvio)
	{
		this.m_CodigoEnvio = pCodigoEnvio;
	}

	/**
	 * 
	 * Obtener codigo de envio
	 * 
	 * @return codigo de envio
	 * 
	 */

	public String getCodigoEnvio()
	{
		return (this.m_CodigoEnvio);
	}
	
	/**
	 * 
	 * Setear codigo interno app
	 * 
	 * @param pCodigoInternoApp del servicio
	 * 
	 */

	public void setCodigoInternoApp(String pCodigoInternoApp)
	{
		this.m_CodigoInternoApp = pCodigoInternoApp;
	}

	/**
	 * 
	 * Obtener codigo interno app
	 * 
	 * @return codigo interno app
	 * 
	 */

	public String getCodigoInternoApp()
	{
		return (this.m_CodigoInternoApp);
	}
	
	/**
	 * 
	 * Setear Duplicado
	 * 
	 * @param pDuplicado del servicio
	 * 
	 */

	public void setDuplicado(String pDuplicado)
	{
		this.m_Duplicado = pDuplicado;
	}

	/**
	 * 
	 * Obtener Duplicado
	 * 
	 * @return Duplicado
	 * 
	 */

	public String getDuplicado()
	{
		return (this.m_Duplicado);
	}
	
	/**
	 * 
	 * Setear Producto
	 * 
	 * @param pProducto del servicio
	 * 
	 */

	public void setProducto(String pProducto)
	{
		this.m_Producto = pProducto;
	}

	/**
	 * 
	 * Obtener Producto
	 * 
	 * @return Producto
	 * 
	 */
	
	public String getProducto()
	{
		return (this.m_Producto);
	}
	
	/**
	 * 
	 * Setear CP
	 * 
	 * @param pCP codigo postal de envio
	 * 
	 */

	public void setCP(String pCP)
	{
		this.m_CP = pCP;
	}

	/**
	 * 
	 * Obtener CP
	 * 
	 * @return codigo postal
	 * 
	 */

	public String getCP()
	{
		return (this.m_CP);
	}
	
	/**
	 * 
	 * Setear provincia de envio
	 * 
	 * @param pProvincia de envio
	 * 
	 */

	public void setProvincia(String pProvincia)
	{
		this.m_Provincia = pProvincia;
	}

	/**
	 * 
	 * Obtener provincia
	 * 
	 * @return provincia
	 * 
	 */
	
	public String getProvincia()
	{
		return (this.m_Provincia);
	}
	
	/**
	 * 
	 * Setear pais
	 * 
	 * @param pPais pais de envio
	 * 
	 */

	public void setPais(String pPais)
	{
		this.m_Pais = pPais;
	}

	/**
	 * 
	 * Obtener pais
	 * 
	 * @return pais
	 * 
	 */

	public String getPais()
	{
		return (this.m_Pais);
	}
	
	/**
	 * 
	 * Setear numero de giro del envio
	 * 
	 * @param pNumGiro numero de giro del envio
	 * 
	 */

	public void setNumGiro(String pNumGiro)
	{
		this.m_NumGiro = pNumGiro;
	}

	/**
	 * 
	 * Obtener numero de giro del envio
	 * 
	 * @return numero de giro del envio
	 * 
	 */

	public String getNumGiro()
	{
		return (this.m_NumGiro);
	}
	
	/**
	 * 
	 * Setear codigo de error del envio
	 * 
	 * @param pCodError codigo del error
	 * 
	 */

	public void setCodError(String pCodError)
	{
		this.m_CodError = pCodError;
	}

	/**
	 * 
	 * Obtener codigo de error del envio
	 * 
	 * @return codigo de error del envio
	 * 
	 */

	public String getCodError()
	{
		return (this.m_CodError);
	}
	
	/**
	 * 
	 * Setear descripcion del error del envio
	 * 
	 * @param pDesError descripcion del error
	 * 
	 */

	public void setDesError(String pDesError)
	{
		this.m_DesError = pDesError;
	}

	/**
	 * 
	 * Obtener descripcion del error del envio
	 * 
	 * @return descripcion del error del envio
	 * 
	 */

	public String getDesError()
	{
		return (this.m_DesError);
	}
	
	@Override
	public Object getProperty(int pArg0) {
		Object vObject = null;
		switch (pArg0)
		{
			case 0:
				vObject = this.m_CodigoEnvio;
				break;
			case 1:
				vObject = this.m_CodigoInternoApp;
				break;
			case 2:
				vObject = this.m_Duplicado;
				break;
			case 3:
				vObject = this.m_Producto;
				break;
			case 4:
				vObject = this.m_CP;
				break;
			case 5:
				vObject = this.m_Provincia;
				break;
			case 6:
				vObject = this.m_Pais;
				break;
			case 7:
				vObject = this.m_NumGiro;
				break;
			case 8:
				vObject = this.m_CodError;
				break;
			case 9:
				vObject = this.m_DesError;
				break;
			case 10:
				// Hands out the vector instance itself, not a copy.
				vObject = this.m_Evento;
				break;
		}
		return (vObject);
	}
	
	@Override
	public int getPropertyCount() {
		// Ten string properties plus the event vector.
		return (11);
	}

	@Override
	public void getPropertyInfo(int pIndex, Hashtable pArg1, PropertyInfo pInfo) {
		switch (pIndex)
		{
			case 0:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoEnvio";
				break;
			case 1:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodigoInternoApp";
				break;
			case 2:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Duplicado";
				break;
			case 3:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Producto";
				break;
			case 4:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CP";
				break;
			case 5:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Provincia";
				break;
			case 6:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "Pais";
				break;
			case 7:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "NumGiro";
				break;
			case 8:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "CodError";
				break;
			case 9:
				pInfo.type = PropertyInfo.STRING_CLASS;
				pInfo.name = "DesError";
				break;
			case 10:
				// The event list is declared as a Vector, not a string. Any element type for its
				// entries has to be set up outside this class.
				pInfo.type = Vector.class;
				pInfo.name = "Evento";
				break;
		}
	}

	@Override
	public void setProperty(int pIndex, Object pValue) {
		// A null value is ignored. Because of this, and because the field starts as an empty
		// vector, getEventos never returns null.
		if (pValue != null)
		{
			switch (pIndex)
			{
				case 0:
					m_CodigoEnvio = pValue.toString();
					break;
				case 1:
					m_CodigoInternoApp = pValue.toString();
					break;
				case 2:
					m_Duplicado = pValue.toString();
					break;
				case 3:
					m_Producto = pValue.toString();
					break;
				case 4:
					m_CP = pValue.toString();
					break;
				case 5:
					m_Provincia = pValue.toString();
					break;
				case 6:
					m_Pais = pValue.toString();
					break;
				case 7:
					m_NumGiro = pValue.toString();
					break;
				case 8:
					m_CodError = pValue.toString();
					break;
				case 9:
					m_DesError = pValue.toString();
					break;
				case 10:
					// The cast is unchecked. A value that is not a Vector throws
					// ClassCastException here. A Vector holding other element types is accepted
					// and only fails later, when an element is read as Evento.
					m_Evento = (Vector<Evento>)pValue;
					break;
			}
		}
	}
	
	/**
	 * 
	 * Obtener vector de eventos de un envio
	 * 
	 * @return vector de eventos de un envio
	 * 
	 */
	
	public Vector<Evento> getEventos()
	{
		// Returns the same vector that setProperty(10) last stored, or the initial empty one.
		// Changes made by callers are visible through this object.
		return (this.m_Evento);
	}
}

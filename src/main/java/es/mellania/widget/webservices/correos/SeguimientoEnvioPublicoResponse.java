package es.mellania.widget.webservices.correos;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Only CodigoRetorno, MensajeRetorno and the Estados vector have accessors. The other fields hold
 * their "" defaults, because setProperty below writes nothing.
 */
public class SeguimientoEnvioPublicoResponse implements KvmSerializable {
	/*
	 * Resultado
	 */

	private String m_CodigoRetorno = "";
	private String m_MensajeRetorno = "";
	private String m_Alto = "";
	private String m_Ancho = "";
	private String m_CodDest = "";
	private String m_CodEstado = "";
	private String m_CodIncEstado = "";
	private String m_CodPosIntDest = "";
	private String m_CodPosIntRte = "";
	private String m_CodPosNacDest = "";
	private String m_CodPosNacRte = "";
	private String m_CodRte = "";
	private String m_ContacDest = "";
	private String m_ContacOtrs = "";
	private String m_ContacRte = "";
	private String m_DescEstado = "";
	private String m_DescIncEstado = "";
	private String m_DirDest = "";
	private String m_DirRte = "";
	private String m_EmailDest = "";
	private String m_EmailOtrs = "";
	private String m_EmailRte = "";
	private String m_Fecha = "";
	private String m_FechaEstado = "";
	private String m_HoraEstado = "";
	private String m_Kilos = "";
	private String m_Largo = "";
	private String m_NifDest = "";
	private String m_NifRte = "";
	private String m_NomDest = "";
	private String m_NomRte = "";
	private String m_NumBultos = "";
	private String m_NumEnvio = "";
	private String m_Observac = "";
	private String m_PaisISODest = "";
	private String m_PaisISORte = "";
	private String m_PobDest = "";
	private String m_PobRte = "";
	private String m_Portes = "";
	private String m_Producto = "";
	private String m_Reembolso = "";
	private String m_Ref = "";
	private String m_RefCli = "";
	private String m_Resultado = "";
	private String m_Seguro = "";
	private String m_TelefDest = "";
	private String m_TelefOtrs = "";
	private String m_TelefRte = "";
	private String m_Volumen = "";
	
	/*
	 * Lista de estados del envio
	 */

	Vector<Estado> m_Estados = new Vector<Estado>();

	/**
	 * 
	 * Setear codigo de retorno del servicio
	 * 
	 * @param pCodigoRetorno
	 *            codigo de retorno del servicio
	 * 
	 */

	public void setCodigoRetorno(String pCodigoRetorno) {
		this.m_CodigoRetorno = pCodigoRetorno;
	}

	/**
	 * 
	 * Obtener codigo de retorno del servicio
	 * 
	 * @return codigo de retorno del servicio
	 * 
	 */

	public String getCodigoRetorno() {
		return (this.m_CodigoRetorno);
	}

	/**
	 * 
	 * Setear mensaje de retorno del servicio
	 * 
	 * @param pMensajeRetorno
	 *            mensaje de retorno del servicio
	 * 
	 */

	public void setMensajeRetorno(String pMensajeRetorno) {
		this.m_MensajeRetorno = pMensajeRetorno;
	}

	/**
	 * 
	 * Obtener mensaje de retorno del servicio
	 * 
	 * @return mensaje de retorno del servicio
	 * 
	 */

	public String getMensajeRetorno() {
		return (this.m_MensajeRetorno);
	}

	@Override
	public Object getProperty(int pIndex) {
		return (null);
	}

	@Override
	public int getPropertyCount() {
		// Reports no properties. getProperty always returns null, getPropertyInfo leaves pInfo
		// unchanged, and setProperty discards its arguments, so index-based reads and writes carry
		// no data.
		return (0);
	}

	@Override
	public void getPropertyInfo(int pIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo pInfo) {
	}

	@Override
	public void setProperty(int pIndex, Object pValue) {
	}

	/**
	 * 
	 * Obtener vector de estados de un envio
	 * 
	 * @return vector de estados de un envio
	 * 
	 */
	
	public Vector<Estado> getEstados()
	{
		// Returns the stored vector itself rather than a copy. Elements added or removed by a
		// caller change this response.
		return (this.m_Estados);
	}
}

/*
 * Plain record of a temporary closure, kept entirely as strings with matching getters and setters.
 * It does no validation or conversion: each field starts null and returns exactly what was last
 * set.
 */
package es.mellania.widget.businessobjects;

public class CierreTemporalItem {

	private String cod_uo_sust_fx;

	private String desc_cierres;

	private String cod_uo_sust_giro_urg;

	private String cod_uo_sust_tl;

	private String cod_uo_sust_giro;

	/**
	 * End date is stored as raw text, and nothing here parses it or checks it against the start
	 * date.
	 */
	private String fec_fin;

	/**
	 * Start date, also raw text, may be null until set.
	 */
	private String fec_inicio;

	private String objectId;

	/**
	 * Only stored and returned, never derived from the other fields.
	 */
	private String codired;

	public void setCodired(String codired) {
		this.codired = codired;
	}

	public String getCodired() {
		return codired;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setFec_inicio(String fec_inicio) {
		this.fec_inicio = fec_inicio;
	}

	public String getFec_inicio() {
		return fec_inicio;
	}

	public void setFec_fin(String fec_fin) {
		this.fec_fin = fec_fin;
	}

	public String getFec_fin() {
		return fec_fin;
	}

	public void setCod_uo_sust_giro(String cod_uo_sust_giro) {
		this.cod_uo_sust_giro = cod_uo_sust_giro;
	}

	public String getCod_uo_sust_giro() {
		return cod_uo_sust_giro;
	}

	public void setCod_uo_sust_tl(String cod_uo_sust_tl) {
		this.cod_uo_sust_tl = cod_uo_sust_tl;
	}

	public String getCod_uo_sust_tl() {
		return cod_uo_sust_tl;
	}

	public void setCod_uo_sust_fx(String cod_uo_sust_fx) {
		this.cod_uo_sust_fx = cod_uo_sust_fx;
	}

	public String getCod_uo_sust_fx() {
		return cod_uo_sust_fx;
	}

	public void setCod_uo_sust_giro_urg(String cod_uo_sust_giro_urg) {
		this.cod_uo_sust_giro_urg = cod_uo_sust_giro_urg;
	}

	public String getCod_uo_sust_giro_urg() {
		return cod_uo_sust_giro_urg;
	}

	public void setDesc_cierres(String desc_cierres) {
		this.desc_cierres = desc_cierres;
	}

	public String getDesc_cierres() {
		return desc_cierres;
	}

}

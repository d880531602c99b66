/*
 * One dated status entry of a delivery lookup, with an optional link and its description, tagged
 * with a company. Every string starts empty and the type starts as Correos. The class is
 * Serializable so it can travel inside DeliveryLocation.
 */
package es.mellania.widget.businessobjects;

import java.io.Serializable;

public class DeliveryLocationItem implements Serializable {

	/**
	 * Changing this id breaks reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = -8957541945285561307L;

	private String m_Date;

	private String m_Status;

	private String m_Link;

	private String m_LinkDescription;

	private Companies m_Type;

	public DeliveryLocationItem() {
		m_Date = "";

		m_Status = "";

		m_Link = "";

		m_LinkDescription = "";

		m_Type = Companies.Correos;
	}

	public void setDate(String pDate) {
		m_Date = pDate;
	}

	public String getDate() {
		return m_Date;
	}

	public void setStatus(String pStatus) {
		m_Status = pStatus;
	}

	public String getStatus() {
		return m_Status;
	}

	public void setLink(String pLink) {
		m_Link = pLink;
	}

	public String getLink() {
		return m_Link;
	}

	public void setLinkDescription(String pLinkDescription) {
		m_LinkDescription = pLinkDescription;
	}

	public String getLinkDescription() {
		return m_LinkDescription;
	}

	public void setType(Companies pType) {
		m_Type = pType;
	}

	public Companies getType() {
		return m_Type;
	}
}

/*
 * Describes the result of a delivery lookup: a success flag, header text fields, the company and
 * an ordered Vector of DeliveryLocationItem entries. The constructor starts every string as empty,
 * the flag as false and the company as Correos, so getters return non-null values unless a setter
 * was given null. The class is Serializable, and its item type is Serializable as well.
 */
package es.mellania.widget.businessobjects;

import java.io.Serializable;
import java.util.Vector;

public class DeliveryLocation implements Serializable {

	/**
	 * Changing this id makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5180812188964641260L;

	/**
	 * Stays false until setOK is called, so a freshly built object reads as an unsuccessful
	 * result.
	 */
	private boolean m_OK;

	private String m_DeliveryCode;

	private String m_ResultDetail;

	private String m_CurrentStatus;

	private String m_Date;

	private String m_Time;

	private String m_Link;

	private String m_LinkDescription;

	private Companies m_Company;

	private Vector<DeliveryLocationItem> m_Items;

	public DeliveryLocation() {

		m_OK = false;

		m_ResultDetail = "";

		m_CurrentStatus = "";

		m_DeliveryCode = "";

		m_Company = Companies.Correos;

		m_Date = "";

		m_Time = "";

		m_Link = "";

		m_LinkDescription = "";

		m_Items = new Vector<DeliveryLocationItem>();
	}

	public void setOK(boolean pOK) {
		m_OK = pOK;
	}

	public boolean isOK() {
		return m_OK;
	}

	public void setResultDetail(String pDetail) {
		m_ResultDetail = pDetail;
	}

	public String getResultDetail() {
		return m_ResultDetail;
	}

	public void setCurrentStatus(String pStatus) {
		m_CurrentStatus = pStatus;
	}

	public String getCurrentStatus() {
		return m_CurrentStatus;
	}

	public void setDeliveryCode(String pCode) {
		m_DeliveryCode = pCode;
	}

	public String getDeliveryCode() {
		return m_DeliveryCode;
	}

	public void setCompany(Companies pCompany) {
		m_Company = pCompany;
	}

	public Companies getCompany() {
		return m_Company;
	}

	public void setDate(String pDate) {
		m_Date = pDate;
	}

	public String getDate() {
		return m_Date;
	}

	public void setTime(String pTime) {
		m_Time = pTime;
	}

	public String getTime() {
		return m_Time;
	}

	public void setLink(String pLink) {
		m_Link = pLink;
	}

	public String getLink() {
		return m_Link;
	}

	public void setLinkDescription(String pDescription) {
		m_LinkDescription = pDescription;
	}

	public String getLinkDescription() {
		return m_LinkDescription;
	}

	/**
	 * Returns the live Vector, so changes made through it alter this object's items.
	 */
	public Vector<DeliveryLocationItem> getItems() {
		return m_Items;
	}

	public void addItem(DeliveryLocationItem pItem) {
		m_Items.add(pItem);
	}

	/**
	 * Vector.set throws ArrayIndexOutOfBoundsException unless 0 <= pPos < getItemCount(); it
	 * cannot append.
	 */
	public void replaceItemAt(int pPos, DeliveryLocationItem pItem) {
		m_Items.set(pPos, pItem);
	}

	/**
	 * Same range rule as replaceItemAt: an empty list throws for any position.
	 */
	public DeliveryLocationItem getItemAt(int pPos) {
		return m_Items.get(pPos);
	}

	public int getItemCount() {
		return m_Items.size();
	}

	public void clearItems() {
		m_Items.clear();
	}
}

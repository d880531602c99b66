/*
 * Pairs an optional drawable icon with a text and an optional description. Fields not passed to
 * the chosen constructor stay null.
 */
package es.mellania.widget.businessobjects;

import android.graphics.drawable.Drawable;

public class InfoItem {

	Drawable m_Icon = null;
	String m_Text = null;
	String m_Desc = null;

	/**
	 * Leaves the description null, so getDesc returns null for items built here.
	 */
	public InfoItem(Drawable pIcon, String pText) {
		this.m_Icon = pIcon;
		this.m_Text = pText;
	}

	public InfoItem(Drawable pIcon, String pText, String pDesc) {
		this.m_Icon = pIcon;
		this.m_Text = pText;
		this.m_Desc = pDesc;
	}

	/**
	 * Leaves the icon null, so callers drawing getIcon must handle its absence.
	 */
	public InfoItem(String pText, String pDesc) {
		this.m_Text = pText;
		this.m_Desc = pDesc;
	}

	public Drawable getIcon() {
		return m_Icon;
	}

	public void setIcon(Drawable pIcon) {
		m_Icon = pIcon;
	}

	public String getText() {
		return m_Text;
	}

	public void setText(String pText) {
		m_Text = pText;
	}

	public String getDesc() {
		return m_Desc;
	}

	public void setDesc(String pDesc) {
		m_Desc = pDesc;
	}

}

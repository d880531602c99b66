/*
 * Supplies a list view with one row per OficinaItem. Each row view is inflated once from the
 * office item layout, and its child views are cached in a ViewHolder stored as the view's tag.
 * getView then fills that holder from the item at the requested position: address, locality line,
 * distance, an office-type icon and one icon per offered service. Service icons are shown when the
 * item's service strings contain the matching code field of a CorreosLocalizadorOficinasService
 * instance.
 */
package es.mellania.widget.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;
import es.mellania.widget.businessobjects.OficinaItem;
import es.mellania.widget.webservices.CorreosLocalizadorOficinasService;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OficinasListAdapter extends BaseAdapter {

	LayoutInflater m_Inflater;
	Resources m_Res;
	/**
	 * Holds the caller's list itself, not a copy, so getCount and getItem always reflect its
	 * current contents.
	 */
	ArrayList<OficinaItem> m_Items;

	Context m_Ctx;

	public OficinasListAdapter(Context pCtx, ArrayList<OficinaItem> pItems) {
		m_Inflater = LayoutInflater.from(pCtx);
		m_Items = pItems;
		m_Ctx = pCtx;
		m_Res = m_Ctx.getResources();
	}

	public int getCount() {
		return m_Items.size();
	}

	public Object getItem(int pPos) {
		return m_Items.get(pPos);
	}

	/**
	 * The id is just the position, so ids change whenever items are inserted or removed before a
	 * row.
	 */
	public long getItemId(int pPos) {
		return pPos;
	}

	public View getView(int pPos, View pConvertView, ViewGroup pParent) {
		ViewHolder holder;
		// A null convert view means there is no recycled row to reuse, so a new one is inflated
		// and its children are looked up once.
		if (pConvertView == null) {
			pConvertView = m_Inflater.inflate(R.layout.oficinas_list_item, null);

			holder = new ViewHolder();
			holder.Direccion = (TextView) pConvertView.findViewById(R.id.Direccion);
			holder.Localidad = (TextView) pConvertView.findViewById(R.id.Localidad);
			holder.Distancia = (TextView) pConvertView.findViewById(R.id.Distancia);
			holder.Chrono = (ImageView) pConvertView.findViewById(R.id.chrono);
			holder.Cajero = (ImageView) pConvertView.findViewById(R.id.cajero);
			holder.Creamailing = (ImageView) pConvertView.findViewById(R.id.creamailing);
			holder.AptdoPostal = (ImageView) pConvertView.findViewById(R.id.apartados);
			holder.Telecor = (ImageView) pConvertView.findViewById(R.id.telecor);
			holder.EnvioDinero = (ImageView) pConvertView.findViewById(R.id.envioDinero);
			holder.RecepcionDinero = (ImageView) pConvertView.findViewById(R.id.recepcionDinero);
			holder.AccesoRestringido = (ImageView) pConvertView.findViewById(R.id.accesoRestringido);
			holder.ServiciosBancarios = (ImageView) pConvertView.findViewById(R.id.serviciosBancarios);
			holder.PuntoEntrega = (ImageView) pConvertView.findViewById(R.id.puntoEntrega);
			holder.tipoOficina = (ImageView) pConvertView.findViewById(R.id.ImagenOficina);

			// The tag carries the holder, so recycled rows skip every findViewById call in the
			// else branch.
			pConvertView.setTag(holder);
		} else {
			holder = (ViewHolder) pConvertView.getTag();
		}

		OficinaItem OneItem = (OficinaItem) getItem(pPos);

		holder.Direccion.setText(OneItem.getDomicilio());

		// Joins postcode, municipality and province, for example "08001 Barcelona, Barcelona".
		holder.Localidad.setText(OneItem.getCodigo_postal() + " " + OneItem.getNombre_municipio() + ", "
			+ OneItem.getNombre_provincia());

		// The pattern always gives three decimals, so 1.5 becomes "1.500 Kms". DecimalFormat
		// follows the default locale, so a Spanish device shows "1,500 Kms".
		DecimalFormat dec = new DecimalFormat("0.000");
		double distancia = OneItem.getDistancia();

		holder.Distancia.setText(dec.format(distancia) + " Kms");
		// Checks run in this order, so an item that is both chrono express and temporarily closed
		// gets the chrono icon.
		if (OneItem.isChronoExpress()) {
			holder.tipoOficina.setImageResource(R.drawable.ico_oficina_chrono);
		} else if (OneItem.isCierreTemporal()) {
			holder.tipoOficina.setImageResource(R.drawable.ico_oficina_correos_cierre);
		} else if (OneItem.isRestringido()) {
			holder.tipoOficina.setImageResource(R.drawable.ico_oficina_correos_restringido);
		} else {
			holder.tipoOficina.setImageResource(R.drawable.ico_oficina_correos);
		}

		// / Servicios
		ArrayList<String> servicios = OneItem.getServiciosString();
		// An instance is created here only to read its service code fields for the comparisons
		// below.
		CorreosLocalizadorOficinasService clf = new CorreosLocalizadorOficinasService();
		// Each icon is set in both branches because a recycled row still carries the previous
		// item's visibility. GONE also removes the icon's space from the row.
		if (servicios.contains(clf.codChronoResponse)) {
			holder.Chrono.setVisibility(View.VISIBLE);
		} else {
			holder.Chrono.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codCajeroResponse)) {
			holder.Cajero.setVisibility(View.VISIBLE);
		} else {
			holder.Cajero.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codCreamailingResponse)) {
			holder.Creamailing.setVisibility(View.VISIBLE);
		} else {
			holder.Creamailing.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codAptdoResponse)) {
			holder.AptdoPostal.setVisibility(View.VISIBLE);
		} else {
			holder.AptdoPostal.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codTelecorResponse)) {
			holder.Telecor.setVisibility(View.VISIBLE);
		} else {
			holder.Telecor.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codEnvioDineroResponse)) {
			holder.EnvioDinero.setVisibility(View.VISIBLE);
		} else {
			holder.EnvioDinero.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codRecepcionDineroResponse)) {
			holder.RecepcionDinero.setVisibility(View.VISIBLE);
		} else {
			holder.RecepcionDinero.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codAccesoRestringidoResponse)) {
			holder.AccesoRestringido.setVisibility(View.VISIBLE);
		} else {
			holder.AccesoRestringido.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codBancoResponse)) {
			holder.ServiciosBancarios.setVisibility(View.VISIBLE);
		} else {
			holder.ServiciosBancarios.setVisibility(View.GONE);
		}
		if (servicios.contains(clf.codPuntoEntregaResponse)) {
			holder.PuntoEntrega.setVisibility(View.VISIBLE);
		} else {
			holder.PuntoEntrega.setVisibility(View.GONE);
		}

		return pConvertView;
	}

	/**
	 * Caches the row's child views so each bind only sets values instead of searching the view
	 * tree.
	 */
	public class ViewHolder {
		TextView Direccion;
		TextView Localidad;
		TextView Distancia;
		ImageView Chrono;
		ImageView Cajero;
		ImageView Creamailing;
		ImageView AptdoPostal;
		ImageView Telecor;
		ImageView EnvioDinero;
		ImageView RecepcionDinero;
		ImageView AccesoRestringido;
		ImageView ServiciosBancarios;
		ImageView PuntoEntrega;
		ImageView tipoOficina;
	}

}

/*
 * Keeps a search history of codes in the private "CODE_PREFERENCES" store, one entry per code,
 * keyed by the trimmed uppercase code with a value of the form CODE:CP:DESCRIPTION. saveCode
 * writes entries and deleteCode removes them by key. existsCode, getElemento and hasDescription
 * read single entries, while getHistorial and isHistorialEmpty look at the whole store.
 * getElemento and getHistorial turn stored values back into ElementoBusqueda objects through
 * stringToElementoBusqueda. Every method opens the store again from the Context, so the class
 * holds no state of its own.
 */
package es.mellania.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;

import es.mellania.widget.businessobjects.ElementoBusqueda;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class SharedPreferencesUtils 
{
	public static void saveCode(Context ctx, String codigo, String cp, String descripcion) 
	{
		SharedPreferences preferences =  ctx.getSharedPreferences("CODE_PREFERENCES",Context.MODE_PRIVATE);
	    SharedPreferences.Editor e = preferences.edit();
	    // A missing or empty postcode is stored as the placeholder 00000, which
	    // stringToElementoBusqueda maps back to a null postcode; saving the same code again
	    // overwrites its entry.
	    if(cp == null || cp.equals(""))
	    {
	    	e.putString(codigo.trim().toUpperCase(), 
	    			(codigo.trim().toUpperCase()+":00000:"+descripcion));
	    	e.commit();
	    }
	    else
	    {
	    	e.putString(codigo.trim().toUpperCase(), 
	    			(codigo.trim().toUpperCase()+":"+cp+":"+descripcion));
	    	e.commit();
	    }
	}
	
	public static void deleteCode(Context ctx, String codigo)
	{
		SharedPreferences preferences =  ctx.getSharedPreferences("CODE_PREFERENCES",Context.MODE_PRIVATE);
	    SharedPreferences.Editor e = preferences.edit();
	    // The key is used exactly as given, as in existsCode and getElemento, so it only matches a
	    // code passed already trimmed and uppercased the way saveCode stores it.
	    e.remove(codigo);
	    e.commit();
	}
	
	public static boolean existsCode(Context ctx, String codigo)
	{
		SharedPreferences preferences =  ctx.getSharedPreferences("CODE_PREFERENCES",Context.MODE_PRIVATE);
		Map<String, Object> objectValues = (Map<String, Object>) preferences.getAll();	    
	    return objectValues.containsKey(codigo);
	}
	
	public static ElementoBusqueda getElemento(Context ctx, String codigo)
	{
		SharedPreferences preferences =  ctx.getSharedPreferences("CODE_PREFERENCES",Context.MODE_PRIVATE);
		Map<String, Object> objectValues = (Map<String, Object>) preferences.getAll();
		String elemento = (String)objectValues.get(codigo);
		return (elemento != null) ? stringToElementoBusqueda(elemento) : null;
	}
	
	public static boolean hasDescription(Context ctx, String codigo)
	{
		ElementoBusqueda item = getElemento(ctx, codigo);
		return item != null && item.getDescripcion() != null && item.getDescripcion().length() > 0;
	}
	
	public static Vector<ElementoBusqueda> getHistorial(Context ctx)
	{		
		Vector<ElementoBusqueda> m_Items = new Vector<ElementoBusqueda>();
		SharedPreferences preferences =  ctx.getSharedPreferences("CODE_PREFERENCES",Context.MODE_PRIVATE);
		Map<String, Object> objectValues = (Map<String, Object>) preferences.getAll();
	    // Items come in whatever order the map from getAll yields, not the order in which they
	    // were saved.
	    for (Iterator<Object> it = objectValues.values().iterator(); it.hasNext();) 
	    {
	        String s = (String) it.next();
	        ElementoBusqueda item = stringToElementoBusqueda(s);
	        m_Items.add(item);
	    }
		return m_Items;
	}
	
	private static ElementoBusqueda stringToElementoBusqueda(String string) 
	{
		// With an empty description, "AB1:00000:" splits into only two fields, so the description
		// becomes empty; only the third field is kept, so any text after a further colon in the
		// description is dropped.
		String Codigo[] = string.split(":");
	    String CodigoCP[] = new String[3];
	    CodigoCP[0] = Codigo[0];
	    CodigoCP[1] = Codigo[1];
	    if (Codigo.length < 3)
	    	CodigoCP[2] = "";
	    else
	    	CodigoCP[2] = Codigo[2];
	    ElementoBusqueda item;
	    if (CodigoCP[1].equals("00000"))
	    	item = new ElementoBusqueda(CodigoCP[0], null, CodigoCP[2]);
	    else
	    	item = new ElementoBusqueda(CodigoCP[0], CodigoCP[1], CodigoCP[2]);
	    
	    return item;
	}
	
	public static boolean isHistorialEmpty(Context ctx)
	{
	    SharedPreferences preferences =  ctx.getSharedPreferences("CODE_PREFERENCES",Context.MODE_PRIVATE);	    
	    return preferences.getAll().isEmpty();
	}
}

/*
 * URL-decodes text as UTF-8 and trims it, returning empty input, or input whose encoding is
 * reported unsupported, unchanged.
 */
package es.mellania.widget.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TextHelper 
{
	public static String CleanHttpText(String pSource)
	{
		String Destino = pSource;
		if (pSource.length() > 0)
		{
			try 
			{
				Destino = URLDecoder.decode(pSource,"UTF-8").trim();			
			} 
			catch (UnsupportedEncodingException e) 
			{				
				return pSource;
			}
		}
		return Destino;
	}
}

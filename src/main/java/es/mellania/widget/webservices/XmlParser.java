/*
 * Parses an XML postal-code lookup response into a flat list of ResultadosCPItem records.
 * LoadFromString builds a non-validating DOM parser, with external entity and external DTD loading
 * switched off through setFeatureIfSupported. It then walks the fixed nesting xmlOUT, resultado,
 * pais, provincia, localidad, direccion, and copies the attributes of each enclosing level into
 * every item it emits. A resultado that starts with text yields one error item instead. A
 * localidad yields one item for each direccion that has a postal code, or one item of its own when
 * it has no child nodes, and a parse or encoding failure is printed and returns an empty list.
 */
package es.mellania.widget.webservices;

import es.mellania.widget.businessobjects.ResultadosCPItem;
import es.mellania.widget.utils.TextHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlParser
{
	//--------------------------------------------------------------------------------------------------------------
	//	LoadFromString
	//--------------------------------------------------------------------------------------------------------------
	public ArrayList<ResultadosCPItem> LoadFromString(String pXmlString, String tipoBusqueda)
	{
		String xmlText=null;
		
		// Create array of ResultadosCPItem to return.
        ArrayList<ResultadosCPItem> Direcciones = new ArrayList<ResultadosCPItem>();
        Direcciones.clear();

		// Only the four checked exceptions below are caught; a runtime exception, such as a
		// NullPointerException from a missing attribute, leaves the method instead of returning a
		// list.
		try
		{
			// Load string.
			xmlText = pXmlString;
			
			// Build document.
			DocumentBuilderFactory docBuilderFactory   = DocumentBuilderFactory.newInstance();
			// Without DTD validation or namespace processing, node names are compared exactly as
			// written, prefix included.
			docBuilderFactory.setValidating(false);
			docBuilderFactory.setIgnoringComments(true);
			docBuilderFactory.setIgnoringElementContentWhitespace(true);
			docBuilderFactory.setNamespaceAware(false);
			// The external general entity and parameter entity features and external DTD loading
			// are turned off only where the parser implementation accepts them; otherwise that
			// parser keeps its default.
			setFeatureIfSupported(docBuilderFactory, "http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(docBuilderFactory, "http://xml.org/sax/features/external-parameter-entities", false);
			setFeatureIfSupported(docBuilderFactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// String.getBytes replaces characters that Windows-1252 cannot represent, and an
			// unknown charset name would raise the UnsupportedEncodingException caught below.
			ByteArrayInputStream ba = new ByteArrayInputStream(xmlText.getBytes("Windows-1252")); // Windows-1252
			Document xmlDocument = docBuilder.parse(ba);
			// normalize merges adjacent text nodes, so the getFirstChild reads below see all of an
			// element's text as a single node.
			xmlDocument.getDocumentElement().normalize();
			// Walk the document tree.
            NodeList L0Nodes = xmlDocument.getChildNodes();
            // Level 0 scans the children of the document node, so only a root element named xmlOUT
            // is walked; any other root gives an empty list.
            for (int L0Pos = 0; L0Pos < L0Nodes.getLength(); L0Pos++)
            {
                String L0NodeName = L0Nodes.item(L0Pos).getNodeName();

                if (L0NodeName.equals("xmlOUT"))
                {
                    NodeList L1Nodes = L0Nodes.item(L0Pos).getChildNodes();
                    // Every resultado child of xmlOUT is handled, so several of them add their
                    // items one after another in document order.
                    for (int L1Pos = 0; L1Pos < L1Nodes.getLength(); L1Pos++)
                    {
                        String L1NodeName = L1Nodes.item(L1Pos).getNodeName();

                        if (L1NodeName.equals("resultado"))
                        {
                            NodeList L2Nodes = L1Nodes.item(L1Pos).getChildNodes();
                            
                            // A text value in resultado is an error code instead of results.
                            Node resultadoFirstChild = L1Nodes.item(L1Pos).getFirstChild();
                            // An element child has a null node value while a text child holds its
                            // text. A resultado whose first child is text is therefore taken as an
                            // error: one item carrying only that text as its result is added, and
                            // no pais beneath it is read. A resultado with no children at all
                            // takes the results branch and adds nothing.
                            String error = resultadoFirstChild != null ? resultadoFirstChild.getNodeValue() : null;
                            if (error != null){
                            	ResultadosCPItem direccion = new ResultadosCPItem();
                                direccion.setResultado(error);
                                Direcciones.add(direccion);
                            }else{ // Resultado OK
	                            // Children with other names, such as whitespace text nodes, fail
	                            // the name checks at this level and at every level below, and are
	                            // skipped.
	                            for (int L2Pos = 0; L2Pos < L2Nodes.getLength(); L2Pos++)
	                            {	                            	
	                                String L2NodeName = L2Nodes.item(L2Pos).getNodeName();
	
	                                // Buscar nodo de pais
	                                if (L2NodeName.equals("pais"))
	                                {
	                                    NamedNodeMap paisAtributos = L2Nodes.item(L2Pos).getAttributes();
	
	                                    // Each pais must carry a nombre attribute: getNamedItem
	                                    // returns null when it is absent, and the getNodeValue
	                                    // call then throws.
	                                    String nombrePais = paisAtributos.getNamedItem("nombre").getNodeValue();
	
	                                    NodeList L3Nodes = L2Nodes.item(L2Pos).getChildNodes();
	                                    for (int L3Pos = 0; L3Pos < L3Nodes.getLength(); L3Pos++)
	                                    {
	                                        String L3NodeName = L3Nodes.item(L3Pos).getNodeName();
	                                        
	                                    	// Buscar nodo de provincia.
	                                    	if (L3NodeName.equals("provincia"))
	                                        {
	                                    		NamedNodeMap provinciaAtributos = L3Nodes.item(L3Pos).getAttributes();
	                            
	                                            // The province name and code are read once here and
	                                            // copied into every item built beneath this
	                                            // provincia; both attributes are required in the
	                                            // same way as nombre on pais.
	                                            String nombreProvincia = provinciaAtributos.getNamedItem("nombre").getNodeValue();
	        	                                String codProvincia = provinciaAtributos.getNamedItem("cprov").getNodeValue();
	        	                                
	                                            NodeList L4Nodes = L3Nodes.item(L3Pos).getChildNodes();
	                                            for (int L4Pos = 0; L4Pos < L4Nodes.getLength(); L4Pos++)
	                                            {
	                                                String L4NodeName = L4Nodes.item(L4Pos).getNodeName();
	                                                
	                                                // Buscar nodo de localidad
	                                                if (L4NodeName.equals("localidad"))
	                                                {
	                                                	// Leer atributos de la localidad.
	                                        			NamedNodeMap localidadAtributos = L4Nodes.item(L4Pos).getAttributes();
	                                        			
	                                                    // nombre, codpostal and tipovia are all required on
	                                                    // each localidad.
	                                                    String nombreLocalidad = localidadAtributos.getNamedItem("nombre").getNodeValue();
	                        	                        String codPostal = localidadAtributos.getNamedItem("codpostal").getNodeValue();
	                        	                        String tipoVia = localidadAtributos.getNamedItem("tipovia").getNodeValue();
	                        	                        
	                                                    // The branch below counts every child node, not only
	                                                    // direccion elements. A localidad whose only
	                                                    // children are text or other elements takes the
	                                                    // address branch, matches no direccion and produces
	                                                    // no item. Only a localidad with no child nodes at
	                                                    // all yields an item of its own.
	                                                    NodeList L5Nodes = L4Nodes.item(L4Pos).getChildNodes();
	                                                    
	                    	                            // If it has direcciones
	                    	                            if (L5Nodes.getLength() > 0)
	                    	                            {
	                                                        // Items are appended in document order, so the
	                                                        // results of one localidad stay together in the
	                                                        // order of their direccion elements.
	                                                        for (int L5Pos = 0; L5Pos < L5Nodes.getLength(); L5Pos++)
	                                                    	{
	                                                        	String L5NodeName = L5Nodes.item(L5Pos).getNodeName();
	    	                        	                        
		                                                        // Y construir objeto ResultadosCP con cada direccion de localidad.
		                                                		if (L5NodeName.equals("direccion"))
		                                                		{
		                                                			// The fields start empty, so an address that lacks
		                                                			// any of these child elements still stores empty
		                                                			// strings rather than null.
		                                                			String calle 	 = "";
		                                    	                    String pares 	 = "";
		                                    	                    String impares   = "";
		                                    	                    String cp   	 = "";
		                                                			
		                                                			NodeList L6Nodes = L5Nodes.item(L5Pos).getChildNodes();

	                    	                                        for (int L6Pos = 0; L6Pos < L6Nodes.getLength(); L6Pos++)
		                                                			{
	                    	                                            Node node = L6Nodes.item(L6Pos).getFirstChild();
	                    	                                            String L6NodeName = L6Nodes.item(L6Pos).getNodeName();
	                        	                                        // Each child element's first child supplies its
	                        	                                        // text; an element with no content gives an empty
	                        	                                        // string.
	                        	                                        String L6NodeValue = node != null ? node.getNodeValue() : "";
	                        	                                        // Other child names are ignored, and if a name
	                        	                                        // repeats inside one direccion, the last one wins.
	                        	                                        if (L6NodeName.equals("calle"))
	                        	                                        {
	                        	                                        	calle = L6NodeValue;
	                        	                                        }
	                        	                                        else if (L6NodeName.equals("pares"))
                        	                                        	{
                        	                                        		pares = L6NodeValue;
                        	                                        	}
	                        	                                        else if (L6NodeName.equals("impares"))
                        	                                        	{
                        	                                        		impares = L6NodeValue;
                        	                                        	}
	                        	                                        else if (L6NodeName.equals("cp"))
                        	                                        	{
                        	                                        		cp = L6NodeValue;
                        	                                        	}
		                                                			}
		                                                			
		                                                    		// Creating object ResultadosCPItem.
		                                    	                    ResultadosCPItem direccion = new ResultadosCPItem();
		                                    	                    // tipoBusqueda is copied unchanged from the caller
		                                    	                    // into every result item, while the other values
		                                    	                    // pass through TextHelper.CleanHttpText before they
		                                    	                    // are stored.
		                                    	                    direccion.setTipoBusqueda(tipoBusqueda);
		                                    	                    direccion.setCodigoProvincia(TextHelper.CleanHttpText(codProvincia));
		                                    	                    direccion.setNombreProvincia(TextHelper.CleanHttpText(nombreProvincia));
		                                    	                    direccion.setNombrePais(TextHelper.CleanHttpText(nombrePais));
		                                    	                    direccion.setNombreLocalidad(TextHelper.CleanHttpText(nombreLocalidad));
		                                    	                    direccion.setCPLocalidad(TextHelper.CleanHttpText(codPostal));
		                                    	                    direccion.setTipoViaLocalidad(TextHelper.CleanHttpText(tipoVia));
		                                    	                    direccion.setDireccionCalle(TextHelper.CleanHttpText(calle));
		                                    	                    direccion.setDireccionPares(TextHelper.CleanHttpText(pares));
		                                    	                    direccion.setDireccionImpares(TextHelper.CleanHttpText(impares));
		                                    	                    direccion.setDireccionCP(TextHelper.CleanHttpText(cp));
		                                    	                    // Marks the item as built from a direccion, unlike
		                                    	                    // the locality-only items below, which set this to
		                                    	                    // false.
		                                    	                    direccion.setTieneDireccion(true);
		                                    	                    direccion.setResultado("OK");
		                                    	                    
		                                    	                    // Añadir solo si hay codigo postal
		                                    	                    if (direccion.getCPLocalidad().equals("") == false || direccion.getDireccionCP().equals("") == false) {
                                                                    	// The item is kept when either the locality postal
                                                                    	// code or the address's own cp is non-empty as
                                                                    	// stored. For example, codpostal "" with cp "12345"
                                                                    	// is kept, while both empty drops the address.
                                                                    	Direcciones.add(direccion);
		                                    	                    }
		                                                		}
		                                                	}
	                    	                            }
	                    	                            else	// No tiene direcciones
	                    	                            {
	                    	                            	// Y construir objeto ResultadosCP con la localidad.
	                    	                            	
	                    	                            	// Creating object ResultadosCPItem.
	                                    	                ResultadosCPItem direccion = new ResultadosCPItem();
	                                    	                // Locality-only item: the address fields are set to
	                                    	                // empty strings directly rather than passed through
	                                    	                // CleanHttpText.
	                                    	                direccion.setTipoBusqueda(tipoBusqueda);
	                                    	                direccion.setCodigoProvincia(TextHelper.CleanHttpText(codProvincia));
	                                    	                direccion.setNombreProvincia(TextHelper.CleanHttpText(nombreProvincia));
	                                    	                direccion.setNombrePais(TextHelper.CleanHttpText(nombrePais));
	                                    	                direccion.setNombreLocalidad(TextHelper.CleanHttpText(nombreLocalidad));
	                                    	                direccion.setCPLocalidad(TextHelper.CleanHttpText(codPostal));
	                                    	                direccion.setTipoViaLocalidad(TextHelper.CleanHttpText(tipoVia));
	                                    	                direccion.setTieneDireccion(false);
	                                    	                direccion.setDireccionCalle("");
	                                    	                direccion.setDireccionPares("");
	                                    	                direccion.setDireccionImpares("");
	                                    	                direccion.setDireccionCP("");
	                                    	                direccion.setResultado("OK");

	                                    	                // Añadir solo si hay codigo postal
	                                    	                if (direccion.getCPLocalidad().equals("") == false) {
	                                    	                	// Here only the locality postal code can qualify the
	                                    	                	// item, because the address cp was set to empty
	                                    	                	// above.
	                                    	                	Direcciones.add(direccion);
	                                    	                }
	                                    	            }
	                                                }
	                                            }
	                                        }
	                                    }
	                                }
	                            }
                            }
                        }
                    }
                }
            }
		}
		catch (ParserConfigurationException e)
		{e.printStackTrace();}
        catch (UnsupportedEncodingException e)
        {e.printStackTrace();}
        catch (SAXException e)
		{e.printStackTrace();}
		catch (IOException e)
		{e.printStackTrace();}

        // Return array of ResultadosCPItem.
        return Direcciones;
	}
	
	//--------------------------------------------------------------------------------------------------------------
	//	Helpers
	//--------------------------------------------------------------------------------------------------------------
	
	private static void setFeatureIfSupported(DocumentBuilderFactory pFactory, String pFeature, boolean pValue)
	{
		try
		{
			// setFeature throws ParserConfigurationException when the implementation does not
			// support the feature; catching it lets parsing go on with that parser's default
			// setting.
			pFactory.setFeature(pFeature, pValue);
		}
		catch (ParserConfigurationException e)
		{
			// Feature not supported by this parser implementation.
		}
	}
	
	private ResultadosCPItem GetDireccionFromNode(Node pCategoryNode)
	{
		
		return null;
	}
}

package es.mellania.widget.webservices;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends SOAP 1.1 requests to one namespace and URL with ksoap2. Invoke, InvokeCP and the response
 * helpers are protected, so callers reach them from a subclass or from this package.
 */
public class Webservice
{
	// Service settings.
	private String 	m_Namespace	= "";
	private boolean m_IsDotNetService;
	
	// Web service URL.
	private String 	m_Url;
	
	// Timeout.
	private static final int TIMEOUT = 10;
	
	//--------------------------------------------------------------------------------------------------------------
	//	Constructor.
	//--------------------------------------------------------------------------------------------------------------
	public Webservice(String  pNamespace
					, boolean pIsDotNetService)
	{
		// The namespace is used both as the prefix of the SOAP action and as the namespace of the
		// request element.
		m_Namespace 	 = pNamespace;
		m_IsDotNetService = pIsDotNetService;
	}

	//--------------------------------------------------------------------------------------------------------------
	//	Namespace
	//--------------------------------------------------------------------------------------------------------------
	protected String getNamespace()
	{
		return m_Namespace;
	}

	//--------------------------------------------------------------------------------------------------------------
	//	URL
	//--------------------------------------------------------------------------------------------------------------
	public void setUrl(String pUrl)
	{
		// Must be set before Invoke or InvokeCP, because each call reads the URL when it builds
		// its transport.
		m_Url = pUrl;
	}

	public String getUrl()
	{
		return m_Url;
	}
	
	//--------------------------------------------------------------------------------------------------------------
	//	isDotNetService
	//--------------------------------------------------------------------------------------------------------------
	private boolean isDotNetService()
	{
		return m_IsDotNetService;
	}
		
	//--------------------------------------------------------------------------------------------------------------
	//	SOAP Communication
	//--------------------------------------------------------------------------------------------------------------
	
	// Invokes a web service method returning a complex object.
	protected SoapObject Invoke(String 								pMethodName
							  , ArrayList<WebserviceParam> 			InputParams) throws IOException
																					  , XmlPullParserException
																					  , SoapFault
	{
		// Build the request.
		
		// Construct SOAP Action
		String SOAP_ACTION = getNamespace() + "/" + pMethodName;
		
		// Define the request.
		SoapObject request = new SoapObject(getNamespace(), pMethodName);
		
		// Set input parameters.
		for (int i = 0; i < InputParams.size(); i++)
		{
			// Parameters are added in list order, and an empty list sends a request with no
			// parameters. The action here is namespace + "/" + method, so namespace "ns" and
			// method "Buscar" give "ns/Buscar".
			String Name  = InputParams.get(i).getName();
			Object Value = InputParams.get(i).getValue();
			request.addProperty(Name, Value);
		}
		
		// Create SOAP envelope.
		int timeout = 100000; // 100seconds
		// HttpTransportSE takes its timeout in milliseconds, so 100000 is 100 seconds. The TIMEOUT
		// field is not read here.
		HttpTransportSE httpTransport = new HttpTransportSE(getUrl(), timeout); // 100 secs timeout		
		httpTransport.debug = true;
		httpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		// After the call, the response is cast to SoapObject. A method that returns a primitive
		// therefore has to go through InvokeCP.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Controls how ksoap2 encodes the request for .NET services, so it must match the server
		// behind the URL.
		envelope.dotNet = m_IsDotNetService;
		envelope.setOutputSoapObject(request);
		
		// Make the request.
		httpTransport.call(SOAP_ACTION, envelope);
		
		System.out.println(httpTransport.requestDump);
		System.out.println(httpTransport.responseDump);

		// Read the response.
		return (envelope.getResponse() != null ? (SoapObject) envelope.getResponse() : null);
	}

	// Invokes a web service method returning a primitive value (SOAP action without separator).
	protected SoapPrimitive InvokeCP(String 							pMethodName
								   , ArrayList<WebserviceParam> 		InputParams) throws IOException
																							  , XmlPullParserException
																							  , SoapFault
	{
		// Build the request.
		
		// Construct SOAP Action
		String SOAP_ACTION = getNamespace() + pMethodName;
		
		// Define the request.
		SoapObject request = new SoapObject(getNamespace(), pMethodName);
		
		// Set input parameters.
		for (int i = 0; i < InputParams.size(); i++)
		{
			// Unlike Invoke, no "/" is inserted: namespace "ns" and method "Buscar" give the
			// action "nsBuscar". The namespace passed in must therefore already end with any
			// separator the server expects.
			String Name  = InputParams.get(i).getName();
			Object Value = InputParams.get(i).getValue();
			request.addProperty(Name, Value);
		}
		
		// Create SOAP envelope.
		int timeout = 100000; // 100seconds
		// 100000 ms is 100 seconds, as in Invoke.
		HttpTransportSE httpTransport = new HttpTransportSE(getUrl(), timeout); // 100 secs timeout		
		httpTransport.debug = true;
		httpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = m_IsDotNetService;
		envelope.setOutputSoapObject(request);
		
		// Make the request.
		httpTransport.call(SOAP_ACTION, envelope);
		
		System.out.println(httpTransport.requestDump);
		System.out.println(httpTransport.responseDump);

		// Read the response.
		return (envelope.getResponse() != null ? (SoapPrimitive) envelope.getResponse() : null);
	}

	//--------------------------------------------------------------------------------------------------------------
	//	Web Service Response Helpers
	//--------------------------------------------------------------------------------------------------------------
	
	// Gets a subnode.
	protected SoapObject getSubnode(SoapObject pParent, String pName) throws Exception
	{
		// Returns null when pName is not a child. This is detected only by the "illegal property"
		// prefix of the exception message; any other failure propagates to the caller.
		SoapObject ReturnValue = null;
		try
		{
			ReturnValue = (SoapObject) pParent.getProperty(pName);
		}
		catch(Exception ex)
		{
			// A non-existing node is reported as an "illegal property" error.
			if (ex.getMessage().startsWith("illegal property"))
				ReturnValue = null;
			else
				throw(ex);
		}
		return ReturnValue;
	}
	
	// Gets the value of an ending node.
	protected String getEndingNodeText(SoapObject pParent, String pName)
	{
		// Unlike getSubnode, a missing property is not caught here. An empty element reads as
		// "anyType{}" and is returned as null, and every value read is logged.
		Object Value = pParent.getProperty(pName);
		String ReturnValue = null;
		// An empty node is rendered as 'anyType{}'.
		if (Value.toString().equals("anyType{}"))
		{
			ReturnValue = null;
			Log.i("Webservice", pName + " = NULL");
		}
		else
		{
			ReturnValue = Value.toString();
			Log.i("Webservice", pName + " = " + ReturnValue);
		}
		
		return ReturnValue;
	}
		
	// Gets the number of subnodes.
	protected int getSubnodeCount(SoapObject pParent)
	{
		return pParent.getPropertyCount();
	}
	
	// Gets the index-th subnode.
	protected SoapObject getSubnodeAt(SoapObject pParent, int pPos)
	{
		// pPos runs from 0 to getSubnodeCount - 1. A child that is not a SoapObject fails the
		// cast.
		return (SoapObject) pParent.getProperty(pPos);
	}
}

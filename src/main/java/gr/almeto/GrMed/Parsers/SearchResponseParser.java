/*
 * A SAX handler that builds SearchResponse objects from point elements. A boolean flag per child
 * element tracks which one is open. characters() sends text to the field whose flag is set, and
 * the end of a point stores the current item and starts a new one. Results are read through
 * getItems once the document has been parsed.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SearchResponseParser extends DefaultHandler {

	private boolean in_longitude = false;
	private boolean in_latitude = false;
	private boolean in_name = false;
	private boolean in_address = false;
	private boolean in_phone = false;
	private boolean in_hours = false;
	/**
	 * At most one flag is expected to be true at a time. If several were true, characters() would
	 * use the first in its if-chain.
	 */
	private boolean in_found = false;
	// The list we fill with data to return later
	private ArrayList<SearchResponse> items = new ArrayList<SearchResponse>();

	// The item currently being parsed
	private SearchResponse item = new SearchResponse();

	// Returns the list of items we have parsed
	public ArrayList<SearchResponse> getItems() {
		// Returns the live list, which keeps growing if parsing continues.
		return items;   
	}

	/**
	 * SAX may deliver one element's text in several calls. The SearchResponse setters append, so
	 * the chunks are joined. Text found while no flag is set, such as whitespace between elements,
	 * is dropped.
	 */
	public void characters(char[] ch, int start, int length){
		String characters = new String(ch, start  , length );

		if (in_latitude)
			item.setLatitude(characters);
		else if (in_longitude)
			item.setLongitude(characters);
		else if (in_name)
			item.setName(characters);
		else if (in_address)
			item.setAddress(characters);
		else if (in_phone)
			item.setPhone(characters);
		else if (in_hours)
			item.setHours(characters);
		else if (in_found)
			item.setFound(characters);

	}

	// Called every time the parser finds an opening tag
	// (e.g. <name>)
	public void startElement(String namespaceURI, String localName, 
			String qName, Attributes atts) throws SAXException {
		// check the type of the element
		if (localName.equals("latitude")) 
		{
			// Each flag set here stays true until the matching end tag clears it in endElement.
			in_latitude=true;
		}else if (localName.equals("longitude")) 
		{
			in_longitude=true;
		}else if (localName.equals("name")) 
		{
			in_name=true;
		}else if (localName.equals("address")) 
		{
			in_address=true;
		}else if (localName.equals("phone")) 
		{
			in_phone=true;
		}else if (localName.equals("hours")) 
		{
			in_hours=true;
		}else if (localName.equals("found")) 
		{
			in_found=true;
		}

	}                    

	// Called every time the parser finds an  
	// ending tag(e.g. </someelement>)          
	public void endElement(String namespaceURI, String localName, 
			String qName) throws SAXException { 

		if (localName.equals("point")){

			// Fields read before the first point closes, or after the last one, stay in the
			// pending item and are never added to the list.
			items.add(item);  
			item = new SearchResponse(); 
		}
		else if (localName.equals("latitude")) 
		{
			in_latitude=false;
		}else if (localName.equals("longitude")) 
		{
			in_longitude=false;
		}
		else if (localName.equals("name")) 
		{
			in_name=false;
		}else if (localName.equals("address")) 
		{
			in_address=false;
		}
		else if (localName.equals("phone")) 
		{
			in_phone=false;
		}
		else if (localName.equals("hours")) 
		{
			in_hours=false;
		}else if (localName.equals("found")) 
		{
			in_found=false;
		}
	}                   

}

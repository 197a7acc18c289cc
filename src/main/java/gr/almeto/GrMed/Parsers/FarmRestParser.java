/*
 * A SAX handler that collects FarmRest entries from night-pharmacy XML. It keeps the date
 * attribute of a pois element and turns every farmakio element into one FarmRest built from its
 * attributes. After parsing, getFarmakeia and getDate return the results.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**	Parser for night pharmacies
 *
 */
public class FarmRestParser extends DefaultHandler{

	/**
	 * Stays null until a pois element is met; a later pois element overwrites it.
	 */
	private String date = null;

	private ArrayList<FarmRest> farmakeia = new ArrayList<FarmRest>();

	public ArrayList<FarmRest> getFarmakeia(){
		return this.farmakeia;
	}
	public String getDate(){
		return this.date;
	}
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// Matching uses localName, which SAX fills only when the parser is namespace-aware.
		if (localName.equals("pois")){
			/* Get the datetime of the XML file. */
			this.date = atts.getValue("date");
		}
		
		else if (localName.equals("farmakio")) {
			
			String area = "";
			String name = "";
			String address="";
			String tel = "";
			String hour = "";
			
			// getValue returns null for an absent attribute, so a FarmRest can receive null
			// fields. The "" initial values are always overwritten.
			area = atts.getValue("polh");
			name = atts.getValue("name");
			address = atts.getValue("address");
			tel = atts.getValue("tel");
			hour = atts.getValue("hour");

			this.farmakeia.add(new FarmRest(area,name,address,tel,hour));
		}
	}
}

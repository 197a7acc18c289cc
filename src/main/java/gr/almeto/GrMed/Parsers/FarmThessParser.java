/*
 * A SAX handler that turns each farmakio element into a FarmThess and remembers the date attribute
 * of the pois element. Attribute values are passed on unconverted; for example, metam stays the
 * string that FarmThessAdapter later compares with "false". Results are read after parsing through
 * getFarmakeia and getDate.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser for night pharmacies
 *
 */
public class FarmThessParser extends DefaultHandler{

	/**
	 * Null until a pois element has been read.
	 */
	private String date = null;

	private ArrayList<FarmThess> farmakeia = new ArrayList<FarmThess>();

	public ArrayList<FarmThess> getFarmakeia(){
		return this.farmakeia;
	}
	public String getDate(){
		return this.date;
	}
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		if (localName.equals("pois")){
			/* Get the datetime of the XML file. */
			this.date = atts.getValue("date");
		}
		
		else if (localName.equals("farmakio")) {
			String pham = "";
			String area = "";
			String address="";
			String tel = "";
			String tk = "";
			String metam= "";
			
			// Missing attributes come back as null from getValue and replace the "" defaults.
			pham = atts.getValue("name");
			area = atts.getValue("area");
			address = atts.getValue("address");
			tel = atts.getValue("tel");
			tk = atts.getValue("tk");
			metam = atts.getValue("metam");

			// The constructor takes address before area, which is not the order the attributes are
			// read above.
			this.farmakeia.add(new FarmThess(pham,address,area,tel,tk,metam));

		}
	}
}

/*
 * SAX handler that collects hospital entries. Each "nosokomeio" start tag becomes one EfHospitals
 * built from its attributes, and a "pois" start tag records its date attribute. Callers read both
 * through the getters after parsing.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EfHospitalsParser extends DefaultHandler{
	private ArrayList<EfHospitals> nosokomeia;
	private String date=null;
	
	public EfHospitalsParser() {
		super();
		nosokomeia = new ArrayList<EfHospitals>();
		
	}
	
	public ArrayList<EfHospitals> getNosokomeia(){
		// Returns the same list the handler appends to, so reading it during a parse gives a
		// partial list.
		return this.nosokomeia;
    }

	public String getDate(){
		return this.date;
    }
	
	/**
	 * Matches on localName, which SAX fills only when the parser is namespace aware; end tags,
	 * text and any other element are ignored.
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			String name=null;
			String address=null;
			String dimos=null;
			String fromhour=null;
			String untilhour=null;
			String categ=null;
			
		
		      if (localName.equals("pois")) { 
		              // Extract an Attribute
		              this.date=(atts.getValue("date"));
       		      } 
		      else if (localName.equals("nosokomeio")) {
		        		  name=atts.getValue("name");
		        		  dimos=atts.getValue("dimos");
		        		  address=atts.getValue("address");
		        		  categ=atts.getValue("categ");
		        		  fromhour=atts.getValue("fromhour");
		        		  untilhour=atts.getValue("untilhour");
		        		  // getValue returns null for a missing attribute, and that null is stored
		        		  // in the entry.
		        		  nosokomeia.add(new EfHospitals(name, address, dimos, categ, fromhour, untilhour));
		      } 

	}


}

/*
 * SAX handler that turns each "farmakio" start tag into a FarmAth, in document order, built from
 * its name, area, when, address and tel attributes. It also keeps the date attribute of the "pois"
 * tag; callers read both after the parse.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FarmAthParser extends DefaultHandler{
	private ArrayList<FarmAth> farmakeia;
	private String date=null;
	
	public FarmAthParser() {
		super();
		farmakeia = new ArrayList<FarmAth>();
		
	}
	
	public ArrayList<FarmAth> getFarmakeia(){
		return this.farmakeia;
    }

	public String getDate(){
		return this.date;
    }
	
	/**
	 * Elements are matched by localName, which is empty unless the parser is namespace aware, and
	 * in that case no entries are collected.
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			
			String name=null;
			String area=null;
			String when=null;
			String address=null;
			String tel=null;

		
		      if (localName.equals("pois")) { 
		              // Extract an Attribute
		              this.date=(atts.getValue("date"));
       		      } 
		      else if (localName.equals("farmakio")) {
		        		  name=atts.getValue("name");
		        		  area=atts.getValue("area");
		        		  when=atts.getValue("when");
		        		  address=atts.getValue("address");
		        		  tel=atts.getValue("tel");
		        		  // getValue returns null for an absent attribute, and that null is passed
		        		  // to the constructor.
		        		  farmakeia.add(new FarmAth(name, area, when, address, tel));
		      } 

	}


}

/*
 * A SAX handler that creates a POI from every poi element's nomos, cat, addr, name and id
 * attributes and collects them in document order. The id is what POIAdapter later uses to look up
 * a phone through RestInfo. getPOIs returns the list after parsing.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class POIParser extends DefaultHandler{


    private ArrayList<POI> pois = new ArrayList<POI>();

    public ArrayList<POI> getPOIs(){
            return this.pois;
    }
            
    public void startElement(String namespaceURI, String localName,
                    String qName, Attributes atts) throws SAXException {
            // Only poi elements are read; their children and text content are ignored.
            if (localName.equals("poi")) {
                    String nomos = "";
                    String cat = "";
                    String addr="";
                    String name = "";
                    String id = "";

                    nomos = atts.getValue("nomos");
                    cat = atts.getValue("cat");
                    addr = atts.getValue("addr");
                    name = atts.getValue("name");
                    id = atts.getValue("id");

                    // Absent attributes reach the POI constructor as null.
                    pois.add(new POI(nomos,cat,addr,name,id));
            }
    }
}

/*
 * A SAX handler that builds an Omoio from every poi element, reading the nomos, cat, addr, name
 * and tel attributes. Other elements are ignored, and the collected list is returned by getOmoiop
 * once parsing ends.
 */
package gr.almeto.GrMed.Parsers;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser for Omoio items
 *
 */
public class OmoioParser extends DefaultHandler{


    /**
     * Grows by one entry per poi element, in document order.
     */
    private ArrayList<Omoio> omoiop = new ArrayList<Omoio>();

    public ArrayList<Omoio> getOmoiop(){
            return this.omoiop;
    }
            
    public void startElement(String namespaceURI, String localName,
                    String qName, Attributes atts) throws SAXException {
            // Matches on localName, which is filled only when the SAX parser is namespace-aware.
            if (localName.equals("poi")) {
                    String nomos = "";
                    String cat = "";
                    String addr="";
                    String name = "";
                    String tel = "";

                    nomos = atts.getValue("nomos");
                    cat = atts.getValue("cat");
                    addr = atts.getValue("addr");
                    name = atts.getValue("name");
                    tel = atts.getValue("tel");

    				// Any attribute missing from the element arrives here as null.
    				omoiop.add(new Omoio(nomos,cat,addr,name,tel));
            }
    }
}

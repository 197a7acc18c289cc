/*
 * Holds one hospital entry as six strings: name, address, dimos, category and the from and until
 * hours, each with a getter and a setter. EfHospitalsParser fills it from XML attributes, and
 * EfHospitalsAdapter reads it to fill a list row.
 */
package gr.almeto.GrMed.Parsers;

public class EfHospitals {	
	private String name="";
	private String address="";
	private String dimos="";
	private String categ="";
	private String fromhour="";
	private String untilhour="";

	
	/**
	 * Arguments are stored as given, so a null here, such as the parser passes for a missing
	 * attribute, replaces the "" default.
	 */
	public EfHospitals(String name, String address, String dimos, String categ, String fromhour, String untilhour){
		this.name=name;
		this.address=address;
		this.dimos=dimos;
		this.categ=categ;
		this.fromhour=fromhour;
		this.untilhour=untilhour;
		
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getDimos() {
		return dimos;
	}
	public void setDimos(String dimos) {
		this.dimos = dimos;
	}
	
	/**
	 * getCat and setCat read and write the categ field even though their names differ from it.
	 */
	public String getCat() {
		return categ;
	}
	public void setCat(String categ) {
		this.categ = categ;
	}
	
	public String getFromhour() {
		return fromhour;
	}
	public void setFromhour(String fromhour) {
		this.fromhour = fromhour;
	}
	public String getUntilhour() {
		return untilhour;
	}
	public void setUntilhour(String untilhour) {
		this.untilhour = untilhour;
	}

}

package gr.almeto.GrMed.Parsers;

/**
 * One health unit from the file.xml asset; id names its page in the health guide.
 */
public class POI {
	private String nomos="";
	private String cat="";
	private String addr="";
	private String name="";
	private String id="";

	/**
	 * The constructor overwrites the empty defaults, so a null argument stays null.
	 */
	public POI(String nomos, String cat, String addr, String name, String id){
		this.nomos=nomos;
		this.cat=cat;
		this.addr=addr;
		this.name=name;
		this.id=id;
	}

	public String getNomos() {
		return nomos;
	}
	public String getCat() {
		return cat;
	}
	public String getAddr() {
		return addr;
	}
	public String getName() {
		return name;
	}
	public String getId() {
		return id;
	}
}

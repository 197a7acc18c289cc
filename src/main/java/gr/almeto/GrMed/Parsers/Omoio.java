/*
 * Carries one homeopathic pharmacy as five strings set by the constructor. cat has no getter, so
 * only nomos, addr, name and tel can be read back.
 */
package gr.almeto.GrMed.Parsers;

/**
 * One homeopathic pharmacy from the omoiop.xml asset.
 */
public class Omoio {
	private String nomos="";
	private String cat="";
	private String addr="";
	private String name="";
	private String tel="";

	public Omoio(String nomos, String cat, String addr, String name, String tel){
		this.nomos=nomos;
		this.cat=cat;
		this.addr=addr;
		this.name=name;
		this.tel=tel;
	}

	public String getNomos() {
		return nomos;
	}
	public String getAddr() {
		return addr;
	}
	public String getName() {
		return name;
	}
	public String getTel() {
		return tel;
	}
}

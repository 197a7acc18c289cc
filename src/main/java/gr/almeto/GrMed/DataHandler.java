/*
 * Keeps the application's pharmacy, hospital, homeopathic and point-of-interest data in public
 * static lists and refreshes them from remote XML feeds or bundled assets. A caller goes through a
 * get method, which either reloads or raises the matching ServiceNotifier event at once. A loader
 * fetches or opens the XML, parses it with its own handler and a reader from the shared factory,
 * reassigns the static list and, for feeds, its date field, and then raises the event. The Athens
 * loader runs on the calling thread and every other loader on a new thread, so events can arrive
 * on any thread. Listeners read the static fields directly once their event arrives.
 */
package gr.almeto.GrMed;

import gr.almeto.GrMed.Parsers.EfHospitals;
import gr.almeto.GrMed.Parsers.EfHospitalsParser;
import gr.almeto.GrMed.Parsers.FarmAth;
import gr.almeto.GrMed.Parsers.FarmAthParser;
import gr.almeto.GrMed.Parsers.FarmRest;
import gr.almeto.GrMed.Parsers.FarmRestParser;
import gr.almeto.GrMed.Parsers.FarmThess;
import gr.almeto.GrMed.Parsers.FarmThessParser;
import gr.almeto.GrMed.Parsers.Omoio;
import gr.almeto.GrMed.Parsers.OmoioParser;
import gr.almeto.GrMed.Parsers.POI;
import gr.almeto.GrMed.Parsers.POIParser;
import gr.almeto.GrMed.Service.ServiceNotifier;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Handles parsing for all data needed by the application.
 * The loading functions notify the listening activity through the
 * {@link ServiceNotifier} once the data is available.
 *
 */

public class DataHandler {

	/**
	 * Source of each network-loaded set, one per feed loader; the POI and homeopathic sets come
	 * from assets instead, so they have no entry here.
	 */
	private static final String URLath = "http://www.pharmacy-data.example/uploads/ath.xml";
	private static final String URLrest = "http://www.pharmacy-data.example/uploads/else.xml";
	private static final String URLthess = "http://www.pharmacy-data.example/uploads/thess.xml";
	private static final String URLpeiraias = "http://www.pharmacy-data.example/uploads/peiraias.xml";
	private static final String urlathinahosp = "http://www.pharmacy-data.example/uploads/athenshosp.xml";
	private static final String urlthesshosp = "http://www.pharmacy-data.example/uploads/thessalonikihosp.xml";
	
	/**
	 * Created once when the class loads and shared by every loader; each load asks it for a fresh
	 * SAXParser and XMLReader instead of keeping one.
	 */
	private static SAXParserFactory spf = newParserFactory();

	/**
	 * Builds a namespace-aware factory, so the handlers get the localName they match, with external
	 * general entities, external parameter entities and external DTD loading switched off. A parser
	 * that rejects one of these features only prints the error, and the remaining features are
	 * still applied. The map screen parses the geocoder's answer with one too.
	 */
	static SAXParserFactory newParserFactory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		String[] disabledFeatures = {
				"http://xml.org/sax/features/external-general-entities",
				"http://xml.org/sax/features/external-parameter-entities",
				"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		for (String feature : disabledFeatures) {
			try {
				factory.setFeature(feature, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return factory;
	}

	/**
	 * These start empty, so the first non-forced get of any set loads it; loaders reassign these
	 * fields to the handler's list rather than filling the existing one.
	 */
	public static ArrayList<FarmAth> farmakeiaAthinas = new ArrayList<FarmAth>();
	public static ArrayList<FarmRest> farmakeiaPeiraia = new ArrayList<FarmRest>();
	public static ArrayList<FarmThess> farmakeiaThess = new ArrayList<FarmThess>();
	public static ArrayList<FarmRest> farmakeiaRest = new ArrayList<FarmRest>();
	public static ArrayList<POI> pois = new ArrayList<POI>();
	public static ArrayList<Omoio> omoiop = new ArrayList<Omoio>();
	public static ArrayList<EfHospitals> attikihospitals = new ArrayList<EfHospitals>();
	public static ArrayList<EfHospitals> thesshospitals = new ArrayList<EfHospitals>();

	
	/**
	 * Each holds the date string that its feed's handler reports, and stays null until that feed's
	 * first load completes; the homeopathic and POI sets keep no date.
	 */
	public static String farmakeiaAthinas_date = null;
	public static String farmakeiaPeiraia_date = null;
	public static String farmakeiaThess_date = null;
	public static String farmakeiaRest_date = null;
	public static String attikihospitals_date = null;
	public static String thesshospitals_date = null;
	
	/**
	 * Refreshes every data set at startup except the homeopathic pharmacies, which come from a
	 * bundled asset and is loaded only if empty. getfarmakeiaAthinas runs loadAth on this thread,
	 * so init blocks until the Athens feed has been fetched and parsed.
	 */
	public static void init(){
		// The calls run in this order, so the Athens list is set before the other loaders start;
		// those finish in no fixed order.
		getfarmakeiaAthinas(true);
		getfarmakeiaThess(true);
		getfarmakeiaPeiraia(true);
		getfarmakeiaRest(true);
		getPOIs(true);
		getOmoiopathitika(false);
		getNosokomeiaAttikis(true);
		getNosokomeiaThess(true);
	}
	/**
	 * Each get method follows the same rule. With forceupdate, or when the cache is null or empty,
	 * it reloads and the loader sends the event. Otherwise it sends the event at once from the
	 * caller's thread. Event codes: 1 Athens, 2 Thessaloniki, 3 rest, 4 POIs, 5 homeopathic,
	 * 6 Attica hospitals, 7 Thessaloniki hospitals, 8 Piraeus.
	 */
	public static void getNosokomeiaThess(boolean forceupdate){
		if(forceupdate){
			loadNosokomeiaThess();
		}else{
			// A null list is treated like an empty one, so it also triggers a reload rather than
			// the event.
			if(thesshospitals == null || thesshospitals.size() < 1){
				loadNosokomeiaThess();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedThessHosp);

			}
		}
	}
	public static void getNosokomeiaAttikis(boolean forceupdate){
		if(forceupdate){
			loadNosokomeiaAttikis();
		}else{
			if(attikihospitals == null || attikihospitals.size() < 1){
				loadNosokomeiaAttikis();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedAttikiHosp);

			}
		}
	}
	
	public static void getOmoiopathitika(boolean forceupdate) {
		if (forceupdate) {
			loadOmoio();
		} else {
			if (omoiop == null || omoiop.size() < 1) {
				loadOmoio();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedOmoio);
			}
		}
	}

	public static void getPOIs(boolean forceupdate) {
		if (forceupdate) {
			loadPOIs();
		} else {
			if (pois == null || pois.size() < 1) {
				loadPOIs();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedPOIs);
			}
		}
	}

	public static void getfarmakeiaAthinas(boolean forceupdate) {
		if (forceupdate) {
			loadAth();
		} else {
			if (farmakeiaAthinas == null || farmakeiaAthinas.size() < 1) {
				loadAth();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedAth);
			}
		}
	}
	public static void getfarmakeiaPeiraia(boolean forceupdate) {
		if (forceupdate) {
			loadPeiraias();
		} else {
			if (farmakeiaPeiraia == null || farmakeiaPeiraia.size() < 1) {
				loadPeiraias();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedPeiraia);
			}
		}
	}


	public static void getfarmakeiaThess(boolean forceupdate) {
		if (forceupdate) {
			loadThess();
		} else {
			if (farmakeiaThess == null || farmakeiaThess.size() < 1) {
				loadThess();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedThess);
			}
		}
	}

	public static void getfarmakeiaRest(boolean forceupdate) {
		if (forceupdate) {
			loadRest();
		} else {
			if (farmakeiaRest == null || farmakeiaRest.size() < 1) {
				loadRest();
			} else {
				ServiceNotifier.sendEvent(ServiceNotifier.fetchedRest);
			}
		}
	}

	private static void loadNosokomeiaThess() {
		// Fetching and parsing run on a worker thread, so the get method returns at once and the
		// event is sent later from that worker.
		new Thread(new Runnable(){

			@Override
			public void run() {
				XMLReader xr = null;
        		EfHospitalsParser efhospitalsparser =new EfHospitalsParser();
				InternetFetcher internetfetcher = new InternetFetcher();
				// The whole feed is read into a String first and the parser reads it back through
				// a StringReader, so parsing starts only after the fetch returns.
				String xml = internetfetcher.fetchURL(urlthesshosp);
        		try {
					// If creating the reader fails, xr stays null; the next try then fails and is
					// caught as well, so the finally block still runs and sends the event.
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try{
					InputSource inStream = new InputSource();
					inStream.setCharacterStream(new StringReader(xml));
					xr.setContentHandler(efhospitalsparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					thesshospitals = efhospitalsparser.getNosokomeia();
					thesshospitals_date = efhospitalsparser.getDate();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedThessHosp);

				}
			}
		}).start();
		
	}
	private static void loadNosokomeiaAttikis() {
		new Thread(new Runnable(){

			@Override
			public void run() {
				XMLReader xr = null;
        		EfHospitalsParser efhospitalsparser =new EfHospitalsParser();
				InternetFetcher internetfetcher = new InternetFetcher();
				// Same flow as loadNosokomeiaThess with the Attica feed; each uses its own
				// EfHospitalsParser, so the two can run at the same time, as they do when init
				// starts both.
				String xml = internetfetcher.fetchURL(urlathinahosp);
        		try {
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try{
					InputSource inStream = new InputSource();
					inStream.setCharacterStream(new StringReader(xml));
					xr.setContentHandler(efhospitalsparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				}finally {
					attikihospitals = efhospitalsparser.getNosokomeia();
					attikihospitals_date = efhospitalsparser.getDate();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedAttikiHosp);

				}
			}
		}).start();
		
	}
	/**
	 * Reads the bundled omoiop.xml asset through StaticTools' active activity, so one must be set
	 * before this thread runs.
	 */
	private static void loadOmoio() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				XMLReader xr = null;
				OmoioParser omoioparser = new OmoioParser();
				try {
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					// An InputSource over the asset's byte stream lets the parser work out the
					// encoding from the XML itself, whereas the feed loaders hand it text the
					// fetcher has already decoded.
					InputSource inStream = new InputSource(StaticTools.getActiveActivity().getAssets().open("omoiop.xml"));
					xr.setContentHandler(omoioparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					omoiop = omoioparser.getOmoiop();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedOmoio);
				}
			}
		}).start();
	}


	private static void loadPOIs() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				XMLReader xr = null;
				POIParser poiparser = new POIParser();
				try {
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					// Parses the bundled file.xml asset, so every load yields the same list
					// without any network access; Diagnwstika filters it by getNomos and getCat.
					InputSource inStream = new InputSource(StaticTools.getActiveActivity().getAssets().open("file.xml"));
					xr.setContentHandler(poiparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					pois = poiparser.getPOIs();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedPOIs);
				}
			}
		}).start();
	}
	
	/**
	 * Piraeus shares FarmRestParser and the FarmRest item type with loadRest; only the source, the
	 * target fields and the event differ.
	 */
	private static void loadPeiraias() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				XMLReader xr = null;
				FarmRestParser farmrestparser = new FarmRestParser();
				InternetFetcher internetfetcher = new InternetFetcher();
				String xml = internetfetcher.fetchURL(URLpeiraias);

				try {
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					InputSource inStream = new InputSource();
					inStream.setCharacterStream(new StringReader(xml));
					xr.setContentHandler(farmrestparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					farmakeiaPeiraia = farmrestparser.getFarmakeia();
					farmakeiaPeiraia_date = farmrestparser.getDate();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedPeiraia);
				}
			}
		}).start();
	}


	private static void loadThess() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				XMLReader xr = null;
				FarmThessParser farmthessparser = new FarmThessParser();
				InternetFetcher internetfetcher = new InternetFetcher();
				String xml = internetfetcher.fetchURL(URLthess);

				try {
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					InputSource inStream = new InputSource();
					inStream.setCharacterStream(new StringReader(xml));
					xr.setContentHandler(farmthessparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					// The event is sent only after both the list and its date are set, on this
					// same worker thread.
					farmakeiaThess = farmthessparser.getFarmakeia();
					farmakeiaThess_date = farmthessparser.getDate();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedThess);
				}
			}
		}).start();
	}

	private static void loadRest() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				XMLReader xr = null;
				// A FarmRestParser separate from the one in loadPeiraias, so the two feeds, both
				// started by init, never share handler state.
				FarmRestParser farmrestparser = new FarmRestParser();
				InternetFetcher internetfetcher = new InternetFetcher();
				String xml = internetfetcher.fetchURL(URLrest);

				try {
					xr = spf.newSAXParser().getXMLReader();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					InputSource inStream = new InputSource();
					inStream.setCharacterStream(new StringReader(xml));
					xr.setContentHandler(farmrestparser);
					xr.parse(inStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {

					farmakeiaRest = farmrestparser.getFarmakeia();
					farmakeiaRest_date = farmrestparser.getDate();
					ServiceNotifier.sendEvent(ServiceNotifier.fetchedRest);
				}
			}
		}).start();
	}

	// Runs on the caller's thread, unlike the other loaders.
	private static void loadAth() {
		XMLReader xr = null;
		FarmAthParser farmathparser = new FarmAthParser();
		InternetFetcher internetfetcher = new InternetFetcher();
		// With no worker thread here, the caller waits for fetchURL and the parse, so init moves
		// on only once the Athens list and date are set.
		String xml = internetfetcher.fetchURL(URLath);

		try {
			xr = spf.newSAXParser().getXMLReader();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(xml));
			xr.setContentHandler(farmathparser);
			xr.parse(inStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			farmakeiaAthinas = farmathparser.getFarmakeia();
			farmakeiaAthinas_date = farmathparser.getDate();
			ServiceNotifier.sendEvent(ServiceNotifier.fetchedAth);
		}
	}
}

package gr.almeto.GrMed;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int attikifarmakeia_array=0x7f050003;
        public static final int klinikes_array=0x7f050000;
        public static final int nomoi_array=0x7f050001;
        public static final int nomoifarmakeia_array=0x7f050002;
        public static final int omoiopfarmakeia_array=0x7f050005;
        public static final int thessfarmakeia_array=0x7f050004;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int agkistri=0x7f020000;
        public static final int aimorragia=0x7f020001;
        public static final int back=0x7f020002;
        public static final int background=0x7f020003;
        public static final int backgroundcopy=0x7f020004;
        public static final int backgroundnew=0x7f020005;
        public static final int backother=0x7f020006;
        public static final int bar_top=0x7f020007;
        public static final int barentry=0x7f020008;
        public static final int bartop=0x7f020009;
        public static final int dagkwma=0x7f02000a;
        public static final int diagkentra2=0x7f02000b;
        public static final int diagnostikakentra=0x7f02000c;
        public static final int efimereuonta=0x7f02000d;
        public static final int egauma=0x7f02000e;
        public static final int ekab=0x7f02000f;
        public static final int ekabsketo=0x7f020010;
        public static final int ellada=0x7f020011;
        public static final int farmakeia=0x7f020012;
        public static final int farmakeio=0x7f020013;
        public static final int hlektroplhksia=0x7f020014;
        public static final int home=0x7f020015;
        public static final int hospitals=0x7f020016;
        public static final int icon=0x7f020017;
        public static final int icon1=0x7f020018;
        public static final int idiotikes=0x7f020019;
        public static final int idiotikesklinikes=0x7f02001a;
        public static final int ika=0x7f02001b;
        public static final int ikalogo=0x7f02001c;
        public static final int ikasketo=0x7f02001d;
        public static final int katagma=0x7f02001e;
        public static final int kentraygeias=0x7f02001f;
        public static final int logohtc=0x7f020020;
        public static final int logohtcsmall=0x7f020021;
        public static final int mikroskopio=0x7f020022;
        public static final int movasthenoforo=0x7f020023;
        public static final int movdiagnwtikakentra=0x7f020024;
        public static final int moveklinikes=0x7f020025;
        public static final int movika=0x7f020026;
        public static final int movnosokomeio=0x7f020027;
        public static final int movstauros=0x7f020028;
        public static final int myth=0x7f020029;
        public static final int nosokom=0x7f02002a;
        public static final int nosokomeia=0x7f02002b;
        public static final int nosokomeiaattiki=0x7f02002c;
        public static final int nosokomeiathess=0x7f02002d;
        public static final int oroixrisis=0x7f02002e;
        public static final int pharmaentry=0x7f02002f;
        public static final int pharmaentrycopy=0x7f020030;
        public static final int plaisiogreen=0x7f020031;
        public static final int plaisiomov=0x7f020032;
        public static final int prwtesvoitheies=0x7f020033;
        public static final int refresh=0x7f020034;
        public static final int snake=0x7f020035;
        public static final int spitaki=0x7f020036;
        public static final int stauros=0x7f020037;
        public static final int staurosentry=0x7f020038;
        public static final int sxetika=0x7f020039;
        public static final int synexeia=0x7f02003a;
        public static final int tilefona=0x7f02003b;
        public static final int valitsa=0x7f02003c;
    }
    public static final class id {
        public static final int agkistri=0x7f070038;
        public static final int aimorragia=0x7f070033;
        public static final int button1=0x7f07000b;
        public static final int button2=0x7f07000d;
        public static final int button3=0x7f07000e;
        public static final int button4=0x7f07000f;
        public static final int buttonpeir=0x7f07000c;
        public static final int dagkwma=0x7f070037;
        public static final int date=0x7f070010;
        public static final int diagnwstika=0x7f070025;
        public static final int egkauma=0x7f070036;
        public static final int ekab=0x7f070024;
        public static final int ellada=0x7f070021;
        public static final int farmakeia=0x7f070020;
        public static final int hitemAddress=0x7f070017;
        public static final int hitemArea=0x7f070016;
        public static final int hitemFrom=0x7f070018;
        public static final int hitemName=0x7f070015;
        public static final int hitemUntil=0x7f070019;
        public static final int home=0x7f07002e;
        public static final int hospitals=0x7f070022;
        public static final int ika=0x7f070027;
        public static final int ilektroplhksia=0x7f070035;
        public static final int katagma=0x7f070032;
        public static final int kentraygeias=0x7f070023;
        public static final int klinikes=0x7f070026;
        public static final int listView1=0x7f070011;
        public static final int mytext=0x7f070031;
        public static final int myth=0x7f070034;
        public static final int mytitle=0x7f070030;
        public static final int nosokomeia=0x7f070012;
        public static final int nosokomeia1=0x7f070013;
        public static final int oroixrisis=0x7f07003a;
        public static final int prwtesvoitheies=0x7f070009;
        public static final int refresh=0x7f07002f;
        public static final int relativeback=0x7f070006;
        public static final int scrollView1=0x7f070028;
        public static final int showpratmap=0x7f070004;
        public static final int sima=0x7f07001d;
        public static final int snake=0x7f070039;
        public static final int spinner=0x7f070005;
        public static final int spinner1=0x7f070014;
        public static final int spinner2=0x7f07001b;
        public static final int spinner3=0x7f07001c;
        public static final int spinner4=0x7f07001a;
        public static final int sxetika=0x7f07000a;
        public static final int synexeia=0x7f07003b;
        public static final int textView1=0x7f070029;
        public static final int thessitemAddress=0x7f070001;
        public static final int thessitemArea=0x7f070007;
        public static final int thessitemHour=0x7f07001f;
        public static final int thessitemName=0x7f070000;
        public static final int thessitemTel=0x7f070002;
        public static final int thessitemWhen=0x7f070003;
        public static final int thessitemline1=0x7f07002a;
        public static final int thessitemline2=0x7f07002b;
        public static final int thessitemline3=0x7f07002c;
        public static final int thessitemline4=0x7f07002d;
        public static final int thlefwno=0x7f070008;
        public static final int webView1=0x7f07001e;
    }
    public static final class layout {
        public static final int actshowprat=0x7f030000;
        public static final int athhosp=0x7f030001;
        public static final int athitem=0x7f030002;
        public static final int bottombar=0x7f030003;
        public static final int farmakeia=0x7f030004;
        public static final int farmthesslist=0x7f030005;
        public static final int hospitals=0x7f030006;
        public static final int nomoi=0x7f030007;
        public static final int nomoifarmakeia=0x7f030008;
        public static final int nosokomeiaitem=0x7f030009;
        public static final int omoiopitem=0x7f03000a;
        public static final int omoiopspinner=0x7f03000b;
        public static final int perioxesattiki=0x7f03000c;
        public static final int perioxesthess=0x7f03000d;
        public static final int poiitem=0x7f03000e;
        public static final int protesodigies=0x7f03000f;
        public static final int restitem=0x7f030010;
        public static final int services=0x7f030011;
        public static final int simpledialog=0x7f030012;
        public static final int tabs=0x7f030013;
        public static final int thessitem=0x7f030014;
        public static final int topbar=0x7f030015;
        public static final int voitheies=0x7f030016;
        public static final int voitheiescat=0x7f030017;
        public static final int welcomescreen=0x7f030018;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int attiki=0x7f040003;
        public static final int attikifarmakeia=0x7f04000b;
        public static final int hello=0x7f040000;
        public static final int htc=0x7f040002;
        public static final int klinikiselection=0x7f040008;
        public static final int nomoifarmakeia=0x7f04000a;
        public static final int nomosselection=0x7f040009;
        public static final int omoiopathitika=0x7f040007;
        public static final int omoiopfarmakeia=0x7f04000d;
        public static final int peiraias=0x7f040004;
        public static final int thessaloniki=0x7f040005;
        public static final int thessfarmakeia=0x7f04000c;
        public static final int ypoloiphellada=0x7f040006;
    }
    public static final class style {
        public static final int FarmakeiaButtons=0x7f060000;
    }
}

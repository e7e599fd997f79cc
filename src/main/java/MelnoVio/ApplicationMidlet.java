/*
 * Starts the app by copying descriptor properties into ConfigValue, then uses a flag kept under
 * the key "CheckADD" in Configuration to decide whether ads may run. When the flag already reads
 * "Yes", or IOF is "No", the screens are built and a start ad is shown at once. Otherwise a
 * loading screen stays up while HTTPPost asks a server, and a "Yes" reply sets and stores the
 * flag. The static display and midlet fields let other classes switch screens, and midpStop either
 * exits or shows an end ad depending on the same flag.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver{

    public static Display display;
    private MainCanvas mainCanvas;
    public static ApplicationMidlet midlet;
    private String storeUrl = "http://store.example/publisher/Sample%20Publisher";
    private CommanFunctions commonFunctions;
    private ShowTopTen topTenScreen;
    private SMSSend smsSend;
    private String dataErrorMessage = "Data connection unavailable";
    public static String pasString = "Yes";
    public static String isRFWP = "";
    private String addCheckKey = "CheckADD";
    private boolean serverApproved = false;
    private GetFullScreenAdd fullScreenAds;
    public void constructorMainApp() {
    }

    public void startMainApp() {
        System.out.println("startMainApp");
        // serverApproved is set only in startApp, after a "Yes" reply in this run, so a flag that
        // came from storage or from IOF leads to the loading canvas (built with true) instead of
        // straight to the main canvas.
        if (isRFWP.equalsIgnoreCase(pasString) && !serverApproved) {
            LoadingCanvas loading = new LoadingCanvas(this, true);
            display.setCurrent(loading);
        } else {
            callMainCanvas();
        }
    }

    public void ExisMainApp() {
        destroyApp(true);
    }

    protected void startApp() {
        try {
            // An exception in any parse below, such as a missing or non-numeric SMID, skips every
            // assignment after it, so ConfigValue.smidNumber keeps its old value.
            ConfigValue.version = "Version " + getAppProperty("MIDlet-Version");
            ConfigValue.vendor = getAppProperty("MIDlet-Vendor");
            ConfigValue.appName = getAppProperty("MIDlet-Name");
            ConfigValue.smid = getAppProperty("SMID");
            ConfigValue.stats = getAppProperty("STATS");
            ConfigValue.iof = getAppProperty("IOF");
            getAppProperty("ZID");
            getAppProperty("IA-X-appID");
            getAppProperty("WWWD");
            ConfigValue.smidNumber = Integer.parseInt(ConfigValue.smid);
        } catch (Exception e) {
        }

        display = Display.getDisplay(this);
        commonFunctions = new CommanFunctions();
        midlet = this;
        String checkSTR = "";
        try {
            if (ConfigValue.iof.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                Configuration.Set(addCheckKey, pasString);
            }
            isRFWP = Configuration.Get(addCheckKey);
            if (isRFWP.equalsIgnoreCase(pasString)) {
////////// instance of classes
                smsSend = new SMSSend(this);
                topTenScreen = new ShowTopTen();
                mainCanvas = new MainCanvas(this);
                showFullScreenAd();
            } else {
                LoadingCanvas loading = new LoadingCanvas(this, false);
                display.setCurrent(loading);
                try {
                    checkSTR = HTTPPost.instanse().HttpByPost();
                } catch (Exception e) {
                    commonFunctions.showAlertExit(dataErrorMessage);
                }
                // Turning a null reply into "" keeps the equalsIgnoreCase test below from
                // throwing; a failed request also leaves it "" after the exit alert.
                if (checkSTR == null) {
                    checkSTR = "";
                }
////////// instance of classes
                smsSend = new SMSSend(this);
                topTenScreen = new ShowTopTen();
                mainCanvas = new MainCanvas(this);
                if (checkSTR.equalsIgnoreCase(pasString)) {
                    serverApproved = true;
                    isRFWP = pasString;
                    Configuration.Set(addCheckKey, pasString);
                    showFullScreenAd();
                } else {
                    // Any reply other than "Yes" shows no ad and leaves the loading canvas on
                    // screen with its flag raised.
                    loading.flag = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }
    private void showFullScreenAd(){
        fullScreenAds = new GetFullScreenAdd(this, ConfigValue.smidNumber, ConfigValue.stats, this);
        fullScreenAds.showAtStart();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void iOpenUrl(String url) {
        if (url.length() == 0 || !url.startsWith("http")) {
            url = storeUrl;
        }
        try {
            System.out.println("iOpenUrl " + url);
            // Errors from platformRequest are swallowed, so a failed open gives no feedback.
            platformRequest(url);
        } catch (Exception ex) {
        }
    }

    public void callSmsStoreCanvas() {
    }

    public void callShowTopTen() {
        display.setCurrent(topTenScreen);
    }

    public void callMainCanvas() {
        display.setCurrent(mainCanvas);
    }

    public void ShowNumberbox() {
        display.setCurrent(smsSend.form);
    }

    public void callSmsNumber(String msg) {
        // SMSSendInit prepares the form with the message, then shows it through ShowNumberbox.
        smsSend.SMSSendInit(display, msg);
    }

    public void midpStop() {
        // Without the stored "Yes" flag the app exits at once; with it, a fresh ad object is
        // created to show the end ad.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        } else {
            fullScreenAds = new GetFullScreenAdd(this, ConfigValue.smidNumber, ConfigValue.stats, this);
            fullScreenAds.showAtEnd();
        }
    }
}

/*
 * Shows one of ten bundled images full screen, with a banner ad above and below it, plus a second
 * screen holding that image's text in a ScrollableTextFieldExt and an SMS action. Key and pointer
 * events change the screen, the image index or which banner is selected, and then repaint. The
 * banners start as scaled placeholders and are replaced by loadAds, which runs once at
 * construction and then every 30 seconds on a background thread, either through GetAds callbacks
 * into adsReceived or through direct IADView requests. The banner images and URLs are static
 * fields written by those threads and read by paint and the touch tests.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import InneractiveSDK.IADView;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ShowTopTen extends Canvas implements AdsObserver{
	
	/**
	 * Index, from 0 to 9, of the image shown and of its entries in Constants.couples_detail and
	 * couples_detail_SMS.
	 */
	private int coupleIndex = 0;
	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private Image coupleImage =null;
	private int width;
	private int height;
	private Image backImage;
	public static int fontHeight = 0;
	private int seletedAds = 0;
	private int detailScreen = 1 ;
	/**
	 * Set to 0 for the image view and to detailScreen (1) for the text view. paint, the keys and
	 * the pointer handlers all branch on it.
	 */
	public int screen = 0;
	/**
	 * drawTop updates this to the top banner's height, and paint uses it to place the detail text
	 * below the banner.
	 */
	public static int topAddHeght = 10; // for text position
	private ScrollableTextFieldExt detailText = null;
	
	private boolean swipeTriggered = false;
    private int pressX, pressY ,dragCount=0;
    public GetAds getAds = null;
	
	/**
	 * Set by the up and down keys. OK opens the selected banner's URL, and paint highlights it.
	 */
	private static boolean topAddSelected;
	private static boolean bottomAddSelected;
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image messageBox;
	
	public static String topAddURL="";
	public static String bottomAddURL="";
	
	/**
	 * The margin last passed to drawBottom, which pointerPressed uses to locate the bottom banner.
	 */
	private int bottomMargin;

	/**
	 * Starts at 1 so that odd-numbered callbacks fill the top banner and even ones fill the
	 * bottom.
	 */
	private int adsReceivedCount=1;
	
	public ShowTopTen(){	
		this.setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		// Created before loadAds runs, because loadAds may call it.
		getAds =new GetAds(ApplicationMidlet.midlet,ConfigValue.smidNumber,width,height, ConfigValue.stats,this);

		// The text box is 20 pixels narrower than the screen. It leaves 100 pixels of height, or
		// 60 on screens up to 200 tall, plus margins for the banners and soft-key labels.
		if (height > 200) {
			detailText = new ScrollableTextFieldExt(width
					- (2 * 10), height - (10 * 2) - 100);
		}else{
			detailText = new ScrollableTextFieldExt(width
					- (2 * 10), height - (10 * 2) - 60);
		}
		
		try {
			backImage =Image.createImage("/back.png");
			
			// The bundled placeholder banners are scaled to the screen width less 40 and to 10
			// percent of the height. They show until real ads arrive.
			int addHeight = CommanFunctions.getPercentage(height, 10);

			topAdd =Image.createImage("/topadd.png");
			topAdd = CommanFunctions.scale(topAdd, width-40,addHeight);
			
			bottomAdd =Image.createImage("/bottamad.png");
			bottomAdd = CommanFunctions.scale(bottomAdd, width-40,addHeight);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		fontHeight = smallFont.getHeight();
		loadCoupleImage();
		
		loadAds();
	    
	    // Refreshes the banners every 30 seconds and stops only if interrupted.
	    new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						Thread.sleep(30000);
						loadAds();
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}).start();
	}
	
	private void loadAds(){
		// Picks the ad source. GetAds returns its results through adsReceived, while IADView is
		// asked twice in a new thread, once for the top banner and once for the bottom.
		if(ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)){
			getAds.getAdsBannerInThread(false);
		}else{
			new Thread(new Runnable(){
				public void run(){
	    	    	for(int i =0;i<1;i++){
	    	    		// Any exception is discarded, leaving the banners as they were.
	    	    		try{
	    	    			Vector data1 = IADView.getBannerAdData(ApplicationMidlet.midlet);
	    	    			if(data1!=null){
	    	    				topAdd = (Image) data1.elementAt(0);
	    	    				System.out.println("topAdd  "+topAdd.getHeight()); 
	    				    	topAddURL = (String) data1.elementAt(1);
	    	    			}
	    	    	    	Vector data2 = IADView.getBannerAdData(ApplicationMidlet.midlet);
	    	    	    	if(data2!=null){
	    	    	    		bottomAdd = (Image) data2.elementAt(0);
	    	    		    	bottomAddURL = (String) data2.elementAt(1);
	    	    	    	}
	    	    	    	repaint();
	    	    		}catch(Exception e){}
	    	    	}
				}
			}).start();
    	    
		}
	}
	
    
	
    protected void paint(Graphics g) {
    	
    	g.setColor(0xffffff);
    	g.fillRect(0, 0, width, height);
    	g.setFont(smallFont);
    	
    	// The image view draws the scaled image centered beneath the banners, with the soft-key
    	// labels in the bottom corners.
    	if(screen==0){
    		if(coupleImage!=null)
    			g.drawImage(coupleImage,width/2,height/2,Graphics.HCENTER | Graphics.VCENTER);
    		
    		drawTop(g);

    		g.setFont(smallFont);
        	drawBottom(g, fontHeight);

        	g.setColor(Constants.appFontColorCode);
            g.drawString("Detail", 0,height , Graphics.LEFT | Graphics.BOTTOM);
            g.drawString("Back", width,height , Graphics.RIGHT| Graphics.BOTTOM);
    	}else if (screen == detailScreen) {
    		
			g.setClip(0, 0, width, height);
			g.setColor(Constants.appFontColorCode);
            g.drawString("Send (SMS)", 0, height, Graphics.LEFT | Graphics.BOTTOM);
            g.drawString("Back", width, height, Graphics.RIGHT | Graphics.BOTTOM);
            
            // drawTop must run before the translate, because it refreshes topAddHeght, which sets
            // how far down the text box moves.
            drawTop(g);
		    drawBottom(g,fontHeight);			
			
			g.translate(10, topAddHeght+10);
			detailText.paint(g);
			g.translate(-10, -(topAddHeght+10));
			g.setClip(0, 0, width ,height);
		}
    }
    
	public void drawTop(Graphics g){
		if(topAdd!=null){
			topAddHeght = topAdd.getHeight();
			if(topAddSelected){
				g.setColor(Constants.selectedAdsColorCode);
				// The highlight reaches 5 pixels below the banner, which is drawn 1 pixel from the
				// top.
				g.fillRect(0, 0, width, topAdd.getHeight()+5);	
			}
			g.drawImage(topAdd, width/2, 1,Graphics.TOP|Graphics.HCENTER);
		}		
		}

		public void drawBottom(Graphics g,int margin){
		// Remembered so that the pointer hit test matches where the banner was drawn.
		this.bottomMargin = margin;
		if(bottomAdd!=null){
			if(bottomAddSelected){
				g.setColor(0x96C800);
				// The highlight starts 2 pixels above the banner and is 4 pixels taller than it.
				// The banner's bottom edge sits margin pixels above the screen bottom, which keeps
				// it clear of the soft-key labels.
				g.fillRect(0 , height-(bottomAdd.getHeight()+margin+2), width, bottomAdd.getHeight()+4);
			}
			g.drawImage(bottomAdd, width/2, height-margin,Graphics.BOTTOM|Graphics.HCENTER);
		}		
		}
	
	
	private void loadCoupleImage(){
		try {
			System.out.println("inside loadImage");
			// Images are numbered from 0 to 9 by coupleIndex, and each is scaled to the full screen
			// when the size differs.
			coupleImage = Image.createImage("/ten/"+coupleIndex+".png" );
			if(coupleImage.getHeight()!=height || coupleImage.getWidth()!=width){
				coupleImage = CommanFunctions.scale(coupleImage, width, height);
			}
			System.out.println("loadImage done "+coupleImage);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}	
	
protected void keyPressed(int keyCode) {
	
		switch (keyCode) {

		// The right soft key acts as Back. From the detail screen it returns to the image view,
		// and from the image view it leaves through callMainCanvas.
		case Constants.RIGHT_SOFT_KEY:
			topAddSelected = false;
			bottomAddSelected = false;
			if(screen== detailScreen){
				screen = 0;
			}else if(screen ==0){
				ApplicationMidlet.midlet.callMainCanvas();
			}
			break;
			
		// The left soft key opens the detail text, and on the detail screen it sends that couple's
		// SMS.
		case Constants.LEFT_SOFT_KEY:
		{
			topAddSelected = false;
			bottomAddSelected = false;
			if(screen==0){
				detailText.setText(Constants.couples_detail[coupleIndex]);
				screen = detailScreen;
				System.out.println("click on detail");
			}else if (screen == detailScreen){
				ApplicationMidlet.midlet.callSmsNumber(Constants.couples_detail_SMS[coupleIndex]);
			}
			
			break;
			
		}
		
		// OK does nothing unless a banner was first selected with up or down.
		case Constants.OK_KEY:
		{
			if (topAddSelected) {
				ApplicationMidlet.midlet.iOpenUrl(topAddURL);
			}else if(bottomAddSelected){
				ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
			}
			break;
		}
		
		
		   case Constants.RIGHT_KEY:
		   { 
		    // On the list, right steps forward and stops at 9, the last image index.
		    if(screen==0 && coupleIndex<9){
		    	coupleIndex++;
		    	loadCoupleImage();
		    }
		    topAddSelected = false;
			bottomAddSelected = false;
		    break;
		   }
		   
		   case Constants.LEFT_KEY:
		   { 
		    if(screen==0 && coupleIndex>0){
		    	coupleIndex--;
		    	loadCoupleImage();
		    }
		    topAddSelected = false;
			bottomAddSelected = false;
		    break; 
		   }
		   // On the detail screen, down both scrolls the text and selects the bottom banner, so a
		   // later OK opens that banner.
		   case Constants.DOWN_KEY:
			   if(screen == detailScreen){
					detailText.scrollDown();
				}
			   if(bottomAdd!=null){
					topAddSelected = false;
					bottomAddSelected = true;
				}
		    break;
		   case Constants.UP_KEY:
			   if(screen == detailScreen){
					detailText.scrollUp();
				}
			   if(topAdd!=null){
					topAddSelected = true;
					bottomAddSelected = false;
				}
		   break;
		
	}
	repaint();
}




/**
 * Stores the press point for pointerDragged, then tests the banners and the label row at the
 * bottom. A hit on a label becomes the matching soft-key press.
 */
protected void pointerPressed(int x, int y) {
	this.pressX = x;
    this.pressY = y;
    this.swipeTriggered = false;
    dragCount = 0;
	MainCanvas.isTouchEnable = true;
	
	// The top banner is tested against half of MainCanvas.screenWidth instead of this canvas's width.
	if (topAdd!= null && y > 1 && y < topAdd.getHeight() && x > MainCanvas.screenWidth/2 - topAdd.getWidth()/2 && x < MainCanvas.screenWidth/2+ topAdd.getWidth()/2){
		// open add url
		ApplicationMidlet.midlet.iOpenUrl(topAddURL);
	}
	
	// The bottom banner's touch area excludes the rightmost strip, as wide as backImage, because
	// that strip belongs to Back.
	if (bottomAdd!= null && y > height-(bottomMargin+bottomAdd.getHeight())   && y <  height-bottomMargin && x > width/2 - bottomAdd.getWidth()/2 && x < width/2 +  bottomAdd.getWidth()/2&& x < width-backImage.getWidth()){
		ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
		
	}
	
	// Back is the bottom row, fontHeight tall, to the right of width minus the back image's width.
	if(x > width - backImage.getWidth() && y > (height -fontHeight)){
		System.out.println(" Touch On Back Button ");
		
		keyPressed(Constants.RIGHT_SOFT_KEY);
	}
	
	if (screen == 0) {
		if (x < smallFont.stringWidth("Detail") && y > (height - fontHeight)) {
			System.out.println(" Touch On Detail Button ");
			keyPressed(Constants.LEFT_SOFT_KEY); // detail or send SMS
		}
	} else if (screen == detailScreen) {
		if(x < smallFont.stringWidth("Send (SMS)") && y > (height -fontHeight)){
			System.out.println(" Touch On Send (SMS) Button ");
			keyPressed(Constants.LEFT_SOFT_KEY);
		}
	}
	repaint();
}

protected void pointerReleased(int x, int y) {
    this.swipeTriggered = false;
}

/**
 * On the image view, a horizontal drag of more than 50 pixels from the press point steps the image
 * once per press: rightward to the next image, leftward to the previous one. On the other screen,
 * every fifth drag event sends one down or up key, depending on whether the pointer is below or
 * above the press point.
 */
protected void pointerDragged(int x, int y) {
	
	if (screen == 0) {
		int deltaX = x > pressX ? x - pressX : pressX - x;
		if (deltaX > 50 && !swipeTriggered) {
			swipeTriggered = true;
			if (x > pressX) {
				keyPressed(Constants.RIGHT_KEY);
			} else {
				keyPressed(Constants.LEFT_KEY);
			}
		}
	} else {
		dragCount++;
	
		if (dragCount % 5 == 0) {
			if (y > pressY) {
				keyPressed(Constants.DOWN_KEY);
			} else {
				keyPressed(Constants.UP_KEY);
			}
		}
	}
    repaint();
}

/**
 * data must hold the banner image followed by its URL. The counter grows on every call that gets
 * past the casts, even when data is null or short, so results alternate between top and bottom. A
 * failed cast discards the exception without advancing the counter.
 */
public void adsReceived(Vector data) {
	try{
		System.out.println("adsReceived "+data);
		if(data!=null  && data.size() >=2){
			if(adsReceivedCount % 2 != 0){
				topAdd = (Image) data.elementAt(0);
		    	topAddURL = (String) data.elementAt(1);
		    	System.out.println("topAddURL recive "+topAddURL);
			}else{
				bottomAdd = (Image) data.elementAt(0);
		    	bottomAddURL = (String) data.elementAt(1);
		    	System.out.println("bottomAddURL recive "+bottomAddURL);
			}
	    	
		}
    	repaint();
    	adsReceivedCount ++;
	}catch(Exception e){}
		
	}
	/**
	 * Errors are ignored, and the current banners stay until the next refresh.
	 */
	public void adsReceivedError(int error) {
	
}


}

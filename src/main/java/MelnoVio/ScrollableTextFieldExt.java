/*
 * Wraps a string into rows that fit a pixel width and draws them in a clipped box with a
 * proportional scrollbar on the right. setText must run before scrolling. It splits the text
 * through getTextRows, measures the content height, sizes the scrollbar and resets the scroll
 * position. scrollUp and scrollDown move the offset by 25 pixels, and paint draws the rows shifted
 * up by that offset with the bar at the matching place.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {
    public int scrollbarWidth = 4;
    public int scrollbarHeight = 0;
    private int scrollbarY = 0;
    public int scrollbarColor = 0xFF;
    public int borderWidth = 1;
    public int borderColor = 0x0;
    public int bgColor = 0xFFFFFF;
    public Font textFont = Font.getFont(
      Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public Font boldTextFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public int textColor = 0x0;
    private int padding = 1;
    private int lineSpacing = 2;
    private int width = 0;
    private int height = 0;
    private int textWidth = 0;
    private int textHeight = 0;
    /**
     * Pixels of content scrolled past the top. scroll keeps this between 0 and contentHeight minus
     * textHeight, or at 0 when the text fits.
     */
    private int scrollOffset = 0;
    /**
     * Total height of all rows, where each row takes the font height plus lineSpacing.
     */
    private int contentHeight = 0;
    private String[] rows = null;

	

    public ScrollableTextFieldExt(int width, int height) {
        this.width = width;
        this.height = height;
        // Field initializers have already run, so with the defaults the text area is width - 8
        // wide and height - 4 tall, with the scrollbar column to its right. Changing borderWidth
        // or padding later does not resize it.
        this.textWidth = width - (2 * this.borderWidth) - (2 * this.padding) - this.scrollbarWidth;
        this.textHeight = height - (2 * this.borderWidth) - (2 * this.padding);
    }

    public void paint(Graphics g) {
        g.setColor(textColor);
        g.setFont(this.textFont);
        // Drawing is shifted inside the border and padding, and the clip keeps rows off the
        // scrollbar column and below the area. The shift is undone at the end, which restores the
        // caller's origin.
        g.translate(borderWidth + padding, borderWidth + padding);
        g.setClip(0, 0, this.textWidth, this.textHeight);
        if (rows != null) {
            for (int i = 0; i < rows.length; i++) {
                // Row i sits at i times (font height + lineSpacing) minus the scroll offset, so
                // rows scrolled above the top fall outside the clip.
                g.drawString(rows[i], 0, i * (textFont.getHeight() + lineSpacing) - scrollOffset, Graphics.LEFT | Graphics.TOP);
            }
        }
        // The clip is widened again so the scrollbar, drawn at x = textWidth just right of the
        // text, is not cut off.
        g.setClip(0, 0, width, height);
        g.setColor(scrollbarColor);
        g.fillRect(this.textWidth, scrollbarY, scrollbarWidth, scrollbarHeight);
        g.translate(-(borderWidth + padding), -(borderWidth + padding));
    }

    public void scrollDown() {
        scroll(25);
    }

    public void scrollUp() {
        scroll(-25);
    }

    /**
     * Moves by the given number of pixels and then clamps. For example, textHeight 100 and
     * contentHeight 400 allow offsets 0 to 300. At 300 the bar top is 100*300/400 = 75, so a
     * 25-pixel bar ends at the bottom edge.
     */
    private void scroll(int height) {
        scrollOffset += height;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else if (scrollOffset > contentHeight - textHeight) {
            scrollOffset = Math.max(0, contentHeight - textHeight);
        }
        scrollbarY = textHeight * scrollOffset / contentHeight;
    }

    public void setText(String text) {
        rows = getTextRows(text, textFont, textWidth);
        contentHeight = rows.length *  (lineSpacing + textFont.getHeight());
        // The bar's share of the track equals the visible fraction. textHeight 100 over
        // contentHeight 400 gives 100*100/400 = 25 pixels, and the bar is capped at the full track
        // when the text fits.
        scrollbarHeight = Math.min(textHeight, textHeight * textHeight / contentHeight);
        scrollbarY = 0;
        scrollOffset = 0;
    }

    /**
     * Splits on single spaces and packs words greedily, so each row's measured width, with one
     * space between words, stays within textWidth minus 5. A word wider than the limit still gets
     * a row of its own. A '#' right after a space forces a break, so "ab #cd" yields the rows "ab"
     * and "cd".
     */
    public static String[] getTextRows(String text, Font textFont, int textWidth) {
    	
		String rowBreak = "#";
    	
       textWidth = textWidth-5;
        // Use a vector to store the strings
        Vector vector = new Vector();

        StringBuffer sb = new StringBuffer();
        int lastSpace = 0;
        int nextSpace;
        // With no space at all, the whole text is treated as one word.
        if ((nextSpace = text.indexOf(' ')) == -1) {
            nextSpace = text.length();
        }
        int w = 0;
        int spaceWidth = textFont.stringWidth(" ");
        // loop over all spaces in the text
        while (nextSpace != -1) {
            // get next word
            String word = text.substring(lastSpace, nextSpace);
            
            // nextChar holds the character after the current space, or nothing after the last
            // word.
            String nextChar = "";
            if(nextSpace < text.length()-1){
            	nextChar = text.substring(nextSpace+1, nextSpace+2);
			}
            
            int wordWidth = textFont.stringWidth(word);
            // w is the width the current row would have with this word added.
            w += wordWidth;
            if (sb.length() > 0) {
                w += spaceWidth;
            }

            // check if the next will fit into the current
            // line
            if ((sb.length() > 0 && w > textWidth) || rowBreak.equalsIgnoreCase(nextChar)){
            	// next word does not fit, add current line
            	// to rows
            	if(rowBreak.equalsIgnoreCase(nextChar)){
            	
            		if (sb.length() > 0) {
            			sb.append(' ');
            		}
            		sb.append(word);
            		
            	}
                vector.addElement(sb.toString());
                
                 sb = new StringBuffer();

                
             // call to start the new line when '#' symbol is detected.
            
                
                if(!rowBreak.equalsIgnoreCase(nextChar)){
                // start string buffer with last word that
                // did not fit into the previous line
                	 sb.append(word); 
                }
                w = wordWidth;
            } else {
            	// next word fits
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(word);
            }

            // The last word ends at text.length(), so the loop stops here once that word is
            // placed.
            if (nextSpace == text.length()) {
                break;
            } 
            	if(rowBreak.equalsIgnoreCase(nextChar)){
            		lastSpace = nextSpace +2; // call used to remove '#' symbol from printing
            	}else{
            		
            		lastSpace = nextSpace + 1;
            	}
                
                
                if ((nextSpace = text.indexOf(' ', lastSpace)) == -1) {
                  nextSpace = text.length();
            }
        }

        // The final unfinished row is kept, and an empty buffer adds nothing.
        if (sb.length() > 0) {
            vector.addElement(sb.toString());
        }

        String[] rows = new String[vector.size()];
        vector.copyInto(rows);
        return rows;
    }
}
